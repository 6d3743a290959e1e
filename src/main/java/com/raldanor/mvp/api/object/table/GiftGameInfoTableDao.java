/*
 * Maps GiftGameInfoTable objects to rows of the SQLite table GIFT_GAME_INFO_TABLE through
 * greenDAO's AbstractDao, keyed by the int game id. createTable and dropTable issue the DDL.
 * bindValues copies an entity's nine fields into an insert or update statement, and the readEntity
 * overloads copy a cursor row back into a new or existing entity. Every method addresses columns
 * by position only, so the Properties ordinals, the CREATE TABLE column order, the 1-based bind
 * indexes and the cursor offsets must always change together.
 */
package com.raldanor.mvp.api.object.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raldanor.mvp.module.gift.table.GiftGameInfoTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "GIFT_GAME_INFO_TABLE". */
public class GiftGameInfoTableDao extends AbstractDao<GiftGameInfoTable, Integer> {

    /**
     * Table name; the same quoted name is hard-coded again in createTable and dropTable, so a
     * rename must touch all three places.
     */
    public static final String TABLENAME = "GIFT_GAME_INFO_TABLE";

    /** Properties of entity GiftGameInfoTable.<br/>

    Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, marked by the fourth argument true; each ordinal equals
         * the column's position in createTable and its cursor offset, and is one less than its
         * bind index.
         */
        public final static Property Game_id = new Property(0, int.class, "game_id", true, "GAME_ID");
        public final static Property Game_name = new Property(1, String.class, "game_name", false, "GAME_NAME");
        public final static Property Game_size = new Property(2, String.class, "game_size", false, "GAME_SIZE");
        public final static Property Game_type = new Property(3, String.class, "game_type", false, "GAME_TYPE");
        public final static Property Type_name = new Property(4, String.class, "type_name", false, "TYPE_NAME");
        public final static Property Game_log = new Property(5, String.class, "game_log", false, "GAME_LOG");
        public final static Property Game_explain = new Property(6, String.class, "game_explain", false, "GAME_EXPLAIN");
        /**
         * Game_giftcnt is a primitive int, so its column is NOT NULL and it is always bound; for
         * example ordinal 7 is bound at index 8 and read at offset + 7.
         */
        public final static Property Game_giftcnt = new Property(7, int.class, "game_giftcnt", false, "GAME_GIFTCNT");
        public final static Property Get_condition = new Property(8, String.class, "get_condition", false, "GET_CONDITION");
    }


    public GiftGameInfoTableDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the session to AbstractDao together with the config that carries the table metadata.
     */
    public GiftGameInfoTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "GIFT_GAME_INFO_TABLE" (...), so running it on a database that already has the table
        // does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GAME_ID and GAME_GIFTCNT are NOT NULL because they come from int fields; the seven TEXT
        // columns accept NULL, which is what bindValues leaves for null strings.
        db.execSQL("CREATE TABLE " + constraint + "\"GIFT_GAME_INFO_TABLE\" (" + //
                "\"GAME_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: game_id
                "\"GAME_NAME\" TEXT," + // 1: game_name
                "\"GAME_SIZE\" TEXT," + // 2: game_size
                "\"GAME_TYPE\" TEXT," + // 3: game_type
                "\"TYPE_NAME\" TEXT," + // 4: type_name
                "\"GAME_LOG\" TEXT," + // 5: game_log
                "\"GAME_EXPLAIN\" TEXT," + // 6: game_explain
                "\"GAME_GIFTCNT\" INTEGER NOT NULL ," + // 7: game_giftcnt
                "\"GET_CONDITION\" TEXT);"); // 8: get_condition
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists the DROP fails when the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GIFT_GAME_INFO_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GiftGameInfoTable entity) {
        // Clearing comes first because a null string is skipped rather than bound, and only a
        // cleared slot reads as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // Bind indexes are 1-based, one above the property ordinal.
        stmt.bindLong(1, entity.getGame_id());
 
        // Null strings are not bound, leaving the column NULL.
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(2, game_name);
        }
 
        String game_size = entity.getGame_size();
        if (game_size != null) {
            stmt.bindString(3, game_size);
        }
 
        String game_type = entity.getGame_type();
        if (game_type != null) {
            stmt.bindString(4, game_type);
        }
 
        String type_name = entity.getType_name();
        if (type_name != null) {
            stmt.bindString(5, type_name);
        }
 
        String game_log = entity.getGame_log();
        if (game_log != null) {
            stmt.bindString(6, game_log);
        }
 
        String game_explain = entity.getGame_explain();
        if (game_explain != null) {
            stmt.bindString(7, game_explain);
        }
        // int fields have no null case and are bound unconditionally.
        stmt.bindLong(8, entity.getGame_giftcnt());
 
        String get_condition = entity.getGet_condition();
        if (get_condition != null) {
            stmt.bindString(9, get_condition);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GiftGameInfoTable entity) {
        // Same bindings as the DatabaseStatement overload above, for the platform SQLiteStatement
        // type; a change to one must be mirrored in the other.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGame_id());
 
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(2, game_name);
        }
 
        String game_size = entity.getGame_size();
        if (game_size != null) {
            stmt.bindString(3, game_size);
        }
 
        String game_type = entity.getGame_type();
        if (game_type != null) {
            stmt.bindString(4, game_type);
        }
 
        String type_name = entity.getType_name();
        if (type_name != null) {
            stmt.bindString(5, type_name);
        }
 
        String game_log = entity.getGame_log();
        if (game_log != null) {
            stmt.bindString(6, game_log);
        }
 
        String game_explain = entity.getGame_explain();
        if (game_explain != null) {
            stmt.bindString(7, game_explain);
        }
        stmt.bindLong(8, entity.getGame_giftcnt());
 
        String get_condition = entity.getGet_condition();
        if (get_condition != null) {
            stmt.bindString(9, get_condition);
        }
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // The key is this entity's first column; offset shifts every read so the entity's columns
        // can start anywhere in the cursor row.
        return cursor.getInt(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GiftGameInfoTable readEntity(Cursor cursor, int offset) {
        // The nine constructor arguments must follow column order; strings are guarded with isNull
        // so a NULL cell gives null, while the two int columns are read directly because the
        // schema forbids NULL there.
        GiftGameInfoTable entity = new GiftGameInfoTable( //
            cursor.getInt(offset + 0), // game_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // game_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // game_size
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // game_type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // game_log
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // game_explain
            cursor.getInt(offset + 7), // game_giftcnt
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // get_condition
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GiftGameInfoTable entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the
        // constructor-based overload.
        entity.setGame_id(cursor.getInt(offset + 0));
        entity.setGame_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGame_size(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGame_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGame_log(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGame_explain(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGame_giftcnt(cursor.getInt(offset + 7));
        entity.setGet_condition(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Integer updateKeyAfterInsert(GiftGameInfoTable entity, long rowId) {
        // The rowId is not used; the game id that was bound as the primary key is returned as the
        // key.
        return entity.getGame_id();
    }
    
    /** @inheritdoc */
    @Override
    public Integer getKey(GiftGameInfoTable entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getGame_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(GiftGameInfoTable entity) {
        // Always throws UnsupportedOperationException, whatever entity is passed.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports entities as updatable, matching the in-place readEntity overload that rewrites
        // every field.
        return true;
    }
    
}
