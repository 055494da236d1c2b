package com.selvenex.ipcam;

import android.graphics.RectF;
import android.view.View;

/**
 * One channel to play and where to show it: mView1 with the part mRect1 of the picture (0..1
 * fractions, the whole picture is 0,0,1,1), and optionally a second view mView2 with mRect2 for
 * lenses that split one picture over two windows.
 */
public class MultiViewParams {
    public int mChannelID = 0;
    public View mView1 = null;
    public View mView2 = null;
    public RectF mRect1 = null;
    public RectF mRect2 = null;
}
