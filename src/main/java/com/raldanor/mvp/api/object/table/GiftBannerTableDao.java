/*
 * Maps GiftBannerTable objects to rows of GIFT_BANNER_TABLE for greenDAO: it creates and drops the
 * table, binds an entity's eight fields to a statement and rebuilds entities from cursor rows. The
 * Properties ordinals, the CREATE TABLE column order, the bind indices (ordinal plus one) and the
 * cursor offsets all describe one column layout and must change together. The key is the game_id
 * int supplied by the caller, which SQLite also uses as the rowid.
 */
package com.raldanor.mvp.api.object.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raldanor.mvp.module.gift.table.GiftBannerTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GIFT_BANNER_TABLE".
*/
public class GiftBannerTableDao extends AbstractDao<GiftBannerTable, Integer> {

    public static final String TABLENAME = "GIFT_BANNER_TABLE";

    /**
     * Properties of entity GiftBannerTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position: Game_id at 0 is cursor column offset+0 and bind
         * index 1, and the true flag marks it as the primary key.
         */
        public final static Property Game_id = new Property(0, int.class, "game_id", true, "GAME_ID");
        public final static Property Game_name = new Property(1, String.class, "game_name", false, "GAME_NAME");
        /**
         * An int field can never be null, which is why the column is NOT NULL and is bound without
         * a null check.
         */
        public final static Property Gift_id = new Property(2, int.class, "gift_id", false, "GIFT_ID");
        public final static Property Gift_name = new Property(3, String.class, "gift_name", false, "GIFT_NAME");
        public final static Property Slide_img = new Property(4, String.class, "slide_img", false, "SLIDE_IMG");
        public final static Property Game_log = new Property(5, String.class, "game_log", false, "GAME_LOG");
        public final static Property Gift_content = new Property(6, String.class, "gift_content", false, "GIFT_CONTENT");
        public final static Property Gift_method = new Property(7, String.class, "gift_method", false, "GIFT_METHOD");
    }


    public GiftBannerTableDao(DaoConfig config) {
        super(config);
    }
    
    public GiftBannerTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true SQLite skips the statement when the table already exists; with
        // false a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GAME_ID is declared INTEGER PRIMARY KEY, so SQLite uses it as the rowid; the TEXT
        // columns allow NULL to receive the values bindValues leaves unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"GIFT_BANNER_TABLE\" (" +
                "\"GAME_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: game_id
                "\"GAME_NAME\" TEXT," + // 1: game_name
                "\"GIFT_ID\" INTEGER NOT NULL ," + // 2: gift_id
                "\"GIFT_NAME\" TEXT," + // 3: gift_name
                "\"SLIDE_IMG\" TEXT," + // 4: slide_img
                "\"GAME_LOG\" TEXT," + // 5: game_log
                "\"GIFT_CONTENT\" TEXT," + // 6: gift_content
                "\"GIFT_METHOD\" TEXT);"); // 7: gift_method
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GIFT_BANNER_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GiftBannerTable entity) {
        // Statements are reused across entities, so bindings are cleared first; a null string is
        // never bound, and without this step its slot would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGame_id());
 
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(2, game_name);
        }
        stmt.bindLong(3, entity.getGift_id());
 
        // Bind index is ordinal plus one because statement parameters count from 1: gift_name has
        // ordinal 3 and goes to index 4.
        String gift_name = entity.getGift_name();
        if (gift_name != null) {
            stmt.bindString(4, gift_name);
        }
 
        String slide_img = entity.getSlide_img();
        if (slide_img != null) {
            stmt.bindString(5, slide_img);
        }
 
        String game_log = entity.getGame_log();
        if (game_log != null) {
            stmt.bindString(6, game_log);
        }
 
        String gift_content = entity.getGift_content();
        if (gift_content != null) {
            stmt.bindString(7, gift_content);
        }
 
        String gift_method = entity.getGift_method();
        if (gift_method != null) {
            stmt.bindString(8, gift_method);
        }
    }

    /**
     * Same binding as the DatabaseStatement version above, for Android's own SQLiteStatement; the
     * two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GiftBannerTable entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGame_id());
 
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(2, game_name);
        }
        stmt.bindLong(3, entity.getGift_id());
 
        String gift_name = entity.getGift_name();
        if (gift_name != null) {
            stmt.bindString(4, gift_name);
        }
 
        String slide_img = entity.getSlide_img();
        if (slide_img != null) {
            stmt.bindString(5, slide_img);
        }
 
        String game_log = entity.getGame_log();
        if (game_log != null) {
            stmt.bindString(6, game_log);
        }
 
        String gift_content = entity.getGift_content();
        if (gift_content != null) {
            stmt.bindString(7, gift_content);
        }
 
        String gift_method = entity.getGift_method();
        if (gift_method != null) {
            stmt.bindString(8, gift_method);
        }
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the same code can read
        // rows in which other columns come first.
        return cursor.getInt(offset + 0);
    }    

    @Override
    public GiftBannerTable readEntity(Cursor cursor, int offset) {
        // Columns are read in ordinal order; each TEXT column is checked with isNull first so a
        // NULL stays null in the entity.
        GiftBannerTable entity = new GiftBannerTable(
            cursor.getInt(offset + 0), // game_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // game_name
            cursor.getInt(offset + 2), // gift_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gift_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // slide_img
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // game_log
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gift_content
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // gift_method
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GiftBannerTable entity, int offset) {
        // Refills an existing instance through its setters, using the same column mapping as the
        // constructor-based readEntity above.
        entity.setGame_id(cursor.getInt(offset + 0));
        entity.setGame_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGift_id(cursor.getInt(offset + 2));
        entity.setGift_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSlide_img(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGame_log(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGift_content(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGift_method(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Integer updateKeyAfterInsert(GiftBannerTable entity, long rowId) {
        // rowId goes unused: since GAME_ID is the rowid, inserting an entity with game_id 42
        // yields rowId 42, and 42 is returned from the entity.
        return entity.getGame_id();
    }
    
    @Override
    public Integer getKey(GiftBannerTable entity) {
        if(entity != null) {
            return entity.getGame_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GiftBannerTable entity) {
        // Every call throws; the key is a primitive int, so there is no absent key to test for.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO the entity can be changed after construction, which the
        // setter-based readEntity relies on.
        return true;
    }
    
}
