package com.torladex.shengfeng.business.model;

/**
 * One home banner slide: a title and the drawable id shown as its image.
 */
public class BannerModel {

    private String title;
    private int id;

    public BannerModel(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
