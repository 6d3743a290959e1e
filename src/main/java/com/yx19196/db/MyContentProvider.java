/*
 * Exposes the user_login_info table of a DbOpenHelper database through a content provider under
 * the com.ylong196 authority. The static UriMatcher maps .../info to the whole table and
 * .../info/# to a single row, and getType, insert and query switch on that match. onCreate must
 * run before insert or query, because it creates the helper those methods open the database from.
 */
package com.yx19196.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

public class MyContentProvider extends ContentProvider{

	static String content_type = "vnd.android.cursor.dir/infos";
	static String content_item_type = "vnd.android.cursor.item/info";
	static String AUTHORITY = "com.ylong196";
	static final int CODE = 1;
	static final int CODES = 2;
	/**
	 * The matcher is built once in the static block; a URI it does not match returns NO_MATCH,
	 * which falls to each switch's default branch.
	 */
	static UriMatcher uriMatcher = null;
	static{
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(AUTHORITY,"info",CODES);
		uriMatcher.addURI(AUTHORITY,"info/#",CODE);
	}
	private DbOpenHelper dbHelper = null;
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		String value = null;
		switch (uriMatcher.match(uri)) {
		case CODES:
			value = content_type;
			break;
		case CODE:
			value = content_item_type;
			break;
		default:
			throw new IllegalArgumentException("throw uri:"+uri.toString());
		}
		return value;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Uri result = null;
		switch (uriMatcher.match(uri)) {
		case CODES:
			// The "username" null-column hack lets an empty ContentValues still insert a row, with
			// username set to NULL; a failed insert returns -1, which then becomes the URI's id.
			long id = db.insert("user_login_info", "username", values);
			result =  ContentUris.withAppendedId(uri, id);
			break;
		case CODE:
			id = db.insert("user_login_info", "username", values);
			String path = uri.toString();
			// replace the trailing id segment with the new row id
			result = Uri.parse(path.substring(0,path.lastIndexOf("/") + 1)+id);
			break;
		default:
			throw new IllegalArgumentException("throw Uri:"+uri.toString());
		}
		return result;
	}

	@Override
	public boolean onCreate() {
		dbHelper = new DbOpenHelper(getContext());
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor c = null;
		switch (uriMatcher.match(uri)) {
		case CODES:
			c = db.query("user_login_info", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		case CODE:
			long id = ContentUris.parseId(uri);
			String where = "_id="+id;
			where += (!TextUtils.isEmpty(selection))?" AND ("+selection+")":"";
			c = db.query("user_login_info", projection, where, selectionArgs, null, null, sortOrder);
			break;
		default:
			// An unmatched URI returns a null cursor here, whereas getType and insert throw
			// IllegalArgumentException.
			break;
		}
		return c;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}

}
