/*
 * Screen for viewing and editing the signed-in user's profile: avatar, nickname, real name,
 * birthday and phone, plus entries to the address list, account security and logout. itemClick
 * sends each row to a dialog. The dialog's callback writes the new value into the shared
 * mUserInfo, updates the row text, shows loading and asks the injected presenter to save it. The
 * presenter answers through changeSuccess, changeFail, uploadHeadResult and loadActionBack. Avatar
 * changes run a chain of activity results from camera or gallery through crop to an upload, with
 * takePhotoSavePath carrying the file path between steps and across recreation. Logout posts a
 * LogoutEvent on the presenter's RxBus, which this screen itself subscribes to so that it closes.
 */
package com.raldanor.mvp.module.mine.widget;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.cb.ActionCallBack;
import com.raldanor.mvp.module.cb.ChangeNameCallBack;
import com.raldanor.mvp.module.cb.SelectDataCallBack;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.module.mine.dagger.component.DaggerGHUserEditComponent;
import com.raldanor.mvp.module.mine.dagger.module.GHUserEditModule;
import com.raldanor.mvp.module.mine.dialog.AlertDialog;
import com.raldanor.mvp.module.mine.dialog.BindPhoneDialog;
import com.raldanor.mvp.module.mine.dialog.HeadSelectDialog;
import com.raldanor.mvp.module.mine.dialog.NameChangeDialog;
import com.raldanor.mvp.module.mine.dialog.SelectDataDialog;
import com.raldanor.mvp.module.mine.presenter.GHUserEditPresenter;
import com.raldanor.mvp.module.mine.view.GHUserEditView;
import com.raldanor.mvp.rxbus.event.LogoutEvent;
import com.raldanor.mvp.utils.FileUtils;
import com.raldanor.mvp.utils.ImageLoader;
import com.raldanor.mvp.utils.PhotoUtil;
import com.raldanor.mvp.utils.ResponseConstants;
import com.raldanor.mvp.utils.ToastUtils;
import com.raldanor.mvp.utils.UmengPushHelper;
import com.umeng.analytics.MobclickAgent;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.io.File;

import rx.functions.Action1;

public class GHUserEditActivity extends BaseSwipeBackHelperActivity<GHUserEditPresenter> implements GHUserEditView<UserInfo> {
    private static final String PACKAGE_URL_SCHEME = "package:";
    private static final String KEY_TAKE_PHOTO_SAVE_PATH = "take_photo_save_path";
    /**
     * Delayed message 1 is armed by selectCamera and cancelled by onStop. If this screen has still
     * not stopped 2300 ms after the camera was launched, so no other screen covered it, the
     * missing-permission dialog is shown. The message content is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showMissingPermissionDialog();
        }
    };

    @BindView(R.id.iv_useredit_head)
    ImageView mIvHead;
    @BindView(R.id.tv_useredit_nick)
    TextView mTvNick;
    @BindView(R.id.tv_useredit_username)
    TextView mTvUserName;
    @BindView(R.id.tv_useredit_name)
    TextView mTvName;
    @BindView(R.id.tv_useredit_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_useredit_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_useredit_birthplace)
    TextView mTvbirthplace;
    @BindView(R.id.tv_logout)
    TextView mTvLogout;
    @BindView(R.id.rlay_edit_accosafe)
    RelativeLayout mRlayAccoSafe;

    /**
     * Absolute path of the file the camera or gallery result is written to. It is replaced by the
     * camera result's path, read again when the crop returns, and kept in the saved instance
     * state.
     */
    private String takePhotoSavePath;
    /**
     * Cropped avatar bitmap; recycled in onDestroy.
     */
    private Bitmap head;
    private File file;
    /**
     * Working copy of the user that every dialog callback edits and that is sent whole to the
     * presenter. initViews ensures it is not null afterwards, and changeFail reloads it from the
     * user provider.
     */
    UserInfo mUserInfo;

    @Override
    protected int attachLayoutRes() {
        return R.layout.gh_activity_mine_userinfo;
    }

