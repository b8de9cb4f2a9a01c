package com.torladex.shengfeng.business.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class TaoBaoUtils {

    private static final String TAOBAO_PACKAGE = "com.taobao.taobao";

    /**
     * Opens the item in the Taobao app. Throws NameNotFoundException when the app is not
     * installed.
     */
    public static void openTaobao(Context context, String itemUrl) throws PackageManager.NameNotFoundException {
        context.getPackageManager().getPackageInfo(TAOBAO_PACKAGE, 0);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(itemUrl));
        intent.setPackage(TAOBAO_PACKAGE);
        context.startActivity(intent);
    }
}
