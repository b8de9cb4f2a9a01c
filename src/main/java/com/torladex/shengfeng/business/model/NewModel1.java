/*
 * Only the innermost TagInfoBean holds data, a single name; the enclosing classes declare no
 * fields.
 */
package com.torladex.shengfeng.business.model;

public class NewModel1 {

    public static class DataBean {

        public static class ListBean {

            public static class TagInfoBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
