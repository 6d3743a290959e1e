/*
 * Dagger component joining H5HistoryModule with ApplicationComponent's exposed bindings to supply
 * H5HistoryActivity.
 */
package com.raldanor.mvp.module.home.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.home.H5HistoryActivity;
import com.raldanor.mvp.module.home.module.H5HistoryModule;

import dagger.Component;

/**
 * PerActivity-scoped bindings are created once per component instance.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = H5HistoryModule.class)
public interface H5HistoryComponent {
    void inject(H5HistoryActivity activity);
}
