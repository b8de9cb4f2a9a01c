/*
 * Stores three lists of news entries, for favourites, likes and logs, as JSON in MMKV under the
 * keys "collection1", "Star1" and "log1", with ContentList as the wrapper passed through
 * GsonUtils. Each set method reads its list, appends the entry and writes the whole list back;
 * each remove method drops entries by title; each get method returns the parsed list, or a new
 * empty list when nothing is stored. The lists are shared by all accounts: the account argument
 * only writes a boolean under account + key, which isCollection and isStar read. That flag
 * reflects the last set or remove call for the account, not whether a given entry is stored.
 */
package com.torladex.shengfeng.business.util;

import android.text.TextUtils;

import com.torladex.shengfeng.business.model.ContentList;
import com.torladex.shengfeng.business.model.NewModel;

import java.util.ArrayList;
import java.util.List;

public class DataUtils1 {

    /*保存收藏*/
    public static void setCollectionData(NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean data, String account) {
        // An empty string means nothing is stored yet, so a new one-item list is built; otherwise
        // the stored list is parsed and extended.
        String json = MMKVUtil.getInstance().getString("collection1", "");
        if (TextUtils.isEmpty(json)) {
            List<NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean> list = new ArrayList<>();
            list.add(data);
            ContentList contentList = new ContentList(list);
            String json1 = GsonUtils.getInstance().toJson(contentList);
            MMKVUtil.getInstance().encode("collection1", json1);
        } else {
            ContentList contentList = GsonUtils.getInstance().fromJson(json, ContentList.class);
            // Nothing checks for duplicates: adding the same entry twice stores it twice, and
            // removeCollectionData later drops both copies because it matches by title.
            contentList.getList().add(data);
            String json1 = GsonUtils.getInstance().toJson(contentList);
            MMKVUtil.getInstance().encode("collection1", json1);
        }
        // With a null account, string concatenation makes the key "nullcollection1".
        MMKVUtil.getInstance().encode(account + "collection1", true);
    }


    /*移除收藏*/
    public static void removeCollectionData(NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean data, String account) {
        String json = MMKVUtil.getInstance().getString("collection1", "");
        if (!TextUtils.isEmpty(json)) {
            ContentList contentList = GsonUtils.getInstance().fromJson(json, ContentList.class);
            // Every entry with the title is removed; i steps back so the entry that shifts into
            // index i is checked too. Matching is by title alone, and a null title in a stored
            // entry throws.
            for (int i = 0; i < contentList.getList().size(); i++) {
                if (contentList.getList().get(i).getTitle().equals(data.getTitle())) {
                    contentList.getList().remove(i--);
                }
            }
            String json1 = GsonUtils.getInstance().toJson(contentList);
            MMKVUtil.getInstance().encode("collection1", json1);
        }
        // The flag becomes false even when entries with other titles remain in the list, and also
        // when nothing was stored.
        MMKVUtil.getInstance().encode(account + "collection1", false);
    }


    /*保存点赞*/
    public static void setStarData(NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean data, String account) {
        String json = MMKVUtil.getInstance().getString("Star1", "");
        if (TextUtils.isEmpty(json)) {
            List<NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean> list = new ArrayList<>();
            list.add(data);
            ContentList contentList = new ContentList(list);
            String json1 = GsonUtils.getInstance().toJson(contentList);
            MMKVUtil.getInstance().encode("Star1", json1);
        } else {
            ContentList contentList = GsonUtils.getInstance().fromJson(json, ContentList.class);
            contentList.getList().add(data);
            String json1 = GsonUtils.getInstance().toJson(contentList);
            MMKVUtil.getInstance().encode("Star1", json1);
        }
        MMKVUtil.getInstance().encode(account + "Star1", true);
    }


    /*移除点赞*/
    public static void removeStarData(NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean data, String account) {
        String json = MMKVUtil.getInstance().getString("Star1", "");
        if (!TextUtils.isEmpty(json)) {
            ContentList contentList = GsonUtils.getInstance().fromJson(json, ContentList.class);
            // Titles are matched and removed in the same way as removeCollectionData.
            for (int i = 0; i < contentList.getList().size(); i++) {
                if (contentList.getList().get(i).getTitle().equals(data.getTitle())) {
                    contentList.getList().remove(i--);
                }
            }
            String json1 = GsonUtils.getInstance().toJson(contentList);
            MMKVUtil.getInstance().encode("Star1", json1);
        }
        MMKVUtil.getInstance().encode(account + "Star1", false);
    }


    /*保存日志*/
    public static void setLogData(NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean data, String account) {
        String json = MMKVUtil.getInstance().getString("log1", "");
        if (TextUtils.isEmpty(json)) {
            List<NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean> list = new ArrayList<>();
            list.add(data);
            ContentList contentList = new ContentList(list);
            String json1 = GsonUtils.getInstance().toJson(contentList);
            MMKVUtil.getInstance().encode("log1", json1);
        } else {
            ContentList contentList = GsonUtils.getInstance().fromJson(json, ContentList.class);
            contentList.getList().add(data);
            String json1 = GsonUtils.getInstance().toJson(contentList);
            MMKVUtil.getInstance().encode("log1", json1);
        }
        // Log entries are only ever appended; this class has no method that removes them, so the
        // stored JSON grows with each call.
        MMKVUtil.getInstance().encode(account + "log1", true);
    }

    /*查询日志数据*/
    public static List<NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean> getLogData() {
        String json = MMKVUtil.getInstance().getString("log1", "");
        List<NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            ContentList contentList = GsonUtils.getInstance().fromJson(json, ContentList.class);
            // The list comes from parsing the stored JSON on each call; editing it leaves the
            // stored string unchanged, since only the set and remove methods rewrite it.
            return contentList.getList();
        }
        return list;
    }


    /*查询是否收藏*/
    public static boolean isCollection(String account) {
        // The default of false covers accounts that never called setCollectionData.
        return MMKVUtil.getInstance().getBoolean(account + "collection1", false);
    }

    /*查询是否点赞*/
    public static boolean isStar(String account) {
        return MMKVUtil.getInstance().getBoolean(account + "Star1", false);
    }

    /*查询是否是否注册*/
    public static boolean isRegister(String account) {
        // The "register1" flag is read with a default of false, so an account with no stored flag
        // reads as not registered.
        return MMKVUtil.getInstance().getBoolean(account + "register1", false);
    }


    /*查询收藏数据*/
    public static List<NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean> getCollectionData() {
        String json = MMKVUtil.getInstance().getString("collection1", "");
        List<NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            ContentList contentList = GsonUtils.getInstance().fromJson(json, ContentList.class);
            return contentList.getList();
        }
        // When the key holds an empty string, callers get a new empty ArrayList.
        return list;
    }

    /*查询点赞数据*/
    public static List<NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean> getStarData() {
        String json = MMKVUtil.getInstance().getString("Star1", "");
        List<NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            ContentList contentList = GsonUtils.getInstance().fromJson(json, ContentList.class);
            return contentList.getList();
        }
        return list;
    }
}
