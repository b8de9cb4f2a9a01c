/*
 * Static helpers for reading assets, for the login state kept in MMKVUtil under the keys id,
 * username, avatar and sign, for phone checks and for time formatting.
 */
package com.torladex.shengfeng.business.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /**
     * Reads a bundled asset as UTF-8 text.
     */
    public static String getJson(String fileName, Context context) {
        // Collects the asset in 4 KB chunks. If opening or reading fails, whatever was read so
        // far, possibly "", is returned instead of an error.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Logged in while a user id is stored; logout stores "".
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUserId());
    }

    public static String getUserId() {
        // Defaults to "", so a missing key reads the same as the value stored by logout.
        return MMKVUtil.getInstance().getString("id", "");
    }

    public static String getUsername() {
        return MMKVUtil.getInstance().getString("username", "");
    }

    public static String getSign() {
        return MMKVUtil.getInstance().getString("sign", "");
    }

    /**
     * Logs out: stores "" for the user's id, name, avatar and sign.
     */
    public static void logout() {
        MMKVUtil.getInstance().encode("id", "");
        MMKVUtil.getInstance().encode("username", "");
        MMKVUtil.getInstance().encode("avatar", "");
        MMKVUtil.getInstance().encode("sign", "");
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean checkPhone(String phone) {
        // Needs exactly 11 digits, the first a 1 and the second 3 to 9; a 10-digit string, or one
        // starting with 12, fails.
        return phone.matches("^1[3-9]\\d{9}$");
    }

    public static String timeStampToDate(long timeStamp) {
        // Takes milliseconds since the epoch and renders them to the minute in the device's
        // default time zone; seconds are dropped.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(timeStamp));
    }
}
