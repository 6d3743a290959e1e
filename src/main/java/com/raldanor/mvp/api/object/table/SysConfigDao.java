/*
 * Maps SysConfig objects to rows of the SYS_CONFIG table through greenDAO's AbstractDao, keyed by
 * a long stored in the _id column. The Properties indices must match the CREATE TABLE column
 * order, the 1-based bind positions and the 0-based cursor offsets used below. Writes go through
 * bindValues, reads through readKey and readEntity, and after an insert the new row id is copied
 * back into the entity.
 */
package com.raldanor.mvp.api.object.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raldanor.mvp.api.object.SysConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SYS_CONFIG".
*/
public class SysConfigDao extends AbstractDao<SysConfig, Long> {

    public static final String TABLENAME = "SYS_CONFIG";

    /**
     * Properties of entity SysConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Flagged as the primary key and stored in "_id"; ordinal 0 lines up with cursor offset 0
         * and bind index 1.
         */
        public final static Property ScId = new Property(0, long.class, "scId", true, "_id");
        public final static Property Draw_status = new Property(1, int.class, "draw_status", false, "DRAW_STATUS");
        public final static Property Draw_url = new Property(2, String.class, "draw_url", false, "DRAW_URL");
    }


    public SysConfigDao(DaoConfig config) {
        super(config);
    }

    public SysConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running creation against a database that already has the table is
        // not an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SYS_CONFIG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: scId
                "\"DRAW_STATUS\" INTEGER NOT NULL ," + // 1: draw_status
                "\"DRAW_URL\" TEXT);"); // 2: draw_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYS_CONFIG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SysConfig entity) {
        // Bindings are cleared first so a reused statement cannot keep a previous entity's
        // draw_url; because index 3 is skipped when draw_url is null, it is written as SQL NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getScId());
        stmt.bindLong(2, entity.getDraw_status());
 
        String draw_url = entity.getDraw_url();
        if (draw_url != null) {
            stmt.bindString(3, draw_url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SysConfig entity) {
        // Same binding as the DatabaseStatement overload, for Android's own SQLiteStatement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getScId());
        stmt.bindLong(2, entity.getDraw_status());
 
        String draw_url = entity.getDraw_url();
        if (draw_url != null) {
            stmt.bindString(3, draw_url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Columns are read relative to offset, so with offset 5 the key comes from column 5 and
        // draw_url from column 7.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SysConfig readEntity(Cursor cursor, int offset) {
        // draw_url is checked with isNull so a NULL column becomes a null field.
        SysConfig entity = new SysConfig( //
            cursor.getLong(offset + 0), // scId
            cursor.getInt(offset + 1), // draw_status
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // draw_url
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SysConfig entity, int offset) {
        entity.setScId(cursor.getLong(offset + 0));
        entity.setDraw_status(cursor.getInt(offset + 1));
        entity.setDraw_url(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SysConfig entity, long rowId) {
        // The SQLite row id replaces scId, so an insert that lands at row 42 leaves the entity
        // with scId 42.
        entity.setScId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SysConfig entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getScId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SysConfig entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
