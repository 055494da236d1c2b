// Stand-in for AgentWeb's IAgentWebSettings (com.just.agentweb), which no registry here serves.
package com.just.agentweb;

import android.webkit.WebSettings;

public interface IAgentWebSettings {
    WebSettings getWebSettings();
}
