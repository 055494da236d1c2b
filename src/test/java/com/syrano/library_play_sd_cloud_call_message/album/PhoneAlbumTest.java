/*
 * Tests for the phone album screens, using snapshot and recording files written under a per-device
 * folder of the external files directory. The files are indexed through MediaDatabaseHelper under
 * an owner key made of the package name and the signed-in phone, type "0" for pictures and "1" for
 * videos. From there the tests open PhoneAlbumActivity, which counts each type, go into the list
 * for a type and open an item's detail screen. Deletions, whether batched in the list or one by
 * one in the detail screen, are checked against the files on disk, the database rows and the
 * list's contents.
 */
package com.syrano.library_play_sd_cloud_call_message.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.album.beans.MediaBean;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.syrano.library_play_sd_cloud_call_message.play.CameraTestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

/**
 * signIn, launch, nextStarted and waitFor come from CameraTestSupport.
 */
public class PhoneAlbumTest extends CameraTestSupport {

    @Test
    public void savedSnapshotAndRecordingAreListedShownPlayedAndDeleted() throws Exception {
        signIn(86);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The folder holds the test's files and is created if missing, so writing into it does not
        // fail.
        File dir = new File(app.getExternalFilesDir(null), "ZTDEMO000001");
        dir.mkdirs();
        // The recording is 64 zero bytes rather than a playable file. That is why the media player
        // is given playback info for its data source below.
        File picture = picture(dir, "1700000000000.jpg"), video = new File(dir, "1700000000001.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[64]);
        }
        // the index the live view writes a snapshot (type 0) and a recording (type 1) into
        String owner = app.getPackageName() + "_" + LocalUserInfoUtil.getPhone();
        // One row per file, with the same owner key the album reads for the signed-in user.
        MediaDatabaseHelper db = new MediaDatabaseHelper(app);
        db.addMediaFile(owner, "0", picture.getPath(), "2023-11-14 22:13:20", "0");
        db.addMediaFile(owner, "1", video.getPath(), "2023-11-14 22:13:21", "0");

        // Each count shows "1": one picture row and one video row.
        PhoneAlbumActivity album = launch(new Intent(app, PhoneAlbumActivity.class));
        assertEquals("1", ((TextView) album.findViewById(R.id.tv_album_picture)).getText().toString());
        assertEquals("1", ((TextView) album.findViewById(R.id.tv_album_video)).getText().toString());

        // the recording plays in the album's player
        album.findViewById(R.id.cl_album_video).performClick();
        PhoneAlbumListActivity videos = launch(nextStarted("the video list"));
        RecyclerView videoList = videos.findViewById(R.id.rv_phone_album_list);
        // Robolectric's ShadowMediaPlayer needs info registered for a data source before it can
        // play it. This entry gives a 5000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(video)),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        videoList.findViewHolderForAdapterPosition(firstItem(videoList)).itemView.performClick();
        Intent play = nextStarted("the video player");
        assertEquals(AlbumVideoDetailsActivity.class.getName(), play.getComponent().getClassName());
        launch(play);

        // the snapshot is shown, then deleted from the list
        album.findViewById(R.id.cl_album_picture).performClick();
        PhoneAlbumListActivity pictures = launch(nextStarted("the picture list"));
        RecyclerView pictureList = pictures.findViewById(R.id.rv_phone_album_list);
        pictureList.findViewHolderForAdapterPosition(firstItem(pictureList)).itemView.performClick();
        Intent show = nextStarted("the picture");
        assertEquals(PhoneAlbumDetailsActivity.class.getName(), show.getComponent().getClassName());
        launch(show);
        // Edit mode, select all, then batch delete, confirmed with the dialog's right button. The
        // file must disappear and no picture rows must remain for the owner.
        pictures.findViewById(R.id.tv_edit).performClick();
        pictures.findViewById(R.id.tv_batching_select_all).performClick();
        pictures.findViewById(R.id.rl_batch_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRight).performClick();
        waitFor("the picture deleted", () -> !picture.exists());
        assertEquals(0, db.handleQueryResult(db.queryMediaFiles(owner, "0")).size());
        assertFalse(picture.exists());
    }

    @Test
    public void picturesDeletedInOneVisitToTheDetailScreenAllLeaveTheList() throws Exception {
        signIn(86);
        android.app.Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getExternalFilesDir(null), "ZTDEMO000001");
        dir.mkdirs();
        String owner = app.getPackageName() + "_" + LocalUserInfoUtil.getPhone();
        MediaDatabaseHelper db = new MediaDatabaseHelper(app);
        // The three pictures share one time string, so they sit under a single date header.
        for (int i = 0; i < 3; i++) {
            db.addMediaFile(owner, "0", picture(dir, "170000000000" + i + ".jpg").getPath(), "2023-11-14", "0");
        }
        PhoneAlbumActivity album = launch(new Intent(app, PhoneAlbumActivity.class));
        album.findViewById(R.id.cl_album_picture).performClick();
        PhoneAlbumListActivity pictures = launch(nextStarted("the picture list"));
        RecyclerView pictureList = pictures.findViewById(R.id.rv_phone_album_list);
        pictureList.findViewHolderForAdapterPosition(firstItem(pictureList)).itemView.performClick();
        Intent show = nextStarted("the picture");
        PhoneAlbumDetailsActivity details = launch(show);

        // the user deletes the picture shown, then the one that takes its place, and goes back
        for (int i = 0; i < 2; i++) {
            // Robolectric's SystemClock.sleep advances the emulated clock, so each delete tap
            // comes a second later on the app's clock than the one before.
            SystemClock.sleep(1000);
            details.findViewById(R.id.iv_delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnRight).performClick();
        }
        // The detail screen's result is handed back to the list by hand, as the framework would on
        // returning, so the list can drop the deleted entries.
        shadowOf(pictures).receiveResult(show, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());

        // the list holds the date header and the one picture left, whose file is still there
        assertEquals(2, pictureList.getAdapter().getItemCount());
        pictureList.findViewHolderForAdapterPosition(firstItem(pictureList)).itemView.performClick();
        // The remaining entry must point at a file that still exists, so the deletions removed the
        // two shown pictures and not this one.
        assertTrue(new File(((MediaBean) nextStarted("the picture left").getSerializableExtra("MEDIA_STORE_DETAILS")).getData()).exists());
    }

    /** A small JPEG snapshot written where the live view saves one. */
    private static File picture(File dir, String name) throws Exception {
        File picture = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The 32×18 JPEG is compressed at quality 80, giving a small but decodable snapshot.
            Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return picture;
    }

    /** The list starts with a date header; the first item is after it. */
    private static int firstItem(RecyclerView list) {
        // The list is measured and laid out at 1080×1920, so view holders exist for
        // findViewHolderForAdapterPosition. Position 1 is returned because position 0 is the date
        // header.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return 1;
    }
}
