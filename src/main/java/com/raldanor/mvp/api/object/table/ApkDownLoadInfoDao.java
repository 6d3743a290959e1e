/*
 * Maps ApkDownLoadInfo objects to the APK_DOWN_LOAD_INFO SQLite table for greenDAO, keyed by the
 * text column VID. The static createTable and dropTable manage the schema. The bindValues
 * overloads copy an entity's ten fields into statement parameters for inserts and updates, and
 * readEntity and readKey turn cursor rows back into objects. Property ordinal n, cursor column
 * offset + n and statement parameter n + 1 all name the same field. Adding, removing or reordering
 * a column therefore means changing Properties, the CREATE TABLE text, both bindValues bodies and
 * both readEntity bodies together.
 */
package com.raldanor.mvp.api.object.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APK_DOWN_LOAD_INFO".
*/
public class ApkDownLoadInfoDao extends AbstractDao<ApkDownLoadInfo, String> {

    public static final String TABLENAME = "APK_DOWN_LOAD_INFO";

    /**
     * Properties of entity ApkDownLoadInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key, so vid is the value that getKey
         * and readKey return as the entity key.
         */
        public final static Property Vid = new Property(0, String.class, "vid", true, "VID");
        public final static Property ApkName = new Property(1, String.class, "apkName", false, "APK_NAME");
        public final static Property Cover = new Property(2, String.class, "cover", false, "COVER");
        public final static Property ApkUrl = new Property(3, String.class, "apkUrl", false, "APK_URL");
        public final static Property PackageName = new Property(4, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property Path = new Property(5, String.class, "path", false, "PATH");
        public final static Property DownloadStatus = new Property(6, int.class, "downloadStatus", false, "DOWNLOAD_STATUS");
        public final static Property TotalSize = new Property(7, long.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property LoadedSize = new Property(8, long.class, "loadedSize", false, "LOADED_SIZE");
        public final static Property DownloadSpeed = new Property(9, long.class, "downloadSpeed", false, "DOWNLOAD_SPEED");
    }


    public ApkDownLoadInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ApkDownLoadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, an existing table is left alone. With false, an existing table makes execSQL
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // String fields become nullable TEXT columns and the int and long fields INTEGER NOT NULL
        // columns. VID is PRIMARY KEY NOT NULL, so an entity without a vid cannot be inserted, and
        // a second entity with the same vid collides with the first.
        db.execSQL("CREATE TABLE " + constraint + "\"APK_DOWN_LOAD_INFO\" (" + //
                "\"VID\" TEXT PRIMARY KEY NOT NULL ," + // 0: vid
                "\"APK_NAME\" TEXT," + // 1: apkName
                "\"COVER\" TEXT," + // 2: cover
                "\"APK_URL\" TEXT," + // 3: apkUrl
                "\"PACKAGE_NAME\" TEXT," + // 4: packageName
                "\"PATH\" TEXT," + // 5: path
                "\"DOWNLOAD_STATUS\" INTEGER NOT NULL ," + // 6: downloadStatus
                "\"TOTAL_SIZE\" INTEGER NOT NULL ," + // 7: totalSize
                "\"LOADED_SIZE\" INTEGER NOT NULL ," + // 8: loadedSize
                "\"DOWNLOAD_SPEED\" INTEGER NOT NULL );"); // 9: downloadSpeed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APK_DOWN_LOAD_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Parameter indices are 1-based, one above each Property ordinal: vid is ordinal 0 and
     * parameter 1, and downloadSpeed is ordinal 9 and parameter 10.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ApkDownLoadInfo entity) {
        // A statement may be reused for several entities. Null strings are skipped below, so
        // without this reset the previous entity's value would stay bound at that index and be
        // written instead of NULL.
        stmt.clearBindings();
 
        // A null string leaves its parameter unbound, which SQLite stores as NULL. For vid, that
        // NULL violates the NOT NULL constraint on VID.
        String vid = entity.getVid();
        if (vid != null) {
            stmt.bindString(1, vid);
        }
 
        String apkName = entity.getApkName();
        if (apkName != null) {
            stmt.bindString(2, apkName);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }
 
        String apkUrl = entity.getApkUrl();
        if (apkUrl != null) {
            stmt.bindString(4, apkUrl);
        }
 
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(5, packageName);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }
        // Primitive fields have no null state, so they are bound unconditionally; bindLong widens
        // the int downloadStatus to long.
        stmt.bindLong(7, entity.getDownloadStatus());
        stmt.bindLong(8, entity.getTotalSize());
        stmt.bindLong(9, entity.getLoadedSize());
        stmt.bindLong(10, entity.getDownloadSpeed());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; both bodies
     * must keep identical indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ApkDownLoadInfo entity) {
        stmt.clearBindings();
 
        String vid = entity.getVid();
        if (vid != null) {
            stmt.bindString(1, vid);
        }
 
        String apkName = entity.getApkName();
        if (apkName != null) {
            stmt.bindString(2, apkName);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }
 
        String apkUrl = entity.getApkUrl();
        if (apkUrl != null) {
            stmt.bindString(4, apkUrl);
        }
 
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(5, packageName);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }
        stmt.bindLong(7, entity.getDownloadStatus());
        stmt.bindLong(8, entity.getTotalSize());
        stmt.bindLong(9, entity.getLoadedSize());
        stmt.bindLong(10, entity.getDownloadSpeed());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the position of this table's first column in the cursor, so the key sits at
        // offset + 0. A NULL cell yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ApkDownLoadInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 9: with offset 3, vid comes from cursor column 3 and
        // downloadSpeed from column 12. Only the TEXT columns map NULL to null, since the numeric
        // columns are NOT NULL.
        ApkDownLoadInfo entity = new ApkDownLoadInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // vid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // apkName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cover
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // apkUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // packageName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // path
            cursor.getInt(offset + 6), // downloadStatus
            cursor.getLong(offset + 7), // totalSize
            cursor.getLong(offset + 8), // loadedSize
            cursor.getLong(offset + 9) // downloadSpeed
        );
        return entity;
    }
     
    /**
     * Fills an existing instance instead of allocating one, using the same column-to-field mapping
     * as the constructor-based overload; the two must stay in sync.
     */
    @Override
    public void readEntity(Cursor cursor, ApkDownLoadInfo entity, int offset) {
        entity.setVid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setApkName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCover(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setApkUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPackageName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDownloadStatus(cursor.getInt(offset + 6));
        entity.setTotalSize(cursor.getLong(offset + 7));
        entity.setLoadedSize(cursor.getLong(offset + 8));
        entity.setDownloadSpeed(cursor.getLong(offset + 9));
     }
    
    /**
     * The key is the entity's own vid, and rowId is ignored because VID is a TEXT primary key
     * unrelated to SQLite's rowid.
     */
    @Override
    protected final String updateKeyAfterInsert(ApkDownLoadInfo entity, long rowId) {
        return entity.getVid();
    }
    
    @Override
    public String getKey(ApkDownLoadInfo entity) {
        if(entity != null) {
            return entity.getVid();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity, so a null argument throws NullPointerException. An
     * entity whose vid is null reports no key.
     */
    @Override
    public boolean hasKey(ApkDownLoadInfo entity) {
        return entity.getVid() != null;
    }

    /**
     * True because every field has a setter, as the in-place readEntity relies on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
