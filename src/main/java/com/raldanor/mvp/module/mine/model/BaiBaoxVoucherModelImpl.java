/*
 * Loads pages of the user's vouchers and redeems a voucher code, each through BaseAction.request
 * with a start action and a subscriber. Both operations report to the same presenter with numeric
 * codes: 1 at the start of either call, 4 for a failed list load, 3 for a failed redemption, and 5
 * with the response for a successful redemption. A loaded list goes to onSuccess instead of a
 * code. Because code 1 is shared, the presenter has to know which call is in flight to interpret
 * it.
 */
package com.raldanor.mvp.module.mine.model;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.api.object.bean.BaseEntity2;
import com.raldanor.mvp.module.mine.presenter.BaiBaoxVoucherPresenter;
import com.raldanor.mvp.module.mine.table.MyVoucherTable;
import com.raldanor.mvp.utils.ToastUtils;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action0;

public class BaiBaoxVoucherModelImpl implements  BaiBaoxVoucherModel<List<MyVoucherTable>> {

    public static final int code_01 = 1;
    public static final int code_02 = 2;
    public static final int code_03 = 3;
    public static final int code_04 = 4;
    public static final int code_05 = 5;

    @Override
    public void loadDataList(final BaiBaoxVoucherPresenter<List<MyVoucherTable>> presenter, int pageNum, int loadNum) {
        BaseAction.request(
                RetrofitApiZG.getUserVoucher(pageNum, loadNum),
                new Action0() {
            @Override
            public void call() {
                presenter.loadActionBack(code_01, null);
            }
        }, presenter.bindToLife(), new Subscriber<BaseEntity2<List<MyVoucherTable>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
                presenter.loadActionBack(code_04, null);
            }
            @Override
            public void onNext(BaseEntity2<List<MyVoucherTable>> data) {
                // A null response is reported with the list-failure code 4, the same code a
                // transport error gets.
                if (data != null) {
                    presenter.onSuccess(data.getData());
                } else {
                    presenter.loadActionBack(code_04, null);
                }
            }
        });
    }

    @Override
    public void exchangeVoucher(final BaiBaoxVoucherPresenter<List<MyVoucherTable>> presenter, String code) {
        BaseAction.request(RetrofitApiZG.exchangeVoucher(code), new Action0() {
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
                // Concatenating with an empty string turns a null message into the text "null"
                // instead of throwing. The error is then shown, printed and logged before the
                // presenter hears about it.
                ToastUtils.showToast(""+e.getMessage());
                e.printStackTrace();
                Logger.e(e.toString());
                presenter.loadActionBack(code_03, null);
            }

            @Override
            public void onNext(BaseEntity data) {
                // The whole BaseEntity is forwarded as the result object; interpreting its content
                // is left to the presenter.
                presenter.loadActionBack(code_05, data);
            }
        });
    }
}
