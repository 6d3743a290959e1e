/*
 * Loads a user's profile data on a background thread and, for the USERINFO flag, also their coin
 * balance, then sends both results to the given Handler in one Message. The two network calls run
 * one after the other on this thread. The receiver reads the results from the message's Bundle
 * under the keys "userInfo" and "lbBalance".
 */
package com.yx19196.handler;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.bean.PersonalInfo;
import com.yx19196.global.Constant;
import com.yx19196.service.CheckUserInfoService;

public class PersonalCenterThread extends Thread {

    private Context context;
    private Handler handler;
    private Constant.USER_INFO_FLAG userFlag;
    private PersonalInfo info;

    public PersonalCenterThread(Context context, Handler handler, Constant.USER_INFO_FLAG userFlag, PersonalInfo info) {
        this.context = context;
        this.handler = handler;
        this.userFlag = userFlag;
        this.info = info;
    }

    @Override
    public void run() {
        // Both results start as null so a message can still be built when a call is skipped or
        // fails, and the receiver must allow for null entries.
        HttpPostResultVo resultUserInfo = null;
        HttpPostResultVo resultLbBalance = null;
        try {
            //获取用户绑定手机号，经验，等级等信息，用于设置VIP和升级信息
            resultUserInfo = CheckUserInfoService.getInstance().getUserInfo(userFlag, info.getUsername(), null,
                    context);
            // The balance is fetched only for USERINFO; for any other flag "lbBalance" is sent as
            // null.
            if (userFlag == Constant.USER_INFO_FLAG.USERINFO) {
                //获取用户当前猎币
                resultLbBalance = HttpRequest.getInstance().searchLB(Constant.LB_FLAG.GET_USER_COIN_URL, context,
                        info.getUsername());
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The exception is only logged; if getUserInfo throws, the balance call is skipped as
            // well, leaving both entries null.
            e.printStackTrace();
        }
        // The message is sent whether or not the caught exception occurred, so the handler hears
        // back after a failed package lookup too.
        Message msg = handler.obtainMessage();
        Bundle data = new Bundle();
        data.putSerializable("userInfo", resultUserInfo);
        data.putSerializable("lbBalance", resultLbBalance);
        msg.setData(data);
        handler.sendMessage(msg);
    }

}
