/*
 * Dagger component scoped per activity that combines GhGiftSearchModule with the bindings from
 * ApplicationComponent and injects the result into a GhGiftSearchActivity; each component instance
 * keeps its own scoped objects.
 */
package com.raldanor.mvp.module.gift.dagger.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.gift.dagger.module.GhGiftSearchModule;
import com.raldanor.mvp.module.gift.widget.gh.GhGiftSearchActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = GhGiftSearchModule.class)
public interface GhGiftSearchComponent {
    void inject(GhGiftSearchActivity activity);
}
