/*
 * Dagger module that builds the presenter for the GhMainGiftH5Fragment it was created with,
 * pairing that fragment with a new model and the RxBus.
 */
package com.raldanor.mvp.module.gift.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.module.gift.model.GhMainGiftH5ModelImpl;
import com.raldanor.mvp.module.gift.presenter.GhMainGiftH5Presenter;
import com.raldanor.mvp.module.gift.presenter.GhMainGiftH5PresenterImpl;
import com.raldanor.mvp.module.gift.widget.gh.GhMainGiftH5Fragment;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class GhMainGiftH5Module {
    private final GhMainGiftH5Fragment mView;

    /**
     * Because this constructor takes an argument, Dagger cannot create the module itself, so the
     * fragment must pass itself in when it builds its component.
     */
    public GhMainGiftH5Module(GhMainGiftH5Fragment mView) {
        this.mView = mView;
    }

    /**
     * With fragment scope, one component instance reuses a single presenter, so its model and view
     * reference live as long as that component does.
     */
    @PerFragment
    @Provides
    public GhMainGiftH5Presenter provideGhMainGiftH5Presenter(DaoSession daoSession, RxBus bus) {
        return new GhMainGiftH5PresenterImpl(new GhMainGiftH5ModelImpl(), mView, bus);
    }

}
