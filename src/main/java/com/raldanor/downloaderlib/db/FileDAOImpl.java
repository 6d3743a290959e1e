/*
 * Keeps one row of download progress per URL in a SQLite table and converts rows to FileInfo and
 * back. The DAO methods are synchronized on the helper, so progress writes from download threads
 * and queries from callers run one at a time. update falls back to insert, so callers can save
 * without checking whether a row exists.
 */
package com.raldanor.downloaderlib.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raldanor.downloaderlib.entity.FileInfo;

/**
 * 用 SQLite 保存下载进度, 用于断点续传
 */
public class FileDAOImpl extends SQLiteOpenHelper implements FileDAO {

    private static final String DB_NAME = "file_downloader.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "file_info";

    public FileDAOImpl(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // url is the primary key, so the same address can never have two rows; the numeric columns
        // default to 0, which matches STATUS_NONE.
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + "url TEXT PRIMARY KEY NOT NULL, "
                + "name TEXT, "
                + "path TEXT, "
                + "load_bytes INTEGER NOT NULL DEFAULT 0, "
                + "total_bytes INTEGER NOT NULL DEFAULT 0, "
                + "status INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any schema version change drops all saved progress instead of migrating it, so every
        // download then starts again from byte 0.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    @Override
    public synchronized void insert(FileInfo fileInfo) {
        // CONFLICT_REPLACE overwrites an existing row with the same url instead of failing.
        getWritableDatabase().insertWithOnConflict(TABLE, null, _values(fileInfo), SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public synchronized FileInfo query(String url) {
        Cursor cursor = getReadableDatabase().query(TABLE,
                new String[]{"url", "name", "path", "load_bytes", "total_bytes", "status"},
                "url = ?", new String[]{url}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                // Column indexes follow the projection order above. speed is not stored, so a
                // loaded FileInfo always has speed 0.
                return new FileInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getLong(3), cursor.getLong(4), cursor.getInt(5));
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public synchronized void update(FileInfo fileInfo) {
        int rows = getWritableDatabase().update(TABLE, _values(fileInfo), "url = ?", new String[]{fileInfo.getUrl()});
        // Zero affected rows means there is no row yet, for example on the first save of a new
        // download, so the record is inserted instead.
        if (rows == 0) {
            insert(fileInfo);
        }
    }

    @Override
    public synchronized void delete(String url) {
        getWritableDatabase().delete(TABLE, "url = ?", new String[]{url});
    }

    @Override
    public synchronized boolean isExists(String url) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"url"}, "url = ?",
                new String[]{url}, null, null, null);
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    private static ContentValues _values(FileInfo fileInfo) {
        ContentValues values = new ContentValues();
        values.put("url", fileInfo.getUrl());
        values.put("name", fileInfo.getName());
        values.put("path", fileInfo.getPath());
        values.put("load_bytes", fileInfo.getLoadBytes());
        values.put("total_bytes", fileInfo.getTotalBytes());
        values.put("status", fileInfo.getStatus());
        return values;
    }
}
