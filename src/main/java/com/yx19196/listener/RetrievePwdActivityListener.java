/*
 * Drives a password-recovery screen by wiring its click handlers and chaining background requests.
 * To get a code, GetBindPhoneTask looks up the typed account and checks its bound phone.
 * GetVerifyTask then asks for an SMS code and starts a MyTimer countdown, which posts ticks to
 * timerUI. To reset, verifySubmit looks the user up again, checkVerify checks the code, updatePwd
 * sends the new password, and a successful change logs in through LoginAsyncTask. The lookups fill
 * the shared fields userBindPhone and userString, and only GetBindPhoneTask sets userString, so
 * updatePwd depends on the code button having been used first.
 */
package com.yx19196.listener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yx19196.activity.CustomerServiceActivity;
import com.yx19196.activity.RetrievePwdActivity;
import com.yx19196.base.BaseResponse;
import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.bean.CheckResponseVo;
import com.yx19196.bean.GetVerifyResponseVo;
import com.yx19196.bean.UserInfoResultVo;
import com.yx19196.global.Constant;
import com.yx19196.service.CheckUserInfoService;
import com.yx19196.service.FindPwdHttpRequest;
import com.yx19196.service.LoginAsyncTask;
import com.yx19196.utils.Utils;

public class RetrievePwdActivityListener {
    private FindPwdHttpRequest mFindPwdService;
    private Gson mGson;
    RetrievePwdActivity mActivity;

    /**
     * The request service is built from the activity, and the handlers are attached at once, so
     * the activity's view getters must already return inflated views when this listener is
     * constructed.
     */
    public RetrievePwdActivityListener(RetrievePwdActivity activity) {
        mActivity = activity;
        mFindPwdService = new FindPwdHttpRequest(mActivity);
        mGson = new Gson();
        addListener();
    }

