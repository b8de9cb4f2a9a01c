package com.torladex.shengfeng.business.util;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getInstance() {
        return GSON;
    }
}
