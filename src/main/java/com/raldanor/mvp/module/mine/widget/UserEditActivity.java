/*
 * Edits the logged-in user's profile: avatar, nickname, real name, birthday, birthplace and phone.
 * initViews takes the user from the application's user provider into mUserInfo and shows it. Each
 * tap routed to itemClick opens a dialog whose callback writes the new value into both the
 * matching TextView and mUserInfo. A new avatar comes from the camera or gallery, passes through
 * onActivityResult and is kept in head. Submitting validates the fields, uploads head through the
 * presenter if one is pending, then sends mUserInfo with updateUserInfo; the presenter answers
 * through uploadHeadResult, changeSuccess or changeFail and finally loadActionBack, which closes
 * the screen.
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
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.cb.ActionCallBack;
import com.raldanor.mvp.module.cb.ChangeNameCallBack;
import com.raldanor.mvp.module.cb.SelectAddressCallBack;
import com.raldanor.mvp.module.cb.SelectDataCallBack;
import com.raldanor.mvp.module.mine.dagger.component.DaggerUserEditComponent;
import com.raldanor.mvp.module.mine.dagger.module.UserEditModule;
import com.raldanor.mvp.module.mine.dialog.BindPhoneDialog;
import com.raldanor.mvp.module.mine.dialog.HeadSelectDialog;
import com.raldanor.mvp.module.mine.dialog.NameChangeDialog;
import com.raldanor.mvp.module.mine.dialog.SelectAddressDialog;
import com.raldanor.mvp.module.mine.dialog.SelectDataDialog;
import com.raldanor.mvp.module.mine.presenter.UserEditPresenter;
import com.raldanor.mvp.module.mine.view.UserEditView;
import com.raldanor.mvp.utils.FileUtils;
import com.raldanor.mvp.utils.ImageLoader;
import com.raldanor.mvp.utils.PhotoUtil;
import com.raldanor.mvp.utils.ResponseConstants;
import com.raldanor.mvp.utils.ToastUtils;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.io.File;

/**
 * 功能说明 修改用户信息
 */
public class UserEditActivity extends BaseSwipeBackHelperActivity<UserEditPresenter> implements UserEditView<UserInfo> {

