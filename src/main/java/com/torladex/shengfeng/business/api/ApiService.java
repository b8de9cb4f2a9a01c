/*
 * Lazily builds one shared Api instance through ApiCreator using double-checked locking, so every
 * caller of getService receives the same object.
 */
package com.torladex.shengfeng.business.api;

import com.torladex.shengfeng.network.api.ApiCreator;

public class ApiService {

    private static volatile Api service;

    public static Api getService() {
        if (service == null) {
            synchronized (ApiService.class) {
                if (service == null) {
                    service = ApiCreator.getInstance().createService(Api.class, Api.RELEASE_URL);
                }
            }
        }
        return service;
    }

}
