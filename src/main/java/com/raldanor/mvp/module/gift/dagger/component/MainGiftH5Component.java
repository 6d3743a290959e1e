/*
 * Dagger component whose inject fills a MainGiftH5Fragment with MainGiftH5Module's presenter,
 * which needs the DaoSession and RxBus supplied through ApplicationComponent.
 */
package com.raldanor.mvp.module.gift.dagger.component;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.gift.dagger.module.MainGiftH5Module;
import com.raldanor.mvp.module.gift.widget.MainGiftH5Fragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = MainGiftH5Module.class)
public interface MainGiftH5Component {
    void inject(MainGiftH5Fragment fragment);
}
