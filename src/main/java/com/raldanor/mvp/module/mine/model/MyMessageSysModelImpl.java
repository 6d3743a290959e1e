/*
 * Pages messages of type "system" through RetrofitApiZG.noteList and marks single messages read
 * through noteRead. loadDataList reports progress with loadActionBack codes and hands the list to
 * onSuccess. messageRead never calls the presenter and only logs its outcome.
 */
package com.raldanor.mvp.module.mine.model;

import android.util.Log;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.api.object.bean.BaseEntity2;
import com.raldanor.mvp.module.mine.presenter.MyMessageSysPresenter;
import com.raldanor.mvp.module.mine.table.MessageBean;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;

public class MyMessageSysModelImpl implements MyMessageSysModel<List<MessageBean>> {

    public static final int code_01 = 1;//加载
    public static final int code_02 = 2;//加载完成
    public static final int code_03 = 3;//加载失败
    public static final int code_04 = 4;//加载空数据

    public MyMessageSysModelImpl() {
    }

    @Override
    public void loadDataList(final MyMessageSysPresenter<List<MessageBean>> presenter, int page, int loadNum) {
        // The "system" string ties this model to one message type; page and loadNum are passed on
        // unchanged.
        Observable<BaseEntity2<List<MessageBean>>> observable = RetrofitApiZG.noteList(page, loadNum, "system");
        BaseAction.request(observable, new Action0() {
            @Override
            public void call() {
                presenter.loadActionBack(code_01, null);
            }
        }, presenter.bindToLife(), new Subscriber<BaseEntity2<List<MessageBean>>>() {
            @Override
            public void onCompleted() { }
            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
                presenter.loadActionBack(code_03, e.getMessage());
            }
            @Override
            public void onNext(BaseEntity2<List<MessageBean>> baseEntity) {
                // A null or empty list is still delivered through onSuccess; only a null wrapper
                // yields code_04, with an empty message.
                if (baseEntity != null) {
                    presenter.onSuccess(baseEntity.getData());
                } else {
                    presenter.loadActionBack(code_04, "");
                }
            }
        });
    }

    @Override
    public void messageRead(MyMessageSysPresenter<List<MessageBean>> presenter, final int msg_id, final String msg_type) {
        Observable<BaseEntity> observable = RetrofitApiZG.noteRead(msg_id, msg_type);
        // requestOfPageFinish takes no bindToLife() argument, unlike the other calls in these
        // models.
        BaseAction.requestOfPageFinish(observable, new Action0() {
            @Override
            public void call() {
            }
        }, new Subscriber<BaseEntity>() {
            @Override
            public void onCompleted() { }
            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
                // Both outcomes are logged with id and type joined by a dash; for example, id 42
                // and type system appear as 【42-system】.
                Log.w("devlog", "消息【" + msg_id + "-" + msg_type + "】读取失败");
            }
            @Override
            public void onNext(BaseEntity data) {
                Log.w("devlog", "消息【" + msg_id + "-" + msg_type + "】已读");
            }
        });

    }
}
