/*
 * Reports whether the device has an active, connected network. A missing ConnectivityManager or no
 * active network both count as offline. getActiveNetworkInfo needs the ACCESS_NETWORK_STATE
 * permission.
 */
package com.yx19196.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class JudgeNetState {

	/**
	 * 是否有可用的网络连接
	 */
	public static boolean checkNetWorkStatus(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) {
			return false;
		}
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
