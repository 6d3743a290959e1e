/*
 * Dagger component, scoped per fragment, that builds on ApplicationComponent and MineMainModule to
 * inject a MineMainFragment through inject.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.MineMainModule;
import com.raldanor.mvp.module.mine.widget.MineMainFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = MineMainModule.class)
public interface MineMainComponent {
    void inject(MineMainFragment userFragment);
}
