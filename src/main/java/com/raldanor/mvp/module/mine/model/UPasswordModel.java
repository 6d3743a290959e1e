/*
 * Contract for three password-related calls: requesting a code for a phone number, listing the
 * accounts for a phone and code, and changing an account's password.
 */
package com.raldanor.mvp.module.mine.model;

import com.raldanor.mvp.module.mine.presenter.UPasswordPresenter;

public interface UPasswordModel<T> {
    void getPhoneCode(UPasswordPresenter<T> presenter, String phone);

    void getAccountArray(UPasswordPresenter<T> presenter, String phone, String code);

    void changePasd(UPasswordPresenter<T> presenter, String account, String password, String newPassword);
}
