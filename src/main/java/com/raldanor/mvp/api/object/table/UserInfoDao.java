/*
 * Maps UserInfo objects to the fourteen-column USER_INFO table through greenDAO's AbstractDao,
 * keyed by the user_id string. Writing goes through bindValues, which binds each non-null field to
 * statement index ordinal + 1. Reading goes through readEntity, which takes column offset +
 * ordinal and turns SQL NULL into Java null. Property ordinals, CREATE TABLE column order, bind
 * indexes and cursor offsets all encode one order, from user_id at 0 to unread_msg_cnt at 13, so
 * adding or moving a field means changing all of them together. Every column except USER_ID
 * accepts NULL.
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
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, String> {

    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * User_id is the only property whose primary-key flag (the fourth argument) is true.
         */
        public final static Property User_id = new Property(0, String.class, "user_id", true, "USER_ID");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property UserToken = new Property(2, String.class, "userToken", false, "USER_TOKEN");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Image = new Property(4, String.class, "image", false, "IMAGE");
        public final static Property Phone = new Property(5, String.class, "phone", false, "PHONE");
        public final static Property Realname = new Property(6, String.class, "realname", false, "REALNAME");
        public final static Property Zone = new Property(7, String.class, "zone", false, "ZONE");
        public final static Property Birthday = new Property(8, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Province = new Property(9, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(10, String.class, "city", false, "CITY");
        public final static Property Address = new Property(11, String.class, "address", false, "ADDRESS");
        /**
         * The last two properties are Integer.class; they are stored as SQLite INTEGER columns and
         * read back with getInt.
         */
        public final static Property User_bonus = new Property(12, Integer.class, "user_bonus", false, "USER_BONUS");
        public final static Property Unread_msg_cnt = new Property(13, Integer.class, "unread_msg_cnt", false, "UNREAD_MSG_CNT");
    }


    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so running
        // it on an existing table is harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_ID is TEXT PRIMARY KEY NOT NULL. A row whose user_id is null is rejected, and a
        // second row with an existing user_id conflicts with the first unless it is written with
        // replace semantics.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"USER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: user_id
                "\"USER_NAME\" TEXT," + // 1: userName
                "\"USER_TOKEN\" TEXT," + // 2: userToken
                "\"NICKNAME\" TEXT," + // 3: nickname
                "\"IMAGE\" TEXT," + // 4: image
                "\"PHONE\" TEXT," + // 5: phone
                "\"REALNAME\" TEXT," + // 6: realname
                "\"ZONE\" TEXT," + // 7: zone
                "\"BIRTHDAY\" TEXT," + // 8: birthday
                "\"PROVINCE\" TEXT," + // 9: province
                "\"CITY\" TEXT," + // 10: city
                "\"ADDRESS\" TEXT," + // 11: address
                "\"USER_BONUS\" INTEGER," + // 12: user_bonus
                "\"UNREAD_MSG_CNT\" INTEGER);"); // 13: unread_msg_cnt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, "IF EXISTS " is added so that dropping a missing table does not
        // fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Clearing first matters because null fields are skipped, not bound. Without it, a reused
        // statement would keep the previous user's value in any slot this entity leaves empty;
        // with it, such a slot is NULL.
        stmt.clearBindings();
 
        // user_id goes to index 1. If it is null the slot stays NULL, and the NOT NULL primary key
        // then rejects the row.
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(1, user_id);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String userToken = entity.getUserToken();
        if (userToken != null) {
            stmt.bindString(3, userToken);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(7, realname);
        }
 
        String zone = entity.getZone();
        if (zone != null) {
            stmt.bindString(8, zone);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(9, birthday);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(10, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(11, city);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(12, address);
        }
 
        // The null check must come before bindLong, because the Integer is auto-unboxed there and
        // unboxing null throws NullPointerException. For example, user_bonus 50 is bound as 50L at
        // index 13.
        Integer user_bonus = entity.getUser_bonus();
        if (user_bonus != null) {
            stmt.bindLong(13, user_bonus);
        }
 
        // Index 14 is the last parameter and corresponds to column 13, UNREAD_MSG_CNT.
        Integer unread_msg_cnt = entity.getUnread_msg_cnt();
        if (unread_msg_cnt != null) {
            stmt.bindLong(14, unread_msg_cnt);
        }
    }

    /**
     * Performs the same fourteen bindings as the DatabaseStatement overload, for the platform
     * SQLiteStatement type; the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(1, user_id);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String userToken = entity.getUserToken();
        if (userToken != null) {
            stmt.bindString(3, userToken);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(7, realname);
        }
 
        String zone = entity.getZone();
        if (zone != null) {
            stmt.bindString(8, zone);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(9, birthday);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(10, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(11, city);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(12, address);
        }
 
        Integer user_bonus = entity.getUser_bonus();
        if (user_bonus != null) {
            stmt.bindLong(13, user_bonus);
        }
 
        Integer unread_msg_cnt = entity.getUnread_msg_cnt();
        if (unread_msg_cnt != null) {
            stmt.bindLong(14, unread_msg_cnt);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the user_id text at column offset + 0, the same column readEntity puts into
        // user_id.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Builds a new UserInfo by passing the columns positionally to the fourteen-argument
        // constructor. With offset 0, user_id comes from column 0 and unread_msg_cnt from column
        // 13. For the two Integer columns the isNull check is what yields null for a NULL value
        // instead of calling getInt on it.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // user_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userToken
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // image
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // realname
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // birthday
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // province
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // city
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // address
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // user_bonus
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // unread_msg_cnt
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Refills an existing entity in place, column by column, with the same offsets and NULL
        // handling as the allocating readEntity.
        entity.setUser_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRealname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBirthday(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProvince(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCity(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // The isNull guard keeps a NULL bonus or count as null in the entity, so it stays distinct
        // from a stored 0.
        entity.setUser_bonus(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setUnread_msg_cnt(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
     }
    
    @Override
    protected final String updateKeyAfterInsert(UserInfo entity, long rowId) {
        // The key is the user_id text, not the SQLite row id, so rowId is ignored and the entity's
        // own id is returned.
        return entity.getUser_id();
    }
    
    @Override
    public String getKey(UserInfo entity) {
        // A null entity gives a null key here rather than an exception.
        if(entity != null) {
            return entity.getUser_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // Unlike getKey, this throws NullPointerException for a null entity; it returns false when
        // user_id is null.
        return entity.getUser_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao treat these entities as updatable.
        return true;
    }
    
}
