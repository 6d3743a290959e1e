/*
 * Dagger module supplying MyMessageActivity's presenter, marked @PerActivity, with that activity
 * as its view.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.mine.model.MyMessageModelImpl;
import com.raldanor.mvp.module.mine.presenter.MyMessagePresenter;
import com.raldanor.mvp.module.mine.presenter.MyMessagePresenterImpl;
import com.raldanor.mvp.module.mine.widget.MyMessageActivity;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class MyMessageModule {
    private final MyMessageActivity mView;

    public MyMessageModule(MyMessageActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public MyMessagePresenter provideMyMessagePresenter(DaoSession daoSession, RxBus rxBus) {
        // The arguments go bus, then view, then a fresh model, which is the order this presenter's
        // constructor takes.
        return new MyMessagePresenterImpl(rxBus, mView, new MyMessageModelImpl());
    }
}
