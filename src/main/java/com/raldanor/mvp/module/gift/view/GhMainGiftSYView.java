/*
 * Declares view callbacks that take typed data with its page number, a loading flag, and empty or
 * error pages.
 */
package com.raldanor.mvp.module.gift.view;

import com.raldanor.mvp.module.base.IBaseView;

/**
 * 功能描述：公会礼包
 */
public interface GhMainGiftSYView<T> extends IBaseView {

    void updataView(T data,int page);

    void loadingNow(boolean flag);

    void noneData(int page);

    void loadError(int page);
}
