/*
 * Dagger component joining OpenServiceSyModule with ApplicationComponent's exposed bindings for
 * OpenServiceChildSyFragment.
 */
package com.raldanor.mvp.module.home.component;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.home.OpenServiceChildSyFragment;
import com.raldanor.mvp.module.home.module.OpenServiceSyModule;

import dagger.Component;

/**
 * An ApplicationComponent instance must be supplied to the builder, since only its exposed
 * bindings are visible here.
 */
@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = OpenServiceSyModule.class)
public interface OpenServiceSyComponent {
    void inject(OpenServiceChildSyFragment fragment);
}
