/*
 * A self-contained video view. setDataSource builds a fresh MediaPlayer and prepares it
 * asynchronously. The display is attached either there or in surfaceCreated, whichever finds both
 * the player and the surface present, tracked through isSurfaceReady. isPrepared gates every call
 * that needs a prepared player. While playing, a runnable on the main-thread handler refreshes the
 * seek bar and time. The full-screen button turns the host activity to landscape and lifts the
 * 16:9 height rule in onMeasure. destroyVideo releases the player and must be called when the view
 * is done.
 */
package com.syrano.library_play_sd_cloud_call_message.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.databinding.MnPlayerProgressViewBinding;
import com.syrano.library_play_sd_cloud_call_message.databinding.MnPlayerViewBinding;
import com.syrano.library_play_sd_cloud_call_message.videoplayer.listener.OnCompletionListener;
import com.syrano.library_play_sd_cloud_call_message.videoplayer.listener.OnScreenOrientationListener;

import java.io.IOException;
import java.util.Locale;

/**
 * Plays one album video with android.media.MediaPlayer on the SurfaceView of mn_player_view:
 * play/pause, mute, a seek bar with the time, and full screen by turning the activity to
 * landscape. mn_player_progress_view lies over it for loading, the centre play button and errors.
 */
public class VideoPlayer extends RelativeLayout implements SurfaceHolder.Callback, View.OnClickListener {
    private static final String TAG = "VideoPlayer";

    private final MnPlayerViewBinding playerBinding;
    private final MnPlayerProgressViewBinding progressBinding;
    /**
     * Main-looper handler that carries progressRunnable, so its UI updates run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read once from the video_autoPlay attribute, defaulting to true; it decides whether
     * onPrepared starts playback or shows the centre button.
     */
    private final boolean autoPlay;

    private MediaPlayer mediaPlayer;
    /**
     * Set in onPrepared and cleared by releasePlayer; until it is true, start, pause, seek and
     * time updates do nothing.
     */
    private boolean isPrepared = false;
    private boolean isMute = false;
    private boolean isFullScreen = false;
    /**
     * Remembers that a surface exists, so a player created later can attach to it at once.
     */
    private boolean isSurfaceReady = false;
    /**
     * True while the user drags the seek bar. The runnable then leaves the bar alone, and the time
     * follows the thumb.
     */
    private boolean isSeeking = false;
    /**
     * Width-to-height ratio used by onMeasure outside full screen.
     */
    private int widthProportion = 16;
    private int heightProportion = 9;
    private OnCompletionListener onCompletionListener;
    private OnScreenOrientationListener onScreenOrientationListener;

