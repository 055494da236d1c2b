// Stand-in for azhon appupdate (com.azhon.appupdate), which no registry here serves. download()
// fetches apkUrl with HttpURLConnection on a background thread into the app's external cache dir
// (the internal one when there is none) as apkName, reporting start, progress, done or error to the
// listener on the main thread; once done it opens the installer, as the library does by default.
// No notification is shown.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.config.Constant;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.util.ApkUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private final Context context;
    private final String apkName;
    private final String apkUrl;
    private final OnDownloadListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadManager(Builder builder) {
        context = builder.activity.getApplicationContext();
        apkName = builder.apkName;
        apkUrl = builder.apkUrl;
        listener = builder.listener;
        Constant.INSTANCE.setAUTHORITIES(context.getPackageName() + ".XYFileProvider");
    }

    public void download() {
        post(() -> listener.start());
        new Thread(() -> {
            File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            File apk = new File(dir, apkName);
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(apkUrl).openConnection();
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + apkUrl);
                }
                int max = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    int progress = 0;
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        progress += n;
                        if (max > 0) {
                            final int p = progress;
                            post(() -> listener.downloading(max, p));
                        }
                    }
                }
                mainHandler.post(() -> ApkUtil.Companion.installApk(context, Constant.INSTANCE.getAUTHORITIES(), apk));
                post(() -> listener.done(apk));
            } catch (Exception e) {
                apk.delete();
                post(() -> listener.error(e));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "appupdate-download").start();
    }

    private void post(Runnable r) {
        if (listener != null) {
            mainHandler.post(r);
        }
    }

    public static class Builder {
        private final Activity activity;
        private String apkName;
        private String apkUrl;
        /**
         * Nothing reads this, since no notification is shown.
         */
        private int smallIcon;
        /**
         * Nothing reads this, so no toast about downloading in the background is shown, unlike the
         * library.
         */
        private boolean showBgdToast = true;
        private OnDownloadListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkName(String apkName) {
            this.apkName = apkName;
            return this;
        }

        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        public Builder smallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public Builder onDownloadListener(OnDownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder showBgdToast(boolean showBgdToast) {
            this.showBgdToast = showBgdToast;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
