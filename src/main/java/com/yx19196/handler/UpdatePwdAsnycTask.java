/*
 * Sends a password change off the main thread and reports the outcome on the UI. doInBackground
 * calls FindPwdHttpRequest.updatePwd with the user name and new password. onPostExecute first
 * hides the loading indicator, which requires the activity to be an UpdatePwdActivity. It then
 * either confirms and finishes the activity, shows the server's error text, or shows a generic
 * network-failure message.
 */
package com.yx19196.handler;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yx19196.activity.UpdatePwdActivity;
import com.yx19196.base.BaseResponse;
import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.service.FindPwdHttpRequest;

public class UpdatePwdAsnycTask extends AsyncTask<String, Integer, HttpPostResultVo> {

    private String mUserName;
    private String mUserPwd;
    private Activity activity;
    private FindPwdHttpRequest mFindPwdService;

    public UpdatePwdAsnycTask(Activity activity) {
        this.activity = activity;
        mFindPwdService = new FindPwdHttpRequest(activity);
    }

    @Override
    protected HttpPostResultVo doInBackground(String... params) {
        HttpPostResultVo result = null;
        // Expects at least two parameters: the user name first, then the new password.
        mUserName = params[0];
        mUserPwd = params[1];
        try {
            mFindPwdService = new FindPwdHttpRequest(activity);
            result = mFindPwdService.updatePwd(mUserName, mUserPwd);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPostExecute(HttpPostResultVo result) {
        ((UpdatePwdActivity) activity).dismissLoading();
        // The loading indicator is dismissed before this check, so it hides on every outcome.
        if (result != null && result.getResultCode() == HttpRequest.RESULT_OK) {
            BaseResponse response = null;
            // A parse failure is swallowed and leaves response null, which leads to the generic
            // network-failure toast.
            try {
                Gson gson = new Gson();
                response = gson.fromJson(result.getResultContent(), BaseResponse.class);
            } catch (Exception e) {
            }
            if (response != null) {
                if (response.getState().equals("1")) {
                    Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else {
                    Toast.makeText(activity, response.getErrcMsg(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, "修改密码失败，请检查网络是否正常，稍后重试！", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, result.getResultContent(), Toast.LENGTH_SHORT).show();
        }
        // The base call runs last, after all UI feedback and any finish().
        super.onPostExecute(result);
    }

}
