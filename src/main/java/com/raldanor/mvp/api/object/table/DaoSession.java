/*
 * Builds, from a map of per-DAO configurations, one DAO for each of the eighteen tables. It makes
 * them reachable both by typed getters and, through registerDao, by entity class for the generic
 * AbstractDaoSession methods. The constructor works in three passes that must stay in this order:
 * copy each config and set up its identity scope, build each DAO over its copy with this session,
 * then register each DAO under its entity class. The config fields are kept so clear() can later
 * empty every identity scope, and the DAO fields are what the getters hand out. Adding a table
 * means touching all three passes, a config field, a DAO field, clear() and a getter.
 */
package com.raldanor.mvp.api.object.table;

import com.raldanor.mvp.api.object.SplashImage;
import com.raldanor.mvp.api.object.SysConfig;
import com.raldanor.mvp.module.gift.table.GiftBannerTable;
import com.raldanor.mvp.module.gift.table.GiftGameInfoTable;
import com.raldanor.mvp.module.gift.table.GiftGuessLikeTable;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.module.gift.table.bean.MainGiftBean;
import com.raldanor.mvp.module.mine.table.GuanzhuTable;
import com.raldanor.mvp.module.mine.table.MyGiftTable;
import com.raldanor.mvp.module.mine.table.MyVoucherTable;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs from the constructor's map; each carries the identity
     * scope for its table, and these copies are what clear() works on.
     */
    private final DaoConfig splashImageDaoConfig;
    private final DaoConfig sysConfigDaoConfig;
    private final DaoConfig apkDownLoadInfoDaoConfig;
    private final DaoConfig beautyPhotoInfoDaoConfig;
    private final DaoConfig categoryListBeanTableDaoConfig;
    private final DaoConfig commonInfoListTabelDaoConfig;
    private final DaoConfig homeDataBeanH5TableDaoConfig;
    private final DaoConfig homeDataBeanSyTableDaoConfig;
    private final DaoConfig searchHistoryInfoDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig mainGiftBeanDaoConfig;
    private final DaoConfig giftBannerTableDaoConfig;
    private final DaoConfig giftGameInfoTableDaoConfig;
    private final DaoConfig giftGuessLikeTableDaoConfig;
    private final DaoConfig giftInfoTableDaoConfig;
    private final DaoConfig guanzhuTableDaoConfig;
    private final DaoConfig myGiftTableDaoConfig;
    private final DaoConfig myVoucherTableDaoConfig;

    /**
     * One DAO per table, created once in the constructor and never reassigned, so each getter
     * returns the same instance for the life of the session.
     */
    private final SplashImageDao splashImageDao;
    private final SysConfigDao sysConfigDao;
    private final ApkDownLoadInfoDao apkDownLoadInfoDao;
    private final BeautyPhotoInfoDao beautyPhotoInfoDao;
    private final CategoryListBeanTableDao categoryListBeanTableDao;
    private final CommonInfoListTabelDao commonInfoListTabelDao;
    private final HomeDataBeanH5TableDao homeDataBeanH5TableDao;
    private final HomeDataBeanSyTableDao homeDataBeanSyTableDao;
    private final SearchHistoryInfoDao searchHistoryInfoDao;
    private final UserInfoDao userInfoDao;
    private final MainGiftBeanDao mainGiftBeanDao;
    private final GiftBannerTableDao giftBannerTableDao;
    private final GiftGameInfoTableDao giftGameInfoTableDao;
    private final GiftGuessLikeTableDao giftGuessLikeTableDao;
    private final GiftInfoTableDao giftInfoTableDao;
    private final GuanzhuTableDao guanzhuTableDao;
    private final MyGiftTableDao myGiftTableDao;
    private final MyVoucherTableDao myVoucherTableDao;

    /**
     * The map must hold an entry for every one of the eighteen DAO classes used below; a missing
     * entry makes get return null, and the clone() that follows throws NullPointerException. The
     * same scope type is applied to every table, so tables cannot differ in whether they cache
     * entities.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The superclass keeps db for session-level work; each DAO reaches the database through
        // its own config instead.
        super(db);

        // clone() gives this session its own config, so the identity scope set up next belongs to
        // this session alone and the entry in the map is left untouched for other sessions built
        // from the same map.
        splashImageDaoConfig = daoConfigMap.get(SplashImageDao.class).clone();
        // Must run before this table's DAO is built, because AbstractDao takes its identity scope
        // from the config it is given when it is constructed.
        splashImageDaoConfig.initIdentityScope(type);

        sysConfigDaoConfig = daoConfigMap.get(SysConfigDao.class).clone();
        sysConfigDaoConfig.initIdentityScope(type);

        apkDownLoadInfoDaoConfig = daoConfigMap.get(ApkDownLoadInfoDao.class).clone();
        apkDownLoadInfoDaoConfig.initIdentityScope(type);

        beautyPhotoInfoDaoConfig = daoConfigMap.get(BeautyPhotoInfoDao.class).clone();
        beautyPhotoInfoDaoConfig.initIdentityScope(type);

        categoryListBeanTableDaoConfig = daoConfigMap.get(CategoryListBeanTableDao.class).clone();
        categoryListBeanTableDaoConfig.initIdentityScope(type);

        commonInfoListTabelDaoConfig = daoConfigMap.get(CommonInfoListTabelDao.class).clone();
        commonInfoListTabelDaoConfig.initIdentityScope(type);

        homeDataBeanH5TableDaoConfig = daoConfigMap.get(HomeDataBeanH5TableDao.class).clone();
        homeDataBeanH5TableDaoConfig.initIdentityScope(type);

        homeDataBeanSyTableDaoConfig = daoConfigMap.get(HomeDataBeanSyTableDao.class).clone();
        homeDataBeanSyTableDaoConfig.initIdentityScope(type);

        searchHistoryInfoDaoConfig = daoConfigMap.get(SearchHistoryInfoDao.class).clone();
        searchHistoryInfoDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        mainGiftBeanDaoConfig = daoConfigMap.get(MainGiftBeanDao.class).clone();
        mainGiftBeanDaoConfig.initIdentityScope(type);

        giftBannerTableDaoConfig = daoConfigMap.get(GiftBannerTableDao.class).clone();
        giftBannerTableDaoConfig.initIdentityScope(type);

        giftGameInfoTableDaoConfig = daoConfigMap.get(GiftGameInfoTableDao.class).clone();
        giftGameInfoTableDaoConfig.initIdentityScope(type);

        giftGuessLikeTableDaoConfig = daoConfigMap.get(GiftGuessLikeTableDao.class).clone();
        giftGuessLikeTableDaoConfig.initIdentityScope(type);

        giftInfoTableDaoConfig = daoConfigMap.get(GiftInfoTableDao.class).clone();
        giftInfoTableDaoConfig.initIdentityScope(type);

        guanzhuTableDaoConfig = daoConfigMap.get(GuanzhuTableDao.class).clone();
        guanzhuTableDaoConfig.initIdentityScope(type);

        myGiftTableDaoConfig = daoConfigMap.get(MyGiftTableDao.class).clone();
        myGiftTableDaoConfig.initIdentityScope(type);

        myVoucherTableDaoConfig = daoConfigMap.get(MyVoucherTableDao.class).clone();
        myVoucherTableDaoConfig.initIdentityScope(type);

        // Each DAO gets its prepared config plus this session, which the two-argument constructor
        // hands on to AbstractDao.
        splashImageDao = new SplashImageDao(splashImageDaoConfig, this);
        sysConfigDao = new SysConfigDao(sysConfigDaoConfig, this);
        apkDownLoadInfoDao = new ApkDownLoadInfoDao(apkDownLoadInfoDaoConfig, this);
        beautyPhotoInfoDao = new BeautyPhotoInfoDao(beautyPhotoInfoDaoConfig, this);
        categoryListBeanTableDao = new CategoryListBeanTableDao(categoryListBeanTableDaoConfig, this);
        commonInfoListTabelDao = new CommonInfoListTabelDao(commonInfoListTabelDaoConfig, this);
        homeDataBeanH5TableDao = new HomeDataBeanH5TableDao(homeDataBeanH5TableDaoConfig, this);
        homeDataBeanSyTableDao = new HomeDataBeanSyTableDao(homeDataBeanSyTableDaoConfig, this);
        searchHistoryInfoDao = new SearchHistoryInfoDao(searchHistoryInfoDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        mainGiftBeanDao = new MainGiftBeanDao(mainGiftBeanDaoConfig, this);
        giftBannerTableDao = new GiftBannerTableDao(giftBannerTableDaoConfig, this);
        giftGameInfoTableDao = new GiftGameInfoTableDao(giftGameInfoTableDaoConfig, this);
        giftGuessLikeTableDao = new GiftGuessLikeTableDao(giftGuessLikeTableDaoConfig, this);
        giftInfoTableDao = new GiftInfoTableDao(giftInfoTableDaoConfig, this);
        guanzhuTableDao = new GuanzhuTableDao(guanzhuTableDaoConfig, this);
        myGiftTableDao = new MyGiftTableDao(myGiftTableDaoConfig, this);
        // The last DAO built; registration below needs every DAO field already assigned, since
        // registerDao stores the instance it is given.
        myVoucherTableDao = new MyVoucherTableDao(myVoucherTableDaoConfig, this);

        // Keys are entity classes, not DAO classes: this is the lookup AbstractDaoSession uses
        // when a generic call such as insert(entity) or load(SomeEntity.class, key) must find the
        // DAO for an object's class. An entity left out here is still reachable through its getter
        // but is not found by those generic calls.
        registerDao(SplashImage.class, splashImageDao);
        registerDao(SysConfig.class, sysConfigDao);
        registerDao(ApkDownLoadInfo.class, apkDownLoadInfoDao);
        registerDao(BeautyPhotoInfo.class, beautyPhotoInfoDao);
        registerDao(CategoryListBeanTable.class, categoryListBeanTableDao);
        registerDao(CommonInfoListTabel.class, commonInfoListTabelDao);
        registerDao(HomeDataBeanH5Table.class, homeDataBeanH5TableDao);
        registerDao(HomeDataBeanSyTable.class, homeDataBeanSyTableDao);
        registerDao(SearchHistoryInfo.class, searchHistoryInfoDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(MainGiftBean.class, mainGiftBeanDao);
        registerDao(GiftBannerTable.class, giftBannerTableDao);
        registerDao(GiftGameInfoTable.class, giftGameInfoTableDao);
        registerDao(GiftGuessLikeTable.class, giftGuessLikeTableDao);
        registerDao(GiftInfoTable.class, giftInfoTableDao);
        registerDao(GuanzhuTable.class, guanzhuTableDao);
        registerDao(MyGiftTable.class, myGiftTableDao);
        registerDao(MyVoucherTable.class, myVoucherTableDao);
    }
    
    /**
     * Empties every table's identity scope so later loads build fresh objects from the database
     * instead of returning cached ones; the rows themselves are not touched. A new table's config
     * must be added here too, or its cache survives the call.
     */
    public void clear() {
        splashImageDaoConfig.clearIdentityScope();
        sysConfigDaoConfig.clearIdentityScope();
        apkDownLoadInfoDaoConfig.clearIdentityScope();
        beautyPhotoInfoDaoConfig.clearIdentityScope();
        categoryListBeanTableDaoConfig.clearIdentityScope();
        commonInfoListTabelDaoConfig.clearIdentityScope();
        homeDataBeanH5TableDaoConfig.clearIdentityScope();
        homeDataBeanSyTableDaoConfig.clearIdentityScope();
        searchHistoryInfoDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        mainGiftBeanDaoConfig.clearIdentityScope();
        giftBannerTableDaoConfig.clearIdentityScope();
        giftGameInfoTableDaoConfig.clearIdentityScope();
        giftGuessLikeTableDaoConfig.clearIdentityScope();
        giftInfoTableDaoConfig.clearIdentityScope();
        guanzhuTableDaoConfig.clearIdentityScope();
        myGiftTableDaoConfig.clearIdentityScope();
        myVoucherTableDaoConfig.clearIdentityScope();
    }

    /**
     * The getters only return the instances built in the constructor; they create nothing and
     * return no null once construction has finished.
     */
    public SplashImageDao getSplashImageDao() {
        return splashImageDao;
    }

    public SysConfigDao getSysConfigDao() {
        return sysConfigDao;
    }

    public ApkDownLoadInfoDao getApkDownLoadInfoDao() {
        return apkDownLoadInfoDao;
    }

    public BeautyPhotoInfoDao getBeautyPhotoInfoDao() {
        return beautyPhotoInfoDao;
    }

    public CategoryListBeanTableDao getCategoryListBeanTableDao() {
        return categoryListBeanTableDao;
    }

    public CommonInfoListTabelDao getCommonInfoListTabelDao() {
        return commonInfoListTabelDao;
    }

    public HomeDataBeanH5TableDao getHomeDataBeanH5TableDao() {
        return homeDataBeanH5TableDao;
    }

    public HomeDataBeanSyTableDao getHomeDataBeanSyTableDao() {
        return homeDataBeanSyTableDao;
    }

    public SearchHistoryInfoDao getSearchHistoryInfoDao() {
        return searchHistoryInfoDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public MainGiftBeanDao getMainGiftBeanDao() {
        return mainGiftBeanDao;
    }

    public GiftBannerTableDao getGiftBannerTableDao() {
        return giftBannerTableDao;
    }

    public GiftGameInfoTableDao getGiftGameInfoTableDao() {
        return giftGameInfoTableDao;
    }

    public GiftGuessLikeTableDao getGiftGuessLikeTableDao() {
        return giftGuessLikeTableDao;
    }

    public GiftInfoTableDao getGiftInfoTableDao() {
        return giftInfoTableDao;
    }

    public GuanzhuTableDao getGuanzhuTableDao() {
        return guanzhuTableDao;
    }

    public MyGiftTableDao getMyGiftTableDao() {
        return myGiftTableDao;
    }

    public MyVoucherTableDao getMyVoucherTableDao() {
        return myVoucherTableDao;
    }

}
