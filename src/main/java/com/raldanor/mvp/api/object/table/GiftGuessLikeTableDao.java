/*
 * Maps GiftGuessLikeTable objects to rows of GIFT_GUESS_LIKE_TABLE through greenDAO's AbstractDao,
 * keyed by the int guessId. createTable and dropTable run the DDL, bindValues writes the six
 * fields into a statement, and the readEntity overloads read a cursor row into a new or existing
 * entity. Columns are addressed purely by position, so the Properties ordinals, the CREATE TABLE
 * order, the bind indexes (ordinal plus one) and the cursor offsets must change together.
 */
package com.raldanor.mvp.api.object.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raldanor.mvp.module.gift.table.GiftGuessLikeTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "GIFT_GUESS_LIKE_TABLE". */
public class GiftGuessLikeTableDao extends AbstractDao<GiftGuessLikeTable, Integer> {

    /**
     * Must match the quoted table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "GIFT_GUESS_LIKE_TABLE";

    /** Properties of entity GiftGuessLikeTable.<br/>

    Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * The three primitive int properties (GuessId, NumHave, NumAll) map to NOT NULL columns;
         * the three String ones may hold NULL.
         */
        public final static Property GuessId = new Property(0, int.class, "guessId", true, "GUESS_ID");
        public final static Property Icon = new Property(1, String.class, "icon", false, "ICON");
        public final static Property GameName = new Property(2, String.class, "gameName", false, "GAME_NAME");
        public final static Property GiftName = new Property(3, String.class, "giftName", false, "GIFT_NAME");
        public final static Property NumHave = new Property(4, int.class, "numHave", false, "NUM_HAVE");
        public final static Property NumAll = new Property(5, int.class, "numAll", false, "NUM_ALL");
    }


    public GiftGuessLikeTableDao(DaoConfig config) {
        super(config);
    }
    
    public GiftGuessLikeTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so an existing table is left alone instead of
        // raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GIFT_GUESS_LIKE_TABLE\" (" + //
                "\"GUESS_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: guessId
                "\"ICON\" TEXT," + // 1: icon
                "\"GAME_NAME\" TEXT," + // 2: gameName
                "\"GIFT_NAME\" TEXT," + // 3: giftName
                "\"NUM_HAVE\" INTEGER NOT NULL ," + // 4: numHave
                "\"NUM_ALL\" INTEGER NOT NULL );"); // 5: numAll
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GIFT_GUESS_LIKE_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GiftGuessLikeTable entity) {
        // Cleared first so the null strings that are skipped below end up NULL instead of keeping
        // a previous entity's values.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGuessId());
 
        // icon, gameName and giftName are bound only when non-null, at indexes 2 to 4.
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }
 
        String gameName = entity.getGameName();
        if (gameName != null) {
            stmt.bindString(3, gameName);
        }
 
        String giftName = entity.getGiftName();
        if (giftName != null) {
            stmt.bindString(4, giftName);
        }
        // The two counts are ints and are always bound; for example numHave has ordinal 4 and bind
        // index 5.
        stmt.bindLong(5, entity.getNumHave());
        stmt.bindLong(6, entity.getNumAll());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GiftGuessLikeTable entity) {
        // Mirrors the DatabaseStatement overload for the platform statement type; keep both in
        // step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGuessId());
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }
 
        String gameName = entity.getGameName();
        if (gameName != null) {
            stmt.bindString(3, gameName);
        }
 
        String giftName = entity.getGiftName();
        if (giftName != null) {
            stmt.bindString(4, giftName);
        }
        stmt.bindLong(5, entity.getNumHave());
        stmt.bindLong(6, entity.getNumAll());
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, counting from offset.
        return cursor.getInt(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GiftGuessLikeTable readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; only the String columns are guarded with
        // isNull, since the int columns are NOT NULL.
        GiftGuessLikeTable entity = new GiftGuessLikeTable( //
            cursor.getInt(offset + 0), // guessId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // icon
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // gameName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // giftName
            cursor.getInt(offset + 4), // numHave
            cursor.getInt(offset + 5) // numAll
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GiftGuessLikeTable entity, int offset) {
        // In-place refresh using the same offsets as the constructor version.
        entity.setGuessId(cursor.getInt(offset + 0));
        entity.setIcon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGameName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGiftName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNumHave(cursor.getInt(offset + 4));
        entity.setNumAll(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Integer updateKeyAfterInsert(GiftGuessLikeTable entity, long rowId) {
        // Returns the entity's own guessId; the rowId from the insert is not used.
        return entity.getGuessId();
    }
    
    /** @inheritdoc */
    @Override
    public Integer getKey(GiftGuessLikeTable entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getGuessId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(GiftGuessLikeTable entity) {
        // Always throws UnsupportedOperationException, regardless of the entity passed.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks entities as updatable, which the in-place readEntity overload supports.
        return true;
    }
    
}
