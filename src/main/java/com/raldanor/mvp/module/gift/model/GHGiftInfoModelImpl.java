/*
 * Requests a gift's details, a gift code and a gift count through BaseAction.request, and reports
 * each request's progress to the presenter as integer codes. Every request passes three things
 * alongside the API call: an Action0 that sends code_01, the presenter's bindToLife() result, and
 * a Subscriber. On completion the Subscriber sends code_02. Errors from loadData become code_03,
 * while errors from the other two requests show a toast and become code_22. Gift details go to
 * onSuccess, and the code and count results go to loadActionBack with code_20 and code_21.
 */
package com.raldanor.mvp.module.gift.model;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.module.gift.presenter.GHGiftInfoPresenter;
import com.raldanor.mvp.module.gift.table.bean.GiftGetBean;
import com.raldanor.mvp.module.gift.table.bean.GiftInfoBean;
import com.raldanor.mvp.utils.ToastUtils;

import rx.Subscriber;
import rx.functions.Action0;

public class GHGiftInfoModelImpl implements GHGiftInfoModel<GiftInfoBean> {
  public static final int code_01 = 1;//onPreExecute
  public static final int code_02 = 2;//onSuccess
  public static final int code_03 = 3;//onFail
  public static final int code_20 = 20;//onNext
  public static final int code_21 = 21;//count
  /**
   * code_22 has no label; it is sent after a code or count request fails, and also right after a
   * successful count.
   */
  public static final int code_22 = 22;


  @Override
  public void loadData(final GHGiftInfoPresenter<GiftInfoBean> mPresenter, int gameId,
                       int giftId, int userId, int channelId) {
    BaseAction.request(RetrofitApiZG.getGiftInfo_gh(gameId, giftId, userId, channelId), new Action0() {
              @Override
              public void call() {
                mPresenter.loadActionBack(code_01, null);
              }
            }, mPresenter.bindToLife(),
        new Subscriber<GiftInfoBean>() {
          @Override
          public void onCompleted() {
            mPresenter.loadActionBack(code_02, null);
          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            Logger.e(e.toString());
            // Only loadData logs its error and reports code_03 without showing a toast.
            mPresenter.loadActionBack(code_03, null);
          }

          @Override
          public void onNext(GiftInfoBean data) {
            // Details skip loadActionBack; a normal completion still follows with code_02.
            mPresenter.onSuccess(data);
          }
        });
  }

  @Override
  public void getGiftCode(final GHGiftInfoPresenter<GiftInfoBean> mPresenter, final int gift_id) {
    BaseAction.request(RetrofitApiZG.getGiftCode_gh(gift_id), new Action0() {
              @Override
              public void call() {
                mPresenter.loadActionBack(code_01, null);
              }
            }, mPresenter.bindToLife(),
        new Subscriber<GiftGetBean>() {
          @Override
          public void onCompleted() {
            mPresenter.loadActionBack(code_02, null);
          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            // Concatenating "" turns a null message into the text "null" rather than passing null.
            ToastUtils.showToast(e.getMessage() + "");
            mPresenter.loadActionBack(code_22, null);
          }

          @Override
          public void onNext(GiftGetBean data) {
            // Sets the requested gift_id on the bean before the presenter gets it under code_20.
            data.setGift_id(gift_id);
            mPresenter.loadActionBack(code_20, data);

          }
        });
  }

  @Override
  public void getGiftNum(final GHGiftInfoPresenter<GiftInfoBean> mPresenter, int gift_id) {
    BaseAction.request(RetrofitApiZG.getGiftNum_gh(gift_id), new Action0() {
              @Override
              public void call() {
                mPresenter.loadActionBack(code_01, null);
              }
            }, mPresenter.bindToLife(),
        new Subscriber<GiftGetBean>() {
          @Override
          public void onCompleted() {
            mPresenter.loadActionBack(code_02, null);
          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            ToastUtils.showToast(e.getMessage() + "");
            mPresenter.loadActionBack(code_22, null);
          }

          @Override
          public void onNext(GiftGetBean data) {
            // The count goes out as code_21, then code_22 with null, so code_22 follows both a
            // successful count and a failed one.
            mPresenter.loadActionBack(code_21, data);
            mPresenter.loadActionBack(code_22, null);
          }
        });
  }
}
