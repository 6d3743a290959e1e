/*
 * Builds form parameters for each server API, sends them with HttpURLConnection and wraps the
 * outcome in an HttpPostResultVo instead of throwing. Every API method starts from a fresh
 * baseParams map holding the channel fields from Constant, adds its own keys, and calls doGet or
 * doPost. Both encode through encodeParams and end in request, which opens one connection per call
 * and disconnects it on every path. Calls block until a response or a timeout, so they run off the
 * main thread, as the task and thread that use this class do. The single instance holds no state
 * of its own.
 */
package com.yx19196.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import com.yx19196.global.Constant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HTTP 请求 (HttpURLConnection)
 * 返回的 HttpPostResultVo 不为 null：成功 (HTTP 200) 时 resultCode 为 RESULT_OK，resultContent 为应答内容；
 * 否则 resultCode 为 HTTP 状态码或 RESULT_FAIL，resultContent 为错误提示
 */
public class HttpRequest {

	private static final String TAG = "HttpRequest";
	/** 请求成功 */
	public static final int RESULT_OK = 66560;
	/** 网络异常 */
	public static final int RESULT_FAIL = 66561;
	/**
	 * Connecting waits at most 10 s and each read at most 20 s. When either runs out, a
	 * SocketTimeoutException is raised; it is an IOException, so it ends as RESULT_FAIL.
	 */
	private static final int CONNECT_TIMEOUT = 10 * 1000;
	private static final int READ_TIMEOUT = 20 * 1000;
	private static final String CHARSET = "UTF-8";

	private static HttpRequest instance;

	private HttpRequest() {
	}

	/**
	 * Created lazily under the class lock, so concurrent first calls share one instance.
	 */
	public static synchronized HttpRequest getInstance() {
		if (instance == null) {
			instance = new HttpRequest();
		}
		return instance;
	}

	/**
	 * 每个请求都带的参数：渠道信息
	 */
	public static Map<String, String> baseParams(Context context) {
		// A new LinkedHashMap on each call, so callers can add keys without affecting other
		// requests, and keys go out in insertion order.
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("introduction", Constant.INTRODUCTION);
		params.put("sourceid", Constant.SOURCEID);
		params.put("other", Constant.OTHER);
		return params;
	}

	/**
	 * 账号类请求的参数：渠道信息及客户端版本号 (versionCode)
	 */
	public static Map<String, String> appParams(Context context) throws PackageManager.NameNotFoundException {
		// Throws NameNotFoundException if the package cannot be looked up; versionCode is sent as
		// decimal text.
		PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		Map<String, String> params = baseParams(context);
		params.put("version", String.valueOf(info.versionCode));
		return params;
	}

	/** 开机图片 */
	public HttpPostResultVo getSplashImg(Context context) {
		return doGet(Constant.url(Constant.SPLASH_IMG_PATH), baseParams(context));
	}

	/** 发现页轮播图 */
	public HttpPostResultVo getFindData(Context context) {
		return doGet(Constant.url(Constant.CAROUSEL_IMG_PATH), baseParams(context));
	}

	/** 最新版本信息 */
	public HttpPostResultVo getVersion(Context context) {
		Map<String, String> params = baseParams(context);
		params.put("platform", "android");
		params.put("package", context.getPackageName());
		return doGet(Constant.url(Constant.VERSION_PATH), params);
	}

	/** 验证登录令牌 */
	public HttpPostResultVo checkToken(Context context, String token) {
		Map<String, String> params = baseParams(context);
		params.put("token", token);
		return doPost(Constant.url(Constant.CHECK_TOKEN_PATH), params);
	}

	/** 游戏中心地址 */
	public HttpPostResultVo getGameCenterURL(Context context, String token) {
		Map<String, String> params = baseParams(context);
		params.put("token", token);
		return doPost(Constant.url(Constant.GAME_CENTER_PATH), params);
	}

	/** 龙币查询 */
	public HttpPostResultVo searchLB(Constant.LB_FLAG flag, Context context, String username) {
		Map<String, String> params = baseParams(context);
		params.put("username", username);
		// The address comes from the enum constant rather than from a path, so each LB_FLAG picks
		// its own endpoint.
		return doPost(flag.getUrl(), params);
	}

	/** 用户的礼包，分页 */
	public HttpPostResultVo getUserGift(Context context, String username, String page) {
		Map<String, String> params = baseParams(context);
		params.put("username", username);
		params.put("page", page);
		return doPost(Constant.url(Constant.USER_GIFT_PATH), params);
	}

