/*
 * Implements GuanzhuModel over RetrofitApiZG: loadDataList fetches one page of GuanzhuTable rows
 * through myWatch, and unWatch sends a watch status through watch. Both methods report progress
 * with presenter.loadActionBack and the code constants below, sending code_01 from the Action0
 * handed to BaseAction.request. Only a non-empty list reaches presenter.onSuccess. Every other
 * outcome, including a successful unWatch, arrives as a loadActionBack code with an optional
 * message.
 */
package com.raldanor.mvp.module.mine.model;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.api.object.bean.BaseEntity2;
import com.raldanor.mvp.module.mine.presenter.GuanzhuPresenter;
import com.raldanor.mvp.module.mine.table.GuanzhuTable;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;

public class GuanzhuModelImpl implements GuanzhuModel<List<GuanzhuTable>> {

    /**
     * code_01 is the start signal for both methods, so on its own it does not say which request
     * began.
     */
    public static final int code_01 = 1;//加载
    public static final int code_02 = 2;//加载完成
    public static final int code_03 = 3;//加载失败
    public static final int code_04 = 4;//加载空数据

    /**
     * code_05 and code_06 come only from unWatch.
     */
    public static final int code_05 = 5;//取消关注成功
    public static final int code_06 = 6;//取消关注失败

    @Override
    public void loadDataList(final GuanzhuPresenter<List<GuanzhuTable>> presenter, int page, int loadNum, boolean isChannel) {
        Observable<BaseEntity2 <List<GuanzhuTable>>> observable = RetrofitApiZG.myWatch(page, loadNum, isChannel);
        BaseAction.request(observable, new Action0() {
            @Override
            public void call() {
                presenter.loadActionBack(code_01, null);
            }
        }, presenter.bindToLife(), new Subscriber<BaseEntity2<List<GuanzhuTable>>>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
                // The exception message goes as the second argument so the presenter can show it;
                // nothing is toasted here.
                presenter.loadActionBack(code_03, e.getMessage());
            }
            @Override
            public void onNext(BaseEntity2<List<GuanzhuTable>> data) {
                // code_04 covers three cases: a null wrapper (message ""), and a null or zero-size
                // list (message null), so the presenter should treat both message values as no
                // message.
                if (data == null) {
                    presenter.loadActionBack(code_04, "");
                } else {
                    if (data.getData() == null || data.getData().size() == 0) {
                        presenter.loadActionBack(code_04, null);
                    } else presenter.onSuccess(data.getData());
                }
            }
        });

    }

    @Override
    public void unWatch(final GuanzhuPresenter<List<GuanzhuTable>> presenter, final int gameid, int watch_status, boolean isChannel) {
        Observable<BaseEntity> observable = RetrofitApiZG.watch(gameid, watch_status, isChannel);
        BaseAction.request(observable, new Action0() {
            @Override
            public void call() {
                presenter.loadActionBack(code_01, null);
            }
        }, presenter.bindToLife(), new Subscriber<BaseEntity>() {
            @Override
            public void onCompleted() { }
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Logger.e(e.toString());
                presenter.loadActionBack(code_06, e.getMessage());
            }
            @Override
            public void onNext(BaseEntity data) {
                // Any non-null response counts as success; its body is not read.
                if (data != null) {
                    presenter.loadActionBack(code_05, null);
                } else presenter.loadActionBack(code_06, "");
            }
        });
    }
}
