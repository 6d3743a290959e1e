/*
 * Contract for paging watched entries and sending a watch-status change for a gameid, reporting
 * through a GuanzhuPresenter.
 */
package com.raldanor.mvp.module.mine.model;

import com.raldanor.mvp.module.mine.presenter.GuanzhuPresenter;

public interface GuanzhuModel<T> {
    void loadDataList(GuanzhuPresenter<T> presenter, int page, int loadNum, boolean isChannel);
    void unWatch(GuanzhuPresenter<T> presenter, int gameid, int watch, boolean isChannel);
}
