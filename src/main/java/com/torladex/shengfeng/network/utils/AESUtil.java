/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding and carries the ciphertext as uppercase
 * hex. Each public call turns the password string into a key through deriveKeyInsecurely, runs the
 * cipher on the platform-default bytes, and converts bytes to or from hex. Empty input gives "",
 * and any cipher or parse failure is printed and gives null. Both directions build the IV the same
 * way, which is what lets decrypt read encrypt's output.
 */
package com.torladex.shengfeng.network.utils;

import android.text.TextUtils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    public static String TAG = "AESUtil";
    public static String key = "SAFETYMANAGE";

    private static final String ALGORITHM = "AES";
    private static final String HEX = "0123456789ABCDEF";

    /**
     * @param key  密钥
     * @param data 数据
     * @return data加密数据
     */
    public static String encrypt(String key, String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        // The key is rebuilt on every call from the password and an output length of 32.
        SecretKey secretKey = deriveKeyInsecurely(key, 32);
        byte[] keyBytes = secretKey.getEncoded();
        try {
            return toHex(encrypt(keyBytes, data.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param key  密钥
     * @param data 数据
     * @return data解密数据
     */
    public static String decrypt(String key, String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        SecretKey secretKey = deriveKeyInsecurely(key, 32);
        byte[] keyBytes = secretKey.getEncoded();
        try {
            // toByte runs inside the try, so malformed hex such as "ZZ" lands in the catch and the
            // method returns null.
            byte[] decrypted = decrypt(keyBytes, toByte(data));
            return new String(decrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static SecretKey deriveKeyInsecurely(String password, int outputKeyLength) {
        byte[] passwordBytes = password.getBytes();
        return new SecretKeySpec(InsecureSHA1PRNGKeyDerivator.deriveInsecureKey(passwordBytes, outputKeyLength), ALGORITHM);
    }

    /**
     * @param raw   密钥字节数据
     * @param clear 明文字节数据
     * @return 加密后的密文字节数据
     * @throws Exception
     */
    private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV is a zero-filled array one cipher block long and is not stored with the
        // ciphertext, so decrypt must rebuild it the same way.
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    /**
     * @param raw     密钥字节数据
     * @param encrypt 密文字节数据
     * @return 解密后的明文数据
     * @throws Exception
     */
    private static byte[] decrypt(byte[] raw, byte[] encrypt) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
        byte[] decrypted = cipher.doFinal(encrypt);
        return decrypted;
    }

    private static String toHex(String txt) {
        return toHex(txt.getBytes());
    }

    private static String fromHex(String hex) {
        return new String(toByte(hex));
    }

    private static byte[] toByte(String hexString) throws NumberFormatException {
        // Two hex digits make one byte, e.g. "0A1F" gives {0x0A, 0x1F}; an odd last digit is
        // ignored.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2),
                    16).byteValue();
        return result;
    }

    private static String toHex(byte[] buf) {
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }

    private static void appendHex(StringBuffer sb, byte b) {
        // High nibble comes first, then low, each masked so that sign extension of negative bytes
        // is dropped: -1 (0xFF) gives "FF", and 0x3C gives "3C".
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }
}
