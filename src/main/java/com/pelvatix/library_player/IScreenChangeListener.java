/*
 * Callbacks for full-screen switching and for playback play, pause and completion.
 */
package com.pelvatix.library_player;

public interface IScreenChangeListener {
    void onFullScreen();

    void onExitFullScreen();

    void onSwitchScreen();

    void onPlay();

    void onPause();

    void onComplete();
}
