/*
 * Copies an existing file into an "appname" folder under the shared Pictures directory, then asks
 * the media scanner to index the copy. The save method creates the folder, copies the file and
 * scans it, in that order.
 */
package com.rensatec.smartvision.overseas.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {
	/**
	 * Computed once, when the class loads.
	 */
	private static final String rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "appname";

	//保存文件到相册目录
	public static void saveFileToAlbum(Context context, String filePath) {
		Log.e("msg", "save_photo_11" + filePath);
		if(TextUtils.isEmpty(filePath)) return;
		File file = new File(filePath);
		if(file.exists()) {
			createDirIfNotExist();
			// The copy keeps the source's file name, so a file with the same name already in the
			// folder is overwritten.
			File newFile = new File(rootPath +  "/" + file.getName());
			copyFile(file, newFile);
			MediaScannerConnection.scanFile(context, new String[] { newFile.getPath() }, null, null);
			Log.e("msg", "save_photo"); }
	}

	public static void createDirIfNotExist() {
		File file = new File(rootPath);
		if(!file.exists()) {
			try{
				file.mkdirs();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void copyFile(File fromFile, File toFile) {
		// Copying a file onto itself is skipped, because opening the output stream would truncate
		// the source before it is read.
		if(!fromFile.getAbsolutePath().equals(toFile.getAbsolutePath())) {
			try (InputStream fis = new FileInputStream(fromFile);
				 FileOutputStream fos = new FileOutputStream(toFile)) {
				int t;
				byte[] buf = new byte[1024];
				// read returns -1 at end of stream, which ends the loop.
				while((t=fis.read(buf))>=0)
				{
					fos.write(buf,0,t);
				}
				fis.close();
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
