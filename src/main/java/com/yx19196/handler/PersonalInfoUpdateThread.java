/*
 * Sends the edited PersonalInfo to the user-info service on a background thread and returns the
 * service result to PersonalInfoUpdateHandler as msg.obj. The update is made for Constant.USERNAME
 * rather than a name taken from the data object.
 */
package com.yx19196.handler;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Message;

import com.yx19196.base.HttpPostResultVo;
import com.yx19196.bean.PersonalInfo;
import com.yx19196.global.Constant;
import com.yx19196.service.CheckUserInfoService;

public class PersonalInfoUpdateThread extends Thread {

    private Context context;
    private PersonalInfoUpdateHandler handler;

    PersonalInfo data;

    public PersonalInfoUpdateThread(Context context, PersonalInfoUpdateHandler handler, PersonalInfo data) {
        this.context = context;
        this.handler = handler;
        this.data = data;
    }

    @Override
    public void run() {
        // resultVo stays null if the package lookup fails, and that null is still sent, so the
        // handler must check for it.
        HttpPostResultVo resultVo = null;
        try {
            resultVo = CheckUserInfoService.getInstance().updateUserOtherInfo(Constant.USERNAME, data, context);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Message msg = handler.obtainMessage();
        msg.obj = resultVo;
        handler.sendMessage(msg);

    }
}
