package com.raldanor.mvp.module.mine.view;

import com.raldanor.mvp.module.base.IBaseView;

/**
 * 百宝箱
 */
public interface BaiBaoxView<T> extends IBaseView {
}
