/*
 * Stores MainGiftBean rows in SQLite through greenDAO: a non-null integer key plus three TEXT
 * columns, each holding one list of gift records that its own converter turns into a string on
 * write and back into a list on read. The base AbstractDao drives the work. It calls bindValues to
 * fill insert and update statements, readKey and readEntity to build objects from cursor rows, and
 * updateKeyAfterInsert to copy the new row id onto the entity. The Properties ordinals fix the
 * column order, and that order must agree with the CREATE TABLE text, the 1-based bind indices and
 * the cursor offsets.
 */
package com.raldanor.mvp.api.object.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raldanor.mvp.api.object.table.converter.GiftBannerListConverter;
import com.raldanor.mvp.api.object.table.converter.GiftGameListConverter;
import com.raldanor.mvp.api.object.table.converter.GiftGuessListConverter;
import com.raldanor.mvp.module.gift.table.GiftBannerTable;
import com.raldanor.mvp.module.gift.table.GiftGameInfoTable;
import com.raldanor.mvp.module.gift.table.GiftGuessLikeTable;
import com.raldanor.mvp.module.gift.table.bean.MainGiftBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MAIN_GIFT_BEAN".
*/
public class MainGiftBeanDao extends AbstractDao<MainGiftBean, Long> {

    /**
     * Same name as the one quoted in the CREATE and DROP statements below, so a rename has to
     * touch all three.
     */
    public static final String TABLENAME = "MAIN_GIFT_BEAN";

    /**
     * Properties of entity MainGiftBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * An ordinal gives the column position: ordinal n is read at cursor offset + n and bound
         * at statement index n + 1, so Slide_gifts (1) is read at offset + 1 and bound at index 2;
         * Id is the primary key and maps to the _id column.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Slide_gifts = new Property(1, String.class, "slide_gifts", false, "SLIDE_GIFTS");
        public final static Property Gift_games = new Property(2, String.class, "gift_games", false, "GIFT_GAMES");
        public final static Property GuessLists = new Property(3, String.class, "guessLists", false, "GUESS_LISTS");
    }

    /**
     * The same converter instance serves both directions, so any string written by
     * convertToDatabaseValue has to be one that convertToEntityProperty can turn back into a list.
     */
    private final GiftBannerListConverter slide_giftsConverter = new GiftBannerListConverter();
    private final GiftGameListConverter gift_gamesConverter = new GiftGameListConverter();
    private final GiftGuessListConverter guessListsConverter = new GiftGuessListConverter();

    public MainGiftBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MainGiftBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so calling it on a
        // schema that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which SQLite treats as the row id, so the row id an insert
        // reports equals this key.
        db.execSQL("CREATE TABLE " + constraint + "\"MAIN_GIFT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"SLIDE_GIFTS\" TEXT," + // 1: slide_gifts
                "\"GIFT_GAMES\" TEXT," + // 2: gift_games
                "\"GUESS_LISTS\" TEXT);"); // 3: guessLists
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIN_GIFT_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MainGiftBean entity) {
        // Statements are reused across entities; clearing first makes a list skipped below as null
        // end up NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // The id is always bound, so an insert stores the entity's own id rather than letting
        // SQLite choose one.
        stmt.bindLong(1, entity.getId());
 
        // A null list is left unbound and stored as SQL NULL, while an empty list still goes
        // through the converter.
        List<GiftBannerTable> slide_gifts = entity.getSlide_gifts();
        if (slide_gifts != null) {
            stmt.bindString(2, slide_giftsConverter.convertToDatabaseValue(slide_gifts));
        }
 
        List<GiftGameInfoTable> gift_games = entity.getGift_games();
        if (gift_games != null) {
            stmt.bindString(3, gift_gamesConverter.convertToDatabaseValue(gift_games));
        }
 
        List<GiftGuessLikeTable> guessLists = entity.getGuessLists();
        if (guessLists != null) {
            stmt.bindString(4, guessListsConverter.convertToDatabaseValue(guessLists));
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MainGiftBean entity) {
        // Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement; a
        // change to one has to be made to the other.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        List<GiftBannerTable> slide_gifts = entity.getSlide_gifts();
        if (slide_gifts != null) {
            stmt.bindString(2, slide_giftsConverter.convertToDatabaseValue(slide_gifts));
        }
 
        List<GiftGameInfoTable> gift_games = entity.getGift_games();
        if (gift_games != null) {
            stmt.bindString(3, gift_gamesConverter.convertToDatabaseValue(gift_games));
        }
 
        List<GiftGuessLikeTable> guessLists = entity.getGuessLists();
        if (guessLists != null) {
            stmt.bindString(4, guessListsConverter.convertToDatabaseValue(guessLists));
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is NOT NULL, so the key is read without a null check.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MainGiftBean readEntity(Cursor cursor, int offset) {
        // NULL list columns come back as null fields, not empty lists, matching what bindValues
        // writes for a null list.
        MainGiftBean entity = new MainGiftBean(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : slide_giftsConverter.convertToEntityProperty(cursor.getString(offset + 1)), // slide_gifts
            cursor.isNull(offset + 2) ? null : gift_gamesConverter.convertToEntityProperty(cursor.getString(offset + 2)), // gift_games
            cursor.isNull(offset + 3) ? null : guessListsConverter.convertToEntityProperty(cursor.getString(offset + 3)) // guessLists
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MainGiftBean entity, int offset) {
        // Fills an existing object from the row, overwriting every field, with null where a list
        // column is NULL.
        entity.setId(cursor.getLong(offset + 0));
        entity.setSlide_gifts(cursor.isNull(offset + 1) ? null : slide_giftsConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setGift_games(cursor.isNull(offset + 2) ? null : gift_gamesConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setGuessLists(cursor.isNull(offset + 3) ? null : guessListsConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MainGiftBean entity, long rowId) {
        // Stores the row id SQLite reports on the entity; because _id aliases the row id, this is
        // the same value that was bound as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MainGiftBean entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MainGiftBean entity) {
        // Any base-class path that asks whether an entity has a key, such as save, ends in this
        // exception; the id is a primitive long and so is never null.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true makes the base DAO treat these entities as updatable rather than
        // read-only.
        return true;
    }
    
}
