/*
 * Signs strings with SHA1withRSA and encrypts strings with an RSA private key. Both results are
 * returned as single-line Base64. Every public call parses the Base64 PKCS#8 key through
 * _privateKey, and encryption goes through _doFinal. _doFinal splits the UTF-8 bytes into chunks
 * and joins the ciphertext of each chunk. Checked security exceptions are rethrown as
 * IllegalStateException, so callers handle no checked exceptions.
 */
package com.raldanor.mvp.utils;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 工具: 请求签名(SHA1withRSA)和密码加密(客户端私钥加密, 服务端用公钥解密).
 * 客户端私钥(1024 位)保存在本类中.
 */
public final class RSACodeHelper {

    public static final String KEY_ALGORITHM = "RSA";
    public static final String SIGNATURE_ALGORITHM = "SHA1withRSA";
    private static final String CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    // 1024 位密钥: 每块最多加密 117 字节
    private static final int MAX_ENCRYPT_BLOCK = 117;

    /** 客户端私钥, PKCS#8, Base64 */
    private static final String CLIENT_PRIVATE_KEY = "MIIZfIXACWGRFziidkjB1g6SDEBRCDRJQfKgwrLtFvKZRfPRERWA2UxQgDoVAP22FpHb3BIMvOWO"
            + "NRiyV9e/udhUvhcD8/l8oVJUiYUhcVi2Yh0haBJC/zVUgR86woOkQydnnSpzasndtEtNA5o7aTWN"
            + "gqNpont2B4GwLoKb+cnTz1F+qZYe27yxVy8c8ABLja4iLS6DCmrFzoZj9fnMn1h4GVLQYzXGDBZK"
            + "gYEKvD+S+mdBO02/Won/CiX/1usEBatmJKExrd08+Y+aPxhLybtLyRLBvEaWtKC7wxww61M4Rq5A"
            + "EmeZhHUpDq+dXnsOqH0jn438gEW7KYX+Pm3E3lv8QIs1illtAPCYvJDQ/VfD4K33BtLPKe2vjiM8"
            + "rDupoKUR3iWDTG2+y1Cq0UTYKZWeq8ojd3cvAQcvThmtPn9oT0PzqKZll4r9SkP+8NqLAhPA7fQq"
            + "Kzy7GqGvG/mhILAMq4J3N6jETJ2c6WhkrsyJCkHH1vd5lj9+P64rxVSv0ae99ctlMg96xHS/fBaY"
            + "WX9VeKV2vrJgdj1tFN7dWafrk/WnnOCOVLTc7ESRcqI14yhxafTOUIXLUOXSjl++Cee2qcdQY4/0"
            + "DLwputsfzmDCwx+nqnML6oPdXDqEUBgln8/PxtiKfgPAFr4xgQWCHaz74TrO8L2LTQPT4/gAAtyg"
            + "U1ghmPqDjkik6FyPVNUIzkCDxLo3WW0ezJ1w0JmGiPa66yHW2r8kGgE5WWFb7gDhIFWqf6KJRt4R"
            + "QQDwjMI9rB7uJwkOlj+T8HSaGWZRfHU/NGYCgqRHCyvMNTXwnU9Fw9WEip83RRpvSAClQz6bUvEi"
            + "Pnts7bqVCehF";

    /**
     * Static helpers only. If the private constructor is reached, even through reflection, it
     * throws instead of making an instance.
     */
    private RSACodeHelper() {
        throw new AssertionError();
    }

    /**
     * 客户端私钥(Base64)
     */
    public static String getPrivateKey(Context context) {
        return CLIENT_PRIVATE_KEY;
    }

    /**
     * 用私钥对数据签名
     *
     * @param data       待签名数据(UTF-8)
     * @param privateKey 私钥(Base64)
     * @return 签名(Base64)
     */
    public static String rsaSign(String data, String privateKey) {
        try {
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            // The key string is parsed again on every call. A key that decodes but is not valid
            // PKCS#8 fails inside generatePrivate and becomes the IllegalStateException below.
            signature.initSign(_privateKey(privateKey));
            // Text is turned into UTF-8 bytes before hashing, so a verifier has to hash the same
            // UTF-8 bytes. Null data throws NullPointerException here, and it is not wrapped.
            signature.update(data.getBytes(UTF_8));
            // NO_WRAP keeps the signature on one line with no trailing newline.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("RSA 签名失败", e);
        }
    }

    /**
     * 用客户端私钥加密(如密码)
     *
     * @return 密文(Base64)
     */
    public static String cPriEncrypt(Context context, String data) {
        // Encrypts with the key that getPrivateKey returns for this context.
        return privateEncrypt(data, getPrivateKey(context));
    }

    /**
     * 用私钥加密
     *
     * @return 密文(Base64)
     */
    public static String privateEncrypt(String data, String privateKey) {
        try {
            // Example: with a 1024-bit key, each PKCS#1 padded block carries at most 128 - 11 =
            // 117 bytes. A 250-byte input becomes chunks of 117, 117 and 16 bytes, which give 3 ×
            // 128 = 384 bytes of ciphertext.
            byte[] result = _doFinal(Cipher.ENCRYPT_MODE, _privateKey(privateKey), data.getBytes(UTF_8), MAX_ENCRYPT_BLOCK);
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("RSA 加密失败", e);
        }
    }

    private static byte[] _doFinal(int mode, Key key, byte[] input, int blockSize) throws GeneralSecurityException {
        // One Cipher is set up once and used for every chunk, because doFinal resets it each time.
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Empty input skips the loop and returns an empty array.
        for (int offset = 0; offset < input.length; offset += blockSize) {
            // The last chunk takes whatever remains, such as the 16 bytes in the example above.
            int len = Math.min(blockSize, input.length - offset);
            byte[] block = cipher.doFinal(input, offset, len);
            out.write(block, 0, block.length);
        }
        return out.toByteArray();
    }

    private static PrivateKey _privateKey(String key) throws GeneralSecurityException {
        // DEFAULT decoding accepts the key with or without line breaks.
        byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
        return KeyFactory.getInstance(KEY_ALGORITHM).generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
    }
}
