/*
 * Mirrors a quotation answer: data.list holds one entry per quoted item, each with icon, full
 * name, project, last price and change.
 */
package com.torladex.shengfeng.business.model;

import java.util.List;

public class QuotationList {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String icon;
            private String fullName;
            private String project;
            /**
             * Last price; null when the answer has none.
             */
            private Double last;
            /**
             * Signed text, e.g. "+1.25%".
             */
            private String changePercentage;

            public String getIcon() {
                return icon;
            }

            public String getFullName() {
                return fullName;
            }

            public String getProject() {
                return project;
            }

            /**
             * Boxed Double: unboxing a null into a double throws NullPointerException, so check
             * for null first.
             */
            public Double getLast() {
                return last;
            }

            /**
             * Text, not a number: a rise or a fall must be read from its sign character.
             */
            public String getChangePercentage() {
                return changePercentage;
            }
        }
    }
}
