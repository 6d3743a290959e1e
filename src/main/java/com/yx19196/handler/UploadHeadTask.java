/*
 * Uploads a new avatar on a background thread. On success, it records the returned image address
 * both in the edit screen and in the profile being edited, then starts the profile save.
 * doInBackground uses the shared HttpRequest with the current Constant.USERNAME. onPostExecute
 * runs on the main thread, so it may touch the dialog and views.
 */
package com.yx19196.handler;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yx19196.activity.PersonalIofoEditActivity;
import com.yx19196.base.BaseResponse;
import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.bean.PersonalInfo;
import com.yx19196.global.Constant;

/**
 * 上传头像，成功后把头像地址写入个人信息并保存个人信息 (PersonalInfoUpdateThread)
 * 用法：new UploadHeadTask(activity, editInfo).execute(bitmap)
 */
public class UploadHeadTask extends AsyncTask<Bitmap, Void, HttpPostResultVo> {

	private PersonalIofoEditActivity activity;
	private PersonalInfo editInfo;

	public UploadHeadTask(PersonalIofoEditActivity activity, PersonalInfo editInfo) {
		this.activity = activity;
		this.editInfo = editInfo;
	}

	@Override
	protected HttpPostResultVo doInBackground(Bitmap... params) {
		// Only the first bitmap passed to execute is uploaded.
		return HttpRequest.getInstance().uploadHead(activity, Constant.USERNAME, params[0]);
	}

	@Override
	protected void onPostExecute(HttpPostResultVo result) {
		HeadResponse response = null;
		if (result.getResultCode() == HttpRequest.RESULT_OK) {
			try {
				response = new Gson().fromJson(result.getResultContent(), HeadResponse.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (response == null || !"1".equals(response.getState())) {
			activity.getDialog().dismiss();
			// The error text is the server's message when the reply parsed, a fixed upload-failed
			// message when HTTP succeeded but parsing failed, and otherwise the network message
			// carried in the result. The dialog is dismissed only on this path; on success it is
			// left for the save step.
			String error = response != null ? response.getErrcMsg() : result.getResultCode() == HttpRequest.RESULT_OK
					? "头像上传失败" : result.getResultContent();
			Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
			return;
		}
		activity.setHeadUrl(response.data);
		// editInfo already holds the new address when the save thread starts below.
		editInfo.setImageUrl(response.data);
		PersonalInfoUpdateHandler handler = new PersonalInfoUpdateHandler(activity, editInfo);
		new PersonalInfoUpdateThread(activity, handler, editInfo).start();
	}

	/**
	 * 上传头像的应答：data 为头像地址
	 */
	static class HeadResponse extends BaseResponse {
		/**
		 * Filled by Gson by field name and read directly by the enclosing task.
		 */
		private String data;
	}
}
