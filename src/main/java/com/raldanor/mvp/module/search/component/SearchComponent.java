/*
 * Dagger component that builds the search screen's object graph from SearchModule and the bindings
 * ApplicationComponent exposes, with per-activity scope.
 */
package com.raldanor.mvp.module.search.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.search.SearchActivity;
import com.raldanor.mvp.module.search.module.SearchModule;

import dagger.Component;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = SearchModule.class
)
public interface SearchComponent {
    void inject(SearchActivity activity);
}
