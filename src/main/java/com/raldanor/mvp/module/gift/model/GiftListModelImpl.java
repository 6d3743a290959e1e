/*
 * Loads a paged gift list and claims gift codes or serial numbers. For each call, isChannel
 * chooses between two endpoint families: the _gh variants when true, the plain ones otherwise. The
 * two branches of each method are otherwise identical. Every request first reports code_01 through
 * loadActionBack from its start action. A list result then comes back through onSuccess. Claim
 * results and all failures come back as a code plus payload through loadActionBack, where the
 * payload is a GiftGetBean on success and the error message string on failure.
 */
package com.raldanor.mvp.module.gift.model;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.module.gift.presenter.GiftListPresenter;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.module.gift.table.bean.GiftGetBean;
import com.raldanor.mvp.module.gift.table.bean.GiftListBean;
import com.raldanor.mvp.utils.ToastUtils;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action0;

/**
 * description: 礼包列表管理
 */
public class GiftListModelImpl implements GiftListModel<List<GiftInfoTable>> {

    /**
     * Result code for a claimed gift code; its GiftGetBean payload carries the requested gift id.
     */
    public static final int code_20 = 20;//领取礼包
    /**
     * Result code for a claimed serial number; this class does not set the gift id on its
     * GiftGetBean payload.
     */
    public static final int code_21 = 21;//领取礼包序号
    /**
     * Failure code shared by both claim operations and both endpoint families, with the error
     * message as payload.
     */
    public static final int code_22 = 22;//领取礼包失败

    /**
     * Sent with a null payload by the start action of every request in this class.
     */
    public static final int code_01 = 0x01;//开始获取数据
    /**
     * Only loadList reports this code; claim failures use code_22.
     */
    public static final int code_02 = 0x02;//数据失败

    /**
     * 礼包列表数据
     */
    @Override
    public void loadList(GiftListPresenter<List<GiftInfoTable>> presenter, boolean isChannel, int gameId, int pageNum, int pageSize) {
        // isChannel selects getGiftList_gh over getGiftList; both branches handle the response the
        // same way.
        if (isChannel) {
            BaseAction.request(RetrofitApiZG.getGiftList_gh(gameId, pageNum, pageSize),
                    new Action0() {
                        @Override
                        public void call() {
                            presenter.loadActionBack(code_01, null);
                        }
                    },
                    presenter.bindToLife(),
                    new Subscriber<GiftListBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Logger.e(e.toString());
                            // Appending "" turns a null message into the text "null", so the toast
                            // always receives a string, while the presenter still receives the
                            // raw, possibly null, message.
                            ToastUtils.showToast(e.getMessage() + "");
                            presenter.loadActionBack(code_02, e.getMessage());
                        }

                        @Override
                        public void onNext(GiftListBean tGiftInfoBean) {
                            // Only the game_gifts list is passed on; the rest of GiftListBean is
                            // dropped here.
                            presenter.onSuccess(tGiftInfoBean.getGame_gifts());
                        }
                    });
        } else {
            BaseAction.request(RetrofitApiZG.getGiftList(gameId, pageNum, pageSize),
                    new Action0() {
                        @Override
                        public void call() {
                            presenter.loadActionBack(code_01, null);
                        }
                    },
                    presenter.bindToLife(),
                    new Subscriber<GiftListBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Logger.e(e.toString());
                            ToastUtils.showToast(e.getMessage() + "");
                            presenter.loadActionBack(code_02, e.getMessage());
                        }

                        @Override
                        public void onNext(GiftListBean tGiftInfoBean) {
                            // Same as the channel branch: only game_gifts reaches the presenter.
                            presenter.onSuccess(tGiftInfoBean.getGame_gifts());
                        }
                    });
        }
    }

    /**
     * 领取礼包码
     */
    @Override
    public void getGiftCode(GiftListPresenter<List<GiftInfoTable>> presenter, boolean isChannel, final int id) {
        // The claim endpoint is chosen by isChannel; id is captured by the Subscriber below and
        // written into the result.
        if (isChannel) {
            BaseAction.request(RetrofitApiZG.getGiftCode_gh(id),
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
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Claim failures are printed and toasted but not sent to Logger,
                            // unlike list failures.
                            e.printStackTrace();
                            ToastUtils.showToast(e.getMessage() + "");
                            presenter.loadActionBack(code_22, e.getMessage());
                        }

                        @Override
                        public void onNext(GiftGetBean getBean) {
                            // The requested id is stamped onto the response before it is
                            // forwarded, so the presenter can match the code to the gift it asked
                            // for; claiming id 42 yields a GiftGetBean whose gift_id is 42.
                            getBean.setGift_id(id);
                            presenter.loadActionBack(code_20, getBean);
                        }
                    });
        } else {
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
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            ToastUtils.showToast(e.getMessage() + "");
                            presenter.loadActionBack(code_22, e.getMessage());
                        }

                        @Override
                        public void onNext(GiftGetBean getBean) {
                            // Same id stamping as the channel branch above.
                            getBean.setGift_id(id);
                            presenter.loadActionBack(code_20, getBean);
                        }
                    });
        }
    }

    /**
     * 领取礼包序号
     */
    @Override
    public void getGiftNum(GiftListPresenter<List<GiftInfoTable>> presenter, boolean isChannel, final int id) {
        // Same isChannel choice as getGiftCode, using the getGiftNum endpoints.
        if (isChannel) {
            BaseAction.request(RetrofitApiZG.getGiftNum_gh(id),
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
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            ToastUtils.showToast(e.getMessage() + "");
                            presenter.loadActionBack(code_22, e.getMessage());
                        }

                        @Override
                        public void onNext(GiftGetBean getBean) {
                            // The bean is forwarded as received; no gift id is set here, unlike
                            // getGiftCode.
                            presenter.loadActionBack(code_21, getBean);
                        }
                    });
        } else {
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
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            ToastUtils.showToast(e.getMessage() + "");
                            presenter.loadActionBack(code_22, e.getMessage());
                        }

                        @Override
                        public void onNext(GiftGetBean getBean) {
                            presenter.loadActionBack(code_21, getBean);
                        }
                    });
        }
    }
}
