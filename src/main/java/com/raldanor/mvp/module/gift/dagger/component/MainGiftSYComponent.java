/*
 * Dagger component whose inject fills a MainGiftSYFragment with MainGiftSYModule's presenter,
 * built from the DaoSession and RxBus that ApplicationComponent exposes.
 */
package com.raldanor.mvp.module.gift.dagger.component;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.gift.dagger.module.MainGiftSYModule;
import com.raldanor.mvp.module.gift.widget.MainGiftSYFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = MainGiftSYModule.class)
public interface MainGiftSYComponent {
    void inject(MainGiftSYFragment fragment);
}
