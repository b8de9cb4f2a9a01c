/*
 * Maps string paths to Activity classes in a static table and starts them. startActivity chooses
 * between the web page and the table: network links go to the WebViewActivity route with the link
 * under the "url" extra, and everything else is looked up as a path. Both entry points end in
 * startActivityByPath, which copies any extras onto the Intent and adds the new-task flag when the
 * Context is not an Activity.
 */
package com.torladex.shengfeng.baseui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.URLUtil;

import com.torladex.shengfeng.baseui.WebViewActivity;
import com.torladex.shengfeng.business.activity.BtActivity;
import com.torladex.shengfeng.business.activity.BtDetailActivity;
import com.torladex.shengfeng.business.activity.BtNewListActivity;
import com.torladex.shengfeng.business.activity.CharacterActivity;
import com.torladex.shengfeng.business.activity.CharacterDetailActivity;
import com.torladex.shengfeng.business.activity.CollectionActivity;
import com.torladex.shengfeng.business.activity.CommodityDetailActivity;
import com.torladex.shengfeng.business.activity.CommodityListActivity;
import com.torladex.shengfeng.business.activity.ConsultationActivity;
import com.torladex.shengfeng.business.activity.ConsultationListActivity;
import com.torladex.shengfeng.business.activity.InfoActivity;
import com.torladex.shengfeng.business.activity.LoginActivity;
import com.torladex.shengfeng.business.activity.MainActivity;
import com.torladex.shengfeng.business.activity.MessageActivity;
import com.torladex.shengfeng.business.activity.MessageDetailActivity;
import com.torladex.shengfeng.business.activity.MineInfoActivity;
import com.torladex.shengfeng.business.activity.MyTypeListActivity;
import com.torladex.shengfeng.business.activity.NewDetailActivity;
import com.torladex.shengfeng.business.activity.QuotationActivity;
import com.torladex.shengfeng.business.activity.RegisterActivity;
import com.torladex.shengfeng.business.activity.ReleaseActivity;
import com.torladex.shengfeng.business.activity.SettingMainActivity;
import com.torladex.shengfeng.business.activity.SettingSubmitActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面路由：按路径打开对应的 Activity
 */
public class IntentCenter {

    /**
     * Private and written only in the static block below, so the set of reachable pages is fixed
     * once the class loads.
     */
    private static final Map<String, Class<? extends Activity>> ROUTES = new HashMap<>();

    static {
        // Keys are matched exactly as written, some with a leading slash and some without, and
        // callers must pass the same form: "bt/detail" reaches BtDetailActivity, while
        // "/bt/detail" finds nothing and opens nothing.
        ROUTES.put("/main", MainActivity.class);
        ROUTES.put("/login", LoginActivity.class);
        ROUTES.put("/register", RegisterActivity.class);
        ROUTES.put("info", InfoActivity.class);
        // startActivity sends every network link to this key.
        ROUTES.put("/base/web", WebViewActivity.class);
        ROUTES.put("/message", MessageActivity.class);
        ROUTES.put("/message/detail", MessageDetailActivity.class);
        ROUTES.put("/my/class", CommodityListActivity.class);
        ROUTES.put("/my/type/list", MyTypeListActivity.class);
        ROUTES.put("/commodity/detail", CommodityDetailActivity.class);
        ROUTES.put("bt", BtActivity.class);
        ROUTES.put("bt/detail", BtDetailActivity.class);
        ROUTES.put("bt/new/list", BtNewListActivity.class);
        ROUTES.put("character", CharacterActivity.class);
        ROUTES.put("character/detail", CharacterDetailActivity.class);
        ROUTES.put("consultation", ConsultationActivity.class);
        ROUTES.put("/consultation/list", ConsultationListActivity.class);
        ROUTES.put("/new/detail", NewDetailActivity.class);
        ROUTES.put("quotation", QuotationActivity.class);
        ROUTES.put("release/send", ReleaseActivity.class);
        ROUTES.put("/mine/setting", SettingMainActivity.class);
        ROUTES.put("/mine/setting/submit", SettingSubmitActivity.class);
        ROUTES.put("/mine/info", MineInfoActivity.class);
        ROUTES.put("/collection", CollectionActivity.class);
    }

    /**
     * Convenience form without extras.
     */
    public static void startActivityByPath(Context context, String path) {
        startActivityByPath(context, path, null);
    }

    /**
     * 未注册的路径不打开任何页面
     */
    public static void startActivityByPath(Context context, String path, Bundle extras) {
        // Plain HashMap lookup; a null path just finds no entry and returns here.
        Class<? extends Activity> target = ROUTES.get(path);
        if (target == null) {
            return;
        }
        // The class comes from the table, so the Intent is explicit and targets that Activity
        // directly.
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Starting an Activity from a non-Activity Context, such as MyApplication.getContext(),
        // requires FLAG_ACTIVITY_NEW_TASK or the platform throws; an Activity context keeps the
        // new page in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开链接：http(s) 地址在网页中打开，其他按路径打开
     */
    public static void startActivity(Context context, String link) {
        if (URLUtil.isNetworkUrl(link)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", link);
            startActivityByPath(context, "/base/web", bundle);
        } else {
            startActivityByPath(context, link);
        }
    }
}
