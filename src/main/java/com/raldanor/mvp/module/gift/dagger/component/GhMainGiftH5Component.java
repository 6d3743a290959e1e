/*
 * Dagger component that builds GhMainGiftH5Module's bindings, drawing on objects exposed by
 * ApplicationComponent, and places them into a GhMainGiftH5Fragment when inject is called.
 */
package com.raldanor.mvp.module.gift.dagger.component;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.gift.dagger.module.GhMainGiftH5Module;
import com.raldanor.mvp.module.gift.widget.gh.GhMainGiftH5Fragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = GhMainGiftH5Module.class)
public interface GhMainGiftH5Component {
    void inject(GhMainGiftH5Fragment fragment);
}
