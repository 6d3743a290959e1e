/*
 * Dagger component, scoped per fragment, that builds on ApplicationComponent and GHMineMainModule
 * to inject a GHMineMainFragment through inject.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.GHMineMainModule;
import com.raldanor.mvp.module.mine.widget.GHMineMainFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = GHMineMainModule.class)
public interface GHMineMainComponent {
    void inject(GHMineMainFragment ghMinFragment);
}
