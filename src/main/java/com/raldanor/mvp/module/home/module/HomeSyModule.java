/*
 * Dagger module for HomeSyFragment that supplies its presenter and recycler adapter, both
 * @PerFragment. The presenter gets the fragment, the bus and the session's HomeDataBeanSyTableDao.
 * The adapter is set up from the fragment's activity, the current skin flag and the application's
 * introduction text, and is then linked back to the fragment.
 */
package com.raldanor.mvp.module.home.module;

import android.text.TextUtils;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.module.home.HomeSyFragment;
import com.raldanor.mvp.module.home.adapter.HomeRecycleSyAdapter;
import com.raldanor.mvp.module.home.presenter.HomeSyPresenter;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.utils.SkinUtils;
import com.yx19196.yllive.AndroidApplication;

import dagger.Provides;

@dagger.Module
public class HomeSyModule {
    /**
     * The fragment given at construction; it becomes the presenter's view and the adapter's base
     * fragment.
     */
    private final HomeSyFragment mView;

    public HomeSyModule(HomeSyFragment view) {
        this.mView = view;
    }

    @PerFragment
    @Provides
    public HomeSyPresenter provideHomePresenter(RxBus rxBus, DaoSession daoSession) {
        // Only the HomeDataBeanSyTableDao is taken from the session, so the presenter reads and
        // writes that one table.
        return new HomeSyPresenter(mView, rxBus, daoSession.getHomeDataBeanSyTableDao());
    }

    @PerFragment
    @Provides
    public HomeRecycleSyAdapter provideHomeRecycleAdapter() {
        boolean isNewSkin = SkinUtils.getIsSkin();
        // True only when the introduction is not exactly "0" and is non-empty after trimming: "0"
        // gives false, "   " gives false once trimmed, "abc" gives true.
        boolean hasIntroduction = !AndroidApplication.getInstances().getIntroduction().equals("0") && !TextUtils.isEmpty(AndroidApplication.getInstances().getIntroduction().trim());
        // mView.getActivity() is read when Dagger asks for the adapter, so the fragment must be
        // attached to an activity by then for the adapter to get a non-null context.
        HomeRecycleSyAdapter homeRecycleSyAdapter = new HomeRecycleSyAdapter(mView.getActivity(), isNewSkin, hasIntroduction);
        // The fragment is linked after construction because the constructor only takes the
        // activity and the two flags.
        homeRecycleSyAdapter.setBaseFragment(mView);
        return homeRecycleSyAdapter;
    }


}
