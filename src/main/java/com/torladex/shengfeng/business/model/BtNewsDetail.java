package com.torladex.shengfeng.business.model;

/**
 * One news item of the feed; news.content is an HTML fragment.
 */
public class BtNewsDetail {

    private NewsBean news;

    public NewsBean getNews() {
        return news;
    }

    public static class NewsBean {

        private String title;
        private String date;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }

        public String getContent() {
            return content;
        }
    }
}
