/*
 * Maps a stored Bmob post to fields by name, each private field being one column. Posts are built
 * through the setters before saving and read back through the getters.
 */
package com.torladex.shengfeng.business.model;

import cn.bmob.v3.BmobObject;

/**
 * A post of the Circle table. image1 is the second image of a two-image post.
 */
public class Circle extends BmobObject {

    private String username;
    private String content;
    private String sign;
    private String avatar;
    private String image;
    /**
     * No setter exists, so this value comes only from a stored row that already has it.
     */
    private String image1;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage1() {
        return image1;
    }
}
