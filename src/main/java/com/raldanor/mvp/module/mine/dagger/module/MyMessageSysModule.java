/*
 * Dagger module that builds the presenter for a MyMessageSysFragment, marked @PerFragment, with
 * the held fragment as its view.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.module.mine.model.MyMessageSysModelImpl;
import com.raldanor.mvp.module.mine.presenter.MyMessageSysPresenter;
import com.raldanor.mvp.module.mine.presenter.MyMessageSysPresenterImpl;
import com.raldanor.mvp.module.mine.widget.MyMessageSysFragment;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class MyMessageSysModule {
    private final MyMessageSysFragment mView;

    public MyMessageSysModule(MyMessageSysFragment view) {
        mView = view;
    }

    @PerFragment
    @Provides
    public MyMessageSysPresenter provideMyMessageSysPresenter(DaoSession daoSession, RxBus rxBus) {
        // This constructor takes the bus before the fragment, and every call builds its own model.
        return new MyMessageSysPresenterImpl(rxBus, mView,
                new MyMessageSysModelImpl());
    }
}
