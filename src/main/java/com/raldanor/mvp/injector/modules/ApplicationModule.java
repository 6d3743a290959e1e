/*
 * Holds the application, DaoSession and RxBus handed to its constructor and exposes them to the
 * component through three @Provides methods. The session and bus are built outside this class, so
 * provideDaoSession and provideRxBus only return those stored references.
 */
package com.raldanor.mvp.injector.modules;

import android.content.Context;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.rxbus.RxBus;
import com.yx19196.yllive.AndroidApplication;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Application Module
 */
@Module
public class ApplicationModule {

    private final AndroidApplication mApplication;
    private final DaoSession mDaoSession;
    private final RxBus mRxBus;

    public ApplicationModule(AndroidApplication application, DaoSession daoSession, RxBus rxBus) {
        mApplication = application;
        mDaoSession = daoSession;
        mRxBus = rxBus;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        // Exposes getApplicationContext() of the stored application. Because the component caches
        // this provider, it is called at most once per component.
        return mApplication.getApplicationContext();
    }

    @Provides
    @Singleton
    RxBus provideRxBus() {
        // Returns the instance given to the constructor. A null here is rejected by the factory's
        // checkNotNull rather than injected.
        return mRxBus;
    }

    @Provides
    @Singleton
    DaoSession provideDaoSession() {
        return mDaoSession;
    }
}
