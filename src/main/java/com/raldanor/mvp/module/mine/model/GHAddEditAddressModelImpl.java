/*
 * Submits a new or edited address through BaseAction.request and tells the presenter the outcome
 * with numeric codes. Both methods call the same endpoint, RetrofitApiZG.addressAction, and differ
 * only in the codes they report. Adding reports 2 for success and 3 for failure; editing reports 4
 * and 5. Both report 1 when the request starts. Failures also show a toast and pass the error
 * message string, while successes pass the BaseEntity response.
 */
package com.raldanor.mvp.module.mine.model;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.module.mine.presenter.GHAddEditAddressPresenter;
import com.raldanor.mvp.module.mine.table.AddressBean;
import com.raldanor.mvp.utils.ToastUtils;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action0;

public class GHAddEditAddressModelImpl implements GHAddEditAddressModel<List<AddressBean>> {

    public static final int code_01 = 1;
    public static final int code_02 = 2;
    public static final int code_03 = 3;
    public static final int code_04 = 4;
    public static final int code_05 = 5;

    public GHAddEditAddressModelImpl() {
    }

    @Override
    public void addAddress(final GHAddEditAddressPresenter<List<AddressBean>> presenter, AddressBean addressBean) {
        // Both methods send the bean to this same call, so only the bean's contents can
        // distinguish an add from an edit on the server side.
        BaseAction.request(
                RetrofitApiZG.addressAction(addressBean),
                new Action0() {
            @Override
            public void call() {
                presenter.loadActionBack(code_01, null);
            }
        }, presenter.bindToLife(), new Subscriber<BaseEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
                ToastUtils.showToast(""+e.getMessage());
                // The error message is passed as the result object, so on failure the presenter
                // receives a String (possibly null) rather than a BaseEntity.
                presenter.loadActionBack(code_03, e.getMessage());
            }
            @Override
            public void onNext(BaseEntity data) {
                presenter.loadActionBack(code_02, data);
            }
        });
    }

    @Override
    public void editAddress(final GHAddEditAddressPresenter<List<AddressBean>> presenter, AddressBean addressBean) {
        BaseAction.request(
                RetrofitApiZG.addressAction(addressBean),
                new Action0() {
            @Override
            public void call() {
                presenter.loadActionBack(code_01, null);
            }
        }, presenter.bindToLife(), new Subscriber<BaseEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
                ToastUtils.showToast(""+e.getMessage());
                // Code 5 rather than 3 is what lets the presenter tell a failed edit from a failed
                // add.
                presenter.loadActionBack(code_05, e.getMessage());
            }
            @Override
            public void onNext(BaseEntity data) {
                presenter.loadActionBack(code_04, data);
            }
        });
    }
}
