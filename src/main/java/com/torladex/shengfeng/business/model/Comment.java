package com.torladex.shengfeng.business.model;

import cn.bmob.v3.BmobObject;

/**
 * A comment of the Comment table; newId is the id of the news item it belongs to.
 */
public class Comment extends BmobObject {

    private String comment;
    private String avatar;
    private String username;
    private String newId;
    private String userId;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setNewId(String newId) {
        this.newId = newId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
