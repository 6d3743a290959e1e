/*
 * Dagger component scoped per fragment that combines GiftMainModule with the bindings from
 * ApplicationComponent and injects the result into a GiftMainFragment, so each fragment's
 * component keeps its own scoped objects.
 */
package com.raldanor.mvp.module.gift.dagger.component;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.gift.dagger.module.GiftMainModule;
import com.raldanor.mvp.module.gift.widget.GiftMainFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = GiftMainModule.class)
public interface GiftMainComponent {
    void inject(GiftMainFragment fragment);
}
