/*
 * One default Gson for the whole process, shared across threads.
 */
package com.torladex.shengfeng.network;

import com.google.gson.Gson;

public class GsonProvider {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
