// Stand-in for AgentWeb's AgentWebConfig (com.just.agentweb), which no registry here serves.
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

public final class AgentWebConfig {

    private AgentWebConfig() {
    }

    /**
     * Drops the web views' disk cache of this app.
     */
    public static void clearDiskCache(Context context) {
        new WebView(context.getApplicationContext()).clearCache(true);
    }
}
