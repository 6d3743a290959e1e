/*
 * Maps SplashImage objects to rows of SPLASH_IMAGE through greenDAO's AbstractDao, using six
 * columns: two non-null INTEGER columns followed by four nullable TEXT columns. The table declares
 * no primary key, so the key type is Void: readKey, getKey and updateKeyAfterInsert return null,
 * and hasKey returns false. Entities therefore cannot be identified by key through these methods.
 * Property ordinals 0 to 5, bind indexes 1 to 6 and cursor offsets offset + 0 to offset + 5 all
 * follow the column order of the CREATE TABLE statement.
 */
package com.raldanor.mvp.api.object.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raldanor.mvp.api.object.SplashImage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPLASH_IMAGE".
*/
public class SplashImageDao extends AbstractDao<SplashImage, Void> {

    public static final String TABLENAME = "SPLASH_IMAGE";

    /**
     * Properties of entity SplashImage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Every property passes false as the primary-key flag, which matches a table with no
         * PRIMARY KEY clause.
         */
        public final static Property Game_id = new Property(0, long.class, "game_id", false, "GAME_ID");
        public final static Property Server_time = new Property(1, long.class, "server_time", false, "SERVER_TIME");
        public final static Property Pic = new Property(2, String.class, "pic", false, "PIC");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property Game_name = new Property(4, String.class, "game_name", false, "GAME_NAME");
        public final static Property Game_kind = new Property(5, String.class, "game_kind", false, "GAME_KIND");
    }


    public SplashImageDao(DaoConfig config) {
        super(config);
    }
    
    public SplashImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The ifNotExists flag adds "IF NOT EXISTS " so that creating an existing table is a
        // no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GAME_ID and SERVER_TIME are NOT NULL, which matches their being bound and read as
        // primitive longs; the four TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SPLASH_IMAGE\" (" + //
                "\"GAME_ID\" INTEGER NOT NULL ," + // 0: game_id
                "\"SERVER_TIME\" INTEGER NOT NULL ," + // 1: server_time
                "\"PIC\" TEXT," + // 2: pic
                "\"URL\" TEXT," + // 3: url
                "\"GAME_NAME\" TEXT," + // 4: game_name
                "\"GAME_KIND\" TEXT);"); // 5: game_kind
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPLASH_IMAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SplashImage entity) {
        // Clearing first matters because null text fields are skipped, not bound. For example,
        // binding an image whose pic is "a" and then one whose pic is null leaves slot 3 NULL for
        // the second image instead of "a".
        stmt.clearBindings();
        // Bind indexes are 1-based, so property ordinal n goes to index n + 1; game_id (ordinal 0)
        // is bound at index 1.
        stmt.bindLong(1, entity.getGame_id());
        stmt.bindLong(2, entity.getServer_time());
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(5, game_name);
        }
 
        String game_kind = entity.getGame_kind();
        if (game_kind != null) {
            stmt.bindString(6, game_kind);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SplashImage entity) {
        // Performs the same six bindings as the DatabaseStatement overload, for the platform
        // SQLiteStatement type; keep both in step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGame_id());
        stmt.bindLong(2, entity.getServer_time());
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        String game_name = entity.getGame_name();
        if (game_name != null) {
            stmt.bindString(5, game_name);
        }
 
        String game_kind = entity.getGame_kind();
        if (game_kind != null) {
            stmt.bindString(6, game_kind);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read and the key is always null.
        return null;
    }    

    @Override
    public SplashImage readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. With offset 0, game_id
        // comes from column 0 and game_kind from column 5, and each NULL text column becomes a
        // null field.
        SplashImage entity = new SplashImage( //
            cursor.getLong(offset + 0), // game_id
            cursor.getLong(offset + 1), // server_time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pic
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // game_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // game_kind
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SplashImage entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the allocating
        // readEntity.
        entity.setGame_id(cursor.getLong(offset + 0));
        entity.setServer_time(cursor.getLong(offset + 1));
        entity.setPic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGame_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGame_kind(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(SplashImage entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(SplashImage entity) {
        // Without a key column no entity has a key, so null is returned even for a non-null
        // entity.
        return null;
    }

    @Override
    public boolean hasKey(SplashImage entity) {
        // Reports every entity as keyless, in line with getKey returning null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
