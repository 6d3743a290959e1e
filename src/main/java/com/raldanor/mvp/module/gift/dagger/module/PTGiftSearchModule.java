/*
 * Dagger module that creates a PTGiftSearchPresenterImpl for one PTGiftSearchActivity. The
 * presenter gets the RxBus, the activity as its view and a new PTGiftSearchModelImpl; argument
 * order here is bus, view, model.
 */
package com.raldanor.mvp.module.gift.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.gift.model.PTGiftSearchModelImpl;
import com.raldanor.mvp.module.gift.presenter.PTGiftSearchPresenter;
import com.raldanor.mvp.module.gift.presenter.PTGiftSearchPresenterImpl;
import com.raldanor.mvp.module.gift.widget.PTGiftSearchActivity;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class PTGiftSearchModule {
    private final PTGiftSearchActivity mView;

    public PTGiftSearchModule(PTGiftSearchActivity view) {
        this.mView = view;
    }

    /**
     * PerActivity keeps a single presenter per component instance. The DaoSession parameter must
     * still be resolvable by the component, even though it is not passed on.
     */
    @Provides
    @PerActivity
    public PTGiftSearchPresenter providePTGiftSearchPresenter(DaoSession daoSession, RxBus bus) {
        return new PTGiftSearchPresenterImpl(bus, mView, new PTGiftSearchModelImpl());
    }

}
