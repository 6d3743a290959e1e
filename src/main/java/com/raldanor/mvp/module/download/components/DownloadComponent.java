/*
 * Dagger component, scoped per activity, that injects DownloadActivity using DownloadModule, with
 * the remaining dependencies taken from ApplicationComponent.
 */
package com.raldanor.mvp.module.download.components;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.download.DownloadActivity;
import com.raldanor.mvp.module.download.modules.DownloadModule;

import dagger.Component;

/**
 * MVP Dagger2 组件
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = DownloadModule.class)
public interface DownloadComponent {
    /**
     * Fills the activity's injected fields; build the component with its ApplicationComponent
     * first.
     */
    void inject(DownloadActivity view);
}
