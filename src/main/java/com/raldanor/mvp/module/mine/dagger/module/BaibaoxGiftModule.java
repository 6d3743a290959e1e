/*
 * Dagger module that builds, for one BaibaoxGiftFragment, the presenter and the list adapter its
 * screen needs, both marked @PerFragment. The fragment passed to the constructor is held and
 * reused by both providers.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.module.mine.adapter.BaibaoxGiftAdapter;
import com.raldanor.mvp.module.mine.model.BaiBaoxGiftModelImpl;
import com.raldanor.mvp.module.mine.presenter.BaiBaoxGiftPresenter;
import com.raldanor.mvp.module.mine.presenter.BaiBaoxGiftPresenterImpl;
import com.raldanor.mvp.module.mine.widget.BaibaoxGiftFragment;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class BaibaoxGiftModule {
    private final BaibaoxGiftFragment mView;

    public BaibaoxGiftModule(BaibaoxGiftFragment view) {
        mView = view;
    }

    @PerFragment
    @Provides
    public BaiBaoxGiftPresenter provideBaiBaoxGiftPresenter(DaoSession daoSession, RxBus rxBus) {
        // The fragment is the presenter's view and comes before the bus in this constructor. A
        // fresh model is created on each call.
        return new BaiBaoxGiftPresenterImpl(mView, rxBus,
                new BaiBaoxGiftModelImpl());
    }

    @PerFragment
    @Provides
    public BaibaoxGiftAdapter provideViewPagerAdapter() {
        // getActivity() returns null while the fragment is not attached, so this adapter must be
        // requested only after attachment.
        return new BaibaoxGiftAdapter(mView.getActivity());
    }
}
