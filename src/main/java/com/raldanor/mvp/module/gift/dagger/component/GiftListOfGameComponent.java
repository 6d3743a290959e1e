/*
 * Dagger component scoped per activity that combines GiftListOfGameModule with the bindings from
 * ApplicationComponent and injects the result into a GiftListOfGameActivity; each component
 * instance keeps its own scoped objects.
 */
package com.raldanor.mvp.module.gift.dagger.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.gift.dagger.module.GiftListOfGameModule;
import com.raldanor.mvp.module.gift.widget.GiftListOfGameActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = GiftListOfGameModule.class)
public interface GiftListOfGameComponent {
    void inject(GiftListOfGameActivity activity);
}
