/*
 * Loads the signed-in user's profile from the server and stores it in the application's user
 * provider. Uploads a new head image on a background task and turns the task's result into an
 * image URL. Sends edited profile fields to the server. Each outcome is reported back through the
 * presenter that was passed in, via loadActionBack, uploadHeadResult, onSuccess or onFailure. The
 * upload task is kept in a field so that finishActivity can cancel it while it is still pending or
 * running.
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
import com.raldanor.mvp.module.mine.presenter.UserEditPresenter;
import com.raldanor.mvp.module.mine.thread.UploadHeadTask;
import com.yx19196.yllive.AndroidApplication;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;

public class UserEditModelImpl implements UserEditModel<UserInfo>{

	/**
	 * Holds the latest upload task. Each uploadHeanToOSS call replaces it, so finishActivity can
	 * only cancel the most recent upload.
	 */
	private UploadHeadTask mUploadHeadTask;
	@Override
	public void loadUserMsg(final UserEditPresenter<UserInfo> presenter) {
		Observable<BaseEntity<UserInfo>> mObservable = RetrofitApiZG.getUserInfo();
		// The request is tied to the presenter's lifecycle through bindToLife. The empty Action0
		// means nothing extra runs when the request starts.
		BaseAction.request(mObservable, new Action0(){
			@Override
			public void call() {
				
			}}, presenter.bindToLife(), new Subscriber<BaseEntity<UserInfo>>(){
				@Override
				public void onCompleted() {
					
				}
				@Override
				public void onError(Throwable e) {
					e.printStackTrace();
					// Code 2 with an empty message tells the presenter the profile load failed.
					presenter.loadActionBack(2, "");
				}
				@Override
				public void onNext(BaseEntity<UserInfo> data) {
					// The fetched user is written to the provider before code 1 is sent. Code that
					// reads the provider after it sees code 1 therefore gets the fresh data.
					AndroidApplication.getInstances().getmUserProvider().updataUser(data.getData());
					presenter.loadActionBack(1, "");
				}
			
		});
	}

	@Override
	public void uploadHeanToOSS(final UserEditPresenter presenter,
			Context context, Bitmap hean) {
		mUploadHeadTask = new UploadHeadTask(context, hean, new ActionCallBack(){

			@Override
			public void onActionResult(int actionCode, String msg, Object data) {
				// Only action code 1 is handled. With any other code the presenter receives no
				// upload result at all.
				if(actionCode == 1) {
					String result = (String) data;
					// The task reports failure as the literal text "Upload Fail". Any other string
					// is taken as the uploaded name, so a result of "abc" becomes imageHost() +
					// "CloudPhoto/myhead_abc.jpeg".
					if("Upload Fail".equals(result)){
						// 失败了
						presenter.uploadHeadResult(2, null);
					}else{
						// 成功了,result为返回名称
						String imgURL = UploadHeadTask.imageHost() + "CloudPhoto/myhead_" + result + ".jpeg";
						presenter.uploadHeadResult(1, imgURL);
					}
				}
			}

		});
    	// From Honeycomb on, a plain execute() runs AsyncTasks one at a time. Using
    	// THREAD_POOL_EXECUTOR lets the upload run alongside other tasks.
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
    		mUploadHeadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    	}else{
    		mUploadHeadTask.execute();
    	}
	}

	@Override
	public void finishActivity() {
		// Cancelling is skipped when no upload has been started or the task has already FINISHED,
		// because by then its callback has already run.
		if(mUploadHeadTask!=null && mUploadHeadTask.getStatus()!=AsyncTask.Status.FINISHED){
			mUploadHeadTask.cacelTask();
		}
	}
	

	@Override
	public void bindingPhone(UserEditPresenter<UserInfo> presenter, String unbind, String phone, String pass) {
	}
	@Override
	public void updateUserInfo(final UserEditPresenter<UserInfo> presenter, UserInfo mUser) {
		// The phone is sent only when its trimmed length is exactly 11; otherwise null is sent.
		// The value sent is the untrimmed one.
		String phone = null;
		if(mUser.getPhone()!= null &&  mUser.getPhone().trim().length() == 11)
			phone = mUser.getPhone();
		// A null or blank province, city or zone is sent as "0". Address, nickname, real name,
		// birthday and image are passed through unchanged.
		Observable<BaseEntity> mObservable = RetrofitApiZG.updateUserInfo(mUser.getAddress(),
				mUser.getProvince()!=null && mUser.getProvince().trim().length()>0 ? mUser.getProvince() : "0",
				mUser.getCity()!=null && mUser.getCity().trim().length()>0 ? mUser.getCity() : "0",
			    mUser.getZone()!=null && mUser.getZone().trim().length()>0 ? mUser.getZone() : "0",
			    mUser.getNickname(), mUser.getRealname(), mUser.getBirthday(), phone , mUser.getImage());
		
		BaseAction.request(mObservable, new Action0(){
			@Override
			public void call() {
				
			}}, presenter.bindToLife(), new Subscriber<BaseEntity>(){
				@Override
				public void onCompleted() {
					
				}
				@Override
				public void onError(Throwable e) {
					e.printStackTrace();
					Logger.e(e.toString());
					// Only the exception's message reaches the presenter; the full error goes to
					// the stack trace and the logger.
					presenter.onFailure(e.getMessage());
				}
				// Any emitted entity counts as success; its contents are not inspected.
				@Override
				public void onNext(BaseEntity data) {
						// 成功
				presenter.onSuccess();
				}
			
		});
	
	}

	
}
