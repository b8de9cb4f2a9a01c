/*
 * Title plus selected flag, filled by reflection since no setters exist.
 */
package com.torladex.shengfeng.business.model;

public class MyClass {

    private String title;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }
}
