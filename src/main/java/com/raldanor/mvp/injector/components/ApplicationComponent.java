/*
 * Dagger singleton component built from ApplicationModule. Its provision methods expose the app
 * Context, the RxBus and the DaoSession to components that depend on it.
 */
package com.raldanor.mvp.injector.components;

import android.content.Context;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.modules.ApplicationModule;
import com.raldanor.mvp.rxbus.RxBus;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Application Component
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    // provide
    Context getContext();

    RxBus getRxBus();

    DaoSession getDaoSession();
}
