package com.selvenex.ipcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.TextureView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaCodec;

import com.selvenex.ipcam.mediaplayer.AACEncoder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.platform.PlatformServer;

/**
 * A camera session as DeviceControlManager opens one: the device's ddnsHost is the platform
 * stand-in, the DDNS lookups lead to its relay, and the native camera stand-in answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaFetchTest {
    private PlatformServer server;
    private MediaFetch fetch;
    private final BlockingQueue<Message> messages = new LinkedBlockingQueue<>();

    @Before
    public void open() throws Exception {
        // A recording feeds the camera's audio to AACEncoder, which asks for input buffers of
        // KEY_MAX_INPUT_SIZE bytes and waits for a free one; the codec stand-in is given that size
        // (its default is 512 bytes), so every frame fits and each buffer comes back once drained.
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(16384, 16384,
                (in, out) -> out.put(in)));
        server = PlatformServer.start(0);
        HandlerThread thread = new HandlerThread("camera");
        thread.start();
        Handler handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(Message.obtain(msg));
            }
        };
        VideoInfo info = new VideoInfo();
        info.setDdnsServer(server.url());
        info.setDdnsname(PlatformServer.DEMO_CAMERAS[0]);
        info.SetDistributeType(true);
        info.setLinkTypeId(2);
        info.setUsername("admin");
        info.setPassword("admin");
        info.setDecoderType(1);
        fetch = MediaFetchFactory.makeMeidaFetch(handler, info);
        assertEquals(1, fetch.opencamera());
        assertEquals(20, next(20).what);
        assertEquals(2, fetch.QueryCameraStatus());
    }

    @After
    public void close() {
        fetch.closecamera();
        server.stop();
    }

    private Message next(int what) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        Message m;
        while ((m = messages.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null) {
            if (m.what == what)
                return m;
        }
        throw new AssertionError("no message " + what);
    }

    @Test
    public void liveViewShowsFramesAndSavesSnapshotAndRecording() throws Exception {
        TextureView view = new TextureView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 320, 180);
        assertEquals(1, fetch.StartRealPlay(0, view));
        next(1); // first picture decoded
        assertEquals(256, fetch.getVideoWidth(0));
        assertEquals(144, fetch.getVideoHeight(0));

        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        File picture = new File(dir, "snap.jpg"), video = new File(dir, "rec.mp4");
        assertEquals(1, fetch.snap(0, picture.getPath()));
        assertEquals("图片已保存到" + picture.getPath(), next(27).obj);
        byte[] jpeg = Files.readAllBytes(picture.toPath());
        assertTrue(jpeg.length > 2 && (jpeg[0] & 0xFF) == 0xFF && (jpeg[1] & 0xFF) == 0xD8);

        assertEquals(1, fetch.startRecord(0, video.getPath()));
        next(29);
        Thread.sleep(1000);
        assertEquals(1, fetch.stopRecord());
        byte[] mp4 = Files.readAllBytes(video.toPath());
        assertEquals("ftyp", new String(mp4, 4, 4, "ISO-8859-1"));
        assertTrue(new String(mp4, "ISO-8859-1").contains("avcC"));
        assertEquals(1, fetch.StopRealPlay());
    }

    @Test
    public void aacFramesCarryAdtsLengthWithHeader() throws Exception {
        byte[] adts = firstFrame(new AACEncoder(3, 1, 8000), 320);
        // The 13-bit frame length of an ADTS header counts the 7 header bytes too.
        int length = ((adts[3] & 0x03) << 11) | ((adts[4] & 0xFF) << 3) | ((adts[5] & 0xFF) >> 5);
        assertEquals(adts.length, length);
    }

    @Test
    public void g711FramesCarryNoAdtsHeader() throws Exception {
        ShadowMediaCodec.addEncoder("audio/g711-alaw", new ShadowMediaCodec.CodecConfig(16384, 16384,
                (in, out) -> out.put(in)));
        // G.711 A-law goes out as is: one byte a sample, no ADTS header in front.
        assertEquals(160, firstFrame(new AACEncoder(1, 1, 8000), 160).length);
    }

    /** Pushes that many bytes of silence through the encoder and gives its first frame. */
    private static byte[] firstFrame(AACEncoder encoder, int bytes) throws Exception {
        encoder.start();
        List<byte[]> frames = new ArrayList<>();
        encoder.push(new byte[bytes], 0, new AACEncoder.aacDataCallback() {
            @Override
            public void onData(byte[] data, long timestamp) {
                frames.add(data);
            }
        });
        encoder.release();
        assertTrue(frames.size() > 0);
        return frames.get(0);
    }

    @Test
    public void lostRelayIsReportedAsBrokenSession() throws Exception {
        server.stop();
        Message m = next(21);
        assertNotNull(m.obj);
        assertEquals("连接失败，用户名密码错误或设备离线!", m.obj);
        assertEquals(0, fetch.QueryCameraStatus());
    }
}
