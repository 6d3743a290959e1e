/*
 * Loads one game's paged gift list and claims a gift code or serial number for it, always through
 * the non-_gh API calls. Each request reports code_01 through loadActionBack when it starts. A
 * list success goes to onSuccess with the whole GiftListBean, and a claim success goes to
 * loadActionBack with a GiftGetBean. Each operation has its own failure code, so the presenter can
 * tell which call failed.
 */
package com.raldanor.mvp.module.gift.model;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.module.gift.presenter.GiftListOfGamePresenter;
import com.raldanor.mvp.module.gift.table.bean.GiftGetBean;
import com.raldanor.mvp.module.gift.table.bean.GiftListBean;
import com.raldanor.mvp.utils.ToastUtils;

import rx.Subscriber;
import rx.functions.Action0;

/**
 * description: 单个游戏的礼包列表
 */
public class GiftListOfGameModelImpl implements GiftListOfGameModel<GiftListBean> {

    /**
     * Claimed-code result; the GiftGetBean payload carries the requested gift id.
     */
    public static final int code_20 = 20;//领取礼包
    public static final int code_21 = 21;//领取礼包序号

    public static final int code_01 = 0x01;//开始获取数据
    public static final int code_02 = 0x02;//数据获取完毕
    public static final int code_03 = 0x03;//数据失败

    /**
     * Reported both when the list request errors, with the message as payload, and when it yields
     * a null bean, with a null payload.
     */
    public static final int code_10 = 10;//列表数据获取失败
    /**
     * Failure codes for the two claim calls; their payload is the error message, which may be
     * null.
     */
    public static final int code_11 = 11;//领取礼包码数据失败
    public static final int code_12 = 12;//领取序号数据失败

    /**
     * 礼包列表数据
     */
    @Override
    public void loadData(GiftListOfGamePresenter<GiftListBean> presenter, int gameId, int pageNum, int loadNum) {
        BaseAction.request(RetrofitApiZG.getGiftList(gameId, pageNum, loadNum),
                new Action0() {
                    @Override
                    public void call() {
                        presenter.loadActionBack(code_01, null);
                    }
                },
                presenter.bindToLife(),
                new Subscriber<GiftListBean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logger.e(e.toString());
                        ToastUtils.showToast(e.getMessage() + "");
                        presenter.loadActionBack(code_10, e.getMessage());
                    }

                    @Override
                    public void onNext(GiftListBean tGiftInfoBean) {
                        // Unlike GiftListModelImpl, the whole GiftListBean is passed on, and a
                        // null item becomes a code_10 failure.
                        if (tGiftInfoBean != null) {
                            presenter.onSuccess(tGiftInfoBean);
                        } else {
                            presenter.loadActionBack(code_10, null);
                        }
                    }
                });
    }

    /**
     * 领取礼包码
     */
    @Override
    public void getGiftCode(GiftListOfGamePresenter<GiftListBean> presenter, final int id) {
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
                    public void onCompleted() {}

                    // Claim failures here are only logged; no toast is shown, so any user feedback
                    // is left to the presenter.
                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        presenter.loadActionBack(code_11, e.getMessage());
                    }

                    @Override
                    public void onNext(GiftGetBean getBean) {
                        // Stamps the requested id onto the response so the presenter knows which
                        // gift the code belongs to.
                        getBean.setGift_id(id);
                        presenter.loadActionBack(code_20, getBean);
                    }
                });
    }

    /**
     * 领取礼包序号
     */
    @Override
    public void getGiftNum(GiftListOfGamePresenter<GiftListBean> presenter, final int id) {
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
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        presenter.loadActionBack(code_12, e.getMessage());
                    }

                    @Override
                    public void onNext(GiftGetBean getBean) {
                        // Forwarded without setting the gift id.
                        presenter.loadActionBack(code_21, getBean);
                    }
                });
    }

    /**
     * model层数据回调接口
     */
    public interface OnLoadDataListener<T> {
        /**
         * Nested callback contract: onSuccess receives the loaded data, and onFailure receives a
         * message and the exception behind it.
         */
        void onSuccess(T data);

        void onFailure(String str, Exception e);
    }
}
