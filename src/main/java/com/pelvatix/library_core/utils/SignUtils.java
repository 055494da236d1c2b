/*
 * Builds request signatures by formatting named fields into one fixed-order string, appending a
 * secret, and taking its MD5 as lowercase hex. Each signer has two templates, chosen by whether an
 * optional time field is present. If MD5 is unavailable, the signer instead returns the unhashed
 * string, lowercased.
 */
package com.pelvatix.library_core.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignUtils {
    /**
     * 生成交互数据签名
     * msg=%stime=%stype=%suid=%sappsecretkey=%s
     */

    public static String getTransDataSign(String msg, String time, String type, String uid) {
        String orig = String.format("msg=%stime=%stype=%suid=%sappsecretkey=%s",
                msg, time, type, uid, "YOUR_APP_SECRET_KEY");
        // The whole string, secret included, is lowercased before hashing, unlike the other
        // signers, which lowercase only selected fields.
        orig = orig.toLowerCase();
        String md5Str = orig;
        try {
            md5Str = getMD5(orig);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5Str.toLowerCase();
    }

    /**
     * 生成网盘签名
     * 不带starttime appid=%sdate=%suid=%sappsecretkey=%s
     * 带starttime appid=%sdate=%sstarttime=%suid=%sappsecretkey=%s
     */
    public static String getCloudSign(String uid, String date, String starttime, String appid, String key) {
        String orig = "";
        // starttime must be non-null; an empty one selects the shorter template, and appid and key
        // keep their case.
        if (starttime.isEmpty()) {
            orig = String.format("appid=%sdate=%suid=%sappsecretkey=%s",
                    appid, date.toLowerCase(), uid.toLowerCase(), key);

        } else {
            orig = String.format("appid=%sdate=%sstarttime=%suid=%sappsecretkey=%s",
                    appid, date.toLowerCase(), starttime.toLowerCase(), uid.toLowerCase(), key);
        }
        String md5Str = orig;
        try {
            md5Str = getMD5(orig);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5Str.toLowerCase();
    }

    /**
     * 生成告警签名
     * 不带owntime参数 appid=%spagenum=%stime=%suid=%sappsecretkey=%s
     * 带owntime参数 appid=%sowntime=%spagenum=%stime=%suid=%sappsecretkey=%s
     */
    public static String getAlarmSign(String uid, String owntime, String time, String pagenum, String appid, String key) {
        String orig = "";
        // Unlike getCloudSign, a null owntime is accepted and treated like an empty one.
        if (owntime == null || owntime.isEmpty()) {
            orig = String.format("appid=%spagenum=%stime=%suid=%sappsecretkey=%s",
                    appid, pagenum.toLowerCase(), time.toLowerCase(), uid.toLowerCase(), key);

        } else {
            orig = String.format("appid=%sowntime=%spagenum=%stime=%suid=%sappsecretkey=%s",
                    appid, owntime.toLowerCase(), pagenum.toLowerCase(), time.toLowerCase(), uid.toLowerCase(), key);
        }
        String md5Str = orig;
        try {
            md5Str = getMD5(orig);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5Str.toLowerCase();
    }


    public static String getMD5(String ascii) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // Bytes come from the platform default charset.
        md5.update(ascii.getBytes());
        // The 16-byte digest becomes 32 uppercase hex characters, which every caller lowercases.
        return byteArrayToHex(md5.digest()).toUpperCase();
    }

    public static String byteArrayToHex(byte[] byteArray) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] resultCharArray = new char[byteArray.length * 2];
        int index = 0;
        for (byte b : byteArray) {
            // The byte is sign-extended before the shift, so the mask keeps only the high nibble:
            // for byte 0xAB (-85), 0xFFFFFFAB >>> 4 & 0xf is 0xA and b & 0xf is 0xB, giving "AB".
            resultCharArray[index++] = hexDigits[b >>> 4 & 0xf];
            resultCharArray[index++] = hexDigits[b & 0xf];
        }
        return new String(resultCharArray);
    }
}