    private void addListener() {
        mActivity.getIvAccountClear().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empties the account field; the cached userBindPhone and userString keep the
                // last looked-up account.
                mActivity.getEtAccount().setText("");
            }
        });

        mActivity.getTvGetCode().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed account arrives as params[0] in GetBindPhoneTask.doInBackground.
                String userName = mActivity.getEtAccount().getText().toString().trim();
                new GetBindPhoneTask().execute(userName);
            }
        });

        mActivity.getBtnReset().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the reset chain verifySubmit, then checkVerify, then updatePwd, each step
                // starting the next from its onPostExecute.
                verifySubmit();
            }
        });

        mActivity.getTvCusService().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the customer service screen, where the toast for a non-mobile bound number
                // sends the user.
                Intent intent = new Intent(mActivity, CustomerServiceActivity.class);
                mActivity.startActivity(intent);

            }
        });
    }
	
	/* 重设密码1.获取绑定的手机号 */

    private String userBindPhone = "";
    /**
     * User name returned by the lookup in GetBindPhoneTask; updatePwd sends this value, not the
     * typed text, as the account.
     */
    private String userString;

    /**
     * First reset step: shows the loading dialog and looks up the typed account. State "0"
     * dismisses the dialog and shows the server message. State "1" moves on to checkVerify and
     * leaves the dialog up for the later steps to dismiss.
     */
    protected void verifySubmit() {
        final String inputUsername = mActivity.getEtAccount().getText().toString().trim();

        new AsyncTask<String, Integer, HttpPostResultVo>() {
            @Override
            protected void onPreExecute() {
                mActivity.showLoading("重置中...");
            }

            @Override
            protected HttpPostResultVo doInBackground(String... params) {
                HttpPostResultVo result = null;
                try {
                    // A NameNotFoundException from the service is only logged, and null is
                    // returned as the result.
                    result = CheckUserInfoService.getInstance().getUserInfo(Constant.USER_INFO_FLAG.USERINFO,
                            inputUsername, null, mActivity);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onPostExecute(HttpPostResultVo result) {
                if (result.getResultCode() == HttpRequest.RESULT_OK) {
                    UserInfoResultVo userInfo = null;
                    try {
                        userInfo = mGson.fromJson(result.getResultContent(), UserInfoResultVo.class);
                        // Refreshes the bound phone from the current lookup, so checkVerify uses
                        // the phone of the account typed now and not one cached from an earlier
                        // code request.
                        userBindPhone = userInfo.getUser_phone();
                    } catch (Exception e) {
                        userInfo = null;
                    }
                    if (userInfo != null) {
                        if (userInfo.getState().equals("0")) { // 用户不存在
                            mActivity.dismissLoading();
                            mActivity.ShowToast(userInfo.getErrcMsg());
                        } else if (userInfo.getState().equals("1")) { // 用户存在
                            // The loading dialog stays visible here; checkVerify or updatePwd
                            // dismisses it.
                            checkVerify();
                        }
                    } else {
                        mActivity.dismissLoading();
                        mActivity.ShowToast("操作失败，请检查网络是否正常，稍后重试！");
                    }
                } else {
                    mActivity.dismissLoading();
                    mActivity.ShowToast(result.getResultContent());
                }

                super.onPostExecute(result);
            }
        }.execute("");
    }

    /**
     * Second reset step: sends the phone and the typed code for checking, then calls updatePwd
     * only when the returned state is "1".
     */
    protected void checkVerify() {
        final String userInput = mActivity.getEtAccount().getText().toString().trim();
        final String inputCode = mActivity.getEtMsgCode().getText().toString().trim();
        // Uses the typed account as the phone when no bound phone is known. For example, an
        // account typed as "13800000000" with an empty userBindPhone sends "13800000000".
        final String sendPhone = TextUtils.isEmpty(userBindPhone) ? userInput : userBindPhone;
        new AsyncTask<String, Integer, HttpPostResultVo>() {
            @Override
            protected HttpPostResultVo doInBackground(String... params) {
                HttpPostResultVo result = null;
                try {
                    result = mFindPwdService.checkVerify(sendPhone, inputCode);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onPostExecute(HttpPostResultVo result) {
                if (result != null && result.getResultCode() == HttpRequest.RESULT_OK) {

                    CheckResponseVo checkVerifyVo = null;
                    try {
                        // A parse failure is swallowed and leaves checkVerifyVo null, which the
                        // next branch reports as a network failure.
                        checkVerifyVo = mGson.fromJson(result.getResultContent(),
                                CheckResponseVo.class);
                    } catch (Exception e) {
                    }

                    if (checkVerifyVo != null) {
                        // Any state other than "1" ends the chain with the server's error message.
                        if (checkVerifyVo.getState().equals("1")) { // 验证成功
                            updatePwd();
                        } else {
                            mActivity.dismissLoading();
                            mActivity.ShowToast(checkVerifyVo.getErrcMsg());
                        }
                    } else {
                        mActivity.dismissLoading();
                        mActivity.ShowToast("操作失败，请检查网络是否正常，稍后重试！");
                    }
                } else {
                    mActivity.dismissLoading();
                    Toast.makeText(mActivity, result.getResultContent(), Toast.LENGTH_SHORT).show();
                }

                super.onPostExecute(result);
            }
        }.execute("");
    }

	/* 3.修改密码 */

    protected void updatePwd() {
        mActivity.getEtAccount().getText().toString().trim();
        // The new password is read now for the request and read again after success to log in with
        // it.
        final String updatePwd = mActivity.getEtPwd().getText().toString().trim();
        new AsyncTask<Void, Integer, HttpPostResultVo>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected HttpPostResultVo doInBackground(Void... params) {
                HttpPostResultVo result = null;
                try {
                    // Sends userString, the name from the last GetBindPhoneTask lookup, together
                    // with the new password.
                    result = mFindPwdService.updatePwd(userString, updatePwd);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onPostExecute(HttpPostResultVo result) {
                super.onPostExecute(result);
                // As the last step of the chain, this dismisses the loading dialog whatever the
                // outcome.
                mActivity.dismissLoading();

                if (result != null && result.getResultCode() == HttpRequest.RESULT_OK) {
                    BaseResponse response = null;
                    try {
                        response = mGson
                                .fromJson(result.getResultContent(), BaseResponse.class);
                    } catch (Exception e) {
                    }
                    if (response != null) {
                        if (response.getState().equals("1")) { // 密码修改成功

                            String username = mActivity.getEtAccount().getText().toString()
                                    .trim();
                            String pwd = mActivity.getEtPwd().getText().toString().trim();
                            // Logs in right away with the typed account and the password just set;
                            // LoginAsyncTask receives them as its two params.
                            new LoginAsyncTask(mActivity).execute(username, pwd);
                        } else {
                            mActivity.ShowToast(response.getErrcMsg());
                        }
                    } else {
                        mActivity.ShowToast("修改密码失败，请检查网络是否正常，稍后重试！");
                    }

                } else {
                    mActivity.ShowToast(result.getResultContent());
                }
            }
        }.execute();
    }

    @SuppressLint("HandlerLeak")
    public Handler timerUI = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_TIMER) {
                if (minute < 0) { // 计时结束,按钮可点,修改按钮文字
                    mActivity.getTvGetCode().setEnabled(true);
                    mActivity.getTvGetCode().setText("获取验证码");
                } else { // 按钮不可点
                    mActivity.setCountdown(minute);
                    mActivity.getTvGetCode().setText(minute + "s");
                    mActivity.getTvGetCode().setEnabled(false);
                }
            }
        }
    };

    /**
     * Countdown in seconds, despite its name, written by the MyTimer thread and read by timerUI;
     * GetVerifyTask resets it to 61 before each run.
     */
    public int minute = 61;
    private final int UPDATE_TIMER = 1;

    /**
     * 定义线程类，不断发送消息
     */
    private class MyTimer implements Runnable {
        @Override
        public void run() {
            // Each pass decrements, waits one second, then posts a tick. Starting from 61, the
            // first tick shows "60s". The pass that leaves 0 shows "0s" and loops again because 0
            // >= 0. The next pass leaves -1, so its tick re-enables the button and the loop ends
            // after 62 ticks.
            do {
                minute--;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                timerUI.obtainMessage(UPDATE_TIMER).sendToTarget();
            } while (minute >= 0);
        }

    }

    /**
     * Code-request step one: looks up the account to find its bound phone and user name, and
     * starts GetVerifyTask only when that phone exists and passes Utils.isMobileNo.
     */
    private class GetBindPhoneTask extends AsyncTask<String, Integer, HttpPostResultVo> {
        String userName;

        @Override
        protected void onPreExecute() {
            mActivity.showLoading("正在请求中...");
        }

        @Override
        protected HttpPostResultVo doInBackground(String... params) {
            userName = params[0];
            HttpPostResultVo result = null;
            try {
                result = CheckUserInfoService.getInstance().getUserInfo(Constant.USER_INFO_FLAG.USERINFO,
                        userName, null, mActivity);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(HttpPostResultVo result) {
            // The loading dialog is closed before any branch, so the following GetVerifyTask runs
            // with no dialog.
            mActivity.dismissLoading();
            if (result.getResultCode() == HttpRequest.RESULT_OK) {
                UserInfoResultVo userInfo = null;
                try {
                    userInfo = mGson.fromJson(result.getResultContent(), UserInfoResultVo.class);
                    userBindPhone = userInfo.getUser_phone();
                    // Caches the server's user name for updatePwd in the reset chain.
                    userString = userInfo.getUser_name();
                } catch (Exception e) {
                    userInfo = null;
                }
                if (userInfo != null) {
                    if (userInfo.getState().equals("0")) { // 用户不存在
                        mActivity.ShowToast(userInfo.getErrcMsg());
                    } else if (userInfo.getState().equals("1")) { // 用户存在
                        // An empty or non-mobile bound number stops the flow before any code is
                        // requested, and the countdown never starts.
                        if (TextUtils.isEmpty(userBindPhone)) {
                            mActivity.ShowToast("请先绑定手机号码！");
                            return;
                        } else if (!Utils.isMobileNo(userBindPhone)) {
                            mActivity.ShowToast("您绑定的为非手机号码，请联系平台客服！");
                            return;
                        }
                        // The code is sent to the bound phone, never to the typed account.
                        new GetVerifyTask().execute(userBindPhone);
                    }
                } else {
                    mActivity.ShowToast("操作失败，请检查网络是否正常，稍后重试！");
                }

            } else {
                mActivity.ShowToast(result.getResultContent());
            }
            super.onPostExecute(result);
        }
    }

	/* 2.获取重置密码的验证码 */

    private class GetVerifyTask extends AsyncTask<String, Integer, HttpPostResultVo> {

        /**
         * Holds the phone number passed as params[0].
         */
        private String phoneNum = "";

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected HttpPostResultVo doInBackground(String... params) {
            phoneNum = params[0];
            HttpPostResultVo resultVo = null;
            try {
                resultVo = mFindPwdService.getVerify(phoneNum);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            return resultVo;
        }

        @Override
        protected void onPostExecute(HttpPostResultVo result) {
            mActivity.dismissLoading();
            if (result != null && result.getResultCode() == HttpRequest.RESULT_OK) {
                GetVerifyResponseVo verifyCodeVo = mGson.fromJson(result.getResultContent(),
                        GetVerifyResponseVo.class);
                // The countdown starts only when the server reports state "1"; otherwise the
                // server message is shown and the button stays enabled.
                if (verifyCodeVo.getState().equals("1")) { // 1成功
                    mActivity.ShowToast("已将验证码发送到您的手机!");
                    // Resetting before the thread starts makes each successful request count down
                    // from the full 61.
                    minute = 61; // 成功后开始计时
                    new Thread(new MyTimer()).start();
                } else {
                    Toast.makeText(mActivity, verifyCodeVo.getErrcMsg(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mActivity, result.getResultContent(), Toast.LENGTH_SHORT).show();
            }

        }

    }

}
