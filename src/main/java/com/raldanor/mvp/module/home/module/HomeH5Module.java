/*
 * Dagger module that keeps the H5 home fragment and builds its presenter and list adapter, each
 * cached once per fragment scope; the adapter's flags come from the skin setting and the
 * application's introduction text as read on first provision.
 */
package com.raldanor.mvp.module.home.module;

import android.text.TextUtils;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.module.home.HomeH5Fragment;
import com.raldanor.mvp.module.home.adapter.HomeRecycleH5Adapter;
import com.raldanor.mvp.module.home.presenter.HomeH5Presenter;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.utils.SkinUtils;
import com.yx19196.yllive.AndroidApplication;

import dagger.Provides;

@dagger.Module
public class HomeH5Module {
    private final HomeH5Fragment mView;

    public HomeH5Module(HomeH5Fragment view) {
        this.mView = view;
    }

    @PerFragment
    @Provides
    public HomeH5Presenter provideHomePresenter(RxBus rxBus, DaoSession daoSession) {
        // The presenter receives only this one table's DAO from the session, not the whole
        // session.
        return new HomeH5Presenter(mView, rxBus, daoSession.getHomeDataBeanH5TableDao());
    }

    @PerFragment
    @Provides
    public HomeRecycleH5Adapter provideHomeRecycleAdapter() {
        boolean isNewSkin = SkinUtils.getIsSkin();
        // True only when the introduction is not "0" and has non-whitespace content: "0" or "  "
        // gives false, "abc" gives true.
        boolean hasIntroduction = !AndroidApplication.getInstances()
                .getIntroduction()
                .equals("0") && !TextUtils.isEmpty(AndroidApplication.getInstances()
                .getIntroduction()
                .trim());
        return new HomeRecycleH5Adapter(mView.getActivity(), isNewSkin, hasIntroduction);
    }


}
