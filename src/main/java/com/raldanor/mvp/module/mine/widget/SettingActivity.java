/*
 * Settings screen offering about, version check, password change and logout entries, with clicks
 * routed through widgetClick by view id. initViews sets the title and logout styling, then wires
 * the application RxBus so a LoginEvent shows the logout entry again; that subscription is
 * recorded against this activity and dropped in onDestroy. Logging out clears the stored user and
 * broadcasts a LogoutEvent for other listeners.
 */
package com.raldanor.mvp.module.mine.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.module.mine.dialog.UploadDialog;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.rxbus.event.LoginEvent;
import com.raldanor.mvp.rxbus.event.LogoutEvent;
import com.raldanor.mvp.utils.UmengPushHelper;
import com.umeng.analytics.MobclickAgent;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import rx.Subscription;
import rx.functions.Action1;

public class SettingActivity extends BaseSwipeBackHelperActivity<IRxBusPresenter> {

    @BindView(R.id.tv_logout)
    TextView mTvLogout;
    @BindView(R.id.check_up_password)
    View viewBorder;
    @BindView(R.id.tv_upload_password)
    TextView mTvChangePasd;
    RxBus mRxBus;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_setting;
    }

    /**
     * Nothing is injected for this screen; the bus is read from the application in initViews.
     */
    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.super.onChildBackPressed();
            }
        });
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("设置");
        // The skinned drawable is used only when isNewSkin is set and isChannel is not; every
        // other combination gets the plain stroke drawable.
        if (isNewSkin && !isChannel) {
            mTvLogout.setBackgroundResource(R.drawable.view_bg_radius_ffce24_stroke_skin);
        } else {
            mTvLogout.setBackgroundResource(R.drawable.view_bg_radius_ffce24_stroke);
        }
        if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
            mTvLogout.setVisibility(View.VISIBLE);
        }else {
            mTvLogout.setVisibility(View.GONE);
        }
        // The bus must be assigned before registerRxBus runs, since registerRxBus subscribes
        // through mRxBus and would fail on a null field.
        mRxBus = AndroidApplication.getInstances().getRxBus();
        registerRxBus(LoginEvent.class, new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent mineEvent) {
                mTvLogout.setVisibility(View.VISIBLE);
            }
        });

        mTvLogout.setVisibility(View.GONE);
        viewBorder.setVisibility(View.GONE);
        //屏蔽用户更换密码
        mTvChangePasd.setVisibility(View.GONE);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }


    public void widgetClick(View view) {
        if (view.getId() == R.id.tv_about) {
            launch(AboutAppActivity.class, null);
        } else if (view.getId() == R.id.tv_check_version) {
            UploadDialog uploadDialog = new UploadDialog();
            uploadDialog.init(0, null);
            uploadDialog.show(this.getSupportFragmentManager(), "");
        } else if (view.getId() == R.id.tv_upload_password) {
            // Changing the password needs a session; without one the user is sent to the login
            // screen.
            if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                launch(UPasswordActivity.class, null);
            } else {
                launch(LoginActivity.class, null);
            }
        } else if (view.getId() == R.id.tv_logout) {
            // User info is read before clearUser so the push alias can still be removed by the
            // current user name.
            UserInfo userInfo = AndroidApplication.getInstances().getmUserProvider().getUserInfo();
            UmengPushHelper.getInstance().removeAlias(userInfo.getUserName());
            AndroidApplication.getInstances().getmUserProvider().clearUser();
            // 退出登录，发送退出登录通知
            mRxBus.post(new LogoutEvent());
            // Records the logout as an analytics event, then hides the entry since there is no
            // longer a session.
            MobclickAgent.onEvent(getBaseContext(), "action_logout_login");
            mTvLogout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every subscription registered under this activity so bus events stop reaching a
        // destroyed screen.
        unregisterRxBus();
    }
    /**
     * Subscribes action to events of eventType on the shared bus; errors in the stream are only
     * logged, and the subscription is stored keyed by this activity so unregisterRxBus can release
     * it.
     */
    protected  <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        mRxBus.addSubscription(this, subscription);
    }
    protected  void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }
}
