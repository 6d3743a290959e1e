/*
 * Maps SearchHistoryInfo objects to rows of SEARCH_HISTORY_INFO through greenDAO's AbstractDao,
 * keyed by the keyword string. bindValues writes an entity into a prepared statement, and readKey
 * and readEntity turn a cursor row back into an entity. One column order is encoded in four
 * places: the Properties ordinals, the CREATE TABLE order, the bind indexes (ordinal + 1) and the
 * cursor offsets (offset + ordinal). Adding or moving a field means changing all four together.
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
 * DAO for table "SEARCH_HISTORY_INFO".
*/
public class SearchHistoryInfoDao extends AbstractDao<SearchHistoryInfo, String> {

    public static final String TABLENAME = "SEARCH_HISTORY_INFO";

    /**
     * Properties of entity SearchHistoryInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument, true, marks Keyword as the primary key; Time carries false.
         */
        public final static Property Keyword = new Property(0, String.class, "keyword", true, "KEYWORD");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
    }


    public SearchHistoryInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SearchHistoryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads "CREATE TABLE IF NOT EXISTS ...", so calling
        // it when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_INFO\" (" + //
                "\"KEYWORD\" TEXT PRIMARY KEY NOT NULL ," + // 0: keyword
                "\"TIME\" INTEGER NOT NULL );"); // 1: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryInfo entity) {
        // Clearing first matters because a null keyword is skipped rather than bound. Without the
        // clear, a reused statement would keep the previous entity's keyword in slot 1; with it,
        // the slot is NULL, which the NOT NULL primary key rejects.
        stmt.clearBindings();
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(1, keyword);
        }
        // time is a primitive long, so it is always bound; an entity whose time was never set
        // stores 0.
        stmt.bindLong(2, entity.getTime());
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but for the platform
     * SQLiteStatement; the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryInfo entity) {
        stmt.clearBindings();
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(1, keyword);
        }
        stmt.bindLong(2, entity.getTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset + 0 of the row, the same column readEntity reads the keyword
        // from.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public SearchHistoryInfo readEntity(Cursor cursor, int offset) {
        SearchHistoryInfo entity = new SearchHistoryInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // keyword
            cursor.getLong(offset + 1) // time
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place instead of allocating a new one, using the same offsets
     * as the other readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, SearchHistoryInfo entity, int offset) {
        entity.setKeyword(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(SearchHistoryInfo entity, long rowId) {
        // The key is the keyword text itself, so the SQLite rowId produced by the insert is
        // ignored.
        return entity.getKeyword();
    }
    
    @Override
    public String getKey(SearchHistoryInfo entity) {
        // A null entity yields a null key here instead of an exception.
        if(entity != null) {
            return entity.getKeyword();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistoryInfo entity) {
        // Unlike getKey, this throws NullPointerException for a null entity; it returns false for
        // an entity whose keyword is null.
        return entity.getKeyword() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
