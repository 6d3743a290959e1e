/*
 * Sends three gift requests through BaseAction.request and reports each outcome to the presenter
 * passed in. The Action0 given to each request calls loadActionBack with code_01. Errors go to
 * loadActionBack with code_02 or code_22, and results go to onSuccess or to code_20 or code_21.
 * Every request passes the presenter's bindToLife() transformer. The class keeps no state: each
 * anonymous callback captures only the presenter and the arguments of its own call.
 */
package com.raldanor.mvp.module.gift.model;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.module.gift.presenter.MainGiftSYPresenter;
import com.raldanor.mvp.module.gift.table.bean.GiftGetBean;
import com.raldanor.mvp.module.gift.table.bean.PTMainGiftBean;
import com.raldanor.mvp.utils.ToastUtils;

import rx.Subscriber;
import rx.functions.Action0;

public class MainGiftSYModelImpl implements MainGiftSYModel<PTMainGiftBean> {
    /**
     * Codes sent to presenter.loadActionBack. code_22 is the error code for both the gift-code and
     * the gift-claim request, so the code alone does not tell which of the two failed.
     */
    public static final int code_02 = 2;
    public static final int code_01 = 1;
    public static final int code_20 = 20;
    public static final int code_21 = 21;
    public static final int code_22 = 22;

    /**
     * pageNum is final so the subscriber can hand it to onSuccess together with the page data.
     */
    @Override
    public void loadUserMsg(final MainGiftSYPresenter<PTMainGiftBean> presenter, String game_kind, final int pageNum, int pageSize) {
        BaseAction.request(RetrofitApiZG.giftMain(game_kind, pageNum, pageSize), new Action0() {
            @Override
            public void call() {
                presenter.loadActionBack(code_01, null);
            }
        }, presenter.bindToLife(), new Subscriber<PTMainGiftBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
                Logger.e(e.toString());
                // Unlike the two gift requests below, this passes the Throwable itself as the
                // payload, not its message.
                presenter.loadActionBack(code_02, e);
            }

            @Override
            public void onNext(PTMainGiftBean data) {
                presenter.onSuccess(data, pageNum);
            }
        });
    }

    /**
     * 礼包码获取
     */
    @Override
    public void getGiftCode(final MainGiftSYPresenter<PTMainGiftBean> presenter, final int giftId) {
        BaseAction.request(RetrofitApiZG.getGiftCode(giftId), new Action0() {
            @Override
            public void call() {
                presenter.loadActionBack(code_01, null);
            }
        }, presenter.bindToLife(), new Subscriber<GiftGetBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The "" + prefix turns a null message into the text "null" before it reaches
                // showToast.
                ToastUtils.showToast("" + e.getMessage());
                presenter.loadActionBack(code_22, e.getMessage());
            }

            @Override
            public void onNext(GiftGetBean getBean) {
                // The requested giftId is written into the response before it is forwarded, so the
                // receiver of code_20 knows which gift the code belongs to; getGiftNum does not do
                // this.
                getBean.setGift_id(giftId);
                presenter.loadActionBack(code_20, getBean);
            }
        });
    }

    /**
     * 礼包领取
     *
     * @param presenter
     * @param giftId
     */
    @Override
    public void getGiftNum(final MainGiftSYPresenter<PTMainGiftBean> presenter, int giftId) {
        BaseAction.request(RetrofitApiZG.getGiftNum(giftId), new Action0() {
            @Override
            public void call() {
                presenter.loadActionBack(code_01, null);
            }
        }, presenter.bindToLife(), new Subscriber<GiftGetBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtils.showToast("" + e.getMessage());
                presenter.loadActionBack(code_22, e.getMessage());
            }

            @Override
            public void onNext(GiftGetBean getBean) {
                // Both this and getGiftCode deliver a GiftGetBean, and only the code (code_21
                // here, code_20 there) separates a claim result from a code fetch.
                presenter.loadActionBack(code_21, getBean);
            }
        });
    }
}
