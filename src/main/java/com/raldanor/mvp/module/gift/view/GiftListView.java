/*
 * Declares callbacks for unpaged typed data, a loading flag, and an int action code with any
 * object attached.
 */
package com.raldanor.mvp.module.gift.view;

import com.raldanor.mvp.module.base.IBaseView;

/**
 * 功能描述：游戏礼包
 */
public interface GiftListView<T> extends IBaseView {
    void updataView(T data);

    void loadingNow(boolean flag);

    void loadActionBack(int actionCode, Object object);
}
