/*
 * Maps BeautyPhotoInfo objects to the two-column BEAUTY_PHOTO_INFO table for greenDAO, using the
 * image source string as primary key. createTable and dropTable manage the schema. The bindValues
 * overloads write imgsrc and title as statement parameters 1 and 2, and readEntity and readKey
 * read them back from cursor columns offset and offset + 1. Properties, the DDL, binding and
 * reading must all keep that order.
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
 * DAO for table "BEAUTY_PHOTO_INFO".
*/
public class BeautyPhotoInfoDao extends AbstractDao<BeautyPhotoInfo, String> {

    public static final String TABLENAME = "BEAUTY_PHOTO_INFO";

    /**
     * Properties of entity BeautyPhotoInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Imgsrc = new Property(0, String.class, "imgsrc", true, "IMGSRC");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
    }


    public BeautyPhotoInfoDao(DaoConfig config) {
        super(config);
    }
    
    public BeautyPhotoInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IMGSRC is TEXT PRIMARY KEY NOT NULL. Inserting a photo whose imgsrc is null fails, and
        // inserting an imgsrc that already exists is rejected as a duplicate key.
        db.execSQL("CREATE TABLE " + constraint + "\"BEAUTY_PHOTO_INFO\" (" + //
                "\"IMGSRC\" TEXT PRIMARY KEY NOT NULL ," + // 0: imgsrc
                "\"TITLE\" TEXT);"); // 1: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAUTY_PHOTO_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BeautyPhotoInfo entity) {
        // Reset so that a null title on a reused statement is written as NULL rather than as the
        // previous entity's title.
        stmt.clearBindings();
 
        String imgsrc = entity.getImgsrc();
        if (imgsrc != null) {
            stmt.bindString(1, imgsrc);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    /**
     * Same bindings as the overload above, for Android's SQLiteStatement; the indices must stay
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BeautyPhotoInfo entity) {
        stmt.clearBindings();
 
        String imgsrc = entity.getImgsrc();
        if (imgsrc != null) {
            stmt.bindString(1, imgsrc);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor; a NULL key cell gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BeautyPhotoInfo readEntity(Cursor cursor, int offset) {
        // With offset 2, imgsrc comes from cursor column 2 and title from column 3; NULL cells
        // become null fields.
        BeautyPhotoInfo entity = new BeautyPhotoInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // imgsrc
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // title
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BeautyPhotoInfo entity, int offset) {
        entity.setImgsrc(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(BeautyPhotoInfo entity, long rowId) {
        // The key is the stored imgsrc string; the SQLite rowId is ignored because the primary key
        // is text.
        return entity.getImgsrc();
    }
    
    @Override
    public String getKey(BeautyPhotoInfo entity) {
        if(entity != null) {
            return entity.getImgsrc();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BeautyPhotoInfo entity) {
        // Requires a non-null entity; a photo with no imgsrc reports no key.
        return entity.getImgsrc() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
