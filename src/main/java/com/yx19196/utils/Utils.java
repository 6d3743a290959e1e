/*
 * Groups small stateless helpers. They set up the image loader, convert dip values, check phone
 * numbers and URLs, format times, pick a random letter and read text. Others read the app's
 * version code, its manifest meta-data and a channel marker inside its own APK. Lookup failures
 * return 0, null or an empty map instead of throwing.
 */
package com.yx19196.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.raldanor.mvp.utils.FileUtils;
import com.raldanor.mvp.utils.ScreenUtil;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 工具类
 */
public class Utils {

	/**
	 * Eleven digits: a 1, then a digit from 3 to 9, then nine more. For example 13800000000
	 * matches and 12800000000 does not.
	 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	private static final Pattern URL = Pattern.compile("^(https?|ftp)://[^\\s/$.?#][^\\s]*$", Pattern.CASE_INSENSITIVE);
	private static final Random RANDOM = new Random();

	/**
	 * 初始化图片加载 (启动页与主页面共用)
	 */
	public static void initImageLoader(Context context) {
		// The check lets several screens call this without initialising the shared ImageLoader
		// twice.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
	}

	/**
	 * dip 转 px
	 */
	public static int dip2px(Context context, float dpValue) {
		return ScreenUtil.dip2px(context, dpValue);
	}

	/**
	 * 是否是手机号码
	 */
	public static boolean isMobileNo(String mobile) {
		// Null gives false, and the input is not trimmed, so a leading space fails.
		return mobile != null && MOBILE.matcher(mobile).matches();
	}

	/**
	 * 是否是网址
	 */
	public static boolean isUrl(String url) {
		// Unlike isMobileNo, this trims the input first.
		return url != null && URL.matcher(url.trim()).matches();
	}

	/**
	 * 当前时间 (毫秒)
	 */
	public static String getCurrentTime() {
		return String.valueOf(System.currentTimeMillis());
	}

	/**
	 * 按格式输出时间
	 */
	public static String getFormatDateTime(Date date, String format) {
		// A new SimpleDateFormat per call avoids sharing one across threads, because that class is
		// not thread-safe. An invalid pattern throws IllegalArgumentException.
		return new SimpleDateFormat(format, Locale.CHINA).format(date);
	}

	/**
	 * 随机小写字母
	 */
	public static char getRandomCharacter() {
		// nextInt(26) returns 0 to 25, so the result runs from 'a' to 'z'.
		return (char) ('a' + RANDOM.nextInt(26));
	}

	/**
	 * 读出文本
	 */
	public static String getTXT2String(InputStream inputStream) {
		return FileUtils.getTXT2String(inputStream);
	}

	/**
	 * 本应用的版本号
	 */
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// When its own package cannot be found this returns 0, which reads the same as a real
			// version code of 0.
			return 0;
		}
	}

	/**
	 * AndroidManifest 中 application 的 meta-data
	 */
	public static String getApplicationMetaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			if (metaData == null || metaData.get(key) == null) {
				return null;
			}
			// A value of any type, such as an integer, comes back as its String.valueOf text.
			return String.valueOf(metaData.get(key));
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * 从安装包的 META-INF/{prefix}_{introduction}_{sourceid}_{other} 文件名读出渠道信息；
	 * 没有这样的文件时返回空的 Map
	 */
	public static Map<String, String> getChannelFromApk(Context context, String prefix) {
		Map<String, String> channel = new HashMap<String, String>();
		String sourceDir = context.getApplicationInfo().sourceDir;
		if (TextUtils.isEmpty(sourceDir)) {
			return channel;
		}
		String start = "META-INF/" + prefix + "_";
		ZipFile zipFile = null;
		try {
			zipFile = new ZipFile(sourceDir);
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				String name = entries.nextElement().getName();
				if (name.startsWith(start)) {
					// Example: prefix "ch" and the entry "META-INF/ch_a_b_c" give introduction a,
					// sourceid b and other c, and any later parts are dropped. "META-INF/ch_"
					// alone gives introduction "", because splitting an empty string yields one
					// empty element.
					String[] split = name.substring(start.length()).split("_");
					if (split.length > 0) {
						channel.put("introduction", split[0]);
					}
					if (split.length > 1) {
						channel.put("sourceid", split[1]);
					}
					if (split.length > 2) {
						channel.put("other", split[2]);
					}
					// Only the first matching entry, in the APK's own order, is used.
					break;
				}
			}
		} catch (IOException e) {
			// 不是安装包 (如测试环境)：没有渠道信息
		} finally {
			if (zipFile != null) {
				try {
					zipFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return channel;
	}
}
