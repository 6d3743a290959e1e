/*
 * Central registry for the greenDAO schema at version 1. createAllTables and dropAllTables run
 * each table DAO's static createTable or dropTable. The constructor registers every DAO class so
 * that sessions can build DAOs from daoConfigMap, and newSession hands out DaoSession objects
 * bound to the opened database. OpenHelper creates all tables when a database file is first
 * created, and DevOpenHelper also handles version changes by dropping and recreating everything.
 * The DAO list appears in createAllTables, dropAllTables and the constructor, and a new table must
 * be added to all three.
 */
package com.raldanor.mvp.api.object.table;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the base master and the open helpers. Raising it makes an existing database file
     * run onUpgrade on its next open, which with DevOpenHelper erases all stored rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        SplashImageDao.createTable(db, ifNotExists);
        SysConfigDao.createTable(db, ifNotExists);
        ApkDownLoadInfoDao.createTable(db, ifNotExists);
        BeautyPhotoInfoDao.createTable(db, ifNotExists);
        CategoryListBeanTableDao.createTable(db, ifNotExists);
        CommonInfoListTabelDao.createTable(db, ifNotExists);
        HomeDataBeanH5TableDao.createTable(db, ifNotExists);
        HomeDataBeanSyTableDao.createTable(db, ifNotExists);
        SearchHistoryInfoDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        MainGiftBeanDao.createTable(db, ifNotExists);
        GiftBannerTableDao.createTable(db, ifNotExists);
        GiftGameInfoTableDao.createTable(db, ifNotExists);
        GiftGuessLikeTableDao.createTable(db, ifNotExists);
        GiftInfoTableDao.createTable(db, ifNotExists);
        GuanzhuTableDao.createTable(db, ifNotExists);
        MyGiftTableDao.createTable(db, ifNotExists);
        MyVoucherTableDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a table that was never created is skipped instead of aborting the
        // remaining drops.
        SplashImageDao.dropTable(db, ifExists);
        SysConfigDao.dropTable(db, ifExists);
        ApkDownLoadInfoDao.dropTable(db, ifExists);
        BeautyPhotoInfoDao.dropTable(db, ifExists);
        CategoryListBeanTableDao.dropTable(db, ifExists);
        CommonInfoListTabelDao.dropTable(db, ifExists);
        HomeDataBeanH5TableDao.dropTable(db, ifExists);
        HomeDataBeanSyTableDao.dropTable(db, ifExists);
        SearchHistoryInfoDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        MainGiftBeanDao.dropTable(db, ifExists);
        GiftBannerTableDao.dropTable(db, ifExists);
        GiftGameInfoTableDao.dropTable(db, ifExists);
        GiftGuessLikeTableDao.dropTable(db, ifExists);
        GiftInfoTableDao.dropTable(db, ifExists);
        GuanzhuTableDao.dropTable(db, ifExists);
        MyGiftTableDao.dropTable(db, ifExists);
        MyVoucherTableDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens a writable database through DevOpenHelper, creating or upgrading it as needed. It
        // then wraps the database in a master and returns a session created by newSession().
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's StandardDatabase and delegates to the
        // Database constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig to daoConfigMap, which both newSession methods hand
        // to DaoSession. A DAO left out here has no config in any session.
        registerDaoClass(SplashImageDao.class);
        registerDaoClass(SysConfigDao.class);
        registerDaoClass(ApkDownLoadInfoDao.class);
        registerDaoClass(BeautyPhotoInfoDao.class);
        registerDaoClass(CategoryListBeanTableDao.class);
        registerDaoClass(CommonInfoListTabelDao.class);
        registerDaoClass(HomeDataBeanH5TableDao.class);
        registerDaoClass(HomeDataBeanSyTableDao.class);
        registerDaoClass(SearchHistoryInfoDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(MainGiftBeanDao.class);
        registerDaoClass(GiftBannerTableDao.class);
        registerDaoClass(GiftGameInfoTableDao.class);
        registerDaoClass(GiftGuessLikeTableDao.class);
        registerDaoClass(GiftInfoTableDao.class);
        registerDaoClass(GuanzhuTableDao.class);
        registerDaoClass(MyGiftTableDao.class);
        registerDaoClass(MyVoucherTableDao.class);
    }

    /**
     * Session without identity scope: several tables have int primary keys, which greenDAO's
     * numeric identity scope (keyed by Long) cannot hold.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.None, daoConfigMap);
    }

    /**
     * Lets the caller choose the identity scope instead of the None used by newSession().
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false means a plain CREATE TABLE. It succeeds only because onCreate runs for a newly
            // created file in which none of the tables exist yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Example: opening a version 1 file after SCHEMA_VERSION becomes 2 logs "from version
            // 1 to 2". It then drops every table with IF EXISTS and rebuilds them empty through
            // onCreate, so all earlier rows are gone.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
