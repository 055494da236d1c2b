// Stand-in for LitePal's async update/delete executor (LitePal is not served by a Maven registry here).
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

import java.util.concurrent.Callable;

/**
 * Runs one update or delete on a background thread; the listener gets the affected row count on
 * the main thread.
 */
public class UpdateOrDeleteExecutor {
    private final Callable<Integer> work;

    public UpdateOrDeleteExecutor(Callable<Integer> work) {
        this.work = work;
    }

    public void listen(final UpdateOrDeleteCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int rows;
            try {
                rows = work.call();
            } catch (Exception e) {
                rows = 0;
            }
            final int result = rows;
            if (callback != null) {
                main.post(() -> callback.onFinish(result));
            }
        }, "litepal-async").start();
    }
}
