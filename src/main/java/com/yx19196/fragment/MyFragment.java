/*
 * Shows the user's account panel and keeps it in step with login state. When the view is created
 * it binds its widgets and, if a username and two tokens are saved in preferences, starts a
 * background token check. It then waits for PersonalInfo events on the main thread from EventBus
 * and fills in or clears the panel. The type of each event decides whether it is a login,
 * registration, logout, profile edit or phone-binding update. Registration with EventBus lasts
 * from onCreateView to onDestroyView, and the getters and setters let other objects reach the
 * widgets and the remembered info and bound phone.
 */
package com.yx19196.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yx19196.activity.MainActivity;
import com.yx19196.bean.PersonalInfo;
import com.yx19196.db.UserLoginInfoDao;
import com.yx19196.global.Constant;
import com.yx19196.handler.CheckTokenHandler;
import com.yx19196.handler.CheckTokenThread;
import com.yx19196.listener.MyFragmentListener;
import com.yx19196.utils.PrefUtils;
import com.yx19196.utils.Utils;
import com.yx19196.view.CircleImageView;
import com.yx19196.yllive.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * “我的”页面
 */

public class MyFragment extends Fragment{

	private View view;
	/**
	 * Last PersonalInfo passed to setInfo by any of the event handlers; not set in onCreateView,
	 * whose local variable of the same name hides this field.
	 */
	private PersonalInfo info;
	private RelativeLayout loginLayout;//登录根布局
	private RelativeLayout updatePwdLayout;//修改密码根布局
	private RelativeLayout accountLayout;
	private RelativeLayout rlSetting;
	private RelativeLayout rlService;
	private RelativeLayout rlLongPay;
	private RelativeLayout rlPersonalInfo;
	private RelativeLayout rechargeLayout;//充值根布局
	private RelativeLayout rlMyGames;//玩过的游戏
	private TextView tvLogin;
	private RelativeLayout rlMyvourch;//礼包
	private TextView tvNick;
	private TextView tvAccount;
	private TextView tvBind;
	private CircleImageView ivHead;
	private TextView tvLBBalance;
	/**
	 * Phone number kept across events so that editInfo can copy it into later edit events; set to
	 * "" on logout.
	 */
	private String bindPhone;

