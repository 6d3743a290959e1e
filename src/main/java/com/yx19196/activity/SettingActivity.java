/*
 * Settings screen with three actions: an about entry that opens AboutMeActivity, an update check,
 * and a logout button. The update check shows a loading dialog, then starts UpdateVersionThread
 * with an UpdateVersionHandler bound to this activity. Logout goes ahead only when
 * Constant.USERNAME is non-empty and the user confirms a dialog; confirming posts a PersonalInfo
 * of type 5 on the default EventBus and closes the screen. The loading dialog is held in a field
 * with public accessors, so it can be reached after the check has started.
 */
package com.yx19196.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sobot.chat.R;
import com.yx19196.bean.PersonalInfo;
import com.yx19196.global.Constant;
import com.yx19196.handler.UpdateVersionHandler;
import com.yx19196.handler.UpdateVersionThread;
import com.yx19196.view.CustomDialog;
import com.yx19196.view.LoadingDialog;

import de.greenrobot.event.EventBus;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

	private RelativeLayout rlAboutMe;
	private RelativeLayout rlCheckUpdate;
	private Button btnExitLogin;
	private LoadingDialog lodLoadingDialog;
	private CustomDialog dialogSwitchAccount; // 退出登录窗口

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before the content view is set, so it comes
		// ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sobot_list_item_wo_voice);
		initTitle();
		initView();
	}

	private void initView() {
		rlAboutMe = (RelativeLayout) findViewById(R.string.sobot_nomore);
		rlCheckUpdate = (RelativeLayout) findViewById(R.string.sobot_rengongservice);
		btnExitLogin = (Button) findViewById(R.string.sobot_xlistview_header_hint_loading);

		btnExitLogin.setOnClickListener(this);
		rlAboutMe.setOnClickListener(this);
		rlCheckUpdate.setOnClickListener(this);
	}

	private void initTitle() {
		setTitle("设置");
		// mTopRight is inherited from BaseActivity and is hidden on this screen.
		mTopRight.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// The clicked view's id picks the action; the case values are the same ids looked up in
		// initView, so changing an id means changing it in both places.
		int viewId = v.getId();
		switch (viewId) {
		case R.string.sobot_xlistview_header_hint_loading:

			// An empty username means nobody is logged in, so a toast is shown instead of the
			// confirmation dialog.
			if (!TextUtils.isEmpty(Constant.USERNAME)) {
				showExitLoginDialog();
			} else {
				Toast.makeText(this, "您还未登录", Toast.LENGTH_LONG).show();
			}

			break;
		case R.string.sobot_nomore:
			Intent intent = new Intent(this, AboutMeActivity.class);
			startActivity(intent);
			break;
		case R.string.sobot_rengongservice:
			checkUpdate();
			break;
		}

	}

	/*
	 * 显示退出登录窗口
	 */
	private void showExitLoginDialog() {
		dialogSwitchAccount = new CustomDialog(this);
		DialogInterface.OnClickListener dialogOnclicListener = new DialogInterface.OnClickListener() {

			// One listener serves both dialog buttons, and which tells them apart.
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				// 确定按钮
				case Dialog.BUTTON_POSITIVE:
					PersonalInfo mPersonalInfo = new PersonalInfo();
					mPersonalInfo.setType(5);
					// The event is posted before finish(), so it still goes out to subscribers
					// while this screen closes.
					EventBus.getDefault().post(mPersonalInfo);
					finish();
					dialogSwitchAccount.dismiss();
					break;

				// 取消按钮
				case Dialog.BUTTON_NEGATIVE:
					dialogSwitchAccount.dismiss();
					break;
				}

			}
		};
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle("温馨提示");
		builder.setMessage("确定退出登录？");
		builder.setPositiveButton("确定", dialogOnclicListener);
		builder.setNegativeButton("取消", dialogOnclicListener);
		View layout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.sobot_title_activity, null);
		// The field is reassigned here to the built dialog, and that is the instance the listener
		// dismisses when either button is pressed.
		dialogSwitchAccount = builder.create(layout);
		builder.setExitButtonBg();
		dialogSwitchAccount.show();
	}

	private void checkUpdate() {
		// 获取版本服务器上版本信息
		getVersionFromData();
	}

	private void getVersionFromData() {
		// Each check creates a new loading dialog, which replaces any earlier one in the field.
		lodLoadingDialog = new LoadingDialog(this);
		lodLoadingDialog.setMessage("检查更新中...");
		lodLoadingDialog.show();
		UpdateVersionHandler mUpdateVersionHandler = new UpdateVersionHandler(
				this);
		UpdateVersionThread updateVersionThread = new UpdateVersionThread(this,
				mUpdateVersionHandler);
		// The version lookup runs off the UI thread; its result comes back through the handler
		// created with this activity.
		updateVersionThread.start();
	}

	/**
	 * Returns the dialog from the latest update check, or null if no check has started yet.
	 */
	public LoadingDialog getLodLoadingDialog() {
		return lodLoadingDialog;
	}

	public void setLodLoadingDialog(LoadingDialog lodLoadingDialog) {
		this.lodLoadingDialog = lodLoadingDialog;
	}
}
