/*
 * Keeps a growing list of Problem.ProblemList entries as one JSON string under the key "Problem"
 * in the MMKV store, with Gson converting between the Problem wrapper and text. addProblem reads,
 * decodes, appends and rewrites the whole list; getProblem only reads and decodes.
 */
package com.torladex.shengfeng.business.model;

import android.text.TextUtils;

import com.torladex.shengfeng.business.util.GsonUtils;
import com.torladex.shengfeng.business.util.MMKVUtil;

import java.util.ArrayList;
import java.util.List;

public class MyData {

    /**
     * Each call appends even if an equal entry is already stored, and re-serialises the entire
     * list, so its cost grows with the number of stored entries.
     */
    public static void addProblem(Problem.ProblemList problemList) {
        String problem = MMKVUtil.getInstance().getString("Problem", "");

        if (TextUtils.isEmpty(problem)) {
            Problem problems = new Problem();
            List<Problem.ProblemList> list = new ArrayList<>();
            list.add(problemList);
            problems.setData(list);
            MMKVUtil.getInstance().encode("Problem", GsonUtils.getInstance().toJson(problems));
        } else {
            Problem data = GsonUtils.getInstance().fromJson(problem, Problem.class);
            data.getData().add(problemList);
            MMKVUtil.getInstance().encode("Problem", GsonUtils.getInstance().toJson(data));
        }
    }

    /**
     * Returns null, not an empty list, when nothing is stored; otherwise a newly decoded list, so
     * editing it changes nothing in storage.
     */
    public static List<Problem.ProblemList> getProblem() {
        String problem = MMKVUtil.getInstance().getString("Problem", "");

        if (TextUtils.isEmpty(problem)) {
            return null;
        } else {
            Problem data = GsonUtils.getInstance().fromJson(problem, Problem.class);
            return data.getData();
        }

    }


}
