/*
 * Bmob user row, mapped to columns by field name. Phone and username can be both set and read,
 * while sign, avatar and sex can only be read.
 */
package com.torladex.shengfeng.business.model;

import cn.bmob.v3.BmobObject;

/**
 * A row of the User table. Login looks it up by phone and password.
 */
public class User extends BmobObject {

    private String username;
    private String password;
    private String phone;
    private String sign;
    private String avatar;
    private String sex;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Write-only here: no getter reads the password back.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSign() {
        return sign;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }
}
