/*
 * Dagger component scoped per activity that combines GHGiftInfoModule with the bindings from
 * ApplicationComponent and injects the result, including its presenter, into a GHGiftInfoActivity.
 */
package com.raldanor.mvp.module.gift.dagger.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.gift.dagger.module.GHGiftInfoModule;
import com.raldanor.mvp.module.gift.widget.gh.GHGiftInfoActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = GHGiftInfoModule.class)
public interface GHGiftInfoComponent {
    void inject(GHGiftInfoActivity activity);
}
