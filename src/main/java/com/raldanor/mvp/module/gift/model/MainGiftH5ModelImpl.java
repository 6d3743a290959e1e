/*
 * Fetches the main gift page by name and page and converts the PTMainGiftBean response into a
 * MainGiftBean for a MainGiftH5Presenter. It reports start and failure through loadActionBack.
 */
package com.raldanor.mvp.module.gift.model;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.module.gift.presenter.MainGiftH5Presenter;
import com.raldanor.mvp.module.gift.table.bean.MainGiftBean;
import com.raldanor.mvp.module.gift.table.bean.PTMainGiftBean;
import com.raldanor.mvp.utils.ToastUtils;

import rx.Subscriber;
import rx.functions.Action0;

/**
 * description: 礼包简易CRUD
 */
public class MainGiftH5ModelImpl implements MainGiftH5Model<MainGiftBean> {

    /**
     * code_01 marks the request start with a null payload; code_02 marks a failure, whose payload
     * is the Throwable itself rather than its message.
     */
    public static final int code_01 = 0x001;
    public static final int code_02 = 0x002;
    public static final int code_03 = 0x003;

    /**
     * 根据游戏标记 取得 游戏礼包
     */
    @Override
    public void loadUserMsg(MainGiftH5Presenter<MainGiftBean> presenter, String name, int page, int size) {
        BaseAction.request(RetrofitApiZG.giftMain(name, page, size),
                new Action0() {
                    @Override
                    public void call() {
                        presenter.loadActionBack(code_01, null);
                    }
                },
                presenter.bindToLife(),
                new Subscriber<PTMainGiftBean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                        Logger.e(e.toString());
                        presenter.loadActionBack(code_02, e);
                    }

                    @Override
                    public void onNext(PTMainGiftBean data) {
                        MainGiftBean mainGiftBean = new MainGiftBean();//giftMain 返回 PTMainGiftBean
                        // Only gift_games is carried over from the response.
                        mainGiftBean.setGift_games(data.getGift_games());
                        // Integer division drops the milliseconds: 5250 ms gives id 5, so two
                        // results built within the same second get the same id.
                        mainGiftBean.setId(System.currentTimeMillis() / 1000);//以秒级时间戳作为主键
                        presenter.onSuccess(mainGiftBean);
                    }
                });
    }
}
