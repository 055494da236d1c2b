/*
 * Static helpers that work on plain path strings: deleting a file or checking that it exists,
 * reading a video's duration, and saving a Bitmap as a JPEG. deleteFile goes through java.io.File,
 * while deleteFileAfterQ removes matching MediaStore rows through a ContentResolver instead.
 * Failures are logged or printed and reported through the return value or not at all, never
 * thrown, with one exception: the release call in getVideoDuration.
 */
package com.syrano.library_play_sd_cloud_call_message.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtils {
    private static final String TAG = FileUtils.class.getSimpleName();

    /**
     * Returns false both when nothing exists at the path and when delete fails. Only the log line
     * tells the two cases apart.
     */
    public static boolean deleteFile(@NonNull String url) {
        return deleteFileBeforeQ(url);
    }

    public static boolean isExists(@NonNull String url) {
        File file = new File(url);
        return file.exists();
    }

    /**
     * METADATA_KEY_DURATION is given in milliseconds. If extractMetadata returns null,
     * Long.parseLong throws NumberFormatException, a subclass of IllegalArgumentException, so it
     * is caught and the method returns 0, the same as for an unreadable path.
     */
    public static long getVideoDuration(String filePath) {
        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String timeString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = Long.parseLong(timeString);
        } catch (IllegalArgumentException e) {
            // 无法读取时长时返回0
        } finally {
            try {
                // release runs in finally so the retriever's native resources are freed on both
                // paths. Its checked IOException is rethrown unchecked and replaces any earlier
                // result.
                retriever.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return duration;
    }

    private static boolean deleteFileBeforeQ(@NonNull String url) {
        File file = new File(url);
        if (file.exists()) {
            if (file.delete()) {
                Log.d(TAG, "delete 成功 url=" + url);
                return true;
            } else {
                Log.d(TAG, "delete 失败url=" + url);
            }
        } else {
            Log.d(TAG, "文件不存在url=" + url);
        }
        return false;
    }

    /**
     * Deletes every row under the external files URI whose DATA column equals the path exactly,
     * and counts success as at least one row removed.
     */
    private static boolean deleteFileAfterQ(Context context, @NonNull String url) {
        int deleteCount = context.getContentResolver()
                .delete(MediaStore.Files.getContentUri("external"),
                        MediaStore.Files.FileColumns.DATA + "=?",
                        new String[]{url});
        if (deleteCount > 0){
            Log.d(TAG, "delete 成功url=" + url + "deleteCount=" + deleteCount);
            return true;
        }else {
            Log.d(TAG, "delete 失败url=" + url + "deleteCount=" + deleteCount);
        }
        return false;
    }

    /**
     * Any existing file at the path is overwritten. An IOException is only printed, so callers
     * cannot tell whether the write worked.
     */
    public static void copyBitmap(String path, Bitmap bitmap) {
        try {
            File file = new File(path);
            try (FileOutputStream fout = new FileOutputStream(file)) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fout)) {
                    // The whole bitmap is compressed into memory at quality 100 before any byte is
                    // written, so peak memory holds the full JPEG. Try-with-resources then closes
                    // the buffered stream before fout, which flushes it first.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    byte[] bytes = bos.toByteArray();
                    bufferedOutputStream.write(bytes);
                    bufferedOutputStream.flush();
                } finally {
                    bos.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