    @Override
    protected void initInjector() {
        // Builds the Dagger component from the application component and a module that receives
        // this activity as its view; inject then fills this activity's injected fields.
        DaggerGHUserEditComponent.builder()
                .applicationComponent(getAppComponent())
                .gHUserEditModule(new GHUserEditModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        setTitleText("个人资料");
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GHUserEditActivity.super.onChildBackPressed();
            }
        });
        mTvLogout.setVisibility(View.VISIBLE);
        mRlayAccoSafe.setVisibility(View.VISIBLE);
        // Any LogoutEvent, including the one this screen posts from the logout dialog, closes it
        // after a 200 ms delay. The subscription is dropped in onDestroy.
        mPresenter.registerRxBus(LogoutEvent.class, new Action1<LogoutEvent>() {
            @Override
            public void call(LogoutEvent mineEvent) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        GHUserEditActivity.super.onChildBackPressed();
                    }
                }, 200);
            }
        });
        // Without a logged-in user the screen closes at once. mUserInfo stays null until the check
        // below replaces it with an empty UserInfo, so later callbacks can still call its setters.
        if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
            mUserInfo = AndroidApplication.getInstances().getmUserProvider().getUserInfo();
            updataView(mUserInfo);
        } else {
            super.onChildBackPressed();
        }
        if (mUserInfo == null)
            mUserInfo = new UserInfo();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    public void itemClick(View view) {
        // The avatar and logout views are matched by reference, the other rows by id. In the
        // avatar dialog, action code 0 goes through the camera permission check and 1 opens the
        // gallery; other codes do nothing.
        if (view == mIvHead) {
            HeadSelectDialog headSelectDialog = new HeadSelectDialog();
            headSelectDialog.setActionCallback(new ActionCallBack() {
                @Override
                public void onActionResult(int actionCode, String msg, Object data) {
                    if (actionCode == 0) {
                        getCamerapermissions();
                    } else if (actionCode == 1) {
                        selectPickPhoto();
                    }
                }
            });
            headSelectDialog.show(getSupportFragmentManager(), "");
        } else if (view.getId() == R.id.rlay_edit_nick) {
            NameChangeDialog changeDialog = new NameChangeDialog();
            // NameChangeDialog is opened in mode 1 for the nickname and in mode 2 for the real
            // name below.
            changeDialog.init(this, 1, mUserInfo, new ChangeNameCallBack() {
                @Override
                public void newTextName(String name) {
                    // Blank input, or a value equal to the text already shown, is ignored, so no
                    // request is sent for an unchanged nickname. Otherwise the row, mUserInfo and
                    // a save request are all updated together.
                    if (name != null && name.trim().length() > 0 && !name.equals(mTvNick.getText().toString())) {
                        mTvNick.setTextColor(Color.argb(0xff, 0x33, 0x33, 0x33));
                        mTvNick.setText(name);
                        mUserInfo.setNickname(name);

                        showLoading();
                        mPresenter.updateUserInfo(mUserInfo);
                    }
                }
            });
            changeDialog.show(getSupportFragmentManager(), "");

        } else if (view.getId() == R.id.rlay_edit_name) {
            NameChangeDialog changeDialog = new NameChangeDialog();
            changeDialog.init(this, 2, mUserInfo, new ChangeNameCallBack() {
                @Override
                public void newTextName(String name) {
                    if (name != null && name.trim().length() > 0 && !name.equals(mTvName.getText().toString())) {
                        mTvName.setTextColor(Color.argb(0xff, 0x33, 0x33, 0x33));
                        mTvName.setText(name);
                        mUserInfo.setRealname(name);

                        showLoading();
                        mPresenter.updateUserInfo(mUserInfo);
                    }
                }
            });
            changeDialog.show(getSupportFragmentManager(), "");

        } else if (view.getId() == R.id.rlay_edit_birthday) {

            // With no stored birthday, the date picker starts from a fixed default date instead of
            // an empty value.
            String st = mUserInfo.getBirthday();
            if (st == null || st.trim().length() <= 0) {
                st = "1991-04-05";
            }
            SelectDataDialog dataDialog = new SelectDataDialog();
            dataDialog.init(this, st, new SelectDataCallBack() {

                @Override
                public void onSelectDataResult(String time) {
                    // Only a non-blank date with exactly three dash-separated parts that differs
                    // from the shown birthday is saved; for example, a value with two parts is
                    // dropped.
                    if (time != null && time.trim().length() > 0 && time.split("-").length==3 && !time.equals(mTvBirthday.getText().toString())) {
                        mTvBirthday.setTextColor(Color.argb(0xff, 0x33, 0x33, 0x33));
                        mTvBirthday.setText(time);
                        mUserInfo.setBirthday(time);

                        showLoading();
                        mPresenter.updateUserInfo(mUserInfo);
                    }
                }
            });
            dataDialog.show(getSupportFragmentManager(), "");

        } else if (view.getId() == R.id.rlay_edit_birthplace) {
            launch(GHMyAddressListActivity.class, new Bundle());
        } else if (view.getId() == R.id.rlay_edit_phone) {
            // isBind is true only for a stored phone whose trimmed length is exactly 11; a null,
            // empty or longer value counts as unbound.
            boolean isBind=false;
            if (mUserInfo.getPhone()==null|| mUserInfo.getPhone().trim().length()!=11){
                    isBind=false;
            }else{
                isBind=true;
            }
            // A stored phone of 1 to 10 characters stops here with a toast and opens no dialog.
            // For example, length 8 is rejected, while length 0 falls through to the bind dialog
            // in mode 1.
            if (mUserInfo.getPhone()!=null && mUserInfo.getPhone().trim().length()>0 && mUserInfo.getPhone().trim().length()<11){
                ToastUtils.showToast("旧手机号格式有误，请联系客服修改！");
                return;
            }
            if (isBind){
                BindPhoneDialog phoneDialog = new BindPhoneDialog();
                phoneDialog.init(this, 2, mUserInfo.getPhone(), new ChangeNameCallBack() {
                    @Override
                    public void newTextName(String phone) {
                        mTvPhone.setTextColor(Color.argb(0xff, 0x33, 0x33, 0x33));
                        // When the dialog returns this exact string, the phone is cleared in
                        // mUserInfo and on screen without a presenter call; any other value is
                        // saved. In both cases the user provider is updated straight away, before
                        // any server reply.
                        if ("99999999999".equals(phone)) {
                            mUserInfo.setPhone("");
                            mTvPhone.setText("");
                        }else{
                            mTvPhone.setText(phone);
                            mUserInfo.setPhone(phone);
                            showLoading();
                            mPresenter.updateUserInfo(mUserInfo);
                        }
                        AndroidApplication.getInstances().getmUserProvider().updataUser(mUserInfo);
                    }
                });
                phoneDialog.show(getSupportFragmentManager(), "");
            }else {
                BindPhoneDialog phoneDialog = new BindPhoneDialog();
                phoneDialog.init(this, 1, null, new ChangeNameCallBack() {
                    @Override
                    public void newTextName(String phone) {
                        // For a new binding only an 11-character result is accepted; anything else
                        // leaves the row and mUserInfo untouched.
                        if (phone == null || phone.trim().length()!=11) {
                            return;
                        }
                        mTvPhone.setTextColor(Color.argb(0xff, 0x33, 0x33, 0x33));
                        mTvPhone.setText(phone);
                        mUserInfo.setPhone(phone);
                        showLoading();
                        mPresenter.updateUserInfo(mUserInfo);
                    }
                });
                phoneDialog.show(getSupportFragmentManager(), "");
            }

        }else if (view==mTvLogout){
            AlertDialog alertDialog =new AlertDialog();
            alertDialog.initData("确认退出当前账号？", new AlertDialog.AlertCallback() {
                @Override
                public void yes() {
                    // Steps run in order: drop the push alias for the current user name, clear the
                    // stored user, log the analytics event, hide the button and broadcast
                    // LogoutEvent. An exception stops the remaining steps and is only printed.
                    try {
                        UserInfo userInfo = AndroidApplication.getInstances().getmUserProvider().getUserInfo();
                        UmengPushHelper.getInstance().removeAlias(userInfo.getUserName());
                        AndroidApplication.getInstances().getmUserProvider().clearUser();
                        MobclickAgent.onEvent(getBaseContext(), "action_logout_login"); //退出登录(菜单)
                        mTvLogout.setVisibility(View.GONE);
                        mPresenter.getRxBus().post(new LogoutEvent());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void no() {

                }
            });
            alertDialog.show(getSupportFragmentManager(),"");
        }else if (view==mRlayAccoSafe){
            // Login is checked again here, so the security screen opens only for a logged-in user
            // and the login screen opens otherwise.
            if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                /** 已登录 */
                launch(GHAccoSefetyActivity.class, null);
            } else {
                /** 未登录 */
                launch(LoginActivity.class, null);
            }
        }
    }


    /**
     * Creates a timestamp-named jpg under the photo directory, records its path and launches the
     * camera. It then restarts the 2300 ms watchdog message, dropping any earlier pending one so
     * only one is queued.
     */
    private void selectCamera() {
        file = new File(FileUtils.getPhotoPath(), System.currentTimeMillis() + ".jpg");
        takePhotoSavePath = file.getAbsolutePath();
        PhotoUtil.takePhoto(this, ResponseConstants.EDIT_PHOTO_CAMERA, file);

        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        handler.sendEmptyMessageDelayed(1, 2300);
    }

    /**
     * Same target-file setup as selectCamera, but it opens the gallery and arms no watchdog
     * message.
     */
    private void selectPickPhoto() {
        file = new File(FileUtils.getPhotoPath(), System.currentTimeMillis() + ".jpg");
        takePhotoSavePath = file.getAbsolutePath();
        PhotoUtil.pickPhoto(this, ResponseConstants.EDIT_PHOTO_PICKPHOTO, file);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored at every step, so a cancelled crop leaves the
        // old avatar shown.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        //处理回调 照相 裁剪
        switch (requestCode) {
            case ResponseConstants.EDIT_PHOTO_PICKPHOTO://选择图片
                // Both source results hand off to a crop requested with EDIT_PHOTO_CODE_ZOOM, so
                // the final image always arrives through the third case.
                PhotoUtil.onPhotoFromPick(this, ResponseConstants.EDIT_PHOTO_CODE_ZOOM, takePhotoSavePath, data, 200, 200, 1, true);
                break;
            case ResponseConstants.EDIT_PHOTO_CAMERA://拍照返回
                // The path returned by the camera helper replaces the stored one, and the zoom
                // case reads the file at that path.
                takePhotoSavePath = PhotoUtil.onPhotoFromCamera(this, ResponseConstants.EDIT_PHOTO_CODE_ZOOM, takePhotoSavePath, 200, 200, 1, true);
                break;
            case ResponseConstants.EDIT_PHOTO_CODE_ZOOM://裁剪返回
                // Decodes the file at the stored path with limits of 1000 by 1000 and shows it at
                // once. It uploads only when decoding produced a bitmap, and the presenter reports
                // back through uploadHeadResult.
                head = PhotoUtil.getLocalImage(new File(takePhotoSavePath), 1000, 1000);
                mIvHead.setImageBitmap(head);
                if (head != null) mPresenter.uploadHeanToOSS(this, head);
                break;
        }
    }

    /**
     * 更新UI
     */
    public void updataView(UserInfo userInfo) {
        // Each field is written only when non-blank, so an empty value keeps the row's existing
        // text and colour. The avatar loads only from a URL starting with http or HTTP, with the
        // default head as placeholder.
        if (userInfo.getImage() != null && userInfo.getImage().trim().length() > 0 && (userInfo.getImage().startsWith("http") || userInfo.getImage().startsWith("HTTP"))) {
            ImageLoader.loadFitCenter(this, userInfo.getImage(), mIvHead, R.drawable.ic_default_head);
        }
        if (userInfo.getNickname() != null && userInfo.getNickname().trim().length() > 0) {
            mTvNick.setTextColor(Color.argb(0xff, 0x33, 0x33, 0x33));
            mTvNick.setText(userInfo.getNickname());
        }
        if (userInfo.getRealname() != null && userInfo.getRealname().trim().length() > 0) {
            mTvName.setTextColor(Color.argb(0xff, 0x33, 0x33, 0x33));
            mTvName.setText(userInfo.getRealname());
        }
        if (userInfo.getBirthday() != null && userInfo.getBirthday().trim().length() > 0) {
            mTvBirthday.setTextColor(Color.argb(0xff, 0x33, 0x33, 0x33));
            mTvBirthday.setText(userInfo.getBirthday());
        }
        if (userInfo.getPhone() != null && userInfo.getPhone().trim().length() > 0) {
            mTvPhone.setTextColor(Color.argb(0xff, 0x33, 0x33, 0x33));
            mTvPhone.setText(userInfo.getPhone());
        }
        mTvUserName.setText("" + mUserInfo.getUserName());
    }

    @Override
    public void changeSuccess() {
        super.hideLoading();
        ToastUtils.showToast("修改成功！");
    }

    @Override
    public void changeFail(String msg) {
        super.hideLoading();
        ToastUtils.showToast(msg);
        // On a failed save, the unsaved edits are discarded by reloading the user from the
        // provider and redrawing the rows from it.
        mUserInfo = AndroidApplication.getInstances().getmUserProvider().getUserInfo();
        updataView(mUserInfo);
    }

    @Override
    public void uploadHeadResult(int code, String url) {
        // Code 1 with a URL stores the uploaded avatar address and saves the whole profile. Code 2
        // ends loading with a network error toast. Any other code, or code 1 with a null URL, does
        // nothing.
        if (code == 1 && url != null) {
            mUserInfo.setImage(url);
            showLoading();
            mPresenter.updateUserInfo(mUserInfo);
        } else if (code == 2) {
            super.hideLoading();
            Toast.makeText(this, "网络异常，修改失败！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loadActionBack(int code, Object obj) {
        // Codes 1 and 2 both end loading, show a result toast and close the screen; other codes
        // are ignored.
        if (code == 1) {// 成功
            super.hideLoading();
            ToastUtils.showToast("个人信息刷新成功！");
            super.onChildBackPressed();
        } else if (code == 2) {
            super.hideLoading();
            ToastUtils.showToast("个人信息刷新失败！");
            super.onChildBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the presenter and its RxBus subscription, then frees the avatar bitmap if it
        // has not yet been recycled.
        super.onDestroy();
        mPresenter.finishActivity();
        mPresenter.unregisterRxBus();
        if (head != null && !head.isRecycled()) {
            head.recycle();
            head = null;
        }
    }

    /**
     * Request code for the camera permission request; onRequestPermissionsResult matches on it.
     */
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 10101;

    public void getCamerapermissions() {
        // Runtime permissions exist only from Android M, so older versions open the camera
        // directly. On M and later, a missing camera grant triggers the system prompt, and the
        // camera then opens from onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_ASK_CALL_PHONE);
            } else {
                selectCamera();
                return;
            }
        } else {
            selectCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_CALL_PHONE:
                // An empty grant array, as when the request is interrupted, is treated as denial
                // and only a toast is shown.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectCamera();
                } else {
                    Toast.makeText(this, "缺少必要权限将会导致某些功能无法正常使用！", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i("appdebug", "UserEditActivity onStop !!!");
        // Stopping, for example when the camera app covers this screen, cancels the watchdog so
        // the permission dialog is not shown.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the photo path across recreation while another app is in front, so the crop result
        // can still find the file.
        outState.putString(KEY_TAKE_PHOTO_SAVE_PATH, takePhotoSavePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the path saved above; this callback runs only when a saved state exists.
        takePhotoSavePath = savedInstanceState.getString(KEY_TAKE_PHOTO_SAVE_PATH);
    }

    /**
     * Non-cancellable dialog whose settings button opens this app's system settings page and whose
     * quit button only dismisses it.
     */
    private void showMissingPermissionDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.help);
        builder.setMessage(R.string.string_help_text);

        builder.setNegativeButton(R.string.quit, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings();
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);

        builder.show();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package scheme plus this package name points the details screen at this app.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
        startActivity(intent);
    }
}