    /**
     * Request code for the CAMERA permission request made in getCamerapermissions;
     * onRequestPermissionsResult matches on it to start the camera.
     */
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 10101;
    /**
     * Any message this handler receives shows the missing-permission dialog. selectCamera queues
     * message 1 with a delay and onStop removes it, so the dialog appears only if this activity is
     * still in front 2300 ms after the camera intent was sent.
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
    @BindView(R.id.tv_useredit_commit)
    TextView mTvCommit;
    /**
     * Working copy that every edit dialog writes into and that commit sends; initViews guarantees
     * it is non-null afterwards.
     */
    UserInfo mUserInfo;
    /**
     * Holds the same reference as mUserInfo, so it reflects every later edit rather than keeping
     * the original values.
     */
    UserInfo mUserInfoVerify;
    /**
     * Target file for camera or gallery output; takePhotoSavePath keeps its path so the later
     * steps in onActivityResult can find the image.
     */
    private File file;
    private String takePhotoSavePath;
    /**
     * Avatar bitmap awaiting upload; when non-null, submit uploads it before saving the profile,
     * and onDestroy recycles it.
     */
    private Bitmap head;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_mine_userinfo;
    }

    @Override
    protected void initInjector() {
        DaggerUserEditComponent.builder().applicationComponent(getAppComponent()).userEditModule(new UserEditModule(this))
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        setTitleText("个人资料");
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserEditActivity.super.onChildBackPressed();
            }
        });

        // The submit button gets the skin background only when isNewSkin is set and isChannel is
        // not.
        if (isNewSkin && !isChannel) {
            mTvCommit.setBackgroundResource(R.drawable.background_download_nomal_skin);
        } else {
            mTvCommit.setBackgroundResource(R.drawable.background_download_nomal);
        }

        // Without a logged-in user the screen starts closing, but execution continues, so the null
        // check below gives mUserInfo an empty UserInfo for any handler that still runs.
        if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
            mUserInfo = AndroidApplication.getInstances().getmUserProvider().getUserInfo();
            mUserInfoVerify = mUserInfo;
            // mUserInfo must be assigned before this call because updataView reads the avatar and
            // user name from the field, not from its argument.
            updataView(mUserInfo);
        } else {
            super.onChildBackPressed();
        }
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
    }

    @Override
    protected void updateViews(boolean b) {
    }

    /**
     * Dispatches taps: the avatar is matched by view reference, the other rows by view id. Each
     * dialog callback sets the row text to opaque dark gray (#333333), shows the value and stores
     * it in mUserInfo. Except for the bound-phone case, nothing leaves this screen until the
     * submit button is pressed.
     */
    public void itemClick(View view) {
        if (view == mIvHead) {
            HeadSelectDialog headSelectDialog = new HeadSelectDialog();
            headSelectDialog.setActionCallback(new ActionCallBack() {
                @Override
                public void onActionResult(int actionCode, String msg, Object o) {
                    // Action code 0 from the head dialog means camera, after a permission check; 1
                    // means gallery. Other codes do nothing.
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
            changeDialog.init(this, 1, mUserInfo, new ChangeNameCallBack() {
                @Override
                public void newTextName(String name) {
                    mTvNick.setTextColor(Color.argb(255, 51, 51, 51));
                    mTvNick.setText(name);
                    mUserInfo.setNickname(name);
                }
            });
            changeDialog.show(getSupportFragmentManager(), "");
        } else if (view.getId() == R.id.rlay_edit_name) {
            NameChangeDialog changeDialog = new NameChangeDialog();
            changeDialog.init(this, 2, mUserInfo, new ChangeNameCallBack() {
                @Override
                public void newTextName(String name) {
                    mTvName.setTextColor(Color.argb(255, 51, 51, 51));
                    mTvName.setText(name);
                    mUserInfo.setRealname(name);
                }
            });
            changeDialog.show(getSupportFragmentManager(), "");
        } else if (view.getId() == R.id.rlay_edit_birthday) {
            // A blank birthday makes 1991-04-05 the date the picker starts on; mUserInfo is left
            // unchanged until a date is picked.
            String st = mUserInfo.getBirthday();
            if (st == null || st.trim().length() <= 0) {
                st = "1991-04-05";
            }
            SelectDataDialog dataDialog = new SelectDataDialog();
            dataDialog.init(this, st, new SelectDataCallBack() {
                @Override
                public void onSelectDataResult(String time) {
                    mTvBirthday.setTextColor(Color.argb(255, 51, 51, 51));
                    mTvBirthday.setText(time);
                    mUserInfo.setBirthday(time);
                }
            });
            dataDialog.show(getSupportFragmentManager(), "");
        } else if (view.getId() == R.id.rlay_edit_birthplace) {
            String province = "";
            String city = "";
            String zone = "";
            // Province, city and zone ids each become "1" when blank or not parseable as an int,
            // then are joined with dashes. For example, province "12", an empty city and zone "x"
            // give "12-1-1" as the dialog's initial selection.
            if (mUserInfo.getProvince() != null && mUserInfo.getProvince().trim().length() > 0) {
                province = mUserInfo.getProvince();
            } else {
                province = "1";
            }
            if (mUserInfo.getCity() != null && mUserInfo.getCity().trim().length() > 0) {
                city = mUserInfo.getCity();
            } else {
                city = "1";
            }
            if (mUserInfo.getZone() != null && mUserInfo.getZone().trim().length() > 0) {
                zone = mUserInfo.getZone();
            } else {
                zone = "1";
            }
            Log.i("devtag", "1-----------province:" + province + "--city:" + city + "--zone:" + zone + "end");
            try {
                Integer.parseInt(province);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                province = "1";
            }
            try {
                Integer.parseInt(city);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                city = "1";
            }
            try {
                Integer.parseInt(zone);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                zone = "1";
            }
            Log.i("devtag", "2-----------province:" + province + "--city:" + city + "--zone:" + zone + "end");
            String address = province + "-" + city + "-" + zone;
            Log.i("devtag", "3-----------address:" + address + "end");

            SelectAddressDialog addressDialog = new SelectAddressDialog();
            addressDialog.init(this, address, new SelectAddressCallBack() {
                @Override
                public void onSelectAddressResult(String cityTxt, String cityId) {
                    mTvbirthplace.setTextColor(Color.argb(255, 51, 51, 51));
                    mTvbirthplace.setText(cityTxt);
                    // cityId must have at least three dash-separated parts, stored in order as
                    // province, city and zone.
                    mUserInfo.setAddress(cityTxt);
                    mUserInfo.setProvince(cityId.split("-")[0]);
                    mUserInfo.setCity(cityId.split("-")[1]);
                    mUserInfo.setZone(cityId.split("-")[2]);
                    Log.i("devtag", "4-----------cityTxt:" + cityTxt + "end");
                    Log.i("devtag", "5-----------cityId.split(\"-\")[0]:" + cityId.split("-")[0] +
                    "--cityId.split(\"-\")[1]:" + cityId.split("-")[1] +
                    "--cityId.split(\"-\")[2]:" + cityId.split("-")[2] + "end");
                }
            });
            addressDialog.show(getSupportFragmentManager(), "");
        } else if (view.getId() == R.id.rlay_edit_phone) {
            // A trimmed phone of exactly 11 characters counts as bound and opens the dialog in
            // mode 2 with the current number. A non-empty shorter one only shows a toast. Null,
            // empty or longer than 11 falls through to mode 1, which binds a new number.
            boolean isBind = false;
            if (mUserInfo.getPhone() != null && mUserInfo.getPhone().trim().length() == 11) {
                isBind = true;
            }
            if (mUserInfo.getPhone() != null && mUserInfo.getPhone().trim().length() > 0 && mUserInfo.getPhone().trim().length() < 11) {
                ToastUtils.showToast("旧手机号格式有误，请联系客服修改！");
            } else if (isBind) {
                BindPhoneDialog phoneDialog = new BindPhoneDialog();
                phoneDialog.init(this, 2, mUserInfo.getPhone(), new ChangeNameCallBack() {
                    @Override
                    public void newTextName(String phone) {
                        mTvPhone.setTextColor(Color.argb(255, 51, 51, 51));
                        // The dialog result 99999999999 clears the stored phone. In this mode the
                        // result is also written to the user provider at once, unlike every other
                        // edit.
                        if ("99999999999".equals(phone)) {
                            mUserInfo.setPhone("");
                            mTvPhone.setText("");
                        } else {
                            mTvPhone.setText(phone);
                            mUserInfo.setPhone(phone);
                        }
                        AndroidApplication.getInstances().getmUserProvider().updataUser(mUserInfo);
                    }
                });
                phoneDialog.show(getSupportFragmentManager(), "");
            } else {
                BindPhoneDialog phoneDialog = new BindPhoneDialog();
                phoneDialog.init(this, 1, null, new ChangeNameCallBack() {
                    @Override
                    public void newTextName(String phone) {
                        mTvPhone.setTextColor(Color.argb(255, 51, 51, 51));
                        mTvPhone.setText(phone);
                        mUserInfo.setPhone(phone);
                    }
                });
                phoneDialog.show(getSupportFragmentManager(), "");
            }
        } else if (view == mTvCommit) {
            // Checks nickname, real name, birthday and address in that order and reports only the
            // first empty one. On success the button is disabled and loading shown until a result
            // callback restores them. A pending head bitmap is uploaded first, and
            // uploadHeadResult then continues to commit.
            if (mUserInfo.getNickname() == null || mUserInfo.getNickname().trim().length() <= 0) {
                ToastUtils.showToast("昵称不能为空！");
            } else if (mUserInfo.getRealname() == null || mUserInfo.getRealname().trim().length() <= 0) {
                ToastUtils.showToast("姓名不能为空！");
            } else if (mUserInfo.getBirthday() == null || mUserInfo.getBirthday().trim().length() <= 0) {
                ToastUtils.showToast("生日不能为空！");
            } else if (mUserInfo.getAddress() == null || mUserInfo.getAddress().trim().length() <= 0) {
                ToastUtils.showToast("地址不能为空！");
            } else {
                mTvCommit.setEnabled(false);
                super.showLoading();
                if (head != null) {
                    mPresenter.uploadHeanToOSS(this, head);
                } else {
                    commit();
                }
            }
        }
    }

    /**
     * 照相
     */
    private void selectCamera() {
        // A millisecond timestamp as the file name gives each capture its own file in the photo
        // directory.
        file = new File(FileUtils.getPhotoPath(), System.currentTimeMillis() + ".jpg");
        takePhotoSavePath = file.getAbsolutePath();
        PhotoUtil.takePhoto(this, ResponseConstants.EDIT_PHOTO_CAMERA, file);
        // Removing any earlier pending message keeps at most one delayed dialog in the queue.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        // 相机未能启动（未进入onStop）时，延时弹出缺少权限提示
        handler.sendEmptyMessageDelayed(1, 2300);
    }

    private void selectPickPhoto() {
        // The path is prepared for the gallery too, because the result step reads the final image
        // from takePhotoSavePath.
        file = new File(FileUtils.getPhotoPath(), System.currentTimeMillis() + ".jpg");
        takePhotoSavePath = file.getAbsolutePath();
        PhotoUtil.pickPhoto(this, ResponseConstants.EDIT_PHOTO_PICKPHOTO, file);
    }

    /**
     * 修剪返回图片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving head unchanged. Pick and camera results
        // are passed to PhotoUtil with request code EDIT_PHOTO_CODE_ZOOM. That code's result is
        // read back from takePhotoSavePath, bounded by 1000 by 1000, into head and previewed.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ResponseConstants.EDIT_PHOTO_PICKPHOTO:
                    PhotoUtil.onPhotoFromPick(this, ResponseConstants.EDIT_PHOTO_CODE_ZOOM, takePhotoSavePath, data, 200, 200, 1, true);
                    break;
                case ResponseConstants.EDIT_PHOTO_CAMERA:
                    // The camera branch replaces takePhotoSavePath with the path PhotoUtil
                    // returns, so the later decode reads that file.
                    takePhotoSavePath = PhotoUtil.onPhotoFromCamera(this, ResponseConstants.EDIT_PHOTO_CODE_ZOOM, takePhotoSavePath, 200, 200, 1, true);
                    break;
                case ResponseConstants.EDIT_PHOTO_CODE_ZOOM:
                    head = PhotoUtil.getLocalImage(new File(takePhotoSavePath), 1000, 1000);
                    mIvHead.setImageBitmap(head);
                    break;
            }
        }
    }

    /**
     * Fills only the rows whose values are non-blank, so the other rows keep their layout text.
     * The avatar loads only for URLs starting with http or HTTP. The user name is concatenated to
     * "", so a null name shows as the text null.
     */
    public void updataView(UserInfo userInfo) {
        if (mUserInfo.getImage() != null && mUserInfo.getImage().trim().length() > 0
                && (mUserInfo.getImage().startsWith("http") || mUserInfo.getImage().startsWith("HTTP"))) {
            ImageLoader.loadFitCenter(this, mUserInfo.getImage(), mIvHead, R.drawable.ic_default_head);
        }
        if (userInfo.getNickname() != null && userInfo.getNickname().trim().length() > 0) {
            mTvNick.setTextColor(Color.argb(255, 51, 51, 51));
            mTvNick.setText(userInfo.getNickname());
        }
        if (userInfo.getRealname() != null && userInfo.getRealname().trim().length() > 0) {
            mTvName.setTextColor(Color.argb(255, 51, 51, 51));
            mTvName.setText(userInfo.getRealname());
        }
        if (userInfo.getBirthday() != null && userInfo.getBirthday().trim().length() > 0) {
            mTvBirthday.setTextColor(Color.argb(255, 51, 51, 51));
            mTvBirthday.setText(userInfo.getBirthday());
        }
        if (userInfo.getAddress() != null && userInfo.getAddress().trim().length() > 0) {
            mTvbirthplace.setTextColor(Color.argb(255, 51, 51, 51));
            mTvbirthplace.setText(userInfo.getAddress());
        }
        if (userInfo.getPhone() != null && userInfo.getPhone().trim().length() > 0) {
            mTvPhone.setTextColor(Color.argb(255, 51, 51, 51));
            mTvPhone.setText(userInfo.getPhone());
        }
        mTvUserName.setText("" + mUserInfo.getUserName());
    }

    /**
     * Loading stays visible here; getData(false) refreshes the user, and loadActionBack hides the
     * loading and closes the screen.
     */
    @Override
    public void changeSuccess() {
        mTvCommit.setEnabled(true);
        ToastUtils.showToast("用户信息修改成功，正在刷新数据..");
        mPresenter.getData(false);
    }

    @Override
    public void changeFail(String msg) {
        mTvCommit.setEnabled(true);
        super.hideLoading();
        ToastUtils.showToast(msg);
    }

    /**
     * Code 1 carries the uploaded avatar URL, which is saved before commit; code 2 restores the
     * button and loading state. Any other code leaves the button disabled.
     */
    @Override
    public void uploadHeadResult(int code, String url) {
        if (code == 1) {
            mUserInfo.setImage(url);
            commit();
        } else if (code == 2) {
            mTvCommit.setEnabled(true);
            super.hideLoading();
            Toast.makeText(this, "网络异常，修改失败！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saving needs an image URL, either from the loaded profile or from a just finished upload.
     * Without one the user is asked to set an avatar and the button and loading state are reset.
     */
    private void commit() {
        if (mUserInfo.getImage() != null && mUserInfo.getImage().trim().length() > 0) {
            mPresenter.updateUserInfo(mUserInfo);
        } else {
            ToastUtils.showToast("请设置头像！");
            super.hideLoading();
            mTvCommit.setEnabled(true);
        }
    }

    /**
     * Codes 1 and 2 both hide loading and close the screen, differing only in the toast; other
     * codes leave loading shown.
     */
    @Override
    public void loadActionBack(int code, Object o) {
        if (code == 1) {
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
        // Releases the presenter and its event-bus registration, then recycles the bitmap to free
        // its pixel memory at once.
        super.onDestroy();
        mPresenter.finishActivity();
        mPresenter.unregisterRxBus();
        if (head != null && !head.isRecycled()) {
            head.recycle();
            head = null;
        }
    }

    public void getCamerapermissions() {
        // Before API 23 (M) permissions are granted at install, so the camera opens directly. From
        // M on, a missing grant triggers a runtime request whose answer arrives in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasCallPhonePermission = ContextCompat.checkSelfPermission(UserEditActivity.this, Manifest.permission.CAMERA);
            if (hasCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(UserEditActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_ASK_CALL_PHONE);
            }else {
                selectCamera();
            }
        } else {
            selectCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_CALL_PHONE:
                // An empty grantResults array, as for an interrupted request, is treated like a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectCamera();
                } else {
                    Toast.makeText(UserEditActivity.this, "缺少必要权限将会导致某些功能无法正常使用！", Toast.LENGTH_SHORT).show();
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
        Log.i("devtag", "UserEditActivity onStop !!!");
        // Reaching onStop means another activity, such as the camera, covered this one, so the
        // delayed missing-permission dialog is cancelled.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
    }

    /**
     * Prefix of the package URI that startAppSettings uses to target this app's details page.
     */
    private static final String PACKAGE_URL_SCHEME = "package:";
    private static final String KEY_TAKE_PHOTO_SAVE_PATH = "take_photo_save_path";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps takePhotoSavePath across recreation of the activity while the camera or picker is
        // in front, so onActivityResult still finds the file.
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TAKE_PHOTO_SAVE_PATH, takePhotoSavePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        takePhotoSavePath = savedInstanceState.getString(KEY_TAKE_PHOTO_SAVE_PATH);
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        // Not cancelable, so it closes only through the quit or settings button; settings also
        // opens this app's details page.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.help);
        builder.setMessage(R.string.string_help_text);

        // 拒绝, 关闭对话框
        builder.setNegativeButton(R.string.quit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                startAppSettings();
                dialog.dismiss();
            }
        });

        builder.setCancelable(false);

        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
        startActivity(intent);
    }
}
