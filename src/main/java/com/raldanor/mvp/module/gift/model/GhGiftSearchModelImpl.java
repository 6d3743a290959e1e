/*
 * Runs gift searches for a GhGiftSearchPresenter and reports each result back to it with a code.
 * Each method passes BaseAction.request a start action that shows loading, the presenter's
 * bindToLife value and a subscriber. The subscriber turns the response into onSuccess or onFail.
 * The two follow-up searches wrap their more_gifts list into a GhSearchGiftBean, so the presenter
 * gets one bean type from all three calls.
 */
package com.raldanor.mvp.module.gift.model;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.module.gift.presenter.GhGiftSearchPresenter;
import com.raldanor.mvp.module.gift.table.bean.GHMoreGhGiftBean;
import com.raldanor.mvp.module.gift.table.bean.GhSearchGiftBean;
import com.raldanor.mvp.utils.ToastUtils;

import rx.Subscriber;
import rx.functions.Action0;

public class GhGiftSearchModelImpl implements GhGiftSearchModel<GhSearchGiftBean> {

    /**
     * The code tells the presenter which request answered. 0 is a failed full search and 1 a
     * successful one. The follow-ups send 2 or 3 on both outcomes, so for a follow-up the
     * callback, onSuccess or onFail, tells the outcome, not the code.
     */
    public static final int code_00 = 0;//onfail
    public static final int code_01 = 1;//onsuccess
    public static final int code_02 = 2;//more platform gifts
    public static final int code_03 = 3;//more guild gifts

    public static final int code_11 = 11;
    public static final int code_12 = 12;
    
    @Override
    public void loadUserMsg(final GhGiftSearchPresenter<GhSearchGiftBean> mPresenter, String game_kind,String keyword, int page, int size) {
        BaseAction.request(RetrofitApiZG.gift_search(game_kind,keyword,page,size), new Action0() {
                    @Override
                    public void call() {
                        mPresenter.showLoading();
                    }
                }, mPresenter.bindToLife(), new Subscriber<GhSearchGiftBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is shown to the user as a toast, logged, and then
                        // reported as code 0.
                        ToastUtils.showToast(e.getMessage());
                        Logger.e(e.toString());
                        mPresenter.onFail(code_00);
                    }

                    @Override
                    public void onNext(GhSearchGiftBean data) {
                        // A null body counts as a failure, so the presenter sees onFail(0) and
                        // never onSuccess with null.
                        if (data != null){
                            mPresenter.onSuccess(data,code_01);
                        }else{
                            mPresenter.onFail(code_00);
                        }

                    }
                });
    }

    @Override
    public void moreGame_pt(final GhGiftSearchPresenter<GhSearchGiftBean> mPresenter, String game_kind, String keyword, int page, int size) {
        // Asks gift_search_more for platform gifts only, with page and size choosing which
        // follow-up page comes back.
        BaseAction.request(RetrofitApiZG.gift_search_more(game_kind,keyword,"platform",page,size), new Action0() {
                    @Override
                    public void call() {
                        mPresenter.showLoading();
                    }
                }, mPresenter.bindToLife(), new Subscriber<GHMoreGhGiftBean>() {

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
                    public void onNext(GHMoreGhGiftBean data) {
                        if (data != null){
                            // The new bean carries only pfm_gifts; its other lists keep what a
                            // fresh GhSearchGiftBean holds, so the presenter must read pfm_gifts
                            // for code 2.
                            GhSearchGiftBean bean = new GhSearchGiftBean();
                            bean.setPfm_gifts(data.getMore_gifts());
                            mPresenter.onSuccess(bean,code_02);
                        }else{
                            mPresenter.onFail(code_02);
                        }

                    }
                });
    }

    @Override
    public void moreGame_gh(final GhGiftSearchPresenter<GhSearchGiftBean> mPresenter, String game_kind, String keyword, int page, int size) {
        // The guild follow-up mirrors moreGame_pt, with "guild" in the request and code 3 on every
        // outcome.
        BaseAction.request(RetrofitApiZG.gift_search_more(game_kind,keyword,"guild",page,size), new Action0() {
                    @Override
                    public void call() {
                        mPresenter.showLoading();
                    }
                }, mPresenter.bindToLife(), new Subscriber<GHMoreGhGiftBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                        Logger.e(e.toString());
                        mPresenter.onFail(code_03);
                    }

                    @Override
                    public void onNext(GHMoreGhGiftBean data) {
                        if (data != null){

                            GhSearchGiftBean bean = new GhSearchGiftBean();
                            // Here the list goes into guild_gifts, so code 3 results are read from
                            // that field.
                            bean.setGuild_gifts(data.getMore_gifts());
                            mPresenter.onSuccess(bean,code_03);
                        }else{
                            mPresenter.onFail(code_03);
                        }

                    }
                });
    }


}
