/*
 * Runs the personal-info edit screen. On construction it reads the PersonalInfo passed in the
 * activity's intent under "userinfo", fills the activity's views from it, and attaches click
 * handlers to the head image, birthday, address and save controls. The birthday and address
 * handlers open bottom-anchored dialogs that hold wheel pickers, and confirming writes the choice
 * back into the activity's views. Saving reads every field from those views into a new
 * PersonalInfo, then passes it to UploadHeadTask when a head image is set, or otherwise to a
 * PersonalInfoUpdateThread with its handler. The fields cityId, editCityId, cityTxt and
 * currentCityId carry the address choice from the picker to the save.
 */
package com.yx19196.listener;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yx19196.activity.PersonalIofoEditActivity;
import com.yx19196.bean.PersonalInfo;
import com.yx19196.handler.PersonalInfoUpdateHandler;
import com.yx19196.handler.PersonalInfoUpdateThread;
import com.yx19196.handler.UploadHeadTask;
import com.raldanor.mvp.widget.selecttimeutils.ScreenInfo;
import com.raldanor.mvp.widget.selecttimeutils.WheelMain;
import com.raldanor.mvp.widget.selectzoneutils.AddressData;
import com.raldanor.mvp.widget.selectzoneutils.ArrayWheelAdapter;
import com.raldanor.mvp.widget.selectzoneutils.CountryAdapter;
import com.raldanor.mvp.widget.selectzoneutils.OnWheelChangedListener;
import com.raldanor.mvp.widget.selectzoneutils.WheelView;
import com.yx19196.utils.Utils;
import com.yx19196.yllive.R;

public class PersonalInfoEditListener {

	private PersonalIofoEditActivity activity;
	private String imgUrl;
	/**
	 * Replaced each time the birthday dialog opens; the confirm button reads the chosen date from
	 * it.
	 */
	WheelMain wheelMain;
	private PersonalInfo personalInfo;
	/**
	 * Index path "province-city-county" of the wheels' current items, rewritten on every wheel
	 * change; it reaches currentCityId only when the address dialog is confirmed.
	 */
	private String editCityId;
	/**
	 * Index path loaded from the profile, or "1-1-1" when empty; it positions the wheels and is
	 * the fallback id at save.
	 */
	private String cityId;
	/**
	 * Names joined as "province-city-county" from the last wheel change; cancel does not clear it,
	 * so saving uses it even after a cancelled dialog.
	 */
	private String cityTxt;
	/**
	 * Stays null until an address is confirmed or a save falls back to cityId.
	 */
	private String currentCityId;

	/**
	 * initData runs first because it sets personalInfo and cityId, which the dialogs opened by
	 * these listeners read.
	 */
	public PersonalInfoEditListener(PersonalIofoEditActivity activity) {
		this.activity = activity;
		initData();
		// 添加监听器
		addListener();
	}

