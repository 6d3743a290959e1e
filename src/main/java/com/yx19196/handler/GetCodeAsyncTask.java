/*
 * Asks the server for a verification code for the phone number passed as the first execute
 * parameter, then drives a countdown on the activity's get-code button. The request runs in
 * doInBackground. On a "1" state, onPostExecute starts a MyTimer thread. That thread decrements
 * the shared minute counter once per second and posts message 1 to timerUI. timerUI runs on the
 * looper of the thread that built this task and rewrites the button text and enabled state from
 * the current minute.
 */
package com.yx19196.handler;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yx19196.activity.BindSafetyActivity;
import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.bean.GetVerifyResponseVo;
import com.yx19196.service.BindPhoneHttpRequest;

public class GetCodeAsyncTask extends AsyncTask<String, Integer, HttpPostResultVo> {
    private BindSafetyActivity activity;

    /**
     * Seconds left in the countdown. The timer thread writes it and timerUI reads it when each
     * message arrives.
     */
    private int minute = 60;
    private BindPhoneHttpRequest mBindPhoneHttpRequest;
    String userPhone = "";

    public GetCodeAsyncTask(BindSafetyActivity bindSafetyActivity) {
        this.activity = bindSafetyActivity;
        mBindPhoneHttpRequest = new BindPhoneHttpRequest(activity);
    }

    @Override
    protected HttpPostResultVo doInBackground(String... params) {
        HttpPostResultVo result = null;
        // The phone number must be the first parameter; it is kept in userPhone.
        userPhone = params[0];
        try {
            result = mBindPhoneHttpRequest.getVerify(userPhone);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPostExecute(HttpPostResultVo result) {
        if (result != null && result.getResultCode() == HttpRequest.RESULT_OK) {
            Gson gson = new Gson();
            GetVerifyResponseVo verifyCodeVo = gson.fromJson(result.getResultContent(), GetVerifyResponseVo.class);
            if (verifyCodeVo.getState().equals("1")) {
                // Resetting to 60 makes a repeated successful request run a full countdown again,
                // rather than continuing from where an earlier one stopped.
                minute = 60;
                new Thread(new MyTimer()).start();
            } else {
                Toast.makeText(activity, verifyCodeVo.getErrcMsg(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // A non-OK HTTP result shows its content text as the toast message.
            Toast.makeText(activity, result.getResultContent(), Toast.LENGTH_SHORT).show();
        }

    }

    @SuppressLint("HandlerLeak")
    public Handler timerUI = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Once minute reaches zero or below, the button is enabled again and shows
                    // "获取验证码". Otherwise it shows the remaining seconds, such as "59S", and stays
                    // disabled.
                    if (minute <= 0) {
                        activity.btnGetCode.setEnabled(true);
                        activity.btnGetCode.setText("获取验证码");
                    } else {
                        activity.btnGetCode.setText(minute + "S");
                        activity.btnGetCode.setEnabled(false);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    public class MyTimer implements Runnable {
        @Override
        public void run() {
            // Starting from 60, the loop posts after decrementing to 59, 58 and so on down to 0
            // and then -1. That is 61 messages, and the last two both re-enable the button.
            do {
                minute--;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                timerUI.obtainMessage(1).sendToTarget();
            } while (minute >= 0);
        }
    }

}
