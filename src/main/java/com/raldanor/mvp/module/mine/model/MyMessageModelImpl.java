/*
 * Marks every note read through RetrofitApiZG.readAllNote and reports success with
 * presenter.onSuccess(null); failures are only logged.
 */
package com.raldanor.mvp.module.mine.model;

import android.util.Log;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.module.mine.presenter.MyMessagePresenter;
import com.raldanor.mvp.module.mine.table.MessageBean;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;

public class MyMessageModelImpl implements MyMessageModel<List<MessageBean>> {

    public static final int code_01 = 1;//加载
    public static final int code_02 = 2;//加载完成
    public static final int code_03 = 3;//加载失败
    public static final int code_04 = 4;//加载空数据

    public MyMessageModelImpl() {
    }

    @Override
    public void loadDataList(MyMessagePresenter<List<MessageBean>> presenter, int page, int loadNum) {
    }

    @Override
    public void messageRead(final MyMessagePresenter<List<MessageBean>> presenter) {
        Observable<BaseEntity> observable = RetrofitApiZG.readAllNote();
        // The Action0 does nothing, so no loading callback reaches the presenter for this request.
        BaseAction.request(observable, new Action0() {
            @Override
            public void call() {
            }
        }, presenter.bindToLife(), new Subscriber<BaseEntity>() {
            @Override
            public void onCompleted() { }
            @Override
            public void onError(Throwable e) {
                // The presenter gets no callback on failure, so it keeps whatever state it had.
                Logger.e(e.toString());
                Log.w("devlog", "全部消息读取失败");
            }
            @Override
            public void onNext(BaseEntity baseEntity) {
                Log.w("devlog", "消息全部已读");
                // null is passed as the list: the presenter only learns that the call succeeded
                // and must not treat the argument as a message list.
                presenter.onSuccess(null);
            }
        });

    }
}
