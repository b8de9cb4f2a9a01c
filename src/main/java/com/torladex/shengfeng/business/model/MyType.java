/*
 * Category list parsed from bundled JSON by field name; each entry pairs a shown title with an id.
 */
package com.torladex.shengfeng.business.model;

import java.util.List;

/**
 * Categories read from the bundled class.json.
 */
public class MyType {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        private String id;

        public ListBean() {
        }

        /**
         * Builds an entry in code, beside the ones parsed from JSON.
         */
        public ListBean(String title, String id) {
            this.title = title;
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }
    }
}
