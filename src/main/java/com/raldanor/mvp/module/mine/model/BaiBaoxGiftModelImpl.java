/*
 * Fetches one page of the user's gift records through BaseAction.request and reports to the
 * presenter with numeric codes. The start action sends code 1 before the request runs. A received
 * list goes to onSuccess. A transport error or a null response both send code 3, so the presenter
 * cannot tell these two failures apart. The presenter's bindToLife() value is passed along with
 * the request.
 */
package com.raldanor.mvp.module.mine.model;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.api.object.bean.BaseEntity2;
import com.raldanor.mvp.module.mine.presenter.BaiBaoxGiftPresenter;
import com.raldanor.mvp.module.mine.table.MyGiftTable;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action0;

public class BaiBaoxGiftModelImpl implements    BaiBaoxGiftModel<List<MyGiftTable>> {

    public static final int code_01 = 1;
    public static final int code_02 = 2;
    public static final int code_03 = 3;
    public static final int code_04 = 4;

    @Override
    public void loadDataList(final BaiBaoxGiftPresenter<List<MyGiftTable>> presenter, int pageNum, int loadNum) {
        BaseAction.request(
                RetrofitApiZG.myGiftKey(pageNum, loadNum),
                new Action0() {
            @Override
            public void call() {
                presenter.loadActionBack(code_01, null);
            }
        }, presenter.bindToLife(), new Subscriber<BaseEntity2<List<MyGiftTable>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
                presenter.loadActionBack(code_03, null);
            }
            @Override
            public void onNext(BaseEntity2<List<MyGiftTable>> data) {
                // A null response envelope is handled like an error, with code 3 and a null result
                // object.
                if (data != null) {
                    presenter.onSuccess(data.getData());
                } else {
                    presenter.loadActionBack(code_03, null);
                }
            }
        });
    }
}
