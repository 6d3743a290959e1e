/*
 * Screen-side contract whose data, empty-result and error callbacks each take an extra int flag,
 * plus a separate boolean loading flag.
 */
package com.raldanor.mvp.module.mine.view;

import com.raldanor.mvp.module.base.IBaseView;

/**
 * 我的礼包（平台礼包、公会礼包）
 */
public interface GhMyGiftView<T> extends IBaseView {
    void updateData(T data, int flag);

    void noneData(int flag);

    void loadError(int flag);

    void loadingNow(boolean flag);
}
