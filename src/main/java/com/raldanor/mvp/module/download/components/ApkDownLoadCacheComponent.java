/*
 * Dagger component, scoped per fragment, that injects ApkCacheFragment using
 * ApkDownloadCacheModule; the DaoSession and RxBus that module needs must come from
 * ApplicationComponent.
 */
package com.raldanor.mvp.module.download.components;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.download.ApkCacheFragment;
import com.raldanor.mvp.module.download.modules.ApkDownloadCacheModule;

import dagger.Component;

/**
 * MVP Dagger2 组件
 */
@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = ApkDownloadCacheModule.class)
public interface ApkDownLoadCacheComponent {
    /**
     * Fills the fragment's injected fields; the component must be built with a module wrapping
     * this same fragment.
     */
    void inject(ApkCacheFragment view);
}
