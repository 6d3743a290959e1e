/*
 * Dagger module that builds, for one BaibaoxVoucherFragment, a presenter and a list adapter, both
 * marked @PerFragment. The fragment stored at construction is used by both providers.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.module.mine.adapter.BaibaoxVoucherAdapter;
import com.raldanor.mvp.module.mine.model.BaiBaoxVoucherModelImpl;
import com.raldanor.mvp.module.mine.presenter.BaiBaoxVoucherPresenter;
import com.raldanor.mvp.module.mine.presenter.BaiBaoxVoucherPresenterImpl;
import com.raldanor.mvp.module.mine.widget.BaibaoxVoucherFragment;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class BaibaoxVoucherModule {
    private final BaibaoxVoucherFragment mView;

    public BaibaoxVoucherModule(BaibaoxVoucherFragment view) {
        mView = view;
    }

    @PerFragment
    @Provides
    public BaiBaoxVoucherPresenter provideBaiBaoxVoucherPresenter(DaoSession daoSession, RxBus rxBus) {
        // The fragment is the presenter's view and goes before the bus, and each call builds its
        // own model.
        return new BaiBaoxVoucherPresenterImpl(mView, rxBus,
                new BaiBaoxVoucherModelImpl());
    }

    @PerFragment
    @Provides
    public BaibaoxVoucherAdapter provideViewPagerAdapter() {
        // getActivity() is null until the fragment is attached, so resolving this adapter earlier
        // hands the adapter a null context.
        return new BaibaoxVoucherAdapter(mView.getActivity());
    }
}
