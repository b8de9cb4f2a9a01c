package com.torladex.shengfeng.business.model;

import java.util.List;

/**
 * The consultation questions kept locally as JSON under the key "Problem".
 */
public class Problem {

    private List<ProblemList> data;

    public List<ProblemList> getData() {
        return data;
    }

    public void setData(List<ProblemList> data) {
        this.data = data;
    }

    public static class ProblemList {

        private String problem;
        /**
         * The time the question was asked, in milliseconds.
         */
        private long id;

        public String getProblem() {
            return problem;
        }

        public void setProblem(String problem) {
            this.problem = problem;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
