/*
 * Stores album entries in one SQLite table keyed by an integer id, keeping owner, media kind, file
 * path, capture time and duration as text. Callers add, update or delete rows by id, and fetch
 * rows as Cursors either by owner or by owner and kind. handleQueryResult turns such a Cursor into
 * MediaBean objects and closes it. It also deletes every row whose file no longer exists on disk,
 * so each read prunes stale entries.
 */
package com.syrano.library_play_sd_cloud_call_message.album;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.syrano.library_play_sd_cloud_call_message.album.beans.MediaBean;
import com.syrano.library_play_sd_cloud_call_message.util.FileUtils;

import java.util.ArrayList;

public class MediaDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "media.db";
    /**
     * Raising this value makes onUpgrade run on existing installs, which drops the table and every
     * stored record.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TAG = MediaDatabaseHelper.class.getSimpleName();

    private static final String TABLE_NAME = "media";
    private static final String KEY_ID = "id";
    private static final String KEY_OWNER_NAME = "ownerName";
    private static final String KEY_MIME_TYPE = "mimeType";
    private static final String KEY_FILE_URL = "fileUrl";
    private static final String KEY_DATE_TAKEN = "dateTaken";
    private static final String KEY_DURATION = "duration";

    public MediaDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * INTEGER PRIMARY KEY makes id an alias of the SQLite rowid, so an insert that leaves it out
     * gets the next id automatically.
     */
    private static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "("
            + KEY_ID + " INTEGER PRIMARY KEY," + KEY_OWNER_NAME + " TEXT,"
            + KEY_MIME_TYPE + " TEXT," + KEY_FILE_URL + " TEXT," + KEY_DATE_TAKEN + " TEXT," + KEY_DURATION + " TEXT" + ")";

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is no migration step: the old rows are discarded and an empty table is created
        // again.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public long addMediaFile(String ownerName, String mimeType, String fileUrl, String dateTaken, String duration) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_OWNER_NAME, ownerName);
        values.put(KEY_MIME_TYPE, mimeType);
        values.put(KEY_FILE_URL, fileUrl);
        values.put(KEY_DATE_TAKEN, dateTaken);
        values.put(KEY_DURATION, duration);
        // Returns the new row's id, or -1 if the insert failed.
        return db.insert(TABLE_NAME, null, values);
    }

    public int updateMediaFile(String ownerName, String mimeType, String fileUrl, String dateTaken, String duration, int id) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_OWNER_NAME, ownerName);
        values.put(KEY_MIME_TYPE, mimeType);
        values.put(KEY_FILE_URL, fileUrl);
        values.put(KEY_DATE_TAKEN, dateTaken);
        values.put(KEY_DURATION, duration);
        // Overwrites all five data columns of the row with this id and returns the number of rows
        // changed, which is 0 when no row has that id.
        return db.update(TABLE_NAME, values, KEY_ID + " = ?" + "", new String[]{String.valueOf(id)});
    }

    public void deleteMediaFile(int id) {
        SQLiteDatabase db = getWritableDatabase();
        // Deleting an id that does not exist changes nothing and raises no error.
        db.delete(TABLE_NAME, KEY_ID + " = ?", new String[]{String.valueOf(id)});
    }

    public Cursor queryAllMediaFiles(String ownerName) {
        SQLiteDatabase db = getReadableDatabase();
        // The caller owns the returned Cursor and must close it; handleQueryResult does this.
        return db.query(TABLE_NAME, null, KEY_OWNER_NAME + " = ? ", new String[]{ownerName}, null, null, null);
    }

    public Cursor queryMediaFiles(String ownerName, String mimeType) {
        SQLiteDatabase db = getReadableDatabase();
        // Both values are bound as parameters and must match exactly. PhoneAlbumActivity passes
        // kind "0" for images and "1" for videos.
        return db.query(TABLE_NAME, null, KEY_OWNER_NAME + " = ? AND " + KEY_MIME_TYPE + " = ?", new String[]{ownerName, mimeType}, null, null, null);
    }


    /**
     * 解析查询结果，文件已不存在的记录会被删除
     *
     * @param cursor 游标
     */
    public ArrayList<MediaBean> handleQueryResult(Cursor cursor) {
        ArrayList<MediaBean> data = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                @SuppressLint("Range") int id = cursor.getInt(cursor.getColumnIndex(KEY_ID));
                @SuppressLint("Range") String owner_name = cursor.getString(cursor.getColumnIndex(KEY_OWNER_NAME));
                @SuppressLint("Range") String mime_type = cursor.getString(cursor.getColumnIndex(KEY_MIME_TYPE));
                @SuppressLint("Range") String file_url = cursor.getString(cursor.getColumnIndex(KEY_FILE_URL));
                @SuppressLint("Range") String dateTaken = cursor.getString(cursor.getColumnIndex(KEY_DATE_TAKEN));
                @SuppressLint("Range") String duration = cursor.getString(cursor.getColumnIndex(KEY_DURATION));
                Log.d(TAG, "handleQueryResult: ID: " + id + " Name: " + owner_name + " mimeType: " + mime_type);
                // Existence is checked row by row, so a file missing from disk is never returned
                // to the caller.
                boolean exists = FileUtils.isExists(file_url);
                if (exists) {
                    Log.d(TAG, "handleQueryResult: 文件存在");
                    // Duration is stored as text and parsed to a long here, so the column must
                    // hold a decimal number. The bean's first argument is always 1 for rows read
                    // here.
                    MediaBean bean = new MediaBean(1, id, file_url, mime_type, owner_name, dateTaken, Long.parseLong(duration));
                    data.add(bean);
                } else {
                    Log.d(TAG, "handleQueryResult: 文件不存在，删除该文件");
                    // Deletes by the row's id during iteration, so the next query no longer
                    // returns this entry.
                    deleteMediaFile(id);
                }
            }
            // Closed here, so callers must not use the Cursor after this method returns.
            cursor.close();
        }
        // Returns an empty list when the cursor is null or has no rows.
        return data;
    }
}
