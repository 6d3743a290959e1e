/*
 * Persists MyGiftTable records in SQLite through greenDAO, at most one row per game id, keyed by a
 * nullable Integer game_id with one more integer and seven TEXT columns. Every column is nullable,
 * so each write checks for null before binding and each read checks isNull before fetching. The
 * base AbstractDao calls bindValues to fill insert and update statements and readKey and
 * readEntity to turn cursor rows into objects. It uses hasKey, getKey and updateKeyAfterInsert to
 * track the key. The Properties ordinals fix the column order that the CREATE TABLE text, the
 * 1-based bind indices and the cursor offsets all share.
 */
package com.raldanor.mvp.api.object.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raldanor.mvp.module.mine.table.MyGiftTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MY_GIFT_TABLE".
*/
public class MyGiftTableDao extends AbstractDao<MyGiftTable, Integer> {

    /**
     * Same name as the one quoted in the CREATE and DROP statements below, so a rename has to
     * touch all three.
     */
    public static final String TABLENAME = "MY_GIFT_TABLE";

    /**
     * Properties of entity MyGiftTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Game_id is the primary key and uses the boxed Integer type, so an entity may exist
         * without a key; the rest follow by ordinal, for example Gift_name (6) is read at offset +
         * 6 and bound at index 7.
         */
        public final static Property Game_id = new Property(0, Integer.class, "game_id", true, "GAME_ID");
        public final static Property Gift_id = new Property(1, Integer.class, "gift_id", false, "GIFT_ID");
        public final static Property Gift_key = new Property(2, String.class, "gift_key", false, "GIFT_KEY");
        public final static Property Game_log = new Property(3, String.class, "game_log", false, "GAME_LOG");
        public final static Property Game_name = new Property(4, String.class, "game_name", false, "GAME_NAME");
        public final static Property Game_kind = new Property(5, String.class, "game_kind", false, "GAME_KIND");
        public final static Property Gift_name = new Property(6, String.class, "gift_name", false, "GIFT_NAME");
        public final static Property Gift_stime = new Property(7, String.class, "gift_stime", false, "GIFT_STIME");
        public final static Property Gift_etime = new Property(8, String.class, "gift_etime", false, "GIFT_ETIME");
    }


    /**
     * Plain constructor; the session-aware one below also hands a DaoSession to the base DAO.
     */
    public MyGiftTableDao(DaoConfig config) {
        super(config);
    }
    
    public MyGiftTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so calling it on a
        // schema that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GAME_ID is INTEGER PRIMARY KEY without NOT NULL; it aliases the SQLite row id, so
        // inserting NULL there makes SQLite assign the next row id itself.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_GIFT_TABLE\" (" +
                "\"GAME_ID\" INTEGER PRIMARY KEY ," + // 0: game_id
                "\"GIFT_ID\" INTEGER," + // 1: gift_id
                "\"GIFT_KEY\" TEXT," + // 2: gift_key
                "\"GAME_LOG\" TEXT," + // 3: game_log
                "\"GAME_NAME\" TEXT," + // 4: game_name
                "\"GAME_KIND\" TEXT," + // 5: game_kind
                "\"GIFT_NAME\" TEXT," + // 6: gift_name
                "\"GIFT_STIME\" TEXT," + // 7: gift_stime
                "\"GIFT_ETIME\" TEXT);"); // 8: gift_etime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_GIFT_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MyGiftTable entity) {
        // The statement is reused, so without this clear any field skipped below as null would
        // keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null game_id is left unbound, so the insert puts NULL in the key column and SQLite
        // picks the row id.
        Integer game_id = entity.getGame_id();
        if (game_id != null) {
            stmt.bindLong(1, game_id);
        }
 
        // Integer fields are widened to long for bindLong, and strings use bindString; each null
        // is skipped the same way, leaving NULL.
        Integer gift_id = entity.getGift_id();
        if (gift_id != null) {
            stmt.bindLong(2, gift_id);
        }
 
        String gift_key = entity.getGift_key();
        if (gift_key != null) {
            stmt.bindString(3, gift_key);
        }
 
        String game_log = entity.getGame_log();
        if (game_log != null) {
            stmt.bindString(4, game_log);
        }
 
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(5, game_name);
        }
 
        String game_kind = entity.getGame_kind();
        if (game_kind != null) {
            stmt.bindString(6, game_kind);
        }
 
        String gift_name = entity.getGift_name();
        if (gift_name != null) {
            stmt.bindString(7, gift_name);
        }
 
        String gift_stime = entity.getGift_stime();
        if (gift_stime != null) {
            stmt.bindString(8, gift_stime);
        }
 
        String gift_etime = entity.getGift_etime();
        if (gift_etime != null) {
            stmt.bindString(9, gift_etime);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MyGiftTable entity) {
        // Mirror of the DatabaseStatement overload for the platform SQLiteStatement; the nine
        // bindings have to stay identical in both.
        stmt.clearBindings();
 
        Integer game_id = entity.getGame_id();
        if (game_id != null) {
            stmt.bindLong(1, game_id);
        }
 
        Integer gift_id = entity.getGift_id();
        if (gift_id != null) {
            stmt.bindLong(2, gift_id);
        }
 
        String gift_key = entity.getGift_key();
        if (gift_key != null) {
            stmt.bindString(3, gift_key);
        }
 
        String game_log = entity.getGame_log();
        if (game_log != null) {
            stmt.bindString(4, game_log);
        }
 
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(5, game_name);
        }
 
        String game_kind = entity.getGame_kind();
        if (game_kind != null) {
            stmt.bindString(6, game_kind);
        }
 
        String gift_name = entity.getGift_name();
        if (gift_name != null) {
            stmt.bindString(7, gift_name);
        }
 
        String gift_stime = entity.getGift_stime();
        if (gift_stime != null) {
            stmt.bindString(8, gift_stime);
        }
 
        String gift_etime = entity.getGift_etime();
        if (gift_etime != null) {
            stmt.bindString(9, gift_etime);
        }
    }

    /** @inheritdoc */
    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // The schema allows a NULL key, so the isNull check returns null for it instead of a
        // number.
        return cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MyGiftTable readEntity(Cursor cursor, int offset) {
        // Every column goes through isNull, so SQL NULL becomes a null field, and the nine values
        // reach the constructor in ordinal order.
        MyGiftTable entity = new MyGiftTable(
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // game_id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // gift_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // gift_key
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // game_log
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // game_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // game_kind
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gift_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // gift_stime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // gift_etime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MyGiftTable entity, int offset) {
        // Fills an existing object from the row, overwriting every field, with null where the
        // column is NULL.
        entity.setGame_id(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setGift_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setGift_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGame_log(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGame_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGame_kind(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGift_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGift_stime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGift_etime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Integer updateKeyAfterInsert(MyGiftTable entity, long rowId) {
        // Returns the game_id already on the entity and does not store rowId on it, so for an
        // entity inserted with a null game_id the key returned here is still null.
        return entity.getGame_id();
    }
    
    /** @inheritdoc */
    @Override
    public Integer getKey(MyGiftTable entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getGame_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MyGiftTable entity) {
        // Unlike getKey, this reads entity directly, so a null entity throws NullPointerException;
        // a null game_id counts as having no key.
        return entity.getGame_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true makes the base DAO treat these entities as updatable rather than
        // read-only.
        return true;
    }
    
}
