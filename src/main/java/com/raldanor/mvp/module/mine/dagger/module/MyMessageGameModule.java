/*
 * Dagger module that builds the presenter for a MyMessageGameFragment, marked @PerFragment, with
 * the held fragment as its view.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.module.mine.model.MyMessageGameModelImpl;
import com.raldanor.mvp.module.mine.presenter.MyMessageGamePresenter;
import com.raldanor.mvp.module.mine.presenter.MyMessageGamePresenterImpl;
import com.raldanor.mvp.module.mine.widget.MyMessageGameFragment;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class MyMessageGameModule {
    private final MyMessageGameFragment mView;

    public MyMessageGameModule(MyMessageGameFragment view) {
        mView = view;
    }

    @PerFragment
    @Provides
    public MyMessageGamePresenter provideMyMessageGamePresenter(DaoSession daoSession, RxBus rxBus) {
        // The bus goes first and the fragment second in this constructor, and each call creates a
        // new model.
        return new MyMessageGamePresenterImpl(rxBus, mView,
                new MyMessageGameModelImpl());
    }
}
