/*
 * Maps GuanzhuTable objects to rows of GUANZHU_TABLE through greenDAO's AbstractDao, keyed by the
 * int game_id. createTable and dropTable run the DDL, bindValues writes the eight fields into a
 * statement, and the readEntity overloads read a cursor row into a new or existing entity. Columns
 * are addressed by position, so the Properties ordinals, the CREATE TABLE order, the bind indexes
 * and the cursor offsets must stay aligned. Several column names also appear in
 * GiftGameInfoTableDao but at other positions, so code copied between the two DAOs has to be
 * renumbered.
 */
package com.raldanor.mvp.api.object.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raldanor.mvp.module.mine.table.GuanzhuTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "GUANZHU_TABLE". */
public class GuanzhuTableDao extends AbstractDao<GuanzhuTable, Integer> {

    /**
     * Must match the quoted table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "GUANZHU_TABLE";

    /** Properties of entity GuanzhuTable.<br/>

    Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Game_id (ordinal 0) is the primary key; here GAME_LOG is ordinal 2, not 5 as in
         * GiftGameInfoTableDao.
         */
        public final static Property Game_id = new Property(0, int.class, "game_id", true, "GAME_ID");
        public final static Property Game_name = new Property(1, String.class, "game_name", false, "GAME_NAME");
        public final static Property Game_log = new Property(2, String.class, "game_log", false, "GAME_LOG");
        public final static Property Game_size = new Property(3, String.class, "game_size", false, "GAME_SIZE");
        public final static Property Type_name = new Property(4, String.class, "type_name", false, "TYPE_NAME");
        /**
         * Has_gift is a primitive int in the middle of the column list, so it maps to a NOT NULL
         * column at ordinal 5, bind index 6 and cursor offset + 5.
         */
        public final static Property Has_gift = new Property(5, int.class, "has_gift", false, "HAS_GIFT");
        public final static Property Game_kind = new Property(6, String.class, "game_kind", false, "GAME_KIND");
        public final static Property Game_brief = new Property(7, String.class, "game_brief", false, "GAME_BRIEF");
    }


    public GuanzhuTableDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session through to AbstractDao with the config.
     */
    public GuanzhuTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the DDL reads CREATE TABLE IF NOT EXISTS "GUANZHU_TABLE" (...),
        // which is a no-op when the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only GAME_ID and HAS_GIFT are NOT NULL, matching the two int fields; the six TEXT
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"GUANZHU_TABLE\" (" + //
                "\"GAME_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: game_id
                "\"GAME_NAME\" TEXT," + // 1: game_name
                "\"GAME_LOG\" TEXT," + // 2: game_log
                "\"GAME_SIZE\" TEXT," + // 3: game_size
                "\"TYPE_NAME\" TEXT," + // 4: type_name
                "\"HAS_GIFT\" INTEGER NOT NULL ," + // 5: has_gift
                "\"GAME_KIND\" TEXT," + // 6: game_kind
                "\"GAME_BRIEF\" TEXT);"); // 7: game_brief
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GUANZHU_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GuanzhuTable entity) {
        // Clearing first is needed because null strings are skipped below; without it a skipped
        // slot would keep the value bound for the previous entity.
        stmt.clearBindings();
        // Bind index 1 holds the key; every later index is ordinal plus one.
        stmt.bindLong(1, entity.getGame_id());
 
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(2, game_name);
        }
 
        String game_log = entity.getGame_log();
        if (game_log != null) {
            stmt.bindString(3, game_log);
        }
 
        String game_size = entity.getGame_size();
        if (game_size != null) {
            stmt.bindString(4, game_size);
        }
 
        String type_name = entity.getType_name();
        if (type_name != null) {
            stmt.bindString(5, type_name);
        }
        // has_gift is an int and is always bound, at index 6.
        stmt.bindLong(6, entity.getHas_gift());
 
        String game_kind = entity.getGame_kind();
        if (game_kind != null) {
            stmt.bindString(7, game_kind);
        }
 
        String game_brief = entity.getGame_brief();
        if (game_brief != null) {
            stmt.bindString(8, game_brief);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GuanzhuTable entity) {
        // Same bindings as the DatabaseStatement overload above, for the platform SQLiteStatement
        // type; edit both together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGame_id());
 
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(2, game_name);
        }
 
        String game_log = entity.getGame_log();
        if (game_log != null) {
            stmt.bindString(3, game_log);
        }
 
        String game_size = entity.getGame_size();
        if (game_size != null) {
            stmt.bindString(4, game_size);
        }
 
        String type_name = entity.getType_name();
        if (type_name != null) {
            stmt.bindString(5, type_name);
        }
        stmt.bindLong(6, entity.getHas_gift());
 
        String game_kind = entity.getGame_kind();
        if (game_kind != null) {
            stmt.bindString(7, game_kind);
        }
 
        String game_brief = entity.getGame_brief();
        if (game_brief != null) {
            stmt.bindString(8, game_brief);
        }
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // The key is read from the first of this entity's columns, counting from offset.
        return cursor.getInt(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GuanzhuTable readEntity(Cursor cursor, int offset) {
        // Constructor parameters must be in column order: four strings, the has_gift int, then two
        // more strings, each string guarded with isNull so NULL becomes null.
        GuanzhuTable entity = new GuanzhuTable( //
            cursor.getInt(offset + 0), // game_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // game_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // game_log
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // game_size
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type_name
            cursor.getInt(offset + 5), // has_gift
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // game_kind
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // game_brief
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GuanzhuTable entity, int offset) {
        // Overwrites every field of the given instance with the same offsets as the
        // constructor-based overload.
        entity.setGame_id(cursor.getInt(offset + 0));
        entity.setGame_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGame_log(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGame_size(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHas_gift(cursor.getInt(offset + 5));
        entity.setGame_kind(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGame_brief(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Integer updateKeyAfterInsert(GuanzhuTable entity, long rowId) {
        // The rowId is not used; the game_id already bound as the primary key is returned.
        return entity.getGame_id();
    }
    
    /** @inheritdoc */
    @Override
    public Integer getKey(GuanzhuTable entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getGame_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(GuanzhuTable entity) {
        // Always throws UnsupportedOperationException, whatever the entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports entities as updatable, supported by the in-place readEntity overload.
        return true;
    }
    
}
