/*
 * Fetches gift data over three network calls and reports each result to a GhMainGiftSYPresenter: a
 * main gift page, plus two "more" lists requested with the strings "platform" and "guild". Every
 * call has the same shape. BaseAction.request receives the API observable, an Action0 that calls
 * showLoading, the presenter's bindToLife() value and a Subscriber. The two "more" responses are
 * repacked into a GhMainGiftBean, so the presenter always receives that one type and tells the
 * sources apart by the result code.
 */
package com.raldanor.mvp.module.gift.model;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.module.gift.presenter.GhMainGiftSYPresenter;
import com.raldanor.mvp.module.gift.table.bean.GHMoreGhGiftBean;
import com.raldanor.mvp.module.gift.table.bean.GHMorePtGiftBean;
import com.raldanor.mvp.module.gift.table.bean.GhMainGiftBean;
import com.raldanor.mvp.utils.ToastUtils;

import rx.Subscriber;
import rx.functions.Action0;

/**
 * description: 礼包简易CRUD
 */
public class GhMainGiftSYModelImpl implements GhMainGiftSYModel<GhMainGiftBean> {

    /**
     * Failure code used only by loadUserMsg; the two "more" calls report their failures with their
     * own codes instead.
     */
    public static final int code_00 = 0; //失败
    public static final int code_01 = 1; //礼包首页数据
    /**
     * Used by moreGame_pt for both success and failure, so the presenter tells the outcome apart
     * by which callback fires, onSuccess or onFail.
     */
    public static final int code_02 = 2; //更多平台礼包
    public static final int code_12 = 12;

    /**
     * Likewise used by moreGame_gh for both onSuccess and onFail.
     */
    public static final int code_03 = 3; //更多公会礼包
    public static final int code_11 = 11;

    /**
     * 根据游戏标记 取得 游戏礼包
     */
    @Override
    public void loadUserMsg(GhMainGiftSYPresenter<GhMainGiftBean> presenter, String name, int page, int size) {
        BaseAction.request(RetrofitApiZG.giftMain_gh(name, page, size),
                new Action0() {
                    @Override
                    public void call() {
                        presenter.showLoading();
                    }
                },
                presenter.bindToLife(),
                new Subscriber<GhMainGiftBean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // The error is shown to the user and logged before being reported; the
                        // presenter gets only the code, not the throwable.
                        ToastUtils.showToast(e.getMessage());
                        Logger.e(e.toString());
                        presenter.onFail(code_00);
                    }

                    @Override
                    public void onNext(GhMainGiftBean bean) {
                        // A null item is reported as a failure with code_00 rather than passed on.
                        if (bean != null) {
                            presenter.onSuccess(bean, code_01);
                        } else {
                            presenter.onFail(code_00);
                        }
                    }
                });
    }

    /**
     * 更多平台礼包
     */
    @Override
    public void moreGame_pt(GhMainGiftSYPresenter<GhMainGiftBean> presenter, String name, int page, int size) {
        BaseAction.request(RetrofitApiZG.moreGift_main_pt(name, "platform", page, size),
                new Action0() {
                    @Override
                    public void call() {
                        presenter.showLoading();
                    }
                },
                presenter.bindToLife(),
                new Subscriber<GHMorePtGiftBean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                        Logger.e(e.toString());
                        presenter.onFail(code_02);
                    }

                    @Override
                    public void onNext(GHMorePtGiftBean bean) {
                        if (bean != null) {
                            // The platform list is copied into gift_games of a fresh
                            // GhMainGiftBean whose other fields stay at their defaults, so this
                            // list is the only data the presenter gets for code_02.
                            GhMainGiftBean b = new GhMainGiftBean();
                            b.setGift_games(bean.getMore_gifts());
                            presenter.onSuccess(b, code_02);
                        } else {
                            presenter.onFail(code_02);
                        }
                    }
                });
    }

    /**
     * 更多公会礼包
     */
    @Override
    public void moreGame_gh(GhMainGiftSYPresenter<GhMainGiftBean> presenter, String name, int page, int size) {
        BaseAction.request(RetrofitApiZG.moreGift_main_gh(name, "guild", page, size),
                new Action0() {
                    @Override
                    public void call() {
                        presenter.showLoading();
                    }
                },
                presenter.bindToLife(),
                new Subscriber<GHMoreGhGiftBean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                        Logger.e(e.toString());
                        presenter.onFail(code_03);
                    }

                    @Override
                    public void onNext(GHMoreGhGiftBean bean) {
                        if (bean != null) {
                            GhMainGiftBean b = new GhMainGiftBean();
                            // Unlike the platform call, the list lands in guild_gifts, which is
                            // the field the presenter should read for code_03.
                            b.setGuild_gifts(bean.getMore_gifts());
                            presenter.onSuccess(b, code_03);
                        } else {
                            presenter.onFail(code_03);
                        }
                    }
                });
    }
}
