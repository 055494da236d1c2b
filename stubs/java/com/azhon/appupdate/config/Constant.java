// Stand-in for azhon appupdate (com.azhon.appupdate), which no registry here serves. It has no
// manifest of its own, so the FileProvider authority is the app's own one (<package>.XYFileProvider),
// set when a DownloadManager is built.
package com.azhon.appupdate.config;

public final class Constant {
    public static final Constant INSTANCE = new Constant();
    private String authorities;

    private Constant() {
    }

    public String getAUTHORITIES() {
        return authorities;
    }

    public void setAUTHORITIES(String authorities) {
        this.authorities = authorities;
    }
}
