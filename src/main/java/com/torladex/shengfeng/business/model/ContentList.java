/*
 * Wraps a list of NewModel content entries; the constructor and setter store the given list
 * reference as is and the getter returns it, so changes made through any holder of that list are
 * shared.
 */
package com.torladex.shengfeng.business.model;

import java.util.List;

public class ContentList {

    private List<NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean> list;

    public ContentList(List<NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean> list) {
        this.list = list;
    }

    public List<NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean> getList() {
        return list;
    }

    public void setList(List<NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean> list) {
        this.list = list;
    }
}
