/*
 * Dagger component that joins FeatureDetailModule with bindings exposed by ApplicationComponent to
 * supply FeatureDetailActivity.
 */
package com.raldanor.mvp.module.home.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.home.FeatureDetailActivity;
import com.raldanor.mvp.module.home.module.FeatureDetailModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = FeatureDetailModule.class)
public interface FeatureDatailComponent {
    /**
     * Fills the activity's injected members, so it must run before they are read.
     */
    void inject(FeatureDetailActivity activity);
}
