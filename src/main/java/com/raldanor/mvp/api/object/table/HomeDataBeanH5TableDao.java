/*
 * Maps HomeDataBeanH5Table entities to and from a seven-column SQLite table through greenDAO's
 * AbstractDao. Every column is TEXT. Six fields are lists or objects that a per-column converter
 * turns into a string on write and back into an object on read, while act_url is stored unchanged.
 * Writes go through bindValues, which binds parameters 1 to 7 in column order, and reads go
 * through readEntity, which reads cursor columns offset+0 to offset+6 in that same order. The
 * table has no primary key, so the key methods return null or false.
 */
package com.raldanor.mvp.api.object.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.api.object.NewsInfo;
import com.raldanor.mvp.api.object.TopicInfo;
import com.raldanor.mvp.api.object.table.converter.GameInfoListConverter;
import com.raldanor.mvp.api.object.table.converter.NewsInfoConverter;
import com.raldanor.mvp.api.object.table.converter.TopicInfoListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOME_DATA_BEAN_H5_TABLE".
 */
public class HomeDataBeanH5TableDao extends AbstractDao<HomeDataBeanH5Table, Void> {

    /**
     * The createTable and dropTable SQL strings spell out this name on their own, so renaming it
     * means editing those literals too.
     */
    public static final String TABLENAME = "HOME_DATA_BEAN_H5_TABLE";

