/*
 * Binder for NewsSecondActivity: bind constructs a NewsSecondActivity_ViewBinding, whose
 * constructor does the view lookups, and returns it for later unbinding.
 */
package com.raldanor.mvp.module.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsSecondActivity_ViewBinder implements ViewBinder<NewsSecondActivity> {
  @Override public Unbinder bind(Finder finder, NewsSecondActivity target, Object source) {
    return new NewsSecondActivity_ViewBinding<>(target, finder, source);
  }
}
