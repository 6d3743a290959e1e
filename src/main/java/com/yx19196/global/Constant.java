/*
 * Holds the app-wide mutable session values and channel fields, plus the relative API paths and
 * the helpers that turn them into full addresses. Each url call resolves the server afresh, so a
 * changed property applies to the next request. USERNAME, TOKEN and GAMETOKEN start empty and are
 * set once a login completes. INTRODUCTION, SOURCEID and OTHER start as "0" and are sent with
 * every request through HttpRequest.baseParams.
 */
package com.yx19196.global;

import android.text.TextUtils;

/**
 * 全局变量及服务器接口地址
 * 接口地址 = 服务器地址 + 路径；服务器地址取 Java 系统属性 yllive.legacy.server (如 http://127.0.0.1:8080/)，未设置时为 SERVER
 */
public class Constant {

	/** 服务器地址的系统属性名 */
	public static final String SERVER_PROPERTY = "yllive.legacy.server";
	/** 默认服务器地址 */
	public static final String SERVER = "http://game.19196.com/";

	/** 登录的用户名 */
	public static String USERNAME = "";
	/** 登录令牌 */
	public static String TOKEN = "";
	/** 游戏中心令牌 */
	public static String GAMETOKEN = "";
	/** 商城开关："1" 为未开放 */
	public static String MALLFLAG = "";
	/** 渠道号 */
	public static String INTRODUCTION = "0";
	/** 来源 */
	public static String SOURCEID = "0";
	/** 其他渠道信息 */
	public static String OTHER = "0";

	/* 接口路径 */
	public static final String SPLASH_IMG_PATH = "api/getStartImg";
	public static final String CAROUSEL_IMG_PATH = "api/getCarouselImg";
	public static final String VERSION_PATH = "api/getVersion";
	public static final String LOGIN_PATH = "api/login";
	public static final String REGISTER_PATH = "api/register";
	public static final String CHECK_TOKEN_PATH = "api/checkToken";
	public static final String GAME_CENTER_PATH = "api/getGameCenterUrl";
	public static final String UPDATE_USER_OTHER_INFO_PATH = "api/updateUserOtherInfo";
	public static final String UPLOAD_HEAD_PATH = "api/uploadHead";
	public static final String UPDATE_PWD_PATH = "api/updatePwd";
	public static final String BIND_PHONE_PATH = "api/bindPhone";
	public static final String GET_CODE_PATH = "sms/getCode";
	public static final String CHECK_CODE_PATH = "sms/checkCode";
	public static final String USER_GIFT_PATH = "api/getUserGift";
	public static final String VOUCHER_PATH = "api/getVoucher";
	public static final String EXCHANGE_VOUCHER_PATH = "api/exchangeVoucher";

	/* 网页 */
	public static final String WEB_HOST = "http://game.portal.example/";
	/**
	 * The web pages are built from WEB_HOST at class load and do not follow the server property.
	 */
	public static final String PAY_PAGE = WEB_HOST + "pay.html";
	public static final String MY_GAMES_PAGE = WEB_HOST + "user/games.html";
	public static final String SERVICE_PAGE = WEB_HOST + "service.html";

	/**
	 * 服务器地址，以 "/" 结尾
	 */
	public static String getServer() {
		// Read on each call rather than cached; null or empty falls back to SERVER.
		String server = System.getProperty(SERVER_PROPERTY);
		if (TextUtils.isEmpty(server)) {
			return SERVER;
		}
		// Adds the trailing slash when it is missing, so paths join correctly: a property ending
		// in ":8080" becomes ":8080/", and url("api/login") appends "api/login" after it.
		return server.endsWith("/") ? server : server + "/";
	}

	/**
	 * 接口地址
	 */
	public static String url(String path) {
		return getServer() + path;
	}

	/**
	 * 用户信息的种类
	 */
	public enum USER_INFO_FLAG {
		/** 用户基本信息（绑定手机、经验、等级等） */
		USERINFO("api/getUserInfo"),
		/** 用户其他信息（昵称、头像、地址等） */
		USERINFOOTHER("api/getUserOtherInfo");

		private final String path;

		USER_INFO_FLAG(String path) {
			this.path = path;
		}

		/**
		 * Resolved on each call through url, so the constants follow the current server property
		 * instead of the value at class load.
		 */
		public String getUrl() {
			return url(path);
		}
	}

	/**
	 * 龙币接口
	 */
	public enum LB_FLAG {
		/** 查询用户龙币余额 */
		GET_USER_COIN_URL("api/getUserCoin");

		private final String path;

		LB_FLAG(String path) {
			this.path = path;
		}

		/**
		 * Like USER_INFO_FLAG, the address is built per call and so tracks the server property.
		 */
		public String getUrl() {
			return url(path);
		}
	}
}