	// 添加监听器到控件
	private void addListener() {
		activity.getMyHeadLayout().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 显示选择图像的对话框.
				showChooseImgDialog();
			}
		});
		activity.getBirthdayLayout().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 显示选择生日对话框.
				showBirthdayDialog();
			}
		});
		activity.getBtnSave().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 添加保存监听器
				saveListener();
			}
		});
		activity.getAddressLayout().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 显示选择地址对话框
				showSelectAddressDialog();
			}
		});
	}

	protected void showSelectAddressDialog() {
		// 选择区域视图
		View view = createAddressView();
		// 创建对话框
		AlertDialog.Builder builder = new AlertDialog.Builder(activity,
				R.style.Dialog);
		final AlertDialog dialog = builder.create();
		// The content view is set after show(), so the layout the dialog installs when first shown
		// does not replace it.
		dialog.show();
		showAnimation(dialog);
		// 设置窗口的内容页面
		dialog.setContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		Button btnConfirm = (Button) view
				.findViewById(com.sobot.chat.R.string.sobot_attach_take_pic);
		Button btnCancel = (Button) view
				.findViewById(com.sobot.chat.R.string.sobot_attach_picture);
		btnConfirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Only confirm commits the picked index path; cancel keeps the previous
				// currentCityId.
				currentCityId = editCityId;
				activity.getTvAddress().setText(cityTxt);
			}
		});
		btnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * The province wheel gets its adapter here, but the city and county wheels get adapters only
	 * inside the change listeners below.
	 */
	private View createAddressView() {
		// 创建视图
		View contentView = LayoutInflater.from(activity).inflate(
				com.sobot.chat.R.layout.sobot_activity_webview, null);
		// 滚动控件省
		final WheelView wvProvince = (WheelView) contentView
				.findViewById(com.sobot.chat.R.string.sobot_value);
		wvProvince.setVisibleItems(3);
		wvProvince.setViewAdapter(new CountryAdapter(activity));
		final String[][] cities = AddressData.CITIES;
		final String[][][] ccities = AddressData.COUNTIES;
		// 滚动控件市
		int cityWheelId = activity.getResources().getIdentifier(
				"wheelcity_city", "id", activity.getPackageName());
		final WheelView city = (WheelView) contentView.findViewById(cityWheelId);
		city.setVisibleItems(5);
		// 滚动控件县
		int ccityWheelId = activity.getResources().getIdentifier(
				"wheelcity_ccity", "id", activity.getPackageName());
		final WheelView ccity = (WheelView) contentView
				.findViewById(ccityWheelId);
		ccity.setVisibleItems(5);
		wvProvince.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// updateCities swaps in the new province's city list and resets the city wheel to
				// 0 before the text below is built from it.
				updateCities(city, cities, newValue);
				cityTxt = AddressData.PROVINCES[wvProvince.getCurrentItem()]
						+ "-"
						+ AddressData.CITIES[wvProvince.getCurrentItem()][city
								.getCurrentItem()]
						+ "-"
						+ AddressData.COUNTIES[wvProvince.getCurrentItem()][city
								.getCurrentItem()][ccity.getCurrentItem()];
				// For example, province 2, city 0, county 3 gives "2-0-3"; the leading "" makes
				// the char '-' join as text.
				editCityId = "" + wvProvince.getCurrentItem() + '-'
						+ city.getCurrentItem() + "-" + ccity.getCurrentItem();
				Log.i("city", "" + wvProvince.getCurrentItem() + "-"
						+ city.getCurrentItem() + "-" + ccity.getCurrentItem());
			}
		});

		city.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updatecCities(ccity, ccities, wvProvince.getCurrentItem(),
						newValue);
				cityTxt = AddressData.PROVINCES[wvProvince.getCurrentItem()]
						+ "-"
						+ AddressData.CITIES[wvProvince.getCurrentItem()][city
								.getCurrentItem()]
						+ "-"
						+ AddressData.COUNTIES[wvProvince.getCurrentItem()][city
								.getCurrentItem()][ccity.getCurrentItem()];
				editCityId = "" + wvProvince.getCurrentItem() + '-'
						+ city.getCurrentItem() + "-" + ccity.getCurrentItem();
				Log.i("city", "" + wvProvince.getCurrentItem() + "-"
						+ city.getCurrentItem() + "-" + ccity.getCurrentItem());
			}
		});
		ccity.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				cityTxt = AddressData.PROVINCES[wvProvince.getCurrentItem()]
						+ "-"
						+ AddressData.CITIES[wvProvince.getCurrentItem()][city
								.getCurrentItem()]
						+ "-"
						+ AddressData.COUNTIES[wvProvince.getCurrentItem()][city
								.getCurrentItem()][ccity.getCurrentItem()];
				editCityId = "" + wvProvince.getCurrentItem() + '-'
						+ city.getCurrentItem() + "-" + ccity.getCurrentItem();
				Log.i("city", "" + wvProvince.getCurrentItem() + "-"
						+ city.getCurrentItem() + "-" + ccity.getCurrentItem());
			}
		});

		// cityId must hold three dash-separated integers; fewer parts or non-digits throw here.
		String[] s = cityId.split("-");

		// "0-5-2" moves all three wheels to item 1; "3-0-2" gives province 3, city 1, county 2;
		// "3-4-2" is used as given. Wheels are set province first, so a listener that resets a
		// lower wheel is overridden by the later call.
		if(Integer.parseInt(s[0])==0){
			wvProvince.setCurrentItem(1);
			city.setCurrentItem(1);
			ccity.setCurrentItem(1);
		}else if(Integer.parseInt(s[1])==0){
			wvProvince.setCurrentItem(Integer.parseInt(s[0]));
			city.setCurrentItem(1);
			ccity.setCurrentItem(Integer.parseInt(s[2]));
		}else{
			wvProvince.setCurrentItem(Integer.parseInt(s[0]));
			city.setCurrentItem(Integer.parseInt(s[1]));
			ccity.setCurrentItem(Integer.parseInt(s[2]));
		}
		return contentView;
	}

	/**
	 * Resetting the selection to 0 keeps the city index inside the new, possibly shorter, list.
	 */
	private void updateCities(WheelView city, String[][] cities, int index) {
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
				activity, cities[index]);
		adapter.setTextSize(18);
		city.setViewAdapter(adapter);
		city.setCurrentItem(0);
	}

	/**
	 * The county list is picked by both province and city index, e.g. ccities[2][0] for province
	 * 2, city 0.
	 */
	private void updatecCities(WheelView city, String[][][] ccities, int index,
			int index2) {
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
				activity, ccities[index][index2]);
		adapter.setTextSize(18);
		city.setViewAdapter(adapter);
		city.setCurrentItem(0);
	}

	/**
	 * The progress dialog is shown here but not dismissed in this class.
	 */
	protected void saveListener() {
		activity.getDialog().setMessage("保存中...");
		activity.getDialog().show();
		String nick = activity.getEtNick().getText().toString();
		String name = activity.getEtName().getText().toString();
		String birthday = activity.getTvBirthday().getText().toString();
		String phone = activity.getEtPhone().getText().toString();
		String tvAddress = activity.getTvAddress().getText().toString();
		String address = activity.getEtAddress().getText().toString();
		String email = activity.getEtEmail().getText().toString();
		PersonalInfo editInfo = new PersonalInfo();
		editInfo.setAddress(address);
		editInfo.setPhone(phone);
		editInfo.setRealName(name);
		editInfo.setUserIName(nick);
		editInfo.setBirthday(birthday);
		editInfo.setEmail(email);
		editInfo.setTvAddress(tvAddress);
		editInfo.setImageUrl(imgUrl);

		// The address text must split into at least three dash parts; fewer would throw on s[1] or
		// s[2].
		if (!TextUtils.isEmpty(tvAddress)) {
			String[] s = tvAddress.split("-");
			String province = s[0];
			String city = s[1];
			String zone = s[2];
			editInfo.setProvince(province);
			editInfo.setCity(city);
			editInfo.setZone(zone);
		}
		// With no confirmed pick, the id loaded from the profile is saved and also kept as
		// currentCityId for later saves.
		if (currentCityId != null) {
			editInfo.setCityiId(currentCityId);
		} else {
			currentCityId = cityId;
			editInfo.setCityiId(currentCityId);
		}
		// Names from the picker take precedence over those split from the address text above.
		if (cityTxt != null) {
			String[] s = cityTxt.split("-");
			editInfo.setProvince(s[0]);
			editInfo.setCity(s[1]);
			editInfo.setZone(s[2]);
		}

		// 如果用户上传头像, 则上传信息, 否则直接更新用户信息
		if (activity.getHead() != null) {
			// 设置任务
			new UploadHeadTask(activity, editInfo)
					.execute(activity.getHead());
		} else {
			// 设置处理
			PersonalInfoUpdateHandler handler = new PersonalInfoUpdateHandler(
					activity, editInfo);

			PersonalInfoUpdateThread thread = new PersonalInfoUpdateThread(
					activity, handler, editInfo);
			// 设置线程
			thread.start();
		}
	}

	/**
	 * The picker reuses the stored birthday, or a default when it is unset.
	 */
	protected void showBirthdayDialog() {
		View timepickerview = LayoutInflater.from(activity).inflate(
				com.sobot.chat.R.layout.sobot_activity_skill_group,
				null);
		ScreenInfo screenInfo = new ScreenInfo(activity);
		wheelMain = new WheelMain(timepickerview, activity);
		wheelMain.screenheight = screenInfo.getHeight();
		// "0" 表示未设置生日
		if (personalInfo.getBirthday() != null
				&& !"0".equals(personalInfo.getBirthday())) {
			// The birthday is expected as "year-month-day"; the month is reduced by one, so
			// "1990-3-15" opens at (1990, 2, 15).
			String[] s = personalInfo.getBirthday().split("-");
			int year = Integer.parseInt(s[0]);
			int month = Integer.parseInt(s[1]);
			int day = Integer.parseInt(s[2]);
			wheelMain.initDateTimePicker(year, month - 1, day);
		} else {
			// With the same zero-based month, 8 is September, matching the "1999-9-9" default text
			// set in initData.
			wheelMain.initDateTimePicker(1999, 8, 9);
		}
		// 获取对话框主题
		int themeId = activity.getResources().getIdentifier("Dialog",
				"style", activity.getPackageName());
		AlertDialog.Builder builder = new AlertDialog.Builder(activity,
				themeId);
		final AlertDialog dialog = builder.create();
		dialog.show();
		dialog.setContentView(timepickerview, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		showAnimation(dialog);
		Button btnConfirm = (Button) timepickerview
				.findViewById(com.sobot.chat.R.string.sobot_attach_take_pic);
		Button btnCancel = (Button) timepickerview
				.findViewById(com.sobot.chat.R.string.sobot_attach_picture);
		btnConfirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The chosen date lives only in this TextView; saveListener reads it back from
				// there.
				activity.getTvBirthday().setText(wheelMain.getTime());
			}
		});
		btnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}

	protected void showChooseImgDialog() {
		// 创建对话框
		AlertDialog.Builder builder = new AlertDialog.Builder(activity,
				R.style.Dialog);
		final AlertDialog dialog = builder.create();
		// 创建对话框的内容视图
		View view = LayoutInflater.from(activity).inflate(
				com.sobot.chat.R.layout.sobot_activity_post_msg, null);
		dialog.show();
		// 设置内容视图窗口, 定义大小
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setContentView(view);
		WindowManager.LayoutParams l = dialogWindow.getAttributes();
		// The width is fixed at 250dp, converted to pixels for the screen density; the height
		// follows the content.
		l.width = Utils.dip2px(activity, 250);
		l.height = LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(l);
		TextView tvPhoto = (TextView) view
				.findViewById(com.sobot.chat.R.string.sobot_custom_please1);
		TextView tvPickPhoto = (TextView) view
				.findViewById(com.sobot.chat.R.string.sobot_button_send);
		// 添加监听器
		tvPhoto.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 拍照
				activity.Camera();
				// The dialog closes after the activity starts taking or picking a photo; the
				// result is handled by the activity.
				dialog.dismiss();
			}
		});
		tvPickPhoto.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 调用自定义选择照片的方法
				activity.pickPhoto();
				dialog.dismiss();
			}
		});
	}

	private void initData() {
		// Expects the intent to carry a PersonalInfo under "userinfo"; the calls below use it
		// directly.
		personalInfo = (PersonalInfo) activity.getIntent().getSerializableExtra(
				"userinfo");
		cityId = personalInfo.getCityiId();
		if (TextUtils.isEmpty(cityId)) {
			cityId = "1-1-1";
		}
		String nick = personalInfo.getUserIName();
		String birthday = personalInfo.getBirthday();
		String address = personalInfo.getAddress();
		String phone = personalInfo.getPhone();
		String name = personalInfo.getRealName();
		imgUrl = personalInfo.getImageUrl();
		String email = personalInfo.getEmail();
		String mProvince = personalInfo.getProvince();
		String mCity = personalInfo.getCity();
		String mZone = personalInfo.getZone();
		String tvAddress = personalInfo.getTvAddress();
		// This text is replaced further down when province, city and zone are all present.
		if (tvAddress != null) {
			activity.getTvAddress().setText(tvAddress);
		}
		// A value that passes Utils.isUrl is loaded with ImageLoader; any other value, or an empty
		// one, shows the built-in placeholder drawable.
		if (!TextUtils.isEmpty(imgUrl)) {
			if (Utils.isUrl(imgUrl)) {
				ImageLoader.getInstance().displayImage(imgUrl,
						activity.getIvHead());
			} else {
				activity.getIvHead().setImageResource(
						com.sobot.chat.R.drawable.sobot_pop_satisfaction2x);
			}
		} else {
			activity.getIvHead().setImageResource(com.sobot.chat.R.drawable.sobot_pop_satisfaction2x);
		}
		if (nick != null) {
			activity.getEtNick().setText(nick);
		}
		// A birthday of "0" or null means none is set.
		if (!"0".equals(birthday) && birthday != null) {
			activity.getTvBirthday().setText(birthday);
		} else {
			// 默认为1999-9-9
			activity.getTvBirthday().setText("1999-9-9");
		}
		if (address != null) {
			activity.getEtAddress().setText(address);
		}
		if (phone != null) {
			activity.getEtPhone().setText(phone);
		}
		if (name != null) {
			activity.getEtName().setText(name);
		}
		if (email != null) {
			activity.getEtEmail().setText(email);
		}
		// Joined with "-" so that saveListener can split it back into three parts.
		if (mProvince != null && mCity != null && mZone != null) {
			activity.getTvAddress().setText(
					"" + mProvince + "-" + mCity + "-" + mZone);
		}
	}

	/**
	 * Shared by the address and birthday dialogs to give them the same look and placement.
	 */
	private void showAnimation(AlertDialog dialog) {
		Window window = dialog.getWindow();
		// 设置窗口弹出动画
		window.setWindowAnimations(activity.getResources()
				.getIdentifier("personal_dialog_animstyle",
						"style", activity.getPackageName()));
		WindowManager.LayoutParams params = window.getAttributes();
		params.x = 0;
		// Setting y to the display height pushes the window down to the bottom of the screen.
		params.y = activity.getWindowManager().getDefaultDisplay().getHeight();
		params.width = LayoutParams.MATCH_PARENT;
		params.height = LayoutParams.WRAP_CONTENT;
		// The changed position and size take effect only once this call applies them to the
		// window.
		dialog.onWindowAttributesChanged(params);
		// A tap outside the dialog dismisses it, so address and birthday choices that were not
		// confirmed are not written into the views.
		dialog.setCanceledOnTouchOutside(true);
	}

}
