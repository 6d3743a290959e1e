/*
 * Contract for loading a page of entries and marking a single entry read by msg_id and msg_type,
 * reporting through a MyMessageGamePresenter.
 */
package com.raldanor.mvp.module.mine.model;

import com.raldanor.mvp.module.mine.presenter.MyMessageGamePresenter;

public interface MyMessageGameModel<T> {
    void loadDataList(MyMessageGamePresenter<T> presenter, int page, int loadNum);

    void messageRead(MyMessageGamePresenter<T> presenter, int msg_id, String msg_type);
}
