package com.torladex.shengfeng.business.model;

/**
 * Start-up switch: isWap 1 opens wapUrl instead of the main screen.
 */
public class URlModel {

    private int isWap;
    private String wapUrl;

    public int getIsWap() {
        return isWap;
    }

    public String getWapUrl() {
        return wapUrl;
    }
}
