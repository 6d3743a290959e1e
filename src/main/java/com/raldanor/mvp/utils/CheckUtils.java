/*
 * Validates login and registration input. Each method returns null when the input passes,
 * otherwise the first failing rule's message. Phone, account and nickname are trimmed before
 * matching. Passwords are checked exactly as typed, so surrounding spaces count as characters.
 */
package com.raldanor.mvp.utils;

import android.content.Context;
import android.text.TextUtils;

import com.yx19196.yllive.R;

import java.util.regex.Pattern;

/**
 * 登录、注册输入的校验: 通过时返回 null, 否则返回提示
 */
public final class CheckUtils {

    /** 手机号: 1 开头的 11 位数字, 第二位 3-9 */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 账号: 4-20 位字母、数字或下划线 */
    private static final Pattern ACCOUNT = Pattern.compile("^[A-Za-z0-9_]{4,20}$");
    /** 注册账号: 字母开头, 6-20 位字母或数字 */
    private static final Pattern NOMAL_ACCOUNT = Pattern.compile("^[A-Za-z][A-Za-z0-9]{5,19}$");
    /** 密码: 6-20 位字母、数字或下划线 */
    private static final Pattern PASSWD = Pattern.compile("^[A-Za-z0-9_]{6,20}$");
    /** 昵称: 2-12 位汉字、字母、数字或下划线 */
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_]{2,12}$");

    public static final int PASSWD_MIN_LENGTH = 6;
    public static final int PASSWD_MAX_LENGTH = 20;

    private CheckUtils() {
        throw new AssertionError();
    }

    /**
     * 手机号
     */
    public static String isPhoneNumberValid(Context context, String phone) {
        // A whitespace-only phone is treated as empty; " 13812345678 " passes after trimming.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(phone.trim())) {
            return "请输入手机号";
        }
        if (!PHONE.matcher(phone.trim()).matches()) {
            return context.getString(R.string.login_check_tel);
        }
        return null;
    }

    /**
     * 登录账号(账号或手机号)
     */
    public static String isAccountVaild(Context context, String account) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(account.trim())) {
            return "请输入账号";
        }
        if (!ACCOUNT.matcher(account.trim()).matches()) {
            return "账号为4-20位字母、数字或下划线";
        }
        return null;
    }

    /**
     * 注册的普通账号
     */
    public static String checkNomalAccountVaild(String account) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(account.trim())) {
            return "请输入账号";
        }
        // The first character must be a letter and the total length 6 to 20: "a12345" passes,
        // while "1abcde" and "a1234" fail.
        if (!NOMAL_ACCOUNT.matcher(account.trim()).matches()) {
            return "账号为字母开头的6-20位字母或数字";
        }
        return null;
    }

    /**
     * 设置的密码
     */
    public static String isPasswdVaild(Context context, String passwd) {
        if (TextUtils.isEmpty(passwd)) {
            return "请输入密码";
        }
        // Length is checked before characters, so "ab" reports the length message even though its
        // characters are allowed.
        if (passwd.length() < PASSWD_MIN_LENGTH || passwd.length() > PASSWD_MAX_LENGTH) {
            return "密码长度为6-20位";
        }
        // Only reached at 6 to 20 characters; "ab c12" has a valid length but fails here because
        // of the space.
        if (!PASSWD.matcher(passwd).matches()) {
            return "密码只能由字母、数字或下划线组成";
        }
        return null;
    }

    /**
     * 登录时的密码(只校验长度)
     */
    public static String isPasswdLengthVaild(Context context, String passwd) {
        if (TextUtils.isEmpty(passwd)) {
            return "请输入密码";
        }
        if (passwd.length() < PASSWD_MIN_LENGTH || passwd.length() > PASSWD_MAX_LENGTH) {
            return "密码长度为6-20位";
        }
        return null;
    }

    /**
     * 昵称
     */
    public static String isNameVaild(String name) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            return "请输入昵称";
        }
        // Length is counted in UTF-16 chars; each character in the CJK range counts as one, so a
        // two-character Chinese name passes.
        if (!NAME.matcher(name.trim()).matches()) {
            return "昵称为2-12位汉字、字母、数字或下划线";
        }
        return null;
    }
}
