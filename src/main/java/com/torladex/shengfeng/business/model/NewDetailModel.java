package com.torladex.shengfeng.business.model;

/**
 * One paragraph of a news detail. type 1 is text only, type 2 is text with the image at path.
 */
public class NewDetailModel {

    private int type;
    private String content;
    private String path;

    public NewDetailModel(int type, String content, String path) {
        this.type = type;
        this.content = content;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getPath() {
        return path;
    }
}
