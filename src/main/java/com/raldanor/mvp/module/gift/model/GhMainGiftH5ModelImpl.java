/*
 * Loads gift home page data for a GhMainGiftH5Presenter and reports each result with a code. Every
 * method passes BaseAction.request a start action that shows loading, the presenter's bindToLife
 * value and a subscriber that maps the response to onSuccess or onFail. The follow-up responses
 * arrive as GHMorePtGiftBean or GHMoreGhGiftBean. They are copied into a new GhMainGiftBean, so
 * the presenter handles one type.
 */
package com.raldanor.mvp.module.gift.model;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.module.gift.presenter.GhMainGiftH5Presenter;
import com.raldanor.mvp.module.gift.table.bean.GHMoreGhGiftBean;
import com.raldanor.mvp.module.gift.table.bean.GHMorePtGiftBean;
import com.raldanor.mvp.module.gift.table.bean.GhMainGiftBean;
import com.raldanor.mvp.utils.ToastUtils;

import rx.Subscriber;
import rx.functions.Action0;

public class GhMainGiftH5ModelImpl implements GhMainGiftH5Model<GhMainGiftBean> {

    /**
     * Codes 0 and 1 report the failure and the success of the first page. Codes 2 and 3 mark the
     * platform and guild follow-ups on both outcomes, so for a follow-up the callback, not the
     * code, says whether it worked.
     */
    public static final int code_00 = 0;//onfail
    public static final int code_01 = 1;//onsuccess
    public static final int code_02 = 2;//more platform gifts
    public static final int code_03 = 3;//more guild gifts

    public static final int code_11 = 11;
    public static final int code_12 = 12;
    
    @Override
    public void loadUserMsg(final GhMainGiftH5Presenter<GhMainGiftBean> mPresenter, String platform_id, int page, int size) {
        BaseAction.request(RetrofitApiZG.giftMain_gh(platform_id,page,size), new Action0() {
                    @Override
                    public void call() {
                        mPresenter.showLoading();
                    }
                }, mPresenter.bindToLife(), new Subscriber<GhMainGiftBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach the user as a toast and go to the log before the presenter
                        // hears code 0.
                        ToastUtils.showToast(e.getMessage());
                        Logger.e(e.toString());
                        mPresenter.onFail(code_00);
                    }

                    @Override
                    public void onNext(GhMainGiftBean data) {
                        // A null response is treated like an error, so onSuccess never receives
                        // null.
                        if (data != null){
                            mPresenter.onSuccess(data,code_01);
                        }else{
                            mPresenter.onFail(code_00);
                        }

                    }
                });
    }

    @Override
    public void moreGame_pt(final GhMainGiftH5Presenter<GhMainGiftBean> mPresenter, String platform_id, int page, int size) {
        // platform_id goes in with the fixed kind "platform", and the response is typed as
        // GHMorePtGiftBean, unlike the guild call.
        BaseAction.request(RetrofitApiZG.moreGift_main_pt(platform_id,"platform",page,size), new Action0() {
                    @Override
                    public void call() {
                        mPresenter.showLoading();
                    }
                }, mPresenter.bindToLife(), new Subscriber<GHMorePtGiftBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                        Logger.e(e.toString());
                        mPresenter.onFail(code_02);
                    }

                    @Override
                    public void onNext(GHMorePtGiftBean data) {
                        if (data != null){
                            // Only gift_games is filled, so for code 2 the presenter finds the new
                            // page there.
                            GhMainGiftBean bean = new GhMainGiftBean();
                            bean.setGift_games(data.getMore_gifts());
                            mPresenter.onSuccess(bean,code_02);
                        }else{
                            mPresenter.onFail(code_02);
                        }

                    }
                });
    }

    @Override
    public void moreGame_gh(final GhMainGiftH5Presenter<GhMainGiftBean> mPresenter, String guild_id, int page, int size) {
        // Takes guild_id instead of platform_id and sends it with the kind "guild".
        BaseAction.request(RetrofitApiZG.moreGift_main_gh(guild_id,"guild",page,size), new Action0() {
                    @Override
                    public void call() {
                        mPresenter.showLoading();
                    }
                }, mPresenter.bindToLife(), new Subscriber<GHMoreGhGiftBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    // Reporting matches the first page, but a failure is sent as code 3, so the
                    // presenter knows the guild follow-up failed.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                        Logger.e(e.toString());
                        mPresenter.onFail(code_03);
                    }

                    @Override
                    public void onNext(GHMoreGhGiftBean data) {
                        if (data != null){

                            GhMainGiftBean bean = new GhMainGiftBean();
                            // Guild gifts are stored in guild_gifts, so code 3 results are read
                            // from that field.
                            bean.setGuild_gifts(data.getMore_gifts());
                            mPresenter.onSuccess(bean,code_03);
                        }else{
                            mPresenter.onFail(code_03);
                        }

                    }
                });
    }


}
