/*
 * Dagger component in the PerActivity scope that combines GiftInfoModule with the objects
 * ApplicationComponent exposes and injects them into a GiftInfoActivity through inject.
 */
package com.raldanor.mvp.module.gift.dagger.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.gift.dagger.module.GiftInfoModule;
import com.raldanor.mvp.module.gift.widget.GiftInfoActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = GiftInfoModule.class)
public interface GiftInfoComponent {
    void inject(GiftInfoActivity activity);
}
