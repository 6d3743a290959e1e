/*
 * Dagger component that pairs GhMainGiftSYModule with ApplicationComponent, which must expose the
 * DaoSession and RxBus taken by the module's presenter method. The inject method fills a
 * GhMainGiftSYFragment.
 */
package com.raldanor.mvp.module.gift.dagger.component;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.gift.dagger.module.GhMainGiftSYModule;
import com.raldanor.mvp.module.gift.widget.gh.GhMainGiftSYFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = GhMainGiftSYModule.class)
public interface GhMainGiftSYComponent {
    void inject(GhMainGiftSYFragment fragment);
}
