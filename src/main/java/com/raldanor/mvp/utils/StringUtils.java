/*
 * Static string helpers for byte sizes, date formatting and parsing, timestamps in seconds, random
 * letters and two-digit padding.
 */
package com.raldanor.mvp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 字符串工具
 */
public final class StringUtils {

    private static final long KB = 1024;
    private static final long MB = KB * 1024;
    private static final long GB = MB * 1024;
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyz";
    private static final Random sRandom = new Random();

    private StringUtils() {
        throw new AssertionError();
    }

    /**
     * 字节数转为可读的大小, 不带 "B", 如 512K、1.5M、2.0G
     */
    public static String convertStorageNoB(long size) {
        if (size >= GB) {
            return String.format(Locale.US, "%.1fG", (float) size / GB);
        } else if (size >= MB) {
            float value = (float) size / MB;
            // Above 100 the decimal is dropped: 150 MB gives "150M", and 1.5 MB gives "1.5M".
            // Exactly 100 still shows "100.0M". Locale.US keeps a dot as the decimal separator.
            return String.format(Locale.US, value > 100 ? "%.0fM" : "%.1fM", value);
        } else if (size >= KB) {
            float value = (float) size / KB;
            return String.format(Locale.US, value > 100 ? "%.0fK" : "%.1fK", value);
        } else {
            // Sizes under 1024, negatives included, come out as the plain number plus "B": 512
            // gives "512B".
            return size + "B";
        }
    }

    /**
     * 按格式输出时间
     */
    public static String getFormatDateTime(Date date, String format) {
        // A new SimpleDateFormat is made on each call, because instances are not thread-safe and
        // none is shared here.
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * 随机一个小写字母
     */
    public static String getRandomCharacter() {
        return String.valueOf(LETTERS.charAt(sRandom.nextInt(LETTERS.length())));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转为时间戳(毫秒), 无法解析时返回 0
     */
    public static long dateToStamp(String date) {
        if (date == null) {
            return 0;
        }
        try {
            // The text is read in the device's default time zone, so the same string gives
            // different stamps in different zones.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 时间戳(秒)转为日期
     */
    public static Date timestamp2Date(String timestamp) {
        long seconds = 0;
        try {
            seconds = Long.parseLong(timestamp.trim());
        } catch (NumberFormatException e) {
            seconds = 0;
        } catch (NullPointerException e) {
            seconds = 0;
        }
        // Seconds become milliseconds: "1500" gives 1,500,000 ms. Null or non-numeric input falls
        // back to 0, the epoch.
        return new Date(seconds * 1000);
    }

    /**
     * 补足两位, 如 5 -> "05"
     */
    public static String toTwo(int value) {
        // Negative values are left as they are: -5 gives "-5".
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }
}
