/*
 * Sends three gift-related network requests through BaseAction.request and reports each request's
 * progress back to the given presenter as integer codes. Every call passes a start action that
 * reports code_01, the presenter's bindToLife() value, and a subscriber that reports code_02 on
 * completion. The gift detail result goes to presenter.onSuccess, while the two claim requests
 * hand their bean to loadActionBack with code_20 or code_21. A failed detail load reports code_03,
 * but a failed claim shows a toast and reports code_02.
 */
package com.raldanor.mvp.module.gift.model;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.module.gift.presenter.GiftInfoPresenter;
import com.raldanor.mvp.module.gift.table.bean.GiftGetBean;
import com.raldanor.mvp.module.gift.table.bean.GiftInfoBean;
import com.raldanor.mvp.utils.ToastUtils;

import rx.Subscriber;
import rx.functions.Action0;

/**
 * description: 游戏礼包详情 CRUD
 */
public class GiftInfoModelImpl implements GiftInfoModel<GiftInfoBean> {

    /**
     * Codes 20 and 21 are sent with a GiftGetBean payload, while codes 0x01 to 0x03 are always
     * sent with null.
     */
    public static final int code_20 = 20;//领取礼包
    public static final int code_21 = 21;//领取礼包序号

    /**
     * 0x01, 0x02 and 0x03 equal 1, 2 and 3, so they never collide with 20 or 21 when the presenter
     * switches on a single int.
     */
    public static final int code_01 = 0x01;//开始获取数据
    public static final int code_02 = 0x02;//数据获取完毕
    public static final int code_03 = 0x03;//数据失败

    /**
     * 礼包详情数据
     */
    @Override
    public void loadData(GiftInfoPresenter<GiftInfoBean> presenter, int giftId, int gameId, int pageNum, int loadNum) {
        // pageNum is passed on to presenter.onSuccess, so the presenter receives each result
        // together with the page it was requested for.
        BaseAction.request(RetrofitApiZG.getGiftInfo(giftId, gameId, pageNum, loadNum),
                new Action0() {
                    @Override
                    public void call() {
                        presenter.loadActionBack(code_01, null);
                    }
                },
                presenter.bindToLife(),
                new Subscriber<GiftInfoBean>() {
                    @Override
                    public void onCompleted() {
                        presenter.loadActionBack(code_02, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logger.e(e.toString());
                        // code_03 is reported only from this method, and only after the error has
                        // been printed and logged.
                        presenter.loadActionBack(code_03, null);
                    }

                    @Override
                    public void onNext(GiftInfoBean tGiftInfoBean) {
                        presenter.onSuccess(tGiftInfoBean, pageNum);
                    }
                });
    }

    /**
     * 领取礼包码
     */
    @Override
    public void getGiftCode(GiftInfoPresenter<GiftInfoBean> presenter, final int id) {
        BaseAction.request(RetrofitApiZG.getGiftCode(id),
                new Action0() {
                    @Override
                    public void call() {
                        presenter.loadActionBack(code_01, null);
                    }
                },
                presenter.bindToLife(),
                new Subscriber<GiftGetBean>() {
                    @Override
                    public void onCompleted() {
                        presenter.loadActionBack(code_02, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Concatenating "" turns a null exception message into the text "null", so
                        // showToast always receives a string.
                        ToastUtils.showToast(e.getMessage() + "");
                        // The error path reports code_02, the same code as normal completion, so a
                        // failed claim ends like a finished load with no separate failure code.
                        presenter.loadActionBack(code_02, null);
                    }

                    @Override
                    public void onNext(GiftGetBean getBean) {
                        // The requested id is written onto the response bean before it is handed
                        // over, so the code_20 payload carries the gift id it belongs to.
                        getBean.setGift_id(id);
                        presenter.loadActionBack(code_20, getBean);
                    }
                });
    }

    /**
     * 领取礼包序号
     */
    @Override
    public void getGiftNum(GiftInfoPresenter<GiftInfoBean> presenter, final int id) {
        BaseAction.request(RetrofitApiZG.getGiftNum(id),
                new Action0() {
                    @Override
                    public void call() {
                        presenter.loadActionBack(code_01, null);
                    }
                },
                presenter.bindToLife(),
                new Subscriber<GiftGetBean>() {
                    @Override
                    public void onCompleted() {
                        presenter.loadActionBack(code_02, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(e.getMessage() + "");
                        presenter.loadActionBack(code_02, null);
                    }

                    @Override
                    public void onNext(GiftGetBean getBean) {
                        // Unlike getGiftCode, this path does not set the gift id on the returned
                        // bean.
                        presenter.loadActionBack(code_21, getBean);
                    }
                });
    }

    /**
     * model层数据回调接口
     */
    public interface OnLoadDataListener<T> {
        void onSuccess(T data);

        void onFailure(String str, Exception e);
    }
}
