/*
 * Reads and writes two tables in the database opened through DbOpenHelper: saved logins, and the
 * channel fields introduction, sourceid and other. Each method fetches the database from the
 * helper at call time rather than keeping it open. Login rows are written whole. Channel rows are
 * inserted, then updated in place, and read back by taking the lowest _id.
 */
package com.yx19196.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yx19196.bean.AppInformation;
import com.yx19196.bean.UserLoginInfoVo;

/**
 * 登录信息表 user_login_info 及渠道信息表 user_introduction (DbOpenHelper 的数据库, MyContentProvider 对外提供)
 */
public class UserLoginInfoDao {

	private static final String TABLE_LOGIN = "user_login_info";
	private static final String TABLE_INTRODUCTION = "user_introduction";

	private DbOpenHelper dbHelper;

	public UserLoginInfoDao(Context context) {
		// The application context is passed to the helper, so it outlives any single screen.
		dbHelper = DbOpenHelper.getInstance(context.getApplicationContext());
	}

	/**
	 * 保存登录信息，同名用户则覆盖
	 */
	public long insert(UserLoginInfoVo user) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("username", user.getUserName());
		values.put("password", user.getPassWord());
		// Both flags are stored as true on every save, so a saved login is always set to remember
		// the password and log in automatically. token_time receives the same value as
		// last_login_time.
		values.put("is_rember_pass", true);
		values.put("is_auto_login", true);
		values.put("token", user.getToken());
		values.put("last_login_time", user.getLastLoginTime());
		values.put("token_time", user.getLastLoginTime());
		// CONFLICT_REPLACE removes a row that clashes on a unique or primary key and inserts this
		// one. It returns the new row id, or -1 on error.
		return db.insertWithOnConflict(TABLE_LOGIN, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/**
	 * 清空登录信息
	 */
	public void deleteAll() {
		dbHelper.getWritableDatabase().delete(TABLE_LOGIN, null, null);
	}

	/**
	 * 保存的渠道信息，没有时为 null
	 */
	public AppInformation searchAPPInfo() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// Ordering by _id with limit "1" picks the earliest inserted row, so extra rows left by
		// repeated insert calls are ignored.
		Cursor cursor = db.query(TABLE_INTRODUCTION, new String[] { "introduction", "sourceid", "other" }, null, null,
				null, null, "_id", "1");
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			AppInformation info = new AppInformation();
			info.setIntroduction(cursor.getString(0));
			info.setSouceid(cursor.getString(1));
			info.setOther(cursor.getString(2));
			return info;
		} finally {
			// Closed in finally, so the cursor is released on the null return as well as on
			// success.
			cursor.close();
		}
	}

	/**
	 * 保存渠道信息
	 */
	public long insert(String introduction, String sourceid, String other) {
		return dbHelper.getWritableDatabase().insert(TABLE_INTRODUCTION, null, introductionValues(introduction, sourceid, other));
	}

	/**
	 * 更新渠道信息
	 */
	public int update(String introduction, String sourceid, String other) {
		// A null where clause updates every row. The return is the number of rows changed, which
		// is 0 when the table is empty; in that case nothing is stored until insert is called.
		return dbHelper.getWritableDatabase().update(TABLE_INTRODUCTION, introductionValues(introduction, sourceid, other),
				null, null);
	}

	private ContentValues introductionValues(String introduction, String sourceid, String other) {
		ContentValues values = new ContentValues();
		values.put("introduction", introduction);
		values.put("sourceid", sourceid);
		values.put("other", other);
		return values;
	}
}
