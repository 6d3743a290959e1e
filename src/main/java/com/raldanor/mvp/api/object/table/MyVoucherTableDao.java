/*
 * Persists MyVoucherTable records in SQLite through greenDAO, keyed by a primitive int type_id,
 * with four nullable TEXT columns and seven NOT NULL integer columns besides the key. The
 * primitive int fields are always bound and read directly. The String fields are bound only when
 * non-null and read through an isNull check. The base AbstractDao calls bindValues to fill insert
 * and update statements, readKey and readEntity to rebuild objects from cursor rows, and getKey
 * and updateKeyAfterInsert to track the key. The Properties ordinals fix the column order that the
 * CREATE TABLE text, the 1-based bind indices and the cursor offsets all share.
 */
package com.raldanor.mvp.api.object.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raldanor.mvp.module.mine.table.MyVoucherTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MY_VOUCHER_TABLE".
*/
public class MyVoucherTableDao extends AbstractDao<MyVoucherTable, Integer> {

    /**
     * Same name as the one quoted in the CREATE and DROP statements below, so a rename has to
     * touch all three.
     */
    public static final String TABLENAME = "MY_VOUCHER_TABLE";

    /**
     * Properties of entity MyVoucherTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The int properties map to NOT NULL INTEGER columns and the String ones to nullable TEXT;
         * for example, Voucher_useTime (10) is stored in VOUCHER_USE_TIME, read at offset + 10 and
         * bound at index 11.
         */
        public final static Property Type_id = new Property(0, int.class, "type_id", true, "TYPE_ID");
        public final static Property Type_sid = new Property(1, String.class, "type_sid", false, "TYPE_SID");
        public final static Property Type_pid = new Property(2, int.class, "type_pid", false, "TYPE_PID");
        public final static Property Game_name = new Property(3, String.class, "game_name", false, "GAME_NAME");
        public final static Property Type_name = new Property(4, String.class, "type_name", false, "TYPE_NAME");
        public final static Property Voucher_status = new Property(5, int.class, "voucher_status", false, "VOUCHER_STATUS");
        public final static Property Type_amount = new Property(6, int.class, "type_amount", false, "TYPE_AMOUNT");
        public final static Property Type_stime = new Property(7, int.class, "type_stime", false, "TYPE_STIME");
        public final static Property Type_etime = new Property(8, int.class, "type_etime", false, "TYPE_ETIME");
        public final static Property Voucher_key = new Property(9, String.class, "voucher_key", false, "VOUCHER_KEY");
        public final static Property Voucher_useTime = new Property(10, int.class, "voucher_useTime", false, "VOUCHER_USE_TIME");
        public final static Property Using = new Property(11, int.class, "using", false, "USING");
    }


    public MyVoucherTableDao(DaoConfig config) {
        super(config);
    }
    
    public MyVoucherTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so calling it on a
        // schema that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TYPE_ID is INTEGER PRIMARY KEY NOT NULL, the SQLite row id alias, so a plain insert of a
        // second entity with the same type_id violates the key; USING is an SQL keyword and works
        // as a column name only because every name is double-quoted.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_VOUCHER_TABLE\" (" +
                "\"TYPE_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: type_id
                "\"TYPE_SID\" TEXT," + // 1: type_sid
                "\"TYPE_PID\" INTEGER NOT NULL ," + // 2: type_pid
                "\"GAME_NAME\" TEXT," + // 3: game_name
                "\"TYPE_NAME\" TEXT," + // 4: type_name
                "\"VOUCHER_STATUS\" INTEGER NOT NULL ," + // 5: voucher_status
                "\"TYPE_AMOUNT\" INTEGER NOT NULL ," + // 6: type_amount
                "\"TYPE_STIME\" INTEGER NOT NULL ," + // 7: type_stime
                "\"TYPE_ETIME\" INTEGER NOT NULL ," + // 8: type_etime
                "\"VOUCHER_KEY\" TEXT," + // 9: voucher_key
                "\"VOUCHER_USE_TIME\" INTEGER NOT NULL ," + // 10: voucher_useTime
                "\"USING\" INTEGER NOT NULL );"); // 11: using
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_VOUCHER_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MyVoucherTable entity) {
        // The statement is reused, so clearing first lets a String skipped below as null become
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // Primitive ints are bound unconditionally, which keeps every NOT NULL integer column
        // filled.
        stmt.bindLong(1, entity.getType_id());
 
        // Only the String fields can be null; when null they are skipped and, after the clear
        // above, stored as NULL.
        String type_sid = entity.getType_sid();
        if (type_sid != null) {
            stmt.bindString(2, type_sid);
        }
        // Index 3 is ordinal 2 plus one; every index here has to follow the Properties ordinals
        // exactly.
        stmt.bindLong(3, entity.getType_pid());
 
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(4, game_name);
        }
 
        String type_name = entity.getType_name();
        if (type_name != null) {
            stmt.bindString(5, type_name);
        }
        // Four consecutive int fields fill indices 6 to 9 without null checks.
        stmt.bindLong(6, entity.getVoucher_status());
        stmt.bindLong(7, entity.getType_amount());
        stmt.bindLong(8, entity.getType_stime());
        stmt.bindLong(9, entity.getType_etime());
 
        String voucher_key = entity.getVoucher_key();
        if (voucher_key != null) {
            stmt.bindString(10, voucher_key);
        }
        // The last two ints take indices 11 and 12, the table's final columns.
        stmt.bindLong(11, entity.getVoucher_useTime());
        stmt.bindLong(12, entity.getUsing());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MyVoucherTable entity) {
        // Mirror of the DatabaseStatement overload for the platform SQLiteStatement; the twelve
        // bindings have to stay identical in both.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getType_id());
 
        String type_sid = entity.getType_sid();
        if (type_sid != null) {
            stmt.bindString(2, type_sid);
        }
        stmt.bindLong(3, entity.getType_pid());
 
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(4, game_name);
        }
 
        String type_name = entity.getType_name();
        if (type_name != null) {
            stmt.bindString(5, type_name);
        }
        stmt.bindLong(6, entity.getVoucher_status());
        stmt.bindLong(7, entity.getType_amount());
        stmt.bindLong(8, entity.getType_stime());
        stmt.bindLong(9, entity.getType_etime());
 
        String voucher_key = entity.getVoucher_key();
        if (voucher_key != null) {
            stmt.bindString(10, voucher_key);
        }
        stmt.bindLong(11, entity.getVoucher_useTime());
        stmt.bindLong(12, entity.getUsing());
    }

    /** @inheritdoc */
    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // TYPE_ID is NOT NULL, so the int is read without an isNull check and boxed to Integer.
        return cursor.getInt(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MyVoucherTable readEntity(Cursor cursor, int offset) {
        // The NOT NULL integer columns are read straight with getInt; only the four TEXT columns
        // pass through isNull and can come back as null.
        MyVoucherTable entity = new MyVoucherTable(
            cursor.getInt(offset + 0), // type_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type_sid
            cursor.getInt(offset + 2), // type_pid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // game_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type_name
            cursor.getInt(offset + 5), // voucher_status
            cursor.getInt(offset + 6), // type_amount
            cursor.getInt(offset + 7), // type_stime
            cursor.getInt(offset + 8), // type_etime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // voucher_key
            cursor.getInt(offset + 10), // voucher_useTime
            cursor.getInt(offset + 11) // using
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MyVoucherTable entity, int offset) {
        // Fills an existing object from the row, overwriting all twelve fields.
        entity.setType_id(cursor.getInt(offset + 0));
        entity.setType_sid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType_pid(cursor.getInt(offset + 2));
        entity.setGame_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVoucher_status(cursor.getInt(offset + 5));
        entity.setType_amount(cursor.getInt(offset + 6));
        entity.setType_stime(cursor.getInt(offset + 7));
        entity.setType_etime(cursor.getInt(offset + 8));
        entity.setVoucher_key(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVoucher_useTime(cursor.getInt(offset + 10));
        entity.setUsing(cursor.getInt(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Integer updateKeyAfterInsert(MyVoucherTable entity, long rowId) {
        // Returns the type_id the entity already carries and leaves rowId unused; because TYPE_ID
        // aliases the row id and is always bound, the two are the same number after a plain
        // insert.
        return entity.getType_id();
    }
    
    /** @inheritdoc */
    @Override
    public Integer getKey(MyVoucherTable entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getType_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MyVoucherTable entity) {
        // Any base-class path that asks whether an entity has a key, such as save, ends in this
        // exception; type_id is a primitive int and so is never null.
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
