/*
 * The entry point ButterKnife uses to bind a ProductDetailActivity. bind does all view lookups and
 * listener wiring by constructing ProductDetailActivity_ViewBinding, which is returned as the
 * Unbinder.
 */
package com.raldanor.mvp.module.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductDetailActivity_ViewBinder implements ViewBinder<ProductDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductDetailActivity target, Object source) {
    return new ProductDetailActivity_ViewBinding<>(target, finder, source);
  }
}
