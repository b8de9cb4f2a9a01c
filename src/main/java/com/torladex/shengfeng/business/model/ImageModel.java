package com.torladex.shengfeng.business.model;

/**
 * Answer of the image upload; data.url is the address of the stored image.
 */
public class ImageModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
