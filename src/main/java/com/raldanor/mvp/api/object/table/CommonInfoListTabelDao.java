/*
 * Persists CommonInfoListTabel records in a five-column SQLite table through greenDAO. The columns
 * hold three nullable strings (state, errMsg, errcMsg), a required long total, and a list of
 * CommonInfo stored as one TEXT value through CommonInfoListConverter. bindValues writes an entity
 * into 1-based statement slots, and readEntity rebuilds one from cursor columns starting at an
 * offset. Because of this, the column order in Properties, createTable, the binds and the reads
 * must match. The table has no primary key, so the key methods return null or false.
 */
package com.raldanor.mvp.api.object.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raldanor.mvp.api.object.bean.CommonInfo;
import com.raldanor.mvp.api.object.table.converter.CommonInfoListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COMMON_INFO_LIST_TABEL".
*/
public class CommonInfoListTabelDao extends AbstractDao<CommonInfoListTabel, Void> {

    public static final String TABLENAME = "COMMON_INFO_LIST_TABEL";

    /**
     * Properties of entity CommonInfoListTabel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property State = new Property(0, String.class, "state", false, "STATE");
        public final static Property ErrMsg = new Property(1, String.class, "errMsg", false, "ERR_MSG");
        public final static Property ErrcMsg = new Property(2, String.class, "errcMsg", false, "ERRC_MSG");
        /**
         * Total is a primitive long. Its column is NOT NULL, and unlike the other properties it is
         * bound and read with no null check.
         */
        public final static Property Total = new Property(3, long.class, "total", false, "TOTAL");
        public final static Property Data = new Property(4, String.class, "data", false, "DATA");
    }

    /**
     * Turns the data list to and from the text stored in DATA; no other column uses it.
     */
    private final CommonInfoListConverter dataConverter = new CommonInfoListConverter();

    public CommonInfoListTabelDao(DaoConfig config) {
        super(config);
    }
    
    public CommonInfoListTabelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the table is created only when absent. TOTAL carries NOT NULL, so
        // every row has a number there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMMON_INFO_LIST_TABEL\" (" + //
                "\"STATE\" TEXT," + // 0: state
                "\"ERR_MSG\" TEXT," + // 1: errMsg
                "\"ERRC_MSG\" TEXT," + // 2: errcMsg
                "\"TOTAL\" INTEGER NOT NULL ," + // 3: total
                "\"DATA\" TEXT);"); // 4: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMON_INFO_LIST_TABEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommonInfoListTabel entity) {
        // Clearing first stops a statement used before from carrying an earlier entity's values
        // into slots skipped below. A null string or a null data list leaves its slot as NULL.
        stmt.clearBindings();
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(1, state);
        }
 
        String errMsg = entity.getErrMsg();
        if (errMsg != null) {
            stmt.bindString(2, errMsg);
        }
 
        String errcMsg = entity.getErrcMsg();
        if (errcMsg != null) {
            stmt.bindString(3, errcMsg);
        }
        // Bound unconditionally: a long cannot be null, and the NOT NULL column would reject a
        // missing value. A total of 0 is stored as 0, not as NULL.
        stmt.bindLong(4, entity.getTotal());
 
        List<CommonInfo> data = entity.getData();
        if (data != null) {
            stmt.bindString(5, dataConverter.convertToDatabaseValue(data));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommonInfoListTabel entity) {
        // Mirrors the DatabaseStatement overload for the Android SQLiteStatement type, so keep
        // both in step.
        stmt.clearBindings();
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(1, state);
        }
 
        String errMsg = entity.getErrMsg();
        if (errMsg != null) {
            stmt.bindString(2, errMsg);
        }
 
        String errcMsg = entity.getErrcMsg();
        if (errcMsg != null) {
            stmt.bindString(3, errcMsg);
        }
        stmt.bindLong(4, entity.getTotal());
 
        List<CommonInfo> data = entity.getData();
        if (data != null) {
            stmt.bindString(5, dataConverter.convertToDatabaseValue(data));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public CommonInfoListTabel readEntity(Cursor cursor, int offset) {
        // Statement slots 1 to 5 match cursor columns offset+0 to offset+4. With offset 0, total
        // is read from column 3 with getLong and no isNull check, because that column cannot be
        // NULL. Data is converted only when its column is not NULL.
        CommonInfoListTabel entity = new CommonInfoListTabel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // state
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // errMsg
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // errcMsg
            cursor.getLong(offset + 3), // total
            cursor.isNull(offset + 4) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 4)) // data
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CommonInfoListTabel entity, int offset) {
        // Overwrites every field of the given entity from the cursor, with the same offsets and
        // null rules as the constructing readEntity.
        entity.setState(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setErrMsg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setErrcMsg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTotal(cursor.getLong(offset + 3));
        entity.setData(cursor.isNull(offset + 4) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 4)));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(CommonInfoListTabel entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(CommonInfoListTabel entity) {
        return null;
    }

    @Override
    public boolean hasKey(CommonInfoListTabel entity) {
        // No key column exists, so no entity is reported as having a key; getKey and readKey
        // return null to match.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
