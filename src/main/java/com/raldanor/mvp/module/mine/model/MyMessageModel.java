/*
 * Contract for paging messages and for a read call that, unlike the per-message variants, takes no
 * message id.
 */
package com.raldanor.mvp.module.mine.model;

import com.raldanor.mvp.module.mine.presenter.MyMessagePresenter;

public interface MyMessageModel<T> {
    void loadDataList(MyMessagePresenter<T> presenter, int page, int loadNum);
    void messageRead(MyMessagePresenter<T> presenter);
}
