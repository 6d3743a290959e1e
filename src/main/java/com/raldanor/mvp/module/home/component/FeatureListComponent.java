/*
 * Dagger component, scoped per activity, that builds FeatureListModule bindings on top of
 * ApplicationComponent and injects them into FeatureListActivity.
 */
package com.raldanor.mvp.module.home.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.home.FeatureListActivity;
import com.raldanor.mvp.module.home.module.FeatureListModule;

import dagger.Component;

/**
 * 精品游戏  component
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = FeatureListModule.class)
public interface FeatureListComponent {
    void inject(FeatureListActivity activity);
}
