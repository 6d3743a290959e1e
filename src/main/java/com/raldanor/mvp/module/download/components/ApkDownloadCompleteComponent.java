/*
 * Dagger component, scoped per fragment, that injects ApkCompleteFragment using
 * ApkDownloadCompleteModule; the DaoSession and RxBus that module needs must come from
 * ApplicationComponent.
 */
package com.raldanor.mvp.module.download.components;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.download.ApkCompleteFragment;
import com.raldanor.mvp.module.download.modules.ApkDownloadCompleteModule;

import dagger.Component;

/**
 * MVP Dagger2 组件
 */
@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = ApkDownloadCompleteModule.class)
public interface ApkDownloadCompleteComponent {
    /**
     * Fills the fragment's injected fields; the component must be built with a module wrapping
     * this same fragment instance.
     */
    void inject(ApkCompleteFragment view);
}
