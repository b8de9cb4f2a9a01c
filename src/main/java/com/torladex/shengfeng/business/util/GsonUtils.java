package com.torladex.shengfeng.business.util;

import com.google.gson.Gson;
import com.torladex.shengfeng.network.GsonProvider;

/**
 * The app's one Gson, shared with the network layer's GsonProvider.
 */
public class GsonUtils {

    public static Gson getInstance() {
        return GsonProvider.getGson();
    }
}
