/*
 * Keeps the login token in MMKV under the one key "account_token", reads the app's version name,
 * and turns HTML text into a span string whose links open through IntentCenter. saveToken,
 * getToken, clearToken and isLogin all use that key, so login state is just whether a non-empty
 * token is stored, and clearToken makes isLogin return false.
 */
package com.torladex.shengfeng.business.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.torladex.shengfeng.baseui.utils.IntentCenter;

public class AccountUtils {

    /*存储token*/
    public static void saveToken(Context context, String token) {
        // A null or empty token returns early and leaves any stored token in place, so this call
        // can't log a user out.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        MMKVUtil.getInstance().encode("account_token", token);
    }

    /*获取token*/
    public static String getToken() {
        return MMKVUtil.getInstance().decodeString("account_token");
    }

    /*退出清聊token*/
    public static void clearToken() {
        MMKVUtil.getInstance().remove("account_token");
    }


    /*获取App 版本名称*/
    public static String getAppVersionName(Context context) {
        String versionName = null;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        // Stays null when the package lookup throws, since the exception is only logged.
        return versionName;
    }

    //处理超链接文本
    public static SpannableStringBuilder handleContent(String content, Context context) {
        // HTML anchors become URLSpan objects in the parsed text. Each one is swapped below for a
        // ClickableSpan with the same start, end and flags, so the link text and its range stay as
        // they were.
        Spanned htmlText = Html.fromHtml(content);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(htmlText);
        int length = htmlText.length();
        URLSpan[] urlSpans = spannableStringBuilder.getSpans(0, length, URLSpan.class);

        for (URLSpan urlSpan : urlSpans) {
            int spanStart = spannableStringBuilder.getSpanStart(urlSpan);
            int spanEnd = spannableStringBuilder.getSpanEnd(urlSpan);
            int spanFlags = spannableStringBuilder.getSpanFlags(urlSpan);
            // The URL is read before removeSpan so each click handler keeps its own link. Clicks
            // only reach onClick when the TextView showing this text uses a movement method such
            // as LinkMovementMethod.
            String link = urlSpan.getURL();
            spannableStringBuilder.removeSpan(urlSpan);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    IntentCenter.startActivity(context, link);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    /*去掉下划线*/
                    ds.setUnderlineText(false);
                }
            };
            spannableStringBuilder.setSpan(clickableSpan, spanStart, spanEnd, spanFlags);
        }
        return spannableStringBuilder;
    }

    /*是否登录*/
    public static boolean isLogin() {
        return !TextUtils.isEmpty(AccountUtils.getToken());
    }
}
