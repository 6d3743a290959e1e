/*
 * Handles the version-check response. It parses VersionInfoVo and compares the server's
 * version_code with the installed code from Utils.getVersionCode. When the server's code is
 * higher, it closes the first-run announcement dialog and shows a non-cancelable update dialog.
 * "立即更新" passes the stored VersionInfoVo to UpdateApk to show its download dialog. "关闭" finishes
 * the activity only when it is not a BaseActivity. A BaseActivity context, cast to
 * SettingActivity, gets the already-latest toast and has its loading dialog dismissed. A context
 * cast to MainActivity gets neither.
 */
package com.yx19196.handler;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yx19196.activity.BaseActivity;
import com.yx19196.activity.MainActivity;
import com.yx19196.activity.SettingActivity;
import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.bean.VersionInfoVo;
import com.yx19196.service.UpdateApk;
import com.yx19196.utils.Utils;
import com.yx19196.view.CustomDialog;
import com.yx19196.view.DialogManager;
import com.yx19196.yllive.R;

/**
 * 升级版本号信息请求逻辑处理
 */
public class UpdateVersionHandler extends Handler {

    Activity context; // 版本信息请求Activity
    private CustomDialog upadateDialog;
    private UpdateApk updateApk;
    /**
     * Kept as a field because the dialog's click listener reads it later, when the user taps
     * "立即更新".
     */
    private VersionInfoVo mVersionInfoVo = null;

    public UpdateVersionHandler(Activity c) {
        this.context = c;
    }

    public void handleMessage(Message msg) {
        HttpPostResultVo result = (HttpPostResultVo) msg.obj;
        if (result != null && result.getResultCode() == HttpRequest.RESULT_OK) {
            Gson gson = new Gson();
            try {
                // A failed parse is only logged and keeps whatever an earlier message stored here,
                // which is null on the first call.
                mVersionInfoVo = gson.fromJson(result.getResultContent(), VersionInfoVo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mVersionInfoVo != null && mVersionInfoVo.getState().equals("1")) {
                // version_code arrives as a string and is parsed to int. For example, server "12"
                // against installed 11 gives 11 < 12, so the dialog is shown. Equal or lower
                // server codes fall through to the latest-version branch.
                int serviceVersionCode = Integer.parseInt(mVersionInfoVo.getData().getVersion_code());
                if (Utils.getVersionCode(context) < serviceVersionCode) {
                    // 关闭首次打开游戏弹出的公告对话框
                    DialogManager.getInstance().closeFirstRunDialog();
                    showUpdateDialog();
                } else {
                    // 当前已是最新版
                    if (context instanceof BaseActivity) {
                        // Only BaseActivity contexts get this toast, so a check started from
                        // another activity type stays silent when no update exists.
                        Toast.makeText(context, "当前已是最新版", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            Toast.makeText(context, result.getResultContent(), Toast.LENGTH_SHORT).show();
        }

        // Runs for every outcome, including failures, whenever the context is a BaseActivity. The
        // cast requires that activity to be a SettingActivity.
        if (context instanceof BaseActivity) {
            ((SettingActivity) context).getLodLoadingDialog().dismiss();
        }
    }

    /**
     * 升级确认对话框
     */
    private void showUpdateDialog() {
        // 自定义对话框点击事件处理
        DialogInterface.OnClickListener dialogOnclicListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog closes on any button before the choice is handled.
                upadateDialog.dismiss();
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        upadateDialog.dismiss();
                        // A new UpdateApk is built on each tap from the version info stored when
                        // the response arrived.
                        updateApk = new UpdateApk(context, mVersionInfoVo);
                        updateApk.showDownloadDialog();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        // Declining closes a non-BaseActivity context, cast to MainActivity. From
                        // a BaseActivity, only the dialog closes.
                        if (!(context instanceof BaseActivity)) {
                            ((MainActivity) context).finish();
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle("发现新版本");
        String desc = mVersionInfoVo.getData().getDescription();
        // An empty or null description falls back to a generic "update to the new version?"
        // prompt.
        if (TextUtils.isEmpty(desc)) {
            builder.setMessage("是否更新至新版本?");
        } else {
            builder.setMessage(mVersionInfoVo.getData().getDescription());

        }
        builder.setPositiveButton("立即更新", dialogOnclicListener);
        builder.setNegativeButton("关闭", dialogOnclicListener);

        View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.update_layout, null);
        upadateDialog = builder.create(layout);
        builder.setMsgTextSize(12);
        // Back presses and outside touches cannot dismiss the dialog, so the user must pick one of
        // the two buttons.
        upadateDialog.setCancelable(false);
        upadateDialog.setCanceledOnTouchOutside(false);
        upadateDialog.show();
    }

}
