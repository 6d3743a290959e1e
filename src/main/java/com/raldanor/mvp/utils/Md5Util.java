/*
 * Computes the MD5 of a string's UTF-8 bytes as 32 lowercase hex characters, returning null for
 * null input. The two checked exceptions are rethrown as IllegalStateException.
 */
package com.raldanor.mvp.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public final class Md5Util {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'};

    private Md5Util() {
        throw new AssertionError();
    }

    /**
     * 字符串(UTF-8)的 MD5, 32 位小写十六进制
     */
    public static String MD5(String s) {
        if (s == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(s.getBytes("UTF-8"));
            char[] out = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                // The high nibble is masked after the shift to drop sign-extension bits: byte 0xA5
                // (-91) gives 'a' here and '5' below, so 16 digest bytes become 32 chars.
                out[i * 2] = HEX_DIGITS[(bytes[i] >>> 4) & 0x0f];
                out[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
