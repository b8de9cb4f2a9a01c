/*
 * Stores the login token AES-encrypted in the private "safety_manager_sp" preferences file and
 * decrypts it on read, using AESUtil with its static key. Both wrappers turn null or empty AESUtil
 * results into "", so callers see "" rather than null for a missing, empty or undecryptable token.
 */
package com.torladex.shengfeng.network.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class LoginToken {

    private static final String FILE_NAME = "safety_manager_sp";
    private static final String KEY_TOKEN = "safety_token";
    private static final String KEY_TOKEN_ENCRYPT = "safety_token_encrypt";
    private static LoginToken instance;

    /**
     * Lazy singleton with double-checked locking; the token methods are static and do not need it.
     */
    public static LoginToken getInstance() {
        if (instance == null) {
            synchronized (LoginToken.class) {
                if (instance == null) {
                    instance = new LoginToken();
                }
            }
        }
        return instance;
    }

    public static String getToken(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return getTokenEncrypt(sharedPreferences);
    }

    public static void setToken(Context context, String token) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // apply writes to disk asynchronously; a null or empty token is stored as "".
        sharedPreferences.edit().putString(KEY_TOKEN_ENCRYPT, encrypt(token)).apply();
    }

    private static String encrypt(String token) {
        String encryptAESData = AESUtil.encrypt(AESUtil.key, token);
        return TextUtils.isEmpty(encryptAESData) ? "" : encryptAESData;
    }

    private static String decrypt(String token) {
        String decryptAESData = AESUtil.decrypt(AESUtil.key, token);
        return TextUtils.isEmpty(decryptAESData) ? "" : decryptAESData;
    }

    private static String getTokenEncrypt(SharedPreferences sharedPreferences) {
        // An absent key reads as "", which AESUtil.decrypt returns unchanged as "".
        return decrypt(sharedPreferences.getString(KEY_TOKEN_ENCRYPT, ""));
    }
}
