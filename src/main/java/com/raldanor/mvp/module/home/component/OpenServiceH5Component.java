/*
 * Dagger component joining OpenServiceH5Module with ApplicationComponent's exposed bindings for
 * OpenServiceChildH5Fragment.
 */
package com.raldanor.mvp.module.home.component;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.home.OpenServiceChildH5Fragment;
import com.raldanor.mvp.module.home.module.OpenServiceH5Module;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = OpenServiceH5Module.class)
public interface OpenServiceH5Component {
    /**
     * Populates the fragment's injected members from this component's graph, so call it before
     * using them.
     */
    void inject(OpenServiceChildH5Fragment fragment);
}