    /**
     * Moves the seek bar and the time on every half second while playing.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself every 500 ms only while playing. After a pause or completion the
            // chain stops, and startVideo posts it again.
            if (mediaPlayer != null && isPrepared) {
                if (!isSeeking) {
                    playerBinding.mnSeekBar.setProgress(mediaPlayer.getCurrentPosition());
                }
                updateTime();
                if (mediaPlayer.isPlaying()) {
                    handler.postDelayed(this, 500);
                }
            }
        }
    };

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VideoPlayer);
        autoPlay = a.getBoolean(R.styleable.VideoPlayer_video_autoPlay, true);
        a.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Both layouts are attached to this view; the progress layout is added second, so it draws
        // over the player.
        playerBinding = MnPlayerViewBinding.inflate(inflater, this, true);
        progressBinding = MnPlayerProgressViewBinding.inflate(inflater, this, true);
        playerBinding.mnPlayerSurfaceView.getHolder().addCallback(this);
        playerBinding.mnIvPlayPause.setOnClickListener(this);
        playerBinding.mnIvVoice.setOnClickListener(this);
        playerBinding.mnIvFullScreen.setOnClickListener(this);
        progressBinding.mnPlayerIvPlayCenter.setOnClickListener(this);
        // Seeks once, when the thumb is released, not on every step of the drag; during the drag
        // only the time text changes.
        playerBinding.mnSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    updateTime();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeeking = false;
                if (mediaPlayer != null && isPrepared) {
                    mediaPlayer.seekTo(seekBar.getProgress());
                }
            }
        });
        // Sets the initial icons: play, sound on, not full screen.
        updateButtons();
    }

    /**
     * The height becomes width * height / width; for example, 4:3 on a 1080 px width gives 810 px.
     * The change only applies outside full screen.
     */
    public void setWidthAndHeightProportion(int width, int height) {
        widthProportion = width;
        heightProportion = height;
        requestLayout();
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnScreenOrientationListener(OnScreenOrientationListener listener) {
        onScreenOrientationListener = listener;
    }

    /**
     * Opens the video; it starts once prepared when video_autoPlay is true (the default), else the
     * centre play button waits for a tap. The title is not shown by this player.
     */
    public void setDataSource(Context context, Uri uri, String title) {
        // Releases any previous player first and resets isPrepared, so a second source never
        // reuses a stale state.
        releasePlayer();
        progressBinding.mnPlayerLlError.setVisibility(GONE);
        progressBinding.mnPlayerIvPlayCenter.setVisibility(GONE);
        progressBinding.mnPlayerProgressBar.setVisibility(VISIBLE);
        playerBinding.ivVideoThumbnail.setVisibility(VISIBLE);
        // Shows the video's first frame as a still until playback starts.
        Glide.with(context).load(uri).frame(0).into(playerBinding.ivVideoThumbnail);
        mediaPlayer = new MediaPlayer();
        // The mute state carries over from the previous source.
        mediaPlayer.setVolume(isMute ? 0f : 1f, isMute ? 0f : 1f);
        mediaPlayer.setOnPreparedListener(mp -> {
            isPrepared = true;
            progressBinding.mnPlayerProgressBar.setVisibility(GONE);
            // The seek bar works in milliseconds: its max is the duration and its progress is the
            // playback position.
            playerBinding.mnSeekBar.setMax(mp.getDuration());
            updateTime();
            if (autoPlay) {
                startVideo();
            } else {
                progressBinding.mnPlayerIvPlayCenter.setVisibility(VISIBLE);
            }
        });
        // On completion the runnable stops, the bar is set to the end and the centre button
        // returns, so a tap replays from the start.
        mediaPlayer.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progressRunnable);
            playerBinding.mnSeekBar.setProgress(mp.getDuration());
            updateTime();
            updateButtons();
            progressBinding.mnPlayerIvPlayCenter.setVisibility(VISIBLE);
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "onError: what=" + what + " extra=" + extra);
            showError(getContext().getString(R.string.app_optocloud_play_failure));
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        });
        try {
            mediaPlayer.setDataSource(context, uri);
            // If the surface already exists it is attached now; otherwise surfaceCreated attaches
            // it later.
            if (isSurfaceReady) {
                mediaPlayer.setDisplay(playerBinding.mnPlayerSurfaceView.getHolder());
            }
            // Returns at once; the prepared or error listener follows on a later callback.
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            Log.e(TAG, "setDataSource: " + e.getMessage());
            showError(getContext().getString(R.string.app_optocloud_play_failure));
        }
    }

    private void showError(String text) {
        handler.removeCallbacks(progressRunnable);
        progressBinding.mnPlayerProgressBar.setVisibility(GONE);
        progressBinding.mnPlayerLlError.setVisibility(VISIBLE);
        progressBinding.tvErrorContent.setText(text);
    }

    /**
     * Does nothing before prepare completes, so tapping play/pause early has no effect.
     */
    private void startVideo() {
        if (mediaPlayer == null || !isPrepared) {
            return;
        }
        mediaPlayer.start();
        playerBinding.ivVideoThumbnail.setVisibility(GONE);
        progressBinding.mnPlayerIvPlayCenter.setVisibility(GONE);
        // Removing before posting keeps a single progress chain, even if start is called while
        // already playing.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
        updateButtons();
    }

    /**
     * Pauses only a playing, prepared player, but refreshes the icons in every case.
     */
    public void pauseVideo() {
        if (mediaPlayer != null && isPrepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(progressRunnable);
            progressBinding.mnPlayerIvPlayCenter.setVisibility(VISIBLE);
        }
        updateButtons();
    }

    public void destroyVideo() {
        releasePlayer();
        // Also drops any other posts left on the handler.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Shared by setDataSource and destroyVideo; after it runs, every player-dependent method
     * returns early until a new source is prepared.
     */
    private void releasePlayer() {
        handler.removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPrepared = false;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    /**
     * Leaves full screen: the activity goes back to portrait with its status bar.
     */
    public void setOrientationPortrait() {
        // With no activity in the context chain, only the view state and listener are updated.
        Activity activity = findActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        isFullScreen = false;
        // Re-measures, so onMeasure reapplies the proportional height.
        requestLayout();
        updateButtons();
        if (onScreenOrientationListener != null) {
            onScreenOrientationListener.orientation_portrait();
        }
    }

    private void setOrientationLandscape() {
        Activity activity = findActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        isFullScreen = true;
        // Re-measures, so onMeasure stops forcing the proportional height and the parent's size
        // applies.
        requestLayout();
        updateButtons();
        if (onScreenOrientationListener != null) {
            onScreenOrientationListener.orientation_landscape();
        }
    }

    /**
     * Unwraps ContextWrapper layers, such as a theme wrapper, until an Activity is found; it
     * returns null if there is none.
     */
    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void updateButtons() {
        // Nothing counts as playing before prepare, which is why the icon shows play then.
        boolean playing = mediaPlayer != null && isPrepared && mediaPlayer.isPlaying();
        playerBinding.mnIvPlayPause.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        playerBinding.mnIvVoice.setImageResource(isMute ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_lock_silent_mode_off);
        playerBinding.mnIvFullScreen.setSelected(isFullScreen);
    }

    private void updateTime() {
        if (mediaPlayer == null || !isPrepared) {
            return;
        }
        // While dragging, the time shows the thumb's position instead of the player's.
        int position = isSeeking ? playerBinding.mnSeekBar.getProgress() : mediaPlayer.getCurrentPosition();
        playerBinding.mnTvTime.setText(formatTime(position) + " / " + formatTime(mediaPlayer.getDuration()));
    }

    /**
     * Minutes are not wrapped at the hour: 3,725,000 ms is 3725 s, shown as "62:05". Negative
     * values show as "00:00".
     */
    private static String formatTime(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onClick(View v) {
        // The bar button and the centre button act the same, toggling between play and pause.
        if (v == playerBinding.mnIvPlayPause || v == progressBinding.mnPlayerIvPlayCenter) {
            if (mediaPlayer != null && isPrepared && mediaPlayer.isPlaying()) {
                pauseVideo();
            } else {
                startVideo();
            }
        } else if (v == playerBinding.mnIvVoice) {
            // The flag flips even without a player, and the next setDataSource applies it.
            isMute = !isMute;
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(isMute ? 0f : 1f, isMute ? 0f : 1f);
            }
            updateButtons();
        } else if (v == playerBinding.mnIvFullScreen) {
            if (isFullScreen) {
                setOrientationPortrait();
            } else {
                setOrientationLandscape();
            }
        }
    }

    /**
     * Outside full screen the height follows the width by the set proportion (16:9).
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The proportion is applied only when it is positive, so a 0 width part never divides by
        // zero. For 16:9 on a 1080 px width, the height is 1080 * 9 / 16 = 607 px in integer math.
        if (!isFullScreen && widthProportion > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = width * heightProportion / widthProportion;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // Covers the case where the player was created before the surface.
        isSurfaceReady = true;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // The surface is gone, so the player is detached from it; the next surfaceCreated attaches
        // the new one.
        isSurfaceReady = false;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }
}
