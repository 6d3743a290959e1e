/*
 * Reads the app introduction record from the user_introduction table through the shared
 * DbOpenHelper. The column constants must match the names in DbOpenHelper's CREATE statements,
 * because lookups go through getColumnIndex.
 */
package com.raldanor.mvp.database.old;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raldanor.mvp.api.object.AppInformation;

public class UserLoginInfoDao {

    /**
     * Static, so every instance shares whichever helper the last constructor assigned, which is
     * always DbOpenHelper's single instance.
     */
    public static DbOpenHelper dbHelper;
    static final String TABLE_NAME = "user_login_info";
    static final String TABLE_APPINFO = "user_introduction";
    static final String COLUMN_USER_NAME = "username";
    static final String COLUMN_PASS_WORD = "password";
    static final String COLUMN_IS_REMBER_PASS = "is_rember_pass";
    static final String COLUMN_IS_AUTO_LOGIN = "is_auto_login";
    static final String COLUMN_LAST_LOGIN_TIME = "last_login_time";
    static final String COLUMN_TOKEN_TIME = "token_time";
    static final String COLUMN_TOKEN = "token";
    static final String COLUMN_APPINFO_INTRODUCTION = "introduction";
    static final String COLUMN_APPINFO_SOUCEID = "sourceid";
    static final String COLUMN_APPINFO_OTHER = "other";

    public UserLoginInfoDao(Context context) {
        dbHelper = DbOpenHelper.getInstance(context);
    }

    /**
     * Returns null when the database is not open or the table has no rows.
     */
    public AppInformation searchAPPInfo() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        AppInformation appInformation = null;
        if (db != null && db.isOpen()) {
            String quertSql = "select  *  from " + "user_introduction";
            Cursor cursor = db.rawQuery(quertSql, null);
            if (cursor != null) {
                // Each row replaces the previous object, so the last row wins: with two rows, the
                // values come from the second.
                while (cursor.moveToNext()) {
                    appInformation = new AppInformation();
                    appInformation.setIntroduction(cursor.getString(cursor.getColumnIndex(COLUMN_APPINFO_INTRODUCTION)));
                    appInformation.setSouceid(cursor.getString(cursor.getColumnIndex(COLUMN_APPINFO_SOUCEID)));
                    appInformation.setOther(cursor.getString(cursor.getColumnIndex(COLUMN_APPINFO_OTHER)));
                }
            cursor.close();
            }
        }
        // The helper is closed after every query, so the next call to getReadableDatabase reopens
        // the database.
        dbHelper.close();
        return appInformation;

    }
}
