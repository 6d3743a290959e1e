/*
 * Dagger module that builds a GiftListPresenterImpl for one GiftListActivity. It passes the RxBus,
 * the activity as view, a new model and a flag telling whether the application holds a usable
 * introduction text.
 */
package com.raldanor.mvp.module.gift.dagger.module;

import android.text.TextUtils;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.gift.model.GiftListModelImpl;
import com.raldanor.mvp.module.gift.presenter.GiftListPresenter;
import com.raldanor.mvp.module.gift.presenter.GiftListPresenterImpl;
import com.raldanor.mvp.module.gift.widget.GiftListActivity;
import com.raldanor.mvp.rxbus.RxBus;
import com.yx19196.yllive.AndroidApplication;

import dagger.Module;
import dagger.Provides;

@Module
public class GiftListModule {
    private final GiftListActivity mView;

    public GiftListModule(GiftListActivity view) {
        this.mView = view;
    }

    @PerActivity
    @Provides
    public GiftListPresenter provideGiftListPresenter(DaoSession daoSession, RxBus bus) {
        // Flag rules: a value of exactly "0" gives false, and so does a value that is blank after
        // trimming, such as "  ". Anything else, such as "abc", gives true. getIntroduction must
        // not return null, because equals is called on its result directly.
        boolean hasIntroduction = true;
        if (AndroidApplication.getInstances().getIntroduction().equals("0")) {
            hasIntroduction = false;
        } else if (!TextUtils.isEmpty(AndroidApplication.getInstances().getIntroduction().trim())) {
            hasIntroduction = true;
        } else {
            hasIntroduction = false;
        }
        return new GiftListPresenterImpl(bus, mView, new GiftListModelImpl(), hasIntroduction);
    }
}
