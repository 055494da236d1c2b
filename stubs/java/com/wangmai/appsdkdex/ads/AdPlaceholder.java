// Stand-in for the WangMai ad SDK (ad services are not rebuilt): the plain view shown in place of an ad's creative: one solid colour panel with its
// label (a tap is an ad click) and a close/skip button in the corner.
package com.wangmai.appsdkdex.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

final class AdPlaceholder {
    static final int COLOR_SPLASH = 0xFF3949AB;
    static final int COLOR_VIDEO = 0xFF00897B;
    static final int COLOR_INTERSTITIAL = 0xFF8E24AA;
    static final int COLOR_NATIVE = 0xFFF4511E;

    private AdPlaceholder() {
    }

    static FrameLayout create(Context context, String label, int color, String closeText,
                              Runnable onClick, Runnable onClose) {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(color);
        root.setClickable(true);
        root.setOnClickListener(v -> onClick.run());

        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setTextSize(20);
        text.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        root.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        TextView close = new TextView(context);
        close.setText(closeText);
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(0x66000000);
        close.setPadding(pad / 2, pad / 4, pad / 2, pad / 4);
        close.setOnClickListener(v -> onClose.run());
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return root;
    }

    /** The placeholder put over the whole activity, for full-screen formats. */
    static void showOver(Activity activity, FrameLayout view) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    static void remove(FrameLayout view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
