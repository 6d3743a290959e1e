/*
 * Dagger component for the task center screen, scoped per activity, that combines
 * ApplicationComponent bindings with TaskMainModule and fills a TaskMainActivity through inject.
 */
package com.raldanor.mvp.module.task.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.task.TaskMainActivity;
import com.raldanor.mvp.module.task.module.TaskMainModule;

import dagger.Component;

/**
 * 说明：任务中心Component
 */

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = TaskMainModule.class)
public interface TaskMainComponent {
    void inject(TaskMainActivity activity);
}
