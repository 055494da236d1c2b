/*
 * Plays the address given to setUp through one android.media.MediaPlayer, draws it on a
 * NiceTextureView inside a black container, and reports every state change to the attached
 * controller. start builds the player and its listeners, puts the texture view under the
 * controller and moves to PREPARING. Media opens only once both the player and a SurfaceTexture
 * exist, so whichever comes last, start or onSurfaceTextureAvailable, calls openMedia. The state
 * field gates pause, restart, seek and speed, and every change goes through setState. release
 * frees only the player, while reset also drops the texture and its Surface.
 */
package com.pelvatix.library_player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

/**
 * Plays one video address (the cloud records' m3u8 playlists) with android.media.MediaPlayer on a
 * NiceTextureView, which can zoom and pan. A TxVideoPlayerController on top is told of every state
 * change.
 */
public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static final String TAG = "NiceVideoPlayer";
    public static final int TYPE_IJK = 111;
    public static final int TYPE_NATIVE = 222;

    /**
     * The numeric order matters: the checks of the form state >= STATE_PREPARED treat every state
     * from PREPARED through COMPLETED as having a prepared player.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_BUFFERING_PLAYING = 5;
    public static final int STATE_BUFFERING_PAUSED = 6;
    public static final int STATE_COMPLETED = 7;

    private final FrameLayout container;
    private NiceTextureView textureView;
    /**
     * Kept across the texture view being detached and re-added, so a later clip can open at once;
     * the Surface below is made from it once and reused until reset.
     */
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private MediaPlayer mediaPlayer;
    private TxVideoPlayerController controller;
    private int playerType = TYPE_NATIVE;
    private int state = STATE_IDLE;
    private String url;
    private Map<String, String> headers;
    /**
     * Remembered across clips and pushed into each new player when it reports prepared.
     */
    private float speed = 1f;
    /**
     * Stored so that a texture view created later in addTextureView starts with the same setting.
     */
    private boolean zoomAndPanEnabled;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The container is the only child; the texture view goes in at index 0 and the controller
        // above it, so the controller draws on top of the picture.
        container = new FrameLayout(context);
        container.setBackgroundColor(0xFF000000);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The player engine asked for; every type plays through MediaPlayer here.
     */
    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        // Replacing a controller removes the old one first, so only one controller overlays the
        // video and receives state changes.
        if (this.controller != null) {
            container.removeView(this.controller);
        }
        this.controller = controller;
        // The controller gets its back-reference before it is added to the container.
        controller.setNiceVideoPlayer(this);
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setZoomAndPanEnabled(boolean enabled) {
        zoomAndPanEnabled = enabled;
        // With no texture view yet, the flag is applied when addTextureView creates one.
        if (textureView != null) {
            textureView.setZoomAndPanEnabled(enabled);
        }
    }

    public void start() {
        // Only a player in IDLE with an address starts, so a second call while playing does
        // nothing; restart first releases back to IDLE to replay after completion or an error.
        if (state != STATE_IDLE || url == null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
        // PREPARED is set before applySpeed so its state check passes; with speed 2 the params are
        // set, then playback starts and the state becomes PLAYING.
        mediaPlayer.setOnPreparedListener(mp -> {
            setState(STATE_PREPARED);
            applySpeed();
            mp.start();
            setState(STATE_PLAYING);
        });
        mediaPlayer.setOnCompletionListener(mp -> setState(STATE_COMPLETED));
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "onError what=" + what + " extra=" + extra);
            setState(STATE_ERROR);
            return true;
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                // Buffering keeps the paused or playing distinction: PAUSED becomes
                // BUFFERING_PAUSED, and anything else becomes BUFFERING_PLAYING.
                setState(state == STATE_PAUSED || state == STATE_BUFFERING_PAUSED ? STATE_BUFFERING_PAUSED : STATE_BUFFERING_PLAYING);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                // At the end of buffering, BUFFERING_PAUSED goes back to PAUSED and every other
                // state goes to PLAYING.
                setState(state == STATE_BUFFERING_PAUSED ? STATE_PAUSED : STATE_PLAYING);
            }
            return true;
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (textureView != null) {
                textureView.adaptVideoSize(width, height);
            }
        });
        addTextureView();
        setState(STATE_PREPARING);
        // A texture kept from an earlier clip lets media open now; otherwise
        // onSurfaceTextureAvailable opens it once the view has one.
        if (surfaceTexture != null) {
            openMedia();
        }
    }

    private void addTextureView() {
        if (textureView == null) {
            textureView = new NiceTextureView(getContext());
            textureView.setSurfaceTextureListener(this);
            textureView.setZoomAndPanEnabled(zoomAndPanEnabled);
        }
        // Removing before adding lets the same view be re-inserted on every start without an
        // already-has-a-parent error, and index 0 keeps it below the controller.
        container.removeView(textureView);
        container.addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    private void openMedia() {
        if (mediaPlayer == null || surfaceTexture == null) {
            return;
        }
        try {
            if (surface == null) {
                surface = new Surface(surfaceTexture);
            }
            mediaPlayer.setSurface(surface);
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            // Returns at once; playback continues in the prepared listener set in start.
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException | IllegalArgumentException | SecurityException e) {
            Log.e(TAG, "openMedia: " + e);
            setState(STATE_ERROR);
        }
    }

    public void restart() {
        // Paused states resume in place, finished or failed ones rebuild the player, and every
        // other state is ignored.
        if (state == STATE_PAUSED) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
        } else if (state == STATE_BUFFERING_PAUSED) {
            mediaPlayer.start();
            setState(STATE_BUFFERING_PLAYING);
        } else if (state == STATE_COMPLETED || state == STATE_ERROR) {
            release();
            start();
        }
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        } else if (state == STATE_BUFFERING_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_BUFFERING_PAUSED);
        }
    }

    public void seekTo(long position) {
        if (mediaPlayer != null && state >= STATE_PREPARED) {
            // MediaPlayer takes milliseconds as an int, so the long position is narrowed.
            mediaPlayer.seekTo((int) position);
        }
    }

    /**
     * Playback speed, e.g. 2 for double speed; kept for the next clip too.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
        applySpeed();
    }

    private void applySpeed() {
        // Before prepare the speed is only stored; the prepared listener applies it.
        if (mediaPlayer == null || state < STATE_PREPARED) {
            return;
        }
        try {
            // Read before setPlaybackParams, which can change the player's running state.
            boolean paused = state == STATE_PAUSED || state == STATE_BUFFERING_PAUSED;
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            if (paused) {
                // Setting a speed starts playback; a paused player stays paused.
                mediaPlayer.pause();
            }
        } catch (IllegalStateException | IllegalArgumentException e) {
            Log.e(TAG, "setSpeed: " + e);
        }
    }

    public long getDuration() {
        // Reports 0 before preparation and after release, so callers never query a player that has
        // not been prepared.
        return mediaPlayer != null && state >= STATE_PREPARED ? mediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return mediaPlayer != null && state >= STATE_PREPARED ? mediaPlayer.getCurrentPosition() : 0;
    }

    public boolean isPlaying() {
        // Buffering while playing is reported separately by isBufferingPlaying, not here.
        return state == STATE_PLAYING;
    }

    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    public boolean isBufferingPlaying() {
        return state == STATE_BUFFERING_PLAYING;
    }

    public boolean isBufferingPaused() {
        return state == STATE_BUFFERING_PAUSED;
    }

    public boolean isCompleted() {
        return state == STATE_COMPLETED;
    }

    /**
     * Stops the clip and frees the player; with needReset the zoom is undone too.
     */
    public void stopPlay(boolean needReset) {
        // The texture view and its Surface stay in place, so the next start can open media without
        // waiting for a new texture.
        release();
        if (needReset && textureView != null) {
            textureView.reset();
        }
    }

    /**
     * Back to the state before start(): player freed, picture removed.
     */
    public void reset() {
        release();
        if (textureView != null) {
            textureView.reset();
            container.removeView(textureView);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Clearing this makes onSurfaceTextureDestroyed return true and makes the next texture the
        // view gets start a fresh Surface.
        surfaceTexture = null;
    }

    private void release() {
        if (mediaPlayer != null) {
            // Listeners are cleared before release, so no callback can move the state after the
            // player is gone.
            mediaPlayer.setOnInfoListener(null);
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Always ends in IDLE and notifies the controller, even when there was no player.
        setState(STATE_IDLE);
    }

    private void setState(int newState) {
        state = newState;
        if (controller != null) {
            controller.onPlayStateChanged(newState);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // The first texture is kept and used to open media, which does nothing until start has
        // made a player. A re-attached view gets its kept texture back, so the picture is not
        // lost.
        if (surfaceTexture == null) {
            surfaceTexture = texture;
            openMedia();
        } else {
            textureView.setSurfaceTexture(surfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    /**
     * Returning false while a texture is kept tells TextureView not to release it.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Kept so the picture survives the view being moved; freed in reset().
        return surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
