/*
 * Copies captured media into the device's public album under DCIM/<package name>, choosing by
 * extension between ".mp4" videos and ".jpg" images. saveFileToAlbum sends a single file to the
 * video or image path. saveFileToAlbumForDouble works on a pair of files: the images are stacked
 * with newBitmap (which uses resizeBitmap) and then scaled. Below Android 10 (Q) both media types
 * are written straight into the DCIM folder and then handed to the media scanner. From Q on, a
 * MediaStore row is inserted with IS_PENDING set to 1, the bytes are streamed into it, and
 * IS_PENDING is then set back to 0.
 */
package com.syrano.library_play_sd_cloud_call_message.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.library_core.logger.ZtLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class ImageUtils {
    private static final String TAG = "ImageUtils";

    /**
     * Returns false for an empty path, for a missing file, and for any suffix other than ".mp4" or
     * ".jpg". endsWith is case-sensitive, so "/a/pic.JPG" is rejected.
     */
    public static boolean saveFileToAlbum(Context context, String srcString) {
        ZtLog.getInstance().e( TAG,"saveFileToAlbum srcString-->" + srcString);
        if (TextUtils.isEmpty(srcString)) {
            return false;
        }
        File file = new File(srcString);
        if (!file.exists()) return false;
        if (srcString.endsWith(".mp4")) {
           return  saveVideoToAlbum(context, srcString);
        } else if (srcString.endsWith(".jpg")) {
            return saveImgFileToAlbum(context, srcString);
        }
        return false;
    }

    /**
     * Handles a pair of files, X and X with "_1" before the extension. Both videos are saved to
     * the album, each deleted once its save succeeds. The two images are stacked, scaled, written back to X's path and
     * optionally added to the album. Only IOException is caught here.
     */
    public static void saveFileToAlbumForDouble(Context context, String srcString, boolean needViewDisplay) {
        ZtLog.getInstance().e( TAG,"saveFileToAlbumForDouble srcString-->" + srcString);
        try {
            if (!TextUtils.isEmpty(srcString)) {
                File file = new File(srcString);
                if (!file.exists()) return;
                if (srcString.endsWith(".mp4")) {
                    if (saveVideoToAlbum(context, srcString)) {
                        file.delete();
                    }
                    // replace() rewrites every ".mp4" in the path, e.g. "/a/clip.mp4" becomes
                    // "/a/clip_1.mp4". The second file is deleted only when its save succeeds.
                    boolean savedSecond = saveVideoToAlbum(context, srcString.replace(".mp4", "_1.mp4"));
                    File file1 = new File(srcString.replace(".mp4", "_1.mp4"));
                    if (savedSecond && file1.exists()) {
                        file1.delete();
                    }
                }
                // This is a separate if rather than an else. A path never ends in both suffixes,
                // so at most one branch runs.
                if (srcString.endsWith(".jpg")) {
                    File imageFileA = new File(srcString);
                    File imageFileB = new File(srcString.replace(".jpg", "_1.jpg"));
                    Bitmap bitmapA;
                    Bitmap bitmapB;
                    // If the "_1.jpg" partner is missing, opening it throws FileNotFoundException.
                    // That is an IOException, caught below, so neither file is deleted and nothing
                    // is written.
                    try (FileInputStream inputA = new FileInputStream(imageFileA);
                         FileInputStream inputB = new FileInputStream(imageFileB)) {
                        bitmapA = BitmapFactory.decodeStream(inputA);
                        bitmapB = BitmapFactory.decodeStream(inputB);
                    }
                    Bitmap dstBitmap = newBitmap(bitmapA, bitmapB);
                    // The stitched bitmap is always forced to 3200x3600 whatever its shape. For
                    // example, two 1920x1080 frames stack to 1920x2160 and are then stretched to
                    // 3200x3600.
                    Bitmap newBitmap = Bitmap.createScaledBitmap(dstBitmap, 3200, 3600, true);

                    //清除缓存文件
                    imageFileA.delete();
                    imageFileB.delete();
                    //保存拼接后的图片
                    FileUtils.copyBitmap(srcString, newBitmap);
                    //刷新资源库，用于查看
                    if (needViewDisplay) {
                        // On devices below Q this path recycles newBitmap after compressing it, so
                        // newBitmap must not be drawn again afterwards.
                        ImageUtils.saveBitmapToAlbum(context, newBitmap);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 上下拼接图片
    public static Bitmap newBitmap(Bitmap srcBitmap1, Bitmap srcBitmap2) {
        // Stacks srcBitmap2 under srcBitmap1. The result always has srcBitmap1's width, and its
        // height is the sum of the two drawn heights.
        Bitmap dstBitmap = null;
        // 取得图片1的宽
        int width1 = srcBitmap1.getWidth();
        // 取得图片2的宽
        int width2 = srcBitmap2.getWidth();

        // 如果宽度相等，则直接拼接
        if (width1 == width2) {
            ZtLog.getInstance().e(TAG,"两张图片宽度相等，则直接拼接");
            // Equal widths need no scaling. For example, 1000x500 and 1000x300 give a 1000x800
            // ARGB_8888 bitmap, which takes 4 bytes per pixel.
            dstBitmap = Bitmap.createBitmap(width1, srcBitmap1.getHeight() + srcBitmap2.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(dstBitmap);

            canvas.drawBitmap(srcBitmap1, 0, 0, null);
            // The second image's top edge starts exactly where the first image's height ends, so
            // the two don't overlap.
            canvas.drawBitmap(srcBitmap2, 0, srcBitmap1.getHeight(), null);
        } else {
            //否则以第一张图片的宽度为标准进行拼接
            ZtLog.getInstance().e(TAG,"以第一张图片的宽度为标准，对第二张图片进行缩放 width1=" + width1 + ",width2=" + width2);
            int resizeWidth2 = width1;
            // The height is scaled in proportion to the width using integer arithmetic, which
            // truncates. For example, width1=1000 with a 500x400 second image gives 400*1000/500 =
            // 800.
            int resizeHeight2 = srcBitmap2.getHeight() * width1 / srcBitmap2.getWidth();
            dstBitmap = Bitmap.createBitmap(resizeWidth2, srcBitmap1.getHeight() + resizeHeight2, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(dstBitmap);

            Bitmap resizeBitmap = resizeBitmap(srcBitmap2, resizeWidth2, resizeHeight2);
            canvas.drawBitmap(srcBitmap1, 0, 0, null);
            canvas.drawBitmap(resizeBitmap, 0, srcBitmap1.getHeight(), null);
        }

        return dstBitmap;
    }

    //对图片进行缩放
    public static Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // Computes independent x and y factors. For example, taking 500x400 to 1000x800 gives 2.0
        // on both axes, while a non-proportional target would distort the image.
        float scaleWidth = ((float) newWidth) / bitmap.getWidth();
        float scaleHeight = ((float) newHeight) / bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        // Passing true enables filtering while the matrix scales the whole source bitmap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 保存图片文件到相册
     *
     * @param imageFile
     */
    public static boolean saveImgFileToAlbum(Context context, String imageFile) {
        Log.e(TAG, "saveImgToAlbum() imageFile = [" + imageFile + "]");
        try {
            // decodeFile returns null for an unreadable file. The getWidth call that follows then
            // throws, the catch handles it, and the method returns false.
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile);
            double aspectRatio = (double) bitmap.getWidth() / bitmap.getHeight();
            Log.e(TAG, "aspectRatio[" + aspectRatio + "]");
            // Only a ratio exactly equal to this double, such as 1600x1800, becomes 3200x3600. Any
            // other ratio, such as 1920x1080, becomes 3200x1800.
            bitmap = Bitmap.createScaledBitmap(bitmap, 3200, aspectRatio == 0.8888888888888888 ? 3600 : 1800, true);
            return saveBitmapToAlbum(context, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 保存图片到相册
     * Bitmap图片
     */
    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        // Picks the direct DCIM file write below Q and the MediaStore insert from Q on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveBitmapToAlbumBeforeQ(context, bitmap);
        } else {
            return saveBitmapToAlbumAfterQ(context, bitmap);
        }
    }

    //保存bitmap到相册的方法 >= android 10
    private static boolean saveBitmapToAlbumAfterQ(Context context, Bitmap bitmap) {
        boolean flag = false;
        Uri uri;
        //判断外部存储卡的状态
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            uri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        }
        //创建一个位图插入到指定的URI
        ContentValues values = getImageContentValues(context);
        Uri insert = context.getContentResolver().insert(uri, values);
        //获取图片的存储路径
        OutputStream outputStream = null;
        if (insert != null) {
            try {
                outputStream = context.getContentResolver().openOutputStream(insert);
                //compress(压缩格式, 压缩比例, 输出流);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                // The values are cleared first so that the update changes only IS_PENDING and
                // leaves the name, path and dates alone.
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                context.getContentResolver().update(insert, values, null, null);
                // flag turns true only after the pending flag has been cleared without an
                // exception.
                flag = true;
            } catch (Exception e) {
                // Any failure removes the inserted row, so no pending entry is left behind.
                context.getContentResolver().delete(insert, null, null);
                e.printStackTrace();
            } finally {
                if (null != outputStream) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return flag;
    }

    //保存bitmap到相册的方法 < android 10
    private static boolean saveBitmapToAlbumBeforeQ(Context context, Bitmap bitmap) {
        boolean flag = false;
        //获取DCIM目录
        File rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        //指定我们想要存储文件的目录
        File destDir = new File(rootDir, context.getPackageName() + File.separator + System.currentTimeMillis() + ".jpg");
        OutputStream fos = null;
        //获取数据流
        try {
            if (!destDir.exists()) {
                // Creates the package folder under DCIM before the file, because createNewFile
                // fails without its parent.
                destDir.getParentFile().mkdirs();
                destDir.createNewFile();
            }
            fos = new BufferedOutputStream(new FileOutputStream(destDir));
            // Here flag is whatever compress returns, not just the fact that no exception
            // occurred.
            flag = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // The caller's bitmap is recycled on this path, so callers such as
            // saveFileToAlbumForDouble cannot reuse it.
            if (!bitmap.isRecycled()) {
                //回收位图
                bitmap.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //扫描一下文件插入到媒体库
        MediaScannerConnection.scanFile(context, new String[]{destDir.getAbsolutePath()}, new String[]{"image/*"},
                (path, uri) -> Log.d(TAG, "saveImgToAlbum: " + path + " " + uri));
        return flag;
    }

    //获取ContentValues
    public static ContentValues getImageContentValues(Context context) {
        ContentValues values = new ContentValues();
        // Each name is based on the current millisecond, so two saves within the same millisecond
        // get the same display name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Puts the image in DCIM/<package name>, the same folder the pre-Q path writes to.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        // saveBitmapToAlbumAfterQ must later set this back to 0, or the image stays hidden.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
        return values;
    }

    /**
     * 保存本地视频到相册
     * videoPath本地视频路径
     */
    public static boolean saveVideoToAlbum(Context context, String videoPath) {
        Log.d(TAG, "saveVideoToAlbum() videoFile = [" + videoPath + "]");
        // Picks a plain file copy below Q and a MediaStore insert from Q on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveVideoToAlbumBeforeQ(context, videoPath);
        } else {
            return saveVideoToAlbumAfterQ(context, videoPath);
        }
    }

    // >= android 10
    private static boolean saveVideoToAlbumAfterQ(Context context, String videoPath) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            File sourceFile = new File(videoPath);

            ContentValues values = getVideoContentValues(context, sourceFile, System.currentTimeMillis());

            // Always uses the external video collection, unlike the image path, which falls back
            // to internal storage.
            Uri insertUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            // Throws IOException when the app targets an SDK below Q. The catch then turns that
            // into a false return.
            copyFileAfterQ(context, contentResolver, sourceFile, insertUri);
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            context.getContentResolver().update(insertUri, values, null, null);
            // Asks the media scanner to pick up the new content uri once it is no longer pending.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insertUri));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // < android 10
    private static boolean saveVideoToAlbumBeforeQ(Context context, String videoPath) {
        File rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File sourceFile = new File(videoPath);
        // The destination keeps the source file name inside DCIM/<package>, so an existing file
        // with that name is overwritten.
        File destDir = new File(rootDir, context.getPackageName() + File.separator + sourceFile.getName());
        BufferedOutputStream outputStream = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(sourceFile);
            destDir.getParentFile().mkdirs();
            outputStream = new BufferedOutputStream(new FileOutputStream(destDir));
            int count;
            byte[] bytes = new byte[1024];
            // Copies in 1 KB chunks. read returns -1 at end of file, which ends the loop.
            while ((count = inputStream.read(bytes)) > 0) {
                outputStream.write(bytes, 0, count);
            }
            //更新资源库
            MediaScannerConnection.scanFile(context, new String[]{destDir.getAbsolutePath()}, new String[]{"video/*"},
                    (path, uri) -> Log.d(TAG, "saveVideoToAlbum: " + path + " " + uri));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes only when both the device and the app's targetSdkVersion are Q or later; otherwise it
     * throws IOException without writing.
     */
    private static void copyFileAfterQ(Context context, ContentResolver contentResolver, File sourceFile, Uri insertUri) throws IOException {
        OutputStream outputStream;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            //高版本
            outputStream = contentResolver.openOutputStream(insertUri);
            try {
                // Streams the whole source file into the MediaStore entry; the finally block
                // closes the output stream even if the copy fails.
                Files.copy(sourceFile.toPath(), outputStream);
            } finally {
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } else {
            throw new IOException("copy not supported for this target SDK");
        }
    }

    //获取视频的ContentValues
    public static ContentValues getVideoContentValues(Context context, File paramFile, long paramLong) {
        ContentValues localContentValues = new ContentValues();
// android 10以上适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            localContentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        }
        localContentValues.put(MediaStore.Video.Media.TITLE, paramFile.getName());
        localContentValues.put(MediaStore.Video.Media.DISPLAY_NAME, paramFile.getName());
        localContentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // All three date columns get the same paramLong value; saveVideoToAlbumAfterQ passes
        // System.currentTimeMillis().
        localContentValues.put(MediaStore.Video.Media.DATE_TAKEN, paramLong);
        localContentValues.put(MediaStore.Video.Media.DATE_MODIFIED, paramLong);
        localContentValues.put(MediaStore.Video.Media.DATE_ADDED, paramLong);
        // File.length() returns 0 for a missing file, so SIZE is 0 in that case.
        localContentValues.put(MediaStore.Video.Media.SIZE, paramFile.length());
        return localContentValues;
    }


    // 当文件拷贝到相册或者相关位置的时候，此时需要刷新相册，相册才会有对应的显示，否则相册是不会刊登的

    /**
     * 刷新相册
     *
     * @param path          (文件路径：图片,视频,音频,等等的绝对路径)
     */
    public static void refreshFileToPhotoAlbum(Context mContext, String path) {
// media scanner 扫描刷新资源
        MediaScannerConnection.scanFile(mContext, new String[]{path}, null,
                (path1, uri) -> Log.e("资源刷新成功路径为", path1));
    }
}
