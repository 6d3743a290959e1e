/*
 * Handles the server's reply to a profile edit. On a "1" state it dismisses the edit activity's
 * dialog, tags the edited PersonalInfo with type 6, posts it on the default EventBus for
 * subscribers and closes the activity. Otherwise it shows the server's error message.
 */
package com.yx19196.handler;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yx19196.activity.PersonalIofoEditActivity;
import com.yx19196.base.BaseResponse;
import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.bean.PersonalInfo;

import de.greenrobot.event.EventBus;

public class PersonalInfoUpdateHandler extends Handler {

    private PersonalIofoEditActivity activity;

    PersonalInfo editInfo;

    public PersonalInfoUpdateHandler(PersonalIofoEditActivity activity, PersonalInfo editInfo) {
        this.activity = activity;
        this.editInfo = editInfo;
    }

    @Override
    public void handleMessage(Message msg) {

        // msg.obj must hold an HttpPostResultVo. A null or non-OK result is ignored without any
        // message.
        HttpPostResultVo result = (HttpPostResultVo) msg.obj;

        if (result != null && result.getResultCode() == HttpRequest.RESULT_OK) {

            Gson gson = new Gson();
            BaseResponse response = gson.fromJson(result.getResultContent(), BaseResponse.class);
            if (response.getState().equals("1")) {
                activity.getDialog().dismiss();
                // The type is set before posting, so subscribers receive the object already tagged
                // with 6.
                editInfo.setType(6);
                EventBus.getDefault().post(editInfo);
                activity.finish();
            } else {
                Toast.makeText(activity, response.getErrcMsg(), Toast.LENGTH_LONG).show();
            }

        }

    }
}
