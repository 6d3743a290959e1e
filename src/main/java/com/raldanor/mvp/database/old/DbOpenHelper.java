/*
 * Defines the SQLite schema of the YL_SDK database: a login-info table keyed by a unique username,
 * and an introduction table. getInstance shares one helper, and any version upgrade drops both
 * tables and recreates them empty.
 */
package com.raldanor.mvp.database.old;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 创建表
 */

public class DbOpenHelper extends SQLiteOpenHelper{

    /**
     * Raising this runs onUpgrade on existing installs, which discards all stored rows.
     */
    private static final int VERSION = 4;
    private static final String DB_NAME ="YL_SDK";
    private static DbOpenHelper instance;


    public DbOpenHelper(Context context) {
        super(context,DB_NAME, null, VERSION);
    }

    /**
     * The first caller's Context builds the shared helper; Context arguments from later calls are
     * ignored.
     */
    public static DbOpenHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DbOpenHelper(context);
        }
        return instance;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        String ddlSql = "CREATE TABLE IF NOT EXISTS user_login_info( _id  INTEGER  PRIMARY KEY AUTOINCREMENT," +
                "username VARCHAR( 30 )  NOT NULL UNIQUE," +
                "password VARCHAR( 30 )," +
                "is_rember_pass BOOLEAN," +
                "is_auto_login BOOLEAN," +
                "token TEXT," +
                "last_login_time VARCHAR(15), " +
                "token_time  VARCHAR(15) " + ");";
        String introductionSql = "create table if not exists user_introduction(_id integer primary key autoincrement,introduction TEXT,sourceid TEXT,other TEXT)";
        // Errors are printed and not rethrown, so a failed statement leaves its table absent
        // without failing the open.
        try {
            db.execSQL(ddlSql);
            db.execSQL(introductionSql);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping before onCreate matters because onCreate's IF NOT EXISTS would otherwise keep
        // the old table layout.
        db.execSQL("DROP TABLE IF EXISTS user_login_info");
        db.execSQL("DROP TABLE IF EXISTS user_introduction");
        onCreate(db);
    }


}
