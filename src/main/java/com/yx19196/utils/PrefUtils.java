/*
 * Reads and writes strings in the private "config" preferences file. setString uses commit, which
 * writes synchronously and blocks the calling thread until the value is saved.
 */
package com.yx19196.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写
 */
public class PrefUtils {

	private static final String PREF_NAME = "config";

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String key, String defValue) {
		return getPreferences(context).getString(key, defValue);
	}

	public static void setString(Context context, String key, String value) {
		getPreferences(context).edit().putString(key, value).commit();
	}
}
