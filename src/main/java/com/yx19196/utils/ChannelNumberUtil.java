/*
 * Resolves three channel values (introduction, sourceid, other) into the static fields of Constant
 * and keeps a stored copy through UserLoginInfoDao. Each value comes from the APK's "yl" channel
 * map, else application meta-data, else "0". A stored record is overwritten only when the fresh
 * introduction isn't "0"; otherwise the stored values are used.
 */
package com.yx19196.utils;

import android.content.Context;
import android.text.TextUtils;

import com.yx19196.bean.AppInformation;
import com.yx19196.db.UserLoginInfoDao;
import com.yx19196.global.Constant;

import java.util.Map;

/**
 * <p>类名称：ChannelNumberUtil</p>
 * <p>类描述：获取渠道号</p>
 */
public class ChannelNumberUtil {
	/**
	 * 获取渠道号
	 * @param context
	 */
	public static void getChannelNumber(Context context) {
		UserLoginInfoDao sdkInfoDao = new UserLoginInfoDao(context);
		if (sdkInfoDao.searchAPPInfo() == null) {
			AppInformation publicVariables = getAppInfor(context);
			// Constant must be filled before insert, because insert reads its values from
			// Constant.
			setMETA_INFO(publicVariables);
			sdkInfoDao.insert(Constant.INTRODUCTION, Constant.SOURCEID, Constant.OTHER);
		} else {
			// A non-"0" introduction from the APK or meta-data replaces the stored record.
			if (!getAppInfor(context).getIntroduction().equals("0")) {
				AppInformation publicVariables = getAppInfor(context);
				setMETA_INFO(publicVariables);
				sdkInfoDao.update(Constant.INTRODUCTION, Constant.SOURCEID, Constant.OTHER);
			} else {
				// The introduction resolved to "0", so the stored values are used instead.
				AppInformation publicVariables = sdkInfoDao.searchAPPInfo();
				setMETA_INFO(publicVariables);
			}
		}
	}
	
	private static AppInformation getAppInfor(Context context) {
		AppInformation appInformation = new AppInformation();
		Map<String, String> channelFromApk = Utils.getChannelFromApk(context, "yl");
		String introduction = channelFromApk.get("introduction");
		String sourceid = channelFromApk.get("sourceid");
		String other = channelFromApk.get("other");
		appInformation.setIntroduction(getParam(context, introduction, "introduction"));
		appInformation.setSouceid(getParam(context, sourceid, "sourceid"));
		appInformation.setOther(getParam(context, other, "other"));
		return appInformation;
	}
	
	/**
	 * 获取参数
	 * @param context
	 * @param introduction
	 * @param string
	 * @return
	 */
	private static String getParam(Context context, String introduction, String string) {
		// Example: an empty "yl" entry and no meta-data key give "0".
		if (TextUtils.isEmpty(introduction)) {
			introduction = Utils.getApplicationMetaData(context, string);
			if (TextUtils.isEmpty(introduction)) {
				introduction = "0";
			}
		}
		return introduction;		
	}

	private static void setMETA_INFO(AppInformation appInformation) {
		Constant.INTRODUCTION = appInformation.getIntroduction();
		Constant.SOURCEID = appInformation.getSouceid();
		Constant.OTHER = appInformation.getOther();
	}
}
