/*
 * Persists CategoryListBeanTable objects in a three-column SQLite table through greenDAO, storing
 * each of the three lists as one TEXT value. On write, bindValues turns each non-null list into a
 * string with its converter and binds it to a 1-based statement slot. On read, readEntity takes
 * the columns from the cursor offset and turns them back with the same converters. The table has
 * no primary key, so the key methods return null or false. Properties, createTable, the bind slots
 * and the cursor offsets share one column order and must stay in step.
 */
package com.raldanor.mvp.api.object.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raldanor.mvp.api.object.CategoryInfo;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.api.object.GameTag;
import com.raldanor.mvp.api.object.table.converter.CategoryInfoListConverter;
import com.raldanor.mvp.api.object.table.converter.GameInfoListConverter;
import com.raldanor.mvp.api.object.table.converter.GameTagListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CATEGORY_LIST_BEAN_TABLE".
*/
public class CategoryListBeanTableDao extends AbstractDao<CategoryListBeanTable, Void> {

    public static final String TABLENAME = "CATEGORY_LIST_BEAN_TABLE";

    /**
     * Properties of entity CategoryListBeanTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, matching createTable and the cursor offsets.
         * The type is String because the column holds the converted text, not the List.
         */
        public final static Property Category = new Property(0, String.class, "category", false, "CATEGORY");
        public final static Property Tag_list = new Property(1, String.class, "tag_list", false, "TAG_LIST");
        public final static Property Game_list = new Property(2, String.class, "game_list", false, "GAME_LIST");
    }

    /**
     * There is one converter per list column, held by each DAO instance and used both in
     * bindValues and in readEntity.
     */
    private final CategoryInfoListConverter categoryConverter = new CategoryInfoListConverter();
    private final GameTagListConverter tag_listConverter = new GameTagListConverter();
    private final GameInfoListConverter game_listConverter = new GameInfoListConverter();

    public CategoryListBeanTableDao(DaoConfig config) {
        super(config);
    }
    
    public CategoryListBeanTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS
        // "CATEGORY_LIST_BEAN_TABLE" (...), so calling it when the table exists does nothing
        // instead of failing. Only the three lists get columns; the inherited state and error
        // strings are not stored.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_LIST_BEAN_TABLE\" (" + //
                "\"CATEGORY\" TEXT," + // 0: category
                "\"TAG_LIST\" TEXT," + // 1: tag_list
                "\"GAME_LIST\" TEXT);"); // 2: game_list
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_LIST_BEAN_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CategoryListBeanTable entity) {
        // Clearing first stops a statement used before from keeping an earlier entity's value in
        // any slot skipped below. A null list leaves its slot unbound, which SQLite stores as
        // NULL.
        stmt.clearBindings();
 
        List<CategoryInfo> category = entity.getCategory();
        if (category != null) {
            stmt.bindString(1, categoryConverter.convertToDatabaseValue(category));
        }
 
        List<GameTag> tag_list = entity.getTag_list();
        if (tag_list != null) {
            stmt.bindString(2, tag_listConverter.convertToDatabaseValue(tag_list));
        }
 
        List<GameInfo> game_list = entity.getGame_list();
        if (game_list != null) {
            stmt.bindString(3, game_listConverter.convertToDatabaseValue(game_list));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CategoryListBeanTable entity) {
        // Binds exactly as the DatabaseStatement overload does, but against the Android
        // SQLiteStatement type, so the two must be changed together.
        stmt.clearBindings();
 
        List<CategoryInfo> category = entity.getCategory();
        if (category != null) {
            stmt.bindString(1, categoryConverter.convertToDatabaseValue(category));
        }
 
        List<GameTag> tag_list = entity.getTag_list();
        if (tag_list != null) {
            stmt.bindString(2, tag_listConverter.convertToDatabaseValue(tag_list));
        }
 
        List<GameInfo> game_list = entity.getGame_list();
        if (game_list != null) {
            stmt.bindString(3, game_listConverter.convertToDatabaseValue(game_list));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public CategoryListBeanTable readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before conversion, so a NULL column yields a null
        // list and the converter is never given null. With offset 2, for example, category comes
        // from column 2 and game_list from column 4.
        CategoryListBeanTable entity = new CategoryListBeanTable( //
            cursor.isNull(offset + 0) ? null : categoryConverter.convertToEntityProperty(cursor.getString(offset + 0)), // category
            cursor.isNull(offset + 1) ? null : tag_listConverter.convertToEntityProperty(cursor.getString(offset + 1)), // tag_list
            cursor.isNull(offset + 2) ? null : game_listConverter.convertToEntityProperty(cursor.getString(offset + 2)) // game_list
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CategoryListBeanTable entity, int offset) {
        // Fills an existing entity instead of creating one, using the same offsets and null
        // handling. Each list is replaced, not merged.
        entity.setCategory(cursor.isNull(offset + 0) ? null : categoryConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setTag_list(cursor.isNull(offset + 1) ? null : tag_listConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setGame_list(cursor.isNull(offset + 2) ? null : game_listConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(CategoryListBeanTable entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(CategoryListBeanTable entity) {
        return null;
    }

    @Override
    public boolean hasKey(CategoryListBeanTable entity) {
        // Always false because the entity has no key field; getKey and readKey likewise return
        // null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