	private ProgressBar progressBar;
	private TextView tvVIPLevel;
	private TextView tvVIPProgress;
	private ImageView ivVipLogo;
	private ImageView ivLBPay;
	private ImageView ivAccountSafe;

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// Registered on every view creation and removed in onDestroyView; EventBus throws if the
		// same subscriber is registered twice, so the two calls must stay paired.
		EventBus.getDefault().register(this);
		view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my_layout, container, false);
		
		initViews(); // 初始化组件
		String spUserName = PrefUtils.getString(getActivity(), "username", null);
		String spToken = PrefUtils.getString(getActivity(), "token", null);
		String gameToken = PrefUtils.getString(getActivity(), "gametoken", null);
		// A saved session needs all three values non-empty; after exitLogin they are "", so no
		// token check runs.
		if (!TextUtils.isEmpty(spUserName) && !TextUtils.isEmpty(spToken) && !TextUtils.isEmpty(gameToken)) {
			// Disables the login row while the check runs; the result is handled by
			// CheckTokenHandler, not here.
			loginLayout.setEnabled(false);
			PersonalInfo info = new PersonalInfo();
			info.setUsername(spUserName);
			info.setToken(spToken);
			info.setGametoken(gameToken);
			CheckTokenHandler handler = new CheckTokenHandler((MainActivity)getActivity(), info);
			CheckTokenThread thread = new CheckTokenThread(getActivity(), handler, spToken);
			thread.start();
		}
		
		// Built after initViews, so the listener receives a fragment whose widgets are already
		// bound.
		listener = new MyFragmentListener(this,getActivity());//点击事件监听
		
		return view;
	}
	
	private MyFragmentListener listener;
	
	@SuppressLint("ResourceAsColor") 
	private void initViews() {
		loginLayout = (RelativeLayout) view.findViewById(R.id.rl_login);
		updatePwdLayout = (RelativeLayout) view.findViewById(R.id.rl_update_pwd);
		accountLayout = (RelativeLayout) view.findViewById(R.id.rl_account_security);
		rlSetting = (RelativeLayout) view.findViewById(R.id.rl_setting);
		rlService = (RelativeLayout) view.findViewById(R.id.rl_customer_service);
		rlLongPay = (RelativeLayout) view.findViewById(R.id.rl_long_pay);
		rlPersonalInfo=(RelativeLayout) view.findViewById(R.id.rl_personal_info);
		rlMyvourch=(RelativeLayout) view.findViewById(R.id.rl_storage_box);
		rlMyGames=(RelativeLayout) view.findViewById(R.id.rl_my_games);
		rlMyGames.setVisibility(View.VISIBLE);
		tvLogin = (TextView) view.findViewById(R.id.tv_login);
		tvNick=(TextView) view.findViewById(R.id.tv_nick);
		tvAccount=(TextView) view.findViewById(R.id.tv_account);
		tvBind=(TextView) view.findViewById(R.id.tv_bind);
		tvLBBalance=(TextView) view.findViewById(R.id.tv_balance);
		ivHead=(CircleImageView) view.findViewById(R.id.iv_head);
		progressBar = (ProgressBar) view.findViewById(R.id.vipProgressBar);
		tvVIPLevel = (TextView) view.findViewById(R.id.tv_vip_name);
		tvVIPProgress = (TextView) view.findViewById(R.id.tv_vip_progress);
		ivVipLogo = (ImageView) view.findViewById(R.id.iv_vip_logo);
		ivAccountSafe = (ImageView) view.findViewById(R.id.iv_account_safe);
		ivLBPay = (ImageView) view.findViewById(R.id.iv_long);
		// Both icons are forced to 25dp square whatever size the layout file gives them.
		setImg(ivAccountSafe);
		setImg(ivLBPay);

		
	}
	
	/* 接收EventBus发来的用户信息事件 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEventMainThread(PersonalInfo info) {
		// Types 1 and 2 both count as login, 3 and 4 both as registration, 5 is logout, 6 a
		// profile edit and 7 a binding update; any other type is ignored. Running on the main
		// thread lets every handler touch views directly.
		switch (info.getType()) {
		case 1:
			loginSuccess(info);
			break;
		case 2:
			loginSuccess(info);
			break;
		case 3:
			registerSuccess(info);
			break;
		case 4:
			registerSuccess(info);
			break;
		case 5:
			exitLogin();
			break;
		case 6:
			editInfo(info);
			break;
		case 7:
			updateBudingInfo(info);
			break;

		default:
			break;
		}
	}
	
	
	public void setImg(ImageView iv) {
		// Reuses the params the inflated layout already attached, so this must run after the view
		// is inflated.
		ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
		layoutParams.height = Utils.dip2px(getActivity(), 25);
		layoutParams.width = Utils.dip2px(getActivity(), 25);
		iv.setLayoutParams(layoutParams);
	}

	public void loginSuccess(PersonalInfo info) { // 登录成功
		// An empty nickname is replaced by the default name both on screen and in the info object
		// that setInfo then stores.
		if (TextUtils.isEmpty(info.getUserIName())) {
			info.setUserIName("19196玩家");
			tvNick.setText("19196玩家");
		}else {
			tvNick.setText(info.getUserIName() +"");
		}
		setInfo(info);
		tvLogin.setVisibility(View.GONE);
		rlPersonalInfo.setVisibility(View.VISIBLE);
		// The account line comes from the global Constant.USERNAME, not from the event.
		tvAccount.setText(Constant.USERNAME);
		
		// Only null counts as unbound; an empty string still shows "bound" and is stored as the
		// phone.
		if (info.getBindPhone()!=null) {
			tvBind.setText("已绑定");
			setBindPhone(info.getBindPhone());
			
		}else {
			tvBind.setText("未绑定");
		}
		tvLBBalance.setText("龙币余额：" + info.getLbBalance()+"个");

		String url = info.getImageUrl();		
		// The avatar is loaded only for a non-empty string that Utils.isUrl accepts; anything else
		// shows the bundled default image.
		if (!TextUtils.isEmpty(url)) {
			boolean isUrl = Utils.isUrl(url);
			if (isUrl) {
				ImageLoader.getInstance().displayImage(url, ivHead);
			}else {
				ivHead.setImageResource(R.drawable.sobot_pop_satisfaction2x);
			}
		}else {
			ivHead.setImageResource(R.drawable.sobot_pop_satisfaction2x);
		}

		ImageLoader.getInstance().displayImage(info.getRankImage(), ivVipLogo);
		String experience = info.getExperience();
		String maxPoints = info.getNextLevlePoints();
		// Percentage in integer arithmetic, e.g. experience "45" and next level "200" give
		// 45*100/200 = 22. Non-numeric strings make Integer.valueOf throw NumberFormatException,
		// and a next level of "0" makes the division throw ArithmeticException.
		progressBar.setProgress((Integer.valueOf(experience)*100)/Integer.valueOf(maxPoints));
		// A maximum of 100 matches the 0 to 100 scale computed on the previous line.
		progressBar.setMax(100);
		tvVIPLevel.setText("VIP"+info.getVipLevle());
		tvVIPProgress.setText(experience+"/"+maxPoints);
	}

	public void updateBudingInfo(PersonalInfo info){
		setInfo(info);
		// When the phone is null the remembered bindPhone keeps its earlier value; only the label
		// changes.
		if (info.getBindPhone()!=null) {
			setBindPhone(info.getBindPhone());
			tvBind.setText("已绑定");
		}else {
			tvBind.setText("未绑定");
		}
	}
	
	/**
	 * A new account has no history, so balance, VIP level and progress are shown as zero instead
	 * of being read from the event.
	 */
	public void registerSuccess(PersonalInfo info) { // 注册成功
		setInfo(info);
		String url = info.getImageUrl();
		if (!TextUtils.isEmpty(url)) {
			boolean isUrl = Utils.isUrl(url);
			if (isUrl) {
				ImageLoader.getInstance().displayImage(url, ivHead);
			}else {
				ivHead.setImageResource(R.drawable.sobot_pop_satisfaction2x);
			}
		}else {
			ivHead.setImageResource(R.drawable.sobot_pop_satisfaction2x);
		}

		// Sets the default name after setInfo has already stored this same object, so the stored
		// info carries it too.
		info.setUserIName("19196玩家");
		// Unlike login, this does not update the remembered bindPhone.
		if (info.getBindPhone()!=null) {
			tvBind.setText("已绑定");
		}else {
			tvBind.setText("未绑定");
		}
		tvLBBalance.setText("龙币余额：" + 0 +"个");
		tvNick.setText("19196玩家");
		tvLogin.setVisibility(View.GONE);
		rlPersonalInfo.setVisibility(View.VISIBLE);
		tvAccount.setText(Constant.USERNAME);
		progressBar.setProgress(0);
		progressBar.setMax(100);
		tvVIPLevel.setText("VIP"+0);
		tvVIPProgress.setText(0+"/"+0);
	}

	public void exitLogin() { // 退出登录
		// Deletes every stored login record before resetting the panel.
		UserLoginInfoDao mUserLoginDao = new UserLoginInfoDao(getActivity());
		mUserLoginDao.deleteAll();
		tvLogin.setVisibility(View.VISIBLE);
		rlPersonalInfo.setVisibility(View.GONE);
		tvBind.setText("");
		tvLBBalance.setText("");
		ivHead.setImageResource(R.drawable.sobot_pop_satisfaction2x);
		// Both the global Constant values and the preferences are cleared, so neither the current
		// process nor the next onCreateView sees a session.
		Constant.USERNAME="";
		Constant.TOKEN="";
		Constant.GAMETOKEN="";		
		PrefUtils.setString(getActivity(), "username", "");
		PrefUtils.setString(getActivity(), "token", "");
		PrefUtils.setString(getActivity(), "gametoken", "");		
		setBindPhone("");
	}

	public void editInfo(PersonalInfo info) {
		// Carries the remembered phone into the edited info before it is stored, so the binding is
		// not lost when the edit event has none.
		info.setBindPhone(getBindPhone());
		setInfo(info);
		// No default name is applied here, unlike loginSuccess, so an empty nickname shows as
		// blank.
		tvNick.setText(info.getUserIName());
		String url = info.getImageUrl();		
		if (!TextUtils.isEmpty(url)) {
			boolean isUrl = Utils.isUrl(url);
			if (isUrl) {
				ImageLoader.getInstance().displayImage(url, ivHead);
			}else {
				ivHead.setImageResource(R.drawable.sobot_pop_satisfaction2x);
			}
		}else {
			ivHead.setImageResource(R.drawable.sobot_pop_satisfaction2x);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the register call in onCreateView so a destroyed view no longer receives
		// events.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Accessors give any object holding this fragment the bound widgets and state; the setters
	 * only replace the field and change nothing on screen.
	 */
	public TextView getTvNick() {
		return tvNick;
	}

	public void setTvNick(TextView tvNick) {
		this.tvNick = tvNick;
	}

	public TextView getTvAccount() {
		return tvAccount;
	}

	public void setTvAccount(TextView tvAccount) {
		this.tvAccount = tvAccount;
	}

	public RelativeLayout getRlLongPay() {
		return rlLongPay;
	}

	public void setRlLongPay(RelativeLayout rlLongPay) {
		this.rlLongPay = rlLongPay;
	}

	public RelativeLayout getRlService() {
		return rlService;
	}

	public void setRlService(RelativeLayout rlService) {
		this.rlService = rlService;
	}

	public RelativeLayout getRlSetting() {
		return rlSetting;
	}

	public void setRlSetting(RelativeLayout rlSetting) {
		this.rlSetting = rlSetting;
	}

	public RelativeLayout getRechargeLayout() {
		return rechargeLayout;
	}

	public void setRechargeLayout(RelativeLayout rechargeLayout) {
		this.rechargeLayout = rechargeLayout;
	}

	public RelativeLayout getUpdatePwdLayout() {
		return updatePwdLayout;
	}

	public void setUpdatePwdLayout(RelativeLayout updatePwdLayout) {
		this.updatePwdLayout = updatePwdLayout;
	}

	public RelativeLayout getLoginLayout() {
		return loginLayout;
	}

	public void setLoginLayout(RelativeLayout loginLayout) {
		this.loginLayout = loginLayout;
	}

	public RelativeLayout getAccountLayout() {
		return accountLayout;
	}

	public void setAccountLayout(RelativeLayout accountLayout) {
		this.accountLayout = accountLayout;
	}

	public RelativeLayout getRlPersonalInfo() {
		return rlPersonalInfo;
	}

	public void setRlPersonalInfo(RelativeLayout rlPersonalInfo) {
		this.rlPersonalInfo = rlPersonalInfo;
	}

	public TextView getTvLogin() {
		return tvLogin;
	}

	public void setTvLogin(TextView tvLogin) {
		this.tvLogin = tvLogin;
	}

	public RelativeLayout getRlMyvourch() {
		return rlMyvourch;
	}

	public void setRlMyvourch(RelativeLayout rlMyvourch) {
		this.rlMyvourch = rlMyvourch;
	}

	public ImageView getIvHead() {
		return ivHead;
	}

	/**
	 * Takes a CircleImageView while getIvHead returns it as a plain ImageView.
	 */
	public void setIvHead(CircleImageView ivHead) {
		this.ivHead = ivHead;
	}

	public TextView getTvBind() {
		return tvBind;
	}

	public void setTvBind(TextView tvBind) {
		this.tvBind = tvBind;
	}

	public TextView getTvLBBalance() {
		return tvLBBalance;
	}

	public void setTvLBBalance(TextView tvLBBalance) {
		this.tvLBBalance = tvLBBalance;
	}

	public PersonalInfo getInfo() {
		return info;
	}

	public void setInfo(PersonalInfo info) {
		this.info = info;
	}

	public String getBindPhone() {
		return bindPhone;
	}

	public void setBindPhone(String bindPhone) {
		this.bindPhone = bindPhone;
	}

	public RelativeLayout getRlMyGames() {
		return rlMyGames;
	}

	public void setRlMyGames(RelativeLayout rlMyGames) {
		this.rlMyGames = rlMyGames;
	}

}
