package com.raldanor.mvp.module.gift.view;

import com.raldanor.mvp.module.base.IBaseView;

/**
 * 功能描述：主的礼包
 */
public interface GiftMainView<T> extends IBaseView {
}