    /**
     * Properties of entity HomeDataBeanH5Table.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which readEntity uses as its cursor offset and
         * bindValues uses plus one as its parameter index. The type is String.class because each
         * value is stored as text, even when the entity field is a list.
         */
        public final static Property Banner = new Property(0, String.class, "banner", false, "BANNER");
        public final static Property News_first = new Property(1, String.class, "news_first", false, "NEWS_FIRST");
        public final static Property Act_url = new Property(2, String.class, "act_url", false, "ACT_URL");
        public final static Property Played_game = new Property(3, String.class, "played_game", false, "PLAYED_GAME");
        public final static Property Hot_game = new Property(4, String.class, "hot_game", false, "HOT_GAME");
        public final static Property Topic = new Property(5, String.class, "topic", false, "TOPIC");
        public final static Property Recommend_game = new Property(6, String.class, "recommend_game", false, "RECOMMEND_GAME");
    }

    /**
     * Each converted column gets its own instance, even where four of them share the
     * GameInfoListConverter type.
     */
    private final GameInfoListConverter bannerConverter = new GameInfoListConverter();
    private final NewsInfoConverter news_firstConverter = new NewsInfoConverter();
    private final GameInfoListConverter played_gameConverter = new GameInfoListConverter();
    private final GameInfoListConverter hot_gameConverter = new GameInfoListConverter();
    private final TopicInfoListConverter topicConverter = new TopicInfoListConverter();
    private final GameInfoListConverter recommend_gameConverter = new GameInfoListConverter();

    public HomeDataBeanH5TableDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passing the session lets the base class reach the owning session.
     */
    public HomeDataBeanH5TableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS
        // "HOME_DATA_BEAN_H5_TABLE" (...), so calling it again on an existing table does nothing.
        // No primary key column is declared.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_DATA_BEAN_H5_TABLE\" (" +
                "\"BANNER\" TEXT," + // 0: banner
                "\"NEWS_FIRST\" TEXT," + // 1: news_first
                "\"ACT_URL\" TEXT," + // 2: act_url
                "\"PLAYED_GAME\" TEXT," + // 3: played_game
                "\"HOT_GAME\" TEXT," + // 4: hot_game
                "\"TOPIC\" TEXT," + // 5: topic
                "\"RECOMMEND_GAME\" TEXT);"); // 6: recommend_game
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table removes every stored row along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_DATA_BEAN_H5_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeDataBeanH5Table entity) {
        // A null field skips its bind call, so clearing first makes that parameter NULL instead of
        // keeping the previous entity's value on a reused statement.
        stmt.clearBindings();
 
        List<GameInfo> banner = entity.getBanner();
        if (banner != null) {
            // Bind indexes start at 1, so column ordinal 0 (BANNER) is parameter 1 and ordinal 6
            // (RECOMMEND_GAME) is parameter 7.
            stmt.bindString(1, bannerConverter.convertToDatabaseValue(banner));
        }
 
        NewsInfo news_first = entity.getNews_first();
        if (news_first != null) {
            stmt.bindString(2, news_firstConverter.convertToDatabaseValue(news_first));
        }
 
        String act_url = entity.getAct_url();
        if (act_url != null) {
            // act_url is already a String, so it is bound without a converter.
            stmt.bindString(3, act_url);
        }
 
        List<GameInfo> played_game = entity.getPlayed_game();
        if (played_game != null) {
            stmt.bindString(4, played_gameConverter.convertToDatabaseValue(played_game));
        }
 
        List<GameInfo> hot_game = entity.getHot_game();
        if (hot_game != null) {
            stmt.bindString(5, hot_gameConverter.convertToDatabaseValue(hot_game));
        }
 
        List<TopicInfo> topic = entity.getTopic();
        if (topic != null) {
            stmt.bindString(6, topicConverter.convertToDatabaseValue(topic));
        }
 
        List<GameInfo> recommend_game = entity.getRecommend_game();
        if (recommend_game != null) {
            stmt.bindString(7, recommend_gameConverter.convertToDatabaseValue(recommend_game));
        }
    }

    /**
     * Does the same as the DatabaseStatement overload, for Android's SQLiteStatement. Both
     * overloads must keep the same column order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeDataBeanH5Table entity) {
        stmt.clearBindings();
 
        List<GameInfo> banner = entity.getBanner();
        if (banner != null) {
            stmt.bindString(1, bannerConverter.convertToDatabaseValue(banner));
        }
 
        NewsInfo news_first = entity.getNews_first();
        if (news_first != null) {
            stmt.bindString(2, news_firstConverter.convertToDatabaseValue(news_first));
        }
 
        String act_url = entity.getAct_url();
        if (act_url != null) {
            stmt.bindString(3, act_url);
        }
 
        List<GameInfo> played_game = entity.getPlayed_game();
        if (played_game != null) {
            stmt.bindString(4, played_gameConverter.convertToDatabaseValue(played_game));
        }
 
        List<GameInfo> hot_game = entity.getHot_game();
        if (hot_game != null) {
            stmt.bindString(5, hot_gameConverter.convertToDatabaseValue(hot_game));
        }
 
        List<TopicInfo> topic = entity.getTopic();
        if (topic != null) {
            stmt.bindString(6, topicConverter.convertToDatabaseValue(topic));
        }
 
        List<GameInfo> recommend_game = entity.getRecommend_game();
        if (recommend_game != null) {
            stmt.bindString(7, recommend_gameConverter.convertToDatabaseValue(recommend_game));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The entity has no key column, so there is nothing to read.
        return null;
    }    

    @Override
    public HomeDataBeanH5Table readEntity(Cursor cursor, int offset) {
        // The offset lets these columns sit inside a wider result row. For example, offset 3 reads
        // banner from column 3 and recommend_game from column 9. The argument order must match the
        // entity constructor's parameters, and a NULL column becomes a null field without calling
        // its converter.
        HomeDataBeanH5Table entity = new HomeDataBeanH5Table(
            cursor.isNull(offset + 0) ? null : bannerConverter.convertToEntityProperty(cursor.getString(offset + 0)), // banner
            cursor.isNull(offset + 1) ? null : news_firstConverter.convertToEntityProperty(cursor.getString(offset + 1)), // news_first
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // act_url
            cursor.isNull(offset + 3) ? null : played_gameConverter.convertToEntityProperty(cursor.getString(offset + 3)), // played_game
            cursor.isNull(offset + 4) ? null : hot_gameConverter.convertToEntityProperty(cursor.getString(offset + 4)), // hot_game
            cursor.isNull(offset + 5) ? null : topicConverter.convertToEntityProperty(cursor.getString(offset + 5)), // topic
            cursor.isNull(offset + 6) ? null : recommend_gameConverter.convertToEntityProperty(cursor.getString(offset + 6)) // recommend_game
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HomeDataBeanH5Table entity, int offset) {
        // Fills an existing instance in place, reading the same columns and treating NULL the same
        // way as the constructing overload.
        entity.setBanner(cursor.isNull(offset + 0) ? null : bannerConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setNews_first(cursor.isNull(offset + 1) ? null : news_firstConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setAct_url(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlayed_game(cursor.isNull(offset + 3) ? null : played_gameConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setHot_game(cursor.isNull(offset + 4) ? null : hot_gameConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setTopic(cursor.isNull(offset + 5) ? null : topicConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setRecommend_game(cursor.isNull(offset + 6) ? null : recommend_gameConverter.convertToEntityProperty(cursor.getString(offset + 6)));
     }
    
    /**
     * The row id SQLite assigns on insert is ignored, so no key is ever stored back on the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(HomeDataBeanH5Table entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Always null, because the entity has no key field to return.
     */
    @Override
    public Void getKey(HomeDataBeanH5Table entity) {
        return null;
    }

    /**
     * Always false, so the base class never sees any entity as keyed.
     */
    @Override
    public boolean hasKey(HomeDataBeanH5Table entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that this entity type can be updated, even though it has no key to
        // identify its row.
        return true;
    }
    
}
