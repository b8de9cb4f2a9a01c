package com.torladex.shengfeng.business.model;

import java.util.List;

/**
 * A page of the news feed: newsList.list holds the items.
 */
public class BtNews {

    private NewsListBean newsList;

    public NewsListBean getNewsList() {
        return newsList;
    }

    public static class NewsListBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String date;
            /**
             * Starts with a bracketed tag, e.g. "【tag】text".
             */
            private String title;

            public String getDate() {
                return date;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
