/*
 * Reads device and app facts from Android system services and build constants: telephony
 * identifiers, the version code, screen size, SDK level, SD card state and the Wi-Fi MAC. It also
 * finds the Activity behind a Context and hides the soft keyboard. Every method is static and
 * keeps no state. Several of them return an empty string, zero, a caller default or a fixed string
 * instead of throwing.
 */
package com.raldanor.mvp.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class TelephoneUtil {

	/**
	 * Returns the telephony device id when it is non-empty, otherwise the MAC of the current Wi-Fi
	 * connection; getDeviceId is queried twice, once to test and once to read.
	 */
	public static String getIMEI(Context ctx) {
		String imei;
		TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		if (!TextUtils.isEmpty(tm.getDeviceId())) {
			imei = tm.getDeviceId();
		} else {
			// 获得WifiManager
			WifiManager wifi = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
			// 获得WifiInfo
			WifiInfo info = wifi.getConnectionInfo();
			imei = info.getMacAddress();
		}
		return imei;
	}

	/**
	 * Unlike the one-argument form there is no Wi-Fi fallback: an empty or null device id yields
	 * the caller's enptyReturn.
	 */
	public static String getIMEI(Context ctx, String enptyReturn) {
		String imei = enptyReturn;
		TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		if (!TextUtils.isEmpty(tm.getDeviceId())) {
			imei = tm.getDeviceId();
		}
		return imei;
	}

	public static String getIMSI(final Context context) {
		TelephonyManager mTelephonyMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = mTelephonyMgr.getSubscriberId();
		// Null and empty subscriber ids both become "", so callers never receive null.
		if (TextUtils.isEmpty(imsi)) {
			imsi = "";
		}
		return imsi;
	}

	public static boolean hasSDCard() {
		String status = Environment.getExternalStorageState();

        return Environment.MEDIA_MOUNTED.equals(status);
    }
	/**
	 * Returns the package's versionCode; any lookup failure is printed and gives 0.
	 */
	public static int getVerName(Context context) {
		int verCode = 0;
		try {
			verCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return verCode;
	}
	public static String getDeviceModel() {

		return Build.MODEL;
	}
	/**
	 * The context must be an Activity, because it is cast to reach its window manager; height
	 * comes first, so a 1080-wide, 1920-high screen gives "1920*1080".
	 */
	public static String getDisplayMetrics(Context context) {

		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
		StringBuilder sb = new StringBuilder();
		sb.append(mDisplayMetrics.heightPixels)
				.append("*")
				.append(mDisplayMetrics.widthPixels);

		return sb.toString();
	}



	/**
	 * 获取手机号码
	 */
	public static String getPhoneNum(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String PhoneNum = "";
		// A SecurityException from getLine1Number is printed and leaves the empty string as the
		// result.
		try {
			PhoneNum = tm.getLine1Number();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return PhoneNum;
	}


	/***
	 * 获取手机系统版本号
	 */
	public static String getSystemVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	public static int getAndroidSDKVersion() {
		return android.os.Build.VERSION.SDK_INT;
	}

	public static boolean hasJellyBean() {
		return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN;
	}

	public static boolean hasHoneycomb() {
		return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB;
	}

	/**
	 * Unwraps ContextWrapper base contexts recursively until an Activity is found; null, or a
	 * context that is neither an Activity nor a wrapper, ends with null.
	 */
	public static Activity scanForActivity(Context mContext) {
		if (mContext == null) return null;
		else if (mContext instanceof Activity) return (Activity) mContext;
		else if (mContext instanceof ContextWrapper) return scanForActivity(((ContextWrapper) mContext).getBaseContext());
		return null;
	}

	/**
	 * 判断指定进程是否正在运行
	 * @param context
	 * @param packageName
	 * @return
	 */
	public static boolean isRunning(Context context, String packageName){
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
		// Only a process whose name equals packageName exactly counts as running.
		for (ActivityManager.RunningAppProcessInfo rapi : infos) {
			if(rapi.processName.equals(packageName))
				return true;
		}
		return false;
	}

	public static String getMac(Context context){
		// This fixed string is returned when no wlan0 interface exists or enumeration throws,
		// while a wlan0 interface without a hardware address returns "".
		String MAC = "02:00:00:00:00:00";
		try {
			List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface nif : all) {
				if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
				byte[] macBytes = nif.getHardwareAddress();
				if (macBytes == null) {
					return "";
				}
				StringBuilder res1 = new StringBuilder();
				// Each byte becomes two upper-case hex digits and a colon, then the trailing colon
				// is removed, so bytes 0x0A, 0x1B give "0A:1B".
				for (byte b : macBytes) {
					res1.append(String.format("%02X:", b));
				}

				if (res1.length() > 0) {
					res1.deleteCharAt(res1.length() - 1);
				}
				MAC = res1.toString();
				return MAC;
			}
		} catch (Exception ex) {
		}
		return MAC;
	}

	/**
	 * A null view makes this a no-op; otherwise its window token tells the input method which
	 * window's keyboard to hide.
	 */
	public static void closeKeyBoard(Context ctx, View view){
		if(view != null) {
			InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}
