/*
 * Dagger component joining HomeSyModule with ApplicationComponent's exposed bindings for
 * HomeSyFragment.
 */
package com.raldanor.mvp.module.home.component;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.home.HomeSyFragment;
import com.raldanor.mvp.module.home.module.HomeSyModule;

import dagger.Component;

/**
 * PerFragment-scoped bindings are created once per component instance.
 */
@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = HomeSyModule.class)
public interface HomeSyComponent {
    void inject(HomeSyFragment fragment);
}
