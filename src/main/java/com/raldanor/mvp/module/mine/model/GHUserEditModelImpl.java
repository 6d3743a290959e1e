/*
 * Fetches and updates the signed-in user's profile and uploads a new head image. Profile reads and
 * writes go through BaseAction.request bound to the presenter's lifecycle, and on success the user
 * data is stored in the application's user provider before the presenter is told. Head uploads run
 * on an UploadHeadTask kept in a field so that finishActivity can cancel one still running. The
 * task's callback turns the uploaded image name into a full URL for the presenter.
 */
package com.raldanor.mvp.module.mine.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.module.cb.ActionCallBack;
import com.raldanor.mvp.module.mine.presenter.GHUserEditPresenter;
import com.raldanor.mvp.module.mine.thread.UploadHeadTask;
import com.yx19196.yllive.AndroidApplication;

import rx.Subscriber;
import rx.functions.Action0;

public class GHUserEditModelImpl implements GHUserEditModel<UserInfo> {

    /**
     * Replaced on each upload, so finishActivity can only cancel the most recently started task.
     */
    private UploadHeadTask mUploadHeadTask;


    @Override
    public void loadUserMsg(final GHUserEditPresenter<UserInfo> presenter) {
        BaseAction.request(
                RetrofitApiZG.getUserInfo(),
                new Action0() {
            @Override
            public void call() {
            }
        }, presenter.bindToLife(), new Subscriber<BaseEntity<UserInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Reports 2 for failure and, at the success step below, 1, each with an empty
                // message.
                presenter.loadActionBack(2, "");
            }

            @Override
            public void onNext(BaseEntity<UserInfo> data) {
                // The fetched user is stored before the presenter is told, so the presenter reads
                // fresh data from the provider.
                AndroidApplication.getInstances().getmUserProvider().updataUser(data.getData());
                presenter.loadActionBack(1, "");
            }
        });
    }

    @Override
    public void uploadHeanToOSS(final GHUserEditPresenter presenter, Context context, Bitmap bm) {
         mUploadHeadTask = new UploadHeadTask(context, bm,
                new ActionCallBack() {
            @Override
            public void onActionResult(int result, String msg, Object data) {
                // Only result 1 is handled; any other result leaves the presenter without a
                // callback.
                if (result == 1) {
                    String d = (String) data;
                     // The text "Upload Fail" in the payload marks a failed upload and is reported
                     // as 2 with no URL.
                     if ("Upload Fail".equals(d)) {
                        presenter.uploadHeadResult(2, null);
                    } else {
                        // For example, a payload of "abc" becomes imageHost() followed by
                        // "CloudPhoto/myhead_abc.jpeg".
                        d = UploadHeadTask.imageHost() + "CloudPhoto/myhead_" + d + ".jpeg";
                        presenter.uploadHeadResult(1, d);
                    }
                }
            }
        });
        // From Honeycomb on, plain execute() runs AsyncTasks one at a time, so the thread pool
        // lets this upload run beside other tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mUploadHeadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            mUploadHeadTask.execute();
        }
    }

    @Override
    public void finishActivity() {
        // Skips when no upload was started or the last one has finished.
        if (mUploadHeadTask != null && mUploadHeadTask.getStatus() != AsyncTask.Status.FINISHED) {
            mUploadHeadTask.cacelTask();
        }
    }

    @Override
    public void bindingPhone(final GHUserEditPresenter<UserInfo> presenter, String phone, String passWord, String yzCode) {

    }

    @Override
    public void updateUserInfo(final GHUserEditPresenter<UserInfo> presenter, final UserInfo mUserInfo) {

        String phone = null;
        // The phone is sent only if its trimmed length is 11; otherwise null is sent, and when it
        // is sent it goes without trimming.
        if (mUserInfo.getPhone() != null && mUserInfo.getPhone().trim().length() == 11) {
            phone = mUserInfo.getPhone();
        }

        // A blank or null province, city or zone is sent as "0".
        BaseAction.request(
                RetrofitApiZG.updateUserInfo(mUserInfo.getAddress(),
                        (mUserInfo.getProvince() != null && mUserInfo.getProvince().trim().length() > 0) ? mUserInfo.getProvince() : "0",
                        (mUserInfo.getCity() != null && mUserInfo.getCity().trim().length() > 0) ? mUserInfo.getCity() : "0",
                        (mUserInfo.getZone() != null && mUserInfo.getZone().trim().length() > 0) ? mUserInfo.getZone() : "0",
                        mUserInfo.getNickname(),
                        mUserInfo.getRealname(),
                        mUserInfo.getBirthday(),
                        phone,
                        mUserInfo.getImage()),
                new Action0() {
                    @Override
                    public void call() {

                    }
                }, presenter.bindToLife(), new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logger.e(e.toString());
                        // The server's error message goes to the presenter without a toast, unlike
                        // the address model.
                        presenter.onFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseEntity data) {
                        // The provider gets the edited object as sent, not a server reply, so it
                        // keeps the phone even when the phone was withheld.
                        AndroidApplication.getInstances().getmUserProvider().updataUser(mUserInfo);
                        presenter.onSuccess();
                    }
                });
    }


}
