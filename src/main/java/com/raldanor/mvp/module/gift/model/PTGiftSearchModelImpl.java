/*
 * Runs a paged gift search through BaseAction.request and reports to the presenter. The Action0
 * calls showLoading, and a result goes to onSuccess. An error is shown as a toast, logged, and
 * sent to loadActionBack with code_00 and the error message as payload.
 */
package com.raldanor.mvp.module.gift.model;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.api.object.bean.BaseEntity2;
import com.raldanor.mvp.module.gift.presenter.PTGiftSearchPresenter;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.utils.ToastUtils;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action0;

public class PTGiftSearchModelImpl implements PTGiftSearchModel<BaseEntity2<List<GiftInfoTable>>> {
    /**
     * code_00 is the failure code sent to loadActionBack.
     */
    public static final int code_00 = 0;
    public static final int code_01 = 1;

    @Override
    public void loadGiftList(final PTGiftSearchPresenter<BaseEntity2<List<GiftInfoTable>>> presenter, String game_kind, String keyword, int pageNum, int pageSize) {
        BaseAction.request(RetrofitApiZG.gift_search_pt(game_kind, keyword, pageNum, pageSize), new Action0() {
            @Override
            public void call() {
                // MainGiftSYModelImpl sends code_01 through loadActionBack at this point, but this
                // model calls the presenter's showLoading directly.
                presenter.showLoading();
            }
        }, presenter.bindToLife(), new Subscriber<BaseEntity2<List<GiftInfoTable>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
                Logger.e(e.toString());
                presenter.loadActionBack(code_00, e.getMessage());
            }

            @Override
            public void onNext(BaseEntity2<List<GiftInfoTable>> data) {
                presenter.onSuccess(data);
            }
        });
    }
}
