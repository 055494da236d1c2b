// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): the shake-to-open hint view.
package com.yd.saas.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ShakeView extends View {
    private boolean callback;

    public ShakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(boolean callback) {
        this.callback = callback;
    }
}
