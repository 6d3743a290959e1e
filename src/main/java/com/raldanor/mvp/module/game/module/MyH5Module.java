/*
 * Dagger module for the MyH5 fragment, providing a presenter tied to the fragment and the RxBus,
 * plus an adapter built with no arguments.
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.module.game.MyH5Fragment;
import com.raldanor.mvp.module.game.adapter.MyH5Adapter;
import com.raldanor.mvp.module.game.presenter.MyH5Presenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class MyH5Module {
    /**
     * Fragment handed to the presenter; the adapter provider does not use it.
     */
    private final MyH5Fragment mView;

    public MyH5Module(MyH5Fragment testView) {
        mView = testView;
    }

    @PerFragment
    @Provides
    public MyH5Presenter provideMyH5Presenter(RxBus rxBus) {
        return new MyH5Presenter(mView, rxBus);
    }

    @PerFragment
    @Provides
    public MyH5Adapter provideMyH5Adapter() {

        return new MyH5Adapter();
    }

}
