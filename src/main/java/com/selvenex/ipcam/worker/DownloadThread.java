/*
 * Appends raw download data for one handle to a file, polling the SocketClient and sleeping 100 ms
 * whenever nothing arrives. It reports the running byte total through the callback until
 * interrupted.
 */
package com.selvenex.ipcam.worker;

import com.selvenex.ipcam.MyLog;
import com.selvenex.ipcam.p2p.SocketClient;

import java.io.FileOutputStream;

public class DownloadThread extends Thread {
    private final static String TAG = "DownloadThread";

    private SocketClient mSocketClient;
    private long mDownloadHandle;
    private String mFileName;
    private vodDownloadCallback mCallback;

    public DownloadThread(SocketClient client, long DownloadHandle, String filename, vodDownloadCallback cb) {
        mSocketClient = client;
        mDownloadHandle = DownloadHandle;
        mFileName = filename;
        mCallback = cb;
    }

    @Override
    public void run() {
        int pos = 0;
        int size = 0;
        try {
            // Opened in append mode, so an existing file is extended rather than replaced. The
            // finally block closes it however the loop ends.
            FileOutputStream fos = new FileOutputStream(mFileName,true);
            try {
            while (!Thread.interrupted()) {
                // pos counts loop passes, not bytes: it runs from 0 to 101, so the total is
                // reported on every 102nd pass. cb must be non-null, because it is called here
                // unguarded.
                if (pos > 100) {
                    mCallback.onVODDownloadData(size);
                    MyLog.v(TAG, "download size " + size);
                    pos = 0;
                } else {
                    pos++;
                }

                byte[] buf = mSocketClient.VODGetDownloadData(mDownloadHandle);
                if (buf != null && buf.length > 0) {
                    size += buf.length;
                    fos.write(buf);
                    continue;
                }

                // An interrupt is normally caught here during the sleep, which breaks the loop;
                // otherwise the Thread.interrupted check at the top ends it.
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
            } finally {
                fos.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void close() {
        try {
            interrupt();
            join();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static abstract class vodDownloadCallback {
        public void onVODDownloadData(int size) {
        }
    }
}
