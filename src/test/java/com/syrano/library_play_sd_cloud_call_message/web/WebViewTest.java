package com.syrano.library_play_sd_cloud_call_message.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.rensatec.smartvision.overseas.AppTestSupport;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.bind.ScanningCodeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

/** The help page from the add-device screen: its title and address, and the page's own close link. */
public class WebViewTest extends AppTestSupport {

    @Test
    public void helpPageLoadsAndItsCloseLinkClosesIt() {
        ScanningCodeActivity scan = launch(new Intent(RuntimeEnvironment.getApplication(), ScanningCodeActivity.class));
        // This tap is expected to start the help page, which nextStarted picks up.
        scan.findViewById(R.id.iv_scanning_help).performClick();
        WebViewActivity page = launch(nextStarted("the help page"));
        assertEquals(scan.getString(R.string.mine_help),
                ((TextView) page.findViewById(R.id.title_view).findViewById(R.id.tv_title)).getText().toString());
        WebView web = find(page.findViewById(R.id.webrRootView));
        // The loaded URL is also the assertion message, so a failure shows the address actually
        // loaded.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/help.html?focus=2"));

        // A true return means the client took the close link itself rather than loading it, and
        // finishing the page follows.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("js_native://close")));
        assertTrue(page.isFinishing());
    }

    private static WebResourceRequest request(String url) {
        // The request is built by hand because the test calls the client directly. It reports a
        // main-frame GET with a gesture, no redirect and no headers.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * Searches depth-first in child order and returns the first WebView found, or null when the
     * subtree holds none.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView w = find(((ViewGroup) view).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
