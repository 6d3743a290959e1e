/*
 * Contract for paging system messages and marking one read by msg_id and msg_type, through a
 * MyMessageSysPresenter.
 */
package com.raldanor.mvp.module.mine.model;

import com.raldanor.mvp.module.mine.presenter.MyMessageSysPresenter;

public interface MyMessageSysModel<T> {
    void loadDataList(MyMessageSysPresenter<T> presenter, int page, int loadNum);

    void messageRead(MyMessageSysPresenter<T> presenter, int msg_id, String msg_type);
}