	/** 用户的代金券，gameId 为空时为全部游戏 */
	public HttpPostResultVo getVoucher(Context context, String gameId, String username) {
		Map<String, String> params = baseParams(context);
		// A null gameId is dropped by encodeParams, so the key is not sent at all.
		params.put("game_id", gameId);
		params.put("username", username);
		return doPost(Constant.url(Constant.VOUCHER_PATH), params);
	}

	/** 兑换代金券 */
	public HttpPostResultVo exchangeVoucher(Context context, String voucherKey, String username) {
		Map<String, String> params = baseParams(context);
		params.put("voucher_key", voucherKey);
		params.put("username", username);
		return doPost(Constant.url(Constant.EXCHANGE_VOUCHER_PATH), params);
	}

	/** 上传头像 (JPEG, Base64) */
	public HttpPostResultVo uploadHead(Context context, String username, Bitmap head) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// JPEG at quality 90. NO_WRAP keeps the Base64 on one line, and encodeParams then escapes
		// its '+', '/' and '=' for the form body.
		head.compress(Bitmap.CompressFormat.JPEG, 90, out);
		Map<String, String> params = baseParams(context);
		params.put("username", username);
		params.put("image", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
		return doPost(Constant.url(Constant.UPLOAD_HEAD_PATH), params);
	}

	public HttpPostResultVo doGet(String url, Map<String, String> params) {
		String query = encodeParams(params);
		if (query.length() > 0) {
			// Joins with '&' when the address already has a query: "...?x=1" plus "a=2" gives
			// "...?x=1&a=2".
			url = url + (url.contains("?") ? "&" : "?") + query;
		}
		// A null body tells request to write no output, which keeps this a plain GET.
		return request("GET", url, null);
	}

	public HttpPostResultVo doPost(String url, Map<String, String> params) {
		return request("POST", url, encodeParams(params));
	}

	/**
	 * 参数编码为 a=1&b=2，值为 null 的参数不发送
	 */
	public static String encodeParams(Map<String, String> params) {
		StringBuilder sb = new StringBuilder();
		if (params == null) {
			return "";
		}
		try {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				// Example: {a:"1", b:null, c:"x y"} encodes to "a=1&c=x+y"; the null entry adds
				// neither key nor separator.
				if (entry.getValue() == null) {
					continue;
				}
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(entry.getKey(), CHARSET)).append('=')
						.append(URLEncoder.encode(entry.getValue(), CHARSET));
			}
		} catch (UnsupportedEncodingException e) {
			// UTF-8 must be supported on every Java platform, so this does not occur in practice;
			// it is rethrown unchecked so callers need no catch.
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}

	private HttpPostResultVo request(String method, String url, String body) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod(method);
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setUseCaches(false);
			conn.setRequestProperty("Accept", "application/json");
			if (body != null) {
				byte[] data = body.getBytes(CHARSET);
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + CHARSET);
				// The length is taken from the encoded byte count, not the character count, and
				// the body is streamed without further buffering.
				conn.setFixedLengthStreamingMode(data.length);
				OutputStream os = conn.getOutputStream();
				try {
					os.write(data);
				} finally {
					// Closed in finally so the stream is released even when write fails; that
					// failure still reaches the IOException handler below.
					os.close();
				}
			}
			int code = conn.getResponseCode();
			// Only 200 counts as success. Any other status, including other 2xx codes such as 204,
			// returns that code with a retry message, and the body is not read.
			if (code != HttpURLConnection.HTTP_OK) {
				Log.w(TAG, method + " " + url + " -> " + code);
				return new HttpPostResultVo(code, "服务器繁忙，请稍后重试(" + code + ")");
			}
			return new HttpPostResultVo(RESULT_OK, read(conn.getInputStream()));
		} catch (IOException e) {
			Log.w(TAG, method + " " + url + " failed: " + e);
			return new HttpPostResultVo(RESULT_FAIL, "网络异常，请检查网络是否正常");
		} finally {
			if (conn != null) {
				// Runs on every path, including the early non-200 return.
				conn.disconnect();
			}
		}
	}

	private static String read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			// The whole body is buffered and decoded once, so a multi-byte UTF-8 character split
			// across two 4096-byte reads still decodes correctly.
			return out.toString(CHARSET);
		} finally {
			in.close();
		}
	}
}
