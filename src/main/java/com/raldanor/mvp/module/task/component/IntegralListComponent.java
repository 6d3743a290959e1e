/*
 * Dagger component for the integral detail screen, scoped per activity, that combines
 * ApplicationComponent bindings with IntegralListModule and fills an IntegralListActivity through
 * inject.
 */
package com.raldanor.mvp.module.task.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.task.IntegralListActivity;
import com.raldanor.mvp.module.task.module.IntegralListModule;

import dagger.Component;

/**
 * 说明：积分明细Component
 */

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = IntegralListModule.class)
public interface IntegralListComponent {
    void inject(IntegralListActivity activity);
}
