/*
 * Fetches the user's gift data through RetrofitApiZG and reports each outcome to a
 * GhMyGiftPresenter with a numeric code. loadUserMsg asks for the whole GhMyGiftBean, while
 * moreGame_pt and moreGame_gh ask for one more page of MyGiftTable rows with the category string
 * "platform" or "guild" and wrap that list in a new GhMyGiftBean. All three methods pass
 * presenter.showLoading as the Action0 and presenter.bindToLife() to BaseAction.request. Each
 * error shows the exception message as a toast and logs it before the presenter is told.
 */
package com.raldanor.mvp.module.mine.model;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.api.object.bean.BaseEntity2;
import com.raldanor.mvp.module.gift.table.bean.GhMyGiftBean;
import com.raldanor.mvp.module.mine.presenter.GhMyGiftPresenter;
import com.raldanor.mvp.module.mine.table.MyGiftTable;
import com.raldanor.mvp.utils.ToastUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;

public class GhMyGiftModelImpl implements GhMyGiftModel<GhMyGiftBean> {

    /**
     * code_02 and code_03 are sent on both success and failure, so the presenter must tell the
     * outcome by whether onSuccess or onFail was called, not by the code alone.
     */
    public static final int code_00 = 0;//失败
    public static final int code_01 = 1;//加载
    public static final int code_02 = 2;//更多平台
    public static final int code_03 = 3;//更多工会
    public static final int code_11 = 11;
    public static final int code_12 = 12;

    @Override
    public void loadUserMsg(final GhMyGiftPresenter<GhMyGiftBean> presenter, int pageNo, int loadNum) {
        // pageNo and loadNum go to the request unchanged; no paging state is kept in this class.
        Observable<GhMyGiftBean> observable = RetrofitApiZG.my_gh_gift(pageNo, loadNum);
        BaseAction.request(observable, new Action0() {
            @Override
            public void call() {
                presenter.showLoading();
            }
        }, presenter.bindToLife(), new Subscriber<GhMyGiftBean>() {
            @Override
            public void onCompleted() { }
            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
                Logger.e(e.toString());
                // Failure of the first load always reports code_00, never code_01, so the
                // presenter can tell it apart from a success.
                presenter.onFail(code_00);
            }
            @Override
            public void onNext(GhMyGiftBean data) {
                // A null item counts as a failure; a non-null bean is forwarded as it came.
                if (data != null) {
                    presenter.onSuccess(data, code_01);
                } else presenter.onFail(code_00);
            }
        });
    }

    @Override
    public void moreGame_pt(final GhMyGiftPresenter<GhMyGiftBean> presenter, int pageNo, int loadNum) {
        // moreGame_pt and moreGame_gh differ only in the category string, the bean field they fill
        // and the code they report.
        Observable<BaseEntity2<List<MyGiftTable>>> observable = RetrofitApiZG.moreMyGift_gh("platform", pageNo, loadNum);
        BaseAction.request(observable, new Action0() {
            @Override
            public void call() {
                presenter.showLoading();
            }
        }, presenter.bindToLife(), new Subscriber<BaseEntity2<List<MyGiftTable>>>() {
            @Override
            public void onCompleted() { }
            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
                Logger.e(e.toString());
                presenter.onFail(code_02);
            }
            @Override
            public void onNext(BaseEntity2<List<MyGiftTable>> data) {
                if (data != null) {
                    // Only pfm_data is set on the new bean, and code_02 tells the presenter which
                    // field holds the page; a non-null wrapper whose getData() is null still goes
                    // through as success.
                    GhMyGiftBean bean = new GhMyGiftBean();
                    bean.setPfm_data(data.getData());
                    presenter.onSuccess(bean, code_02);
                } else presenter.onFail(code_02);
            }
        });
    }

    @Override
    public void moreGame_gh(final GhMyGiftPresenter<GhMyGiftBean> presenter, int pageNo, int loadNum) {
        Observable<BaseEntity2<List<MyGiftTable>>> observable = RetrofitApiZG.moreMyGift_gh("guild", pageNo, loadNum);
        BaseAction.request(observable, new Action0() {
            @Override
            public void call() {
                presenter.showLoading();
            }
        }, presenter.bindToLife(), new Subscriber<BaseEntity2<List<MyGiftTable>>>() {
            @Override
            public void onCompleted() { }
            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
                Logger.e(e.toString());
                presenter.onFail(code_03);
            }
            @Override
            public void onNext(BaseEntity2<List<MyGiftTable>> data) {
                if (data != null) {
                    GhMyGiftBean bean = new GhMyGiftBean();
                    // Only guild_data is set here; code_03 is what lets the presenter tell this
                    // page from a platform page.
                    bean.setGuild_data(data.getData());
                    presenter.onSuccess(bean, code_03);
                } else presenter.onFail(code_03);
            }
        });
    }
}
