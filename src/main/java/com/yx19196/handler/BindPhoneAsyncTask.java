/*
 * Binds a phone number to an account off the main thread and reports the outcome to
 * BindSafetyActivity. doInBackground keeps the phone in a field so onPostExecute can pass it to
 * thirdStage when the server state is "1"; otherwise the server's error is toasted.
 */
package com.yx19196.handler;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yx19196.activity.BindSafetyActivity;
import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.bean.CheckResponseVo;
import com.yx19196.service.BindPhoneHttpRequest;

public class BindPhoneAsyncTask extends AsyncTask<String, Integer, HttpPostResultVo> {
	private BindSafetyActivity activity;
	String userName="";
	String userPhone="";
	String code = "";
	private BindPhoneHttpRequest mBindPhoneHttpRequest;
	
	public BindPhoneAsyncTask(BindSafetyActivity activity) {
		super();
		this.activity = activity;
		this.mBindPhoneHttpRequest = new BindPhoneHttpRequest(activity);
	}

	@Override
	protected HttpPostResultVo doInBackground(String... params) {
		// execute must receive user name, phone and verification code in that order; fewer than
		// three arguments throws ArrayIndexOutOfBoundsException.
		userName = params[0];
		userPhone = params[1];
		code = params[2];
		HttpPostResultVo resultVo = null;
		try {
			resultVo = this.mBindPhoneHttpRequest.bindPhone(userName, userPhone, code);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return resultVo;
	}

	@Override
	protected void onPostExecute(HttpPostResultVo result) {
		if(result!=null&&result.getResultCode()==HttpRequest.RESULT_OK){
			Gson gson = new Gson();
			CheckResponseVo checkResponseVo = gson.fromJson(result.getResultContent(), CheckResponseVo.class);
			if(checkResponseVo.getState().equals("1")){
				this.activity.thirdStage(userPhone);
			}else{
				Toast.makeText(activity, checkResponseVo.getErrcMsg(), Toast.LENGTH_SHORT).show();
			}
			
		}else{
			Toast.makeText(activity, result.getResultContent(), Toast.LENGTH_SHORT).show();
		}
	}
}
