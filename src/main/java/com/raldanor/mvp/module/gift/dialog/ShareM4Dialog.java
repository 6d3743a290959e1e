/*
 * Acts as a share sheet: it reads a ShareBean from the launching intent and sets itself as the
 * click listener of the six share_* buttons. A tap is mapped to a platform by
 * ShareM1Dialog.getShareMedia and shared through ShareM1Dialog.share. On success it shows a toast,
 * sets SHARE_RESULT_CODE with an extra of 1, and closes. On error or cancel it only shows a toast
 * and stays open. onActivityResult passes every result on to UmengSocialHelper.
 */
package com.raldanor.mvp.module.gift.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.raldanor.mvp.api.object.bean.ShareBean;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.utils.UmengSocialHelper;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yx19196.yllive.R;

/**
 * 分享页（以弹窗样式显示的 Activity）：由 {@link IntentUtil#toShareActivity} 以 startActivityForResult 打开，
 * 分享成功时以 SHARE_RESULT_CODE 返回，"share_bean_data" 为 1。
 */
public class ShareM4Dialog extends Activity implements View.OnClickListener {

    private ShareBean mShareBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // This is null when the intent has no such extra, and then any tap closes the sheet
        // without sharing.
        mShareBean = (ShareBean) getIntent().getSerializableExtra("share_bean_data");
        int[] ids = {R.id.share_wechat, R.id.share_wechat_circle, R.id.share_qq, R.id.share_qzone,
                R.id.share_sina, R.id.share_cancel};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // A null media, as for an id that maps to no platform, or a missing bean ends the activity
        // with no result set.
        SHARE_MEDIA media = ShareM1Dialog.getShareMedia(v.getId());
        if (media == null || mShareBean == null) {
            finish();
            return;
        }
        ShareM1Dialog.share(this, mShareBean, media, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(ShareM4Dialog.this, "分享成功", Toast.LENGTH_SHORT).show();
                Intent data = new Intent();
                // The extra reuses the key used for the incoming bean, but here it carries the
                // number 1 as a success marker for the caller.
                data.putExtra("share_bean_data", 1);
                setResult(IntentUtil.SHARE_RESULT_CODE, data);
                finish();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(ShareM4Dialog.this, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(ShareM4Dialog.this, "分享已取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The super call runs first, then every result, whatever its request code, is also
        // forwarded to the share helper.
        UmengSocialHelper.getInstance().activityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is applied after every finish, whichever path closed the sheet.
        overridePendingTransition(R.anim.login_forward_in_anim, R.anim.login_forword_out_anim);
    }
}
