package com.pelvatix.library_player;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The layer over a NiceVideoPlayer that follows its state and tells the screen: playing, paused,
 * finished. It carries the clip's title and length.
 */
public class TxVideoPlayerController extends FrameLayout {
    private String title;
    private long length;
    private IScreenChangeListener screenChangeListener;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The clip's length in milliseconds, as the caller knows it before playing.
     */
    public void setLenght(long length) {
        this.length = length;
    }

    public long getLength() {
        return length;
    }

    public void setScreenChangeListener(IScreenChangeListener listener) {
        this.screenChangeListener = listener;
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    /**
     * Called by the player whenever its state changes.
     */
    void onPlayStateChanged(int state) {
        if (screenChangeListener == null) {
            return;
        }
        switch (state) {
            case NiceVideoPlayer.STATE_PLAYING:
                screenChangeListener.onPlay();
                break;
            case NiceVideoPlayer.STATE_PAUSED:
                screenChangeListener.onPause();
                break;
            case NiceVideoPlayer.STATE_COMPLETED:
                screenChangeListener.onComplete();
                break;
            default:
                break;
        }
    }
}
