/*
 * Maps GiftInfoTable objects to the 23-column GIFT_INFO_TABLE for greenDAO, keyed by the int
 * gift_id. createTable and dropTable manage the schema, and the two bindValues overloads copy
 * every field into statement parameters for inserts and updates. readEntity and readKey turn
 * cursor rows back into objects. Property ordinal n, cursor column offset + n and statement
 * parameter n + 1 all name the same field, so a column change must be made in Properties, the
 * CREATE TABLE text, both bindValues bodies and both readEntity bodies together. The key is a
 * primitive int, so an entity always has a key value and hasKey is not supported.
 */
package com.raldanor.mvp.api.object.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raldanor.mvp.module.gift.table.GiftInfoTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GIFT_INFO_TABLE".
*/
public class GiftInfoTableDao extends AbstractDao<GiftInfoTable, Integer> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "GIFT_INFO_TABLE";

    /**
     * Properties of entity GiftInfoTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; its int type is why the DAO's key type is
         * Integer.
         */
        public final static Property Gift_id = new Property(0, int.class, "gift_id", true, "GIFT_ID");
        public final static Property Game_id = new Property(1, int.class, "game_id", false, "GAME_ID");
        public final static Property Game_size = new Property(2, String.class, "game_size", false, "GAME_SIZE");
        public final static Property Game_name = new Property(3, String.class, "game_name", false, "GAME_NAME");
        public final static Property Game_log = new Property(4, String.class, "game_log", false, "GAME_LOG");
        public final static Property Game_adown = new Property(5, String.class, "game_adown", false, "GAME_ADOWN");
        public final static Property Game_idown = new Property(6, String.class, "game_idown", false, "GAME_IDOWN");
        public final static Property Gift_name = new Property(7, String.class, "gift_name", false, "GIFT_NAME");
        public final static Property Gift_content = new Property(8, String.class, "gift_content", false, "GIFT_CONTENT");
        public final static Property Gift_stime = new Property(9, String.class, "gift_stime", false, "GIFT_STIME");
        public final static Property Gift_etime = new Property(10, String.class, "gift_etime", false, "GIFT_ETIME");
        public final static Property Gift_number = new Property(11, int.class, "gift_number", false, "GIFT_NUMBER");
        public final static Property Gift_total = new Property(12, int.class, "gift_total", false, "GIFT_TOTAL");
        public final static Property Gift_type = new Property(13, String.class, "gift_type", false, "GIFT_TYPE");
        public final static Property Gift_method = new Property(14, String.class, "gift_method", false, "GIFT_METHOD");
        public final static Property Gift_status = new Property(15, String.class, "gift_status", false, "GIFT_STATUS");
        public final static Property Game_kind = new Property(16, String.class, "game_kind", false, "GAME_KIND");
        public final static Property Game_link = new Property(17, String.class, "game_link", false, "GAME_LINK");
        public final static Property Gift_note = new Property(18, String.class, "gift_note", false, "GIFT_NOTE");
        /**
         * Stored as an INTEGER 0 or 1, because SQLite has no boolean column type.
         */
        public final static Property IsLastItem = new Property(19, boolean.class, "isLastItem", false, "IS_LAST_ITEM");
        public final static Property DownloadStatus = new Property(20, int.class, "downloadStatus", false, "DOWNLOAD_STATUS");
        /**
         * Stored as REAL, written through bindDouble and read back with getFloat.
         */
        public final static Property DownloadProgress = new Property(21, float.class, "downloadProgress", false, "DOWNLOAD_PROGRESS");
        public final static Property ItemType = new Property(22, int.class, "itemType", false, "ITEM_TYPE");
    }


    public GiftInfoTableDao(DaoConfig config) {
        super(config);
    }
    
    public GiftInfoTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, an existing table is left alone. With false, as OpenHelper.onCreate passes,
        // an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GIFT_ID INTEGER PRIMARY KEY makes the column SQLite's rowid alias, so ids are unique and
        // inserting an existing gift_id is rejected. Every primitive field maps to a NOT NULL
        // column and every String field to a nullable TEXT column.
        db.execSQL("CREATE TABLE " + constraint + "\"GIFT_INFO_TABLE\" (" + //
                "\"GIFT_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: gift_id
                "\"GAME_ID\" INTEGER NOT NULL ," + // 1: game_id
                "\"GAME_SIZE\" TEXT," + // 2: game_size
                "\"GAME_NAME\" TEXT," + // 3: game_name
                "\"GAME_LOG\" TEXT," + // 4: game_log
                "\"GAME_ADOWN\" TEXT," + // 5: game_adown
                "\"GAME_IDOWN\" TEXT," + // 6: game_idown
                "\"GIFT_NAME\" TEXT," + // 7: gift_name
                "\"GIFT_CONTENT\" TEXT," + // 8: gift_content
                "\"GIFT_STIME\" TEXT," + // 9: gift_stime
                "\"GIFT_ETIME\" TEXT," + // 10: gift_etime
                "\"GIFT_NUMBER\" INTEGER NOT NULL ," + // 11: gift_number
                "\"GIFT_TOTAL\" INTEGER NOT NULL ," + // 12: gift_total
                "\"GIFT_TYPE\" TEXT," + // 13: gift_type
                "\"GIFT_METHOD\" TEXT," + // 14: gift_method
                "\"GIFT_STATUS\" TEXT," + // 15: gift_status
                "\"GAME_KIND\" TEXT," + // 16: game_kind
                "\"GAME_LINK\" TEXT," + // 17: game_link
                "\"GIFT_NOTE\" TEXT," + // 18: gift_note
                "\"IS_LAST_ITEM\" INTEGER NOT NULL ," + // 19: isLastItem
                "\"DOWNLOAD_STATUS\" INTEGER NOT NULL ," + // 20: downloadStatus
                "\"DOWNLOAD_PROGRESS\" REAL NOT NULL ," + // 21: downloadProgress
                "\"ITEM_TYPE\" INTEGER NOT NULL );"); // 22: itemType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped; with false, dropping a missing table
        // makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GIFT_INFO_TABLE\"";
        db.execSQL(sql);
    }

    /**
     * Parameter n + 1 receives the field with Property ordinal n: gift_id (ordinal 0) goes to
     * parameter 1, and itemType (ordinal 22) to parameter 23.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GiftInfoTable entity) {
        // Clears values left from an earlier use of the statement. Null strings are skipped below,
        // and only this reset makes them NULL instead of the previous entity's value.
        stmt.clearBindings();
        // Always bound, since an int key has no null state. The caller must set gift_id before
        // inserting, and two entities with the same id collide on the primary key.
        stmt.bindLong(1, entity.getGift_id());
        stmt.bindLong(2, entity.getGame_id());
 
        // Strings are bound only when non-null; a null leaves the parameter cleared, which SQLite
        // stores as NULL.
        String game_size = entity.getGame_size();
        if (game_size != null) {
            stmt.bindString(3, game_size);
        }
 
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(4, game_name);
        }
 
        String game_log = entity.getGame_log();
        if (game_log != null) {
            stmt.bindString(5, game_log);
        }
 
        String game_adown = entity.getGame_adown();
        if (game_adown != null) {
            stmt.bindString(6, game_adown);
        }
 
        String game_idown = entity.getGame_idown();
        if (game_idown != null) {
            stmt.bindString(7, game_idown);
        }
 
        String gift_name = entity.getGift_name();
        if (gift_name != null) {
            stmt.bindString(8, gift_name);
        }
 
        String gift_content = entity.getGift_content();
        if (gift_content != null) {
            stmt.bindString(9, gift_content);
        }
 
        String gift_stime = entity.getGift_stime();
        if (gift_stime != null) {
            stmt.bindString(10, gift_stime);
        }
 
        String gift_etime = entity.getGift_etime();
        if (gift_etime != null) {
            stmt.bindString(11, gift_etime);
        }
        // The counts are primitives, bound without checks and widened from int to long.
        stmt.bindLong(12, entity.getGift_number());
        stmt.bindLong(13, entity.getGift_total());
 
        String gift_type = entity.getGift_type();
        if (gift_type != null) {
            stmt.bindString(14, gift_type);
        }
 
        String gift_method = entity.getGift_method();
        if (gift_method != null) {
            stmt.bindString(15, gift_method);
        }
 
        String gift_status = entity.getGift_status();
        if (gift_status != null) {
            stmt.bindString(16, gift_status);
        }
 
        String game_kind = entity.getGame_kind();
        if (game_kind != null) {
            stmt.bindString(17, game_kind);
        }
 
        String game_link = entity.getGame_link();
        if (game_link != null) {
            stmt.bindString(18, game_link);
        }
 
        String gift_note = entity.getGift_note();
        if (gift_note != null) {
            stmt.bindString(19, gift_note);
        }
        // true is written as 1 and false as 0, matching the getShort(...) != 0 test in readEntity.
        stmt.bindLong(20, entity.getIsLastItem() ? 1L: 0L);
        stmt.bindLong(21, entity.getDownloadStatus());
        // The float is widened to double for binding. For example, 0.1f is stored as
        // 0.10000000149011612, and getFloat in readEntity narrows it back to 0.1f.
        stmt.bindDouble(22, entity.getDownloadProgress());
        stmt.bindLong(23, entity.getItemType());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; both bodies
     * must keep identical indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GiftInfoTable entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGift_id());
        stmt.bindLong(2, entity.getGame_id());
 
        String game_size = entity.getGame_size();
        if (game_size != null) {
            stmt.bindString(3, game_size);
        }
 
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(4, game_name);
        }
 
        String game_log = entity.getGame_log();
        if (game_log != null) {
            stmt.bindString(5, game_log);
        }
 
        String game_adown = entity.getGame_adown();
        if (game_adown != null) {
            stmt.bindString(6, game_adown);
        }
 
        String game_idown = entity.getGame_idown();
        if (game_idown != null) {
            stmt.bindString(7, game_idown);
        }
 
        String gift_name = entity.getGift_name();
        if (gift_name != null) {
            stmt.bindString(8, gift_name);
        }
 
        String gift_content = entity.getGift_content();
        if (gift_content != null) {
            stmt.bindString(9, gift_content);
        }
 
        String gift_stime = entity.getGift_stime();
        if (gift_stime != null) {
            stmt.bindString(10, gift_stime);
        }
 
        String gift_etime = entity.getGift_etime();
        if (gift_etime != null) {
            stmt.bindString(11, gift_etime);
        }
        stmt.bindLong(12, entity.getGift_number());
        stmt.bindLong(13, entity.getGift_total());
 
        String gift_type = entity.getGift_type();
        if (gift_type != null) {
            stmt.bindString(14, gift_type);
        }
 
        String gift_method = entity.getGift_method();
        if (gift_method != null) {
            stmt.bindString(15, gift_method);
        }
 
        String gift_status = entity.getGift_status();
        if (gift_status != null) {
            stmt.bindString(16, gift_status);
        }
 
        String game_kind = entity.getGame_kind();
        if (game_kind != null) {
            stmt.bindString(17, game_kind);
        }
 
        String game_link = entity.getGame_link();
        if (game_link != null) {
            stmt.bindString(18, game_link);
        }
 
        String gift_note = entity.getGift_note();
        if (gift_note != null) {
            stmt.bindString(19, gift_note);
        }
        // Same 1/0 encoding as the other overload, so rows written through either statement type
        // read back identically.
        stmt.bindLong(20, entity.getIsLastItem() ? 1L: 0L);
        stmt.bindLong(21, entity.getDownloadStatus());
        stmt.bindDouble(22, entity.getDownloadProgress());
        stmt.bindLong(23, entity.getItemType());
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // Reads the key column as an int and autoboxes it to Integer. The NOT NULL primary key
        // means a stored row always has a value here.
        return cursor.getInt(offset + 0);
    }    

    @Override
    public GiftInfoTable readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 22: with offset 4, gift_id is read from cursor column
        // 4 and itemType from column 26. Only the TEXT columns are null-checked, since the numeric
        // columns are NOT NULL.
        GiftInfoTable entity = new GiftInfoTable( //
            cursor.getInt(offset + 0), // gift_id
            cursor.getInt(offset + 1), // game_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // game_size
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // game_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // game_log
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // game_adown
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // game_idown
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // gift_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // gift_content
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // gift_stime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // gift_etime
            cursor.getInt(offset + 11), // gift_number
            cursor.getInt(offset + 12), // gift_total
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // gift_type
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // gift_method
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // gift_status
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // game_kind
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // game_link
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // gift_note
            cursor.getShort(offset + 19) != 0, // isLastItem
            cursor.getInt(offset + 20), // downloadStatus
            cursor.getFloat(offset + 21), // downloadProgress
            cursor.getInt(offset + 22) // itemType
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place with the same mapping as the constructor-based
     * readEntity; both must list the columns identically.
     */
    @Override
    public void readEntity(Cursor cursor, GiftInfoTable entity, int offset) {
        entity.setGift_id(cursor.getInt(offset + 0));
        entity.setGame_id(cursor.getInt(offset + 1));
        entity.setGame_size(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGame_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGame_log(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGame_adown(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGame_idown(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGift_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGift_content(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGift_stime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGift_etime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGift_number(cursor.getInt(offset + 11));
        entity.setGift_total(cursor.getInt(offset + 12));
        entity.setGift_type(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGift_method(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setGift_status(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setGame_kind(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setGame_link(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setGift_note(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // Any non-zero stored value reads as true, so a row holding 2 still gives isLastItem true.
        entity.setIsLastItem(cursor.getShort(offset + 19) != 0);
        entity.setDownloadStatus(cursor.getInt(offset + 20));
        entity.setDownloadProgress(cursor.getFloat(offset + 21));
        entity.setItemType(cursor.getInt(offset + 22));
     }
    
    @Override
    protected final Integer updateKeyAfterInsert(GiftInfoTable entity, long rowId) {
        // The rowId from SQLite is ignored and the entity's own gift_id is used. Because GIFT_ID
        // is the rowid alias the two agree; for example, inserting gift_id 57 yields rowId 57.
        return entity.getGift_id();
    }
    
    @Override
    public Integer getKey(GiftInfoTable entity) {
        // A null entity gives a null key instead of an exception; otherwise the int id is
        // autoboxed.
        if(entity != null) {
            return entity.getGift_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GiftInfoTable entity) {
        // Every call throws. A primitive int key is never null, so there is no "no key yet" state
        // to report, and any greenDAO path that calls hasKey for this entity type fails with this
        // exception.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because every field has a setter, as the in-place readEntity uses.
        return true;
    }
    
}
