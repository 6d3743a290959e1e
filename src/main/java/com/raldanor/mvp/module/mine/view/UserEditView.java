/*
 * Screen-side contract that reports a profile change's success or failure message, an avatar
 * upload result code with its URL, and coded actions.
 */
package com.raldanor.mvp.module.mine.view;

import com.raldanor.mvp.module.base.IBaseView;

/**
 * 个人资料
 */
public interface UserEditView<T> extends IBaseView {
    void changeSuccess();

    void changeFail(String msg);

    void uploadHeadResult(int code, String url);

    void loadActionBack(int actionCode, Object obj);
}
