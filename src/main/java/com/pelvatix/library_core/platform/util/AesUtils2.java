/*
 * Encrypts and decrypts text with AES in ECB mode with PKCS5 padding, carrying the cipher bytes as
 * Android Base64 text, and builds random salt strings. encryptAes takes its key from the caller,
 * while decryptAes always uses the AES_KEY constant. Text therefore round-trips only when it was
 * encrypted with that same key. Any failure surfaces as a RuntimeException that wraps the cause.
 */
package com.pelvatix.library_core.platform.util;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils2 {
    /** 加密类型 */
    public static final String AES_TYPE = "AES/ECB/PKCS5Padding";

    public static final String AES_KEY = "AES_KEY_16_BYTES";

    public static final String KEY_ALGORITHM = "AES";

    public static final String CODE_TYPE = "UTF-8";

    /**
     * Draws pwd_len characters independently from the 74-character alphabet with SecureRandom; a
     * zero or negative length yields an empty string.
     */
    public static String getSalt(int pwd_len) {
        final String baseCode = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890!@#$%^&*()_+";
        int len = baseCode.length();
        StringBuilder sb = new StringBuilder();
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < pwd_len; i++) {
            char c = baseCode.toCharArray()[random.nextInt(len)];
            sb.append(c);
        }
        return sb.toString();
    }

    //encrypt
    public static String encryptAes(String input, String key) {
        // Key bytes come from the platform default charset and must total 16, 24 or 32, otherwise
        // init fails and the exception is rethrown wrapped.
        try {
            // 初始化密钥 共16个字符
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), KEY_ALGORITHM);

            // 使用ECB模式
            Cipher cipher = Cipher.getInstance(AES_TYPE);

            // 使用加密暗号初始化密码器
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);


            byte[] resultBytes = cipher.doFinal(input.getBytes(CODE_TYPE));
            // Base64.DEFAULT wraps long output and ends it with a newline, so the returned text is
            // not a single bare line.
            return base64Encode(resultBytes);
        } catch (Exception e) {
            throw new RuntimeException("加密失败", e);
        }
    }

    //decrypt
    public static String decryptAes(String encryptStr /*加密对象*/) {
        try {

            byte[] bytes = base64Decode(encryptStr);

            // 初始化密钥 共16个字符
            SecretKeySpec keySpec = new SecretKeySpec(AES_KEY.getBytes(), KEY_ALGORITHM);

            // 使用ECB模式
            Cipher cipher = Cipher.getInstance(AES_TYPE);

            // 使用解密暗号初始化密码器
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            byte[] resultBytes = cipher.doFinal(bytes);
            // Decrypted bytes are read back as UTF-8, matching how encryptAes encodes its input.
            return new String(resultBytes, CODE_TYPE);
        } catch (Exception e) {
            throw new RuntimeException("解密失败", e);
        }
    }

    public static byte[] base64Decode(String base64Code /*需要解码的base64*/) {
        return android.util.Base64.decode(base64Code, android.util.Base64.DEFAULT);
    }

    public static String base64Encode(byte[] buffer) {
        return android.util.Base64.encodeToString(buffer, android.util.Base64.DEFAULT);
    }
}
