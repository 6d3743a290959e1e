/*
 * Opens the app's greenDAO database file, named by DB_NAME, through DaoMaster.OpenHelper. When the
 * schema version changes, every table is dropped and recreated, so all stored rows are lost.
 */
package com.raldanor.mvp.database;

import android.content.Context;
import android.util.Log;

import com.raldanor.mvp.api.object.table.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * 打开应用的 greenDAO 数据库
 */
public class GreenDaoHelper extends DaoMaster.OpenHelper {

    public static final String DB_NAME = "YLGameBox.db";

    public GreenDaoHelper(Context context) {
        super(context, DB_NAME, null);
    }

    /**
     * 表中只有缓存和本地记录, 升级时重建所有表
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("GreenDaoHelper", "Upgrading schema from version " + oldVersion + " to " + newVersion);
        // The tables are dropped with ifExists true, so a table missing from the old schema does
        // not fail the upgrade; onCreate then builds the current schema.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
