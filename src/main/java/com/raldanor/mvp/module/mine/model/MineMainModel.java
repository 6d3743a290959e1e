/*
 * Contract for a single parameterless load that reports its result through a MineMainPresenter.
 */
package com.raldanor.mvp.module.mine.model;

import com.raldanor.mvp.module.mine.presenter.MineMainPresenter;

public interface MineMainModel<T> {
    void loadUserMsg(MineMainPresenter<T> presenter);
}
