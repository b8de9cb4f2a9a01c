/*
 * Opens NewDetailActivity on articles built from JSON and checks three things: how the body is
 * split into rows, the collect and like toggles, and the paged comment list. Each article gets an
 * id from System.nanoTime, so state tied to one article's id does not collide with another's.
 * Login is simulated by writing an id and a name to MMKV. Before that, the collect, like and
 * comment buttons are each expected to lead to LoginActivity.
 */
package com.torladex.shengfeng;

import static com.torladex.shengfeng.AppTestSupport.click;
import static com.torladex.shengfeng.AppTestSupport.row;
import static com.torladex.shengfeng.AppTestSupport.rows;
import static com.torladex.shengfeng.AppTestSupport.tap;
import static com.torladex.shengfeng.AppTestSupport.text;
import static com.torladex.shengfeng.AppTestSupport.waitForBmobCalls;
import static com.torladex.shengfeng.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torladex.shengfeng.business.activity.LoginActivity;
import com.torladex.shengfeng.business.activity.NewDetailActivity;
import com.torladex.shengfeng.business.model.NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean;
import com.torladex.shengfeng.business.util.DataUtils1;
import com.torladex.shengfeng.business.util.MMKVUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The news detail, its paragraphs, collect and like toggles, and comments. */
@RunWith(RobolectricTestRunner.class)
public class NewDetailTest {

    @Test
    public void commentsNeedLoginAreSavedAndShowThreeAPageWithTheNextAtTheBottom() {
        NewDetailActivity detail = open(article("评论", "甲。", null));
        // The comment list must first load as empty; only then is the logged-out comment button
        // checked.
        waitUntil(() -> detail.findViewById(R.id.ll_food_details_comment_empty).getVisibility() == View.VISIBLE);
        click(detail, detail.findViewById(R.id.tv_food_details_comment), LoginActivity.class);

        logIn();
        // Once logged in, the same button opens the input box instead, and sending it empty only
        // toasts.
        tap(detail.findViewById(R.id.tv_food_details_comment));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_food_details_input_comment).getVisibility());
        tap(detail.findViewById(R.id.tv_food_details_comment_send));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        RecyclerView comments = detail.findViewById(R.id.rv_details_comment);
        // The fourth reload leaves three rows as they were, so the wait is for its answer to arrive.
        for (int n = 1; n <= 4; n++) {
            // Each pass posts "评论n"; afterwards the list shows min(n, 3) rows, so n = 4 still
            // shows 3 because a page holds three.
            tap(detail.findViewById(R.id.tv_food_details_comment));
            ((EditText) detail.findViewById(R.id.et_food_details_input_comment)).setText("评论" + n);
            // Clearing toasts first makes the wait below match this post's success toast, not the
            // previous one.
            ShadowToast.reset();
            tap(detail.findViewById(R.id.tv_food_details_comment_send));
            waitUntil(() -> "发表成功".equals(ShadowToast.getTextOfLatestToast()));
            waitForBmobCalls();
            int shown = Math.min(n, 3);
            waitUntil(() -> rows(comments) == shown);
        }
        assertEquals(View.GONE, detail.findViewById(R.id.ll_food_details_comment_empty).getVisibility());
        assertEquals("评论1", text(row(comments, 0), R.id.tv_item_comment_content));
        assertEquals("评论3", text(row(comments, 2), R.id.tv_item_comment_content));

        // Reaching the bottom after a full page shows the next page; after a short one it toasts.
        NestedScrollView scroll = detail.findViewById(R.id.scrollview);
        // The scroll listener is read from NestedScrollView's private field so reaching the bottom
        // can be simulated. The scrollY passed is the child's height minus the view's height,
        // which is the lowest position.
        NestedScrollView.OnScrollChangeListener listener = ReflectionHelpers.getField(scroll, "mOnScrollChangeListener");
        Runnable toBottom = () -> listener.onScrollChange(scroll, 0,
                scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight(), 0, 0);
        toBottom.run();
        // Page one was full, so reaching the bottom loads page two. Page two holds only the fourth
        // comment and replaces the rows.
        waitUntil(() -> rows(comments) == 1);
        assertEquals("评论4", text(row(comments, 0), R.id.tv_item_comment_content));
        ShadowToast.reset();
        // Page two had one row, fewer than three, so another bottom reach toasts instead of
        // loading.
        toBottom.run();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectAndLikeToggleOnlyTheirOwnArticleAndNeedLogin() {
        // Two articles are used so that each toggle can be shown to touch only its own article.
        ContentlistBean a = article("甲文", "甲。", null);
        ContentlistBean b = article("乙文", "乙。", null);
        NewDetailActivity detailA = open(a);
        click(detailA, detailA.findViewById(R.id.iv_food_details_collection_bottom), LoginActivity.class);
        click(detailA, detailA.findViewById(R.id.iv_food_details_thumb_up), LoginActivity.class);
        assertFalse(DataUtils1.isCollection(a.getId()));

        logIn();
        tap(detailA.findViewById(R.id.iv_food_details_collection_bottom));
        tap(detailA.findViewById(R.id.iv_food_details_thumb_up));
        NewDetailActivity detailB = open(b);
        tap(detailB.findViewById(R.id.iv_food_details_collection_bottom));
        tap(detailB.findViewById(R.id.iv_food_details_thumb_up));
        // A fresh activity for a shows both icons selected, so the state is read back from storage
        // and not just kept in the first activity's views.
        assertIcon(open(a), R.mipmap.collection_food_details_select, R.mipmap.heart_food_details_select);

        // Un-collecting a flips only its collect icon. b stays collected, and both likes remain,
        // which gives two entries in the star data.
        tap(detailA.findViewById(R.id.iv_food_details_collection_bottom));
        assertIcon(detailA, R.mipmap.collection_food_details, R.mipmap.heart_food_details_select);
        assertFalse(DataUtils1.isCollection(a.getId()));
        assertTrue(DataUtils1.isCollection(b.getId()));
        assertEquals(1, DataUtils1.getCollectionData().size());
        assertEquals("乙文", DataUtils1.getCollectionData().get(0).getTitle());
        assertEquals(2, DataUtils1.getStarData().size());

        // Unliking b leaves a as the only starred article, while b keeps its collect icon.
        tap(detailB.findViewById(R.id.iv_food_details_thumb_up));
        assertIcon(open(b), R.mipmap.collection_food_details_select, R.mipmap.heart_food_details);
        assertEquals("甲文", DataUtils1.getStarData().get(0).getTitle());
        assertEquals(1, DataUtils1.getStarData().size());
    }

    @Test
    public void bodyIsSplitIntoOneParagraphPerImageThenTheRest() {
        // With two images, the body "甲。乙。丙。丁。" becomes one sentence row per image (甲。 with a.jpg,
        // 乙。 with b.jpg) and then a last row holding 丙。丁。 with its image hidden, for 3 rows.
        RecyclerView rv = open(article("图文", "甲。乙。丙。丁。", "[{\"url\":\"a.jpg\"},{\"url\":\"b.jpg\"}]"))
                .findViewById(R.id.rv_new_content);
        assertEquals(3, rows(rv));
        assertParagraph(row(rv, 0), "甲。", View.VISIBLE);
        assertParagraph(row(rv, 1), "乙。", View.VISIBLE);
        assertEquals(View.GONE, row(rv, 2).findViewById(R.id.iv_content).getVisibility());
        assertTrue(text(row(rv, 2), R.id.tv_content).startsWith("        丙。丁。"));

        // With no images, every sentence gets its own row without an image, and the trailing 丙
        // that lacks a full stop is shown as 丙。, again 3 rows.
        rv = open(article("纯文", "甲。乙。丙", null)).findViewById(R.id.rv_new_content);
        assertEquals(3, rows(rv));
        assertParagraph(row(rv, 0), "甲。", View.GONE);
        assertParagraph(row(rv, 2), "丙。", View.GONE);
    }

    private static ContentlistBean article(String title, String content, String images) {
        // title and content are inserted unescaped, so they must hold no double quote or
        // backslash; images is spliced in raw, so null yields "imageurls":null.
        return new Gson().fromJson("{\"id\":\"t2-" + System.nanoTime() + "\",\"title\":\"" + title + "\",\"source\":\"s\","
                + "\"pubDate\":\"2024-05-06\",\"content\":\"" + content + "\",\"imageurls\":" + images + "}", ContentlistBean.class);
    }

    private static NewDetailActivity open(ContentlistBean article) {
        return AppTestSupport.open(new Intent().putExtra("data", article), NewDetailActivity.class);
    }

    private static void logIn() {
        MMKVUtil.getInstance().encode("id", "u000000001");
        MMKVUtil.getInstance().encode("username", "丰收农户");
    }

    private static void assertParagraph(View row, String text, int image) {
        // Paragraph text is expected with eight leading spaces before it.
        assertEquals("        " + text, text(row, R.id.tv_content));
        assertEquals(image, row.findViewById(R.id.iv_content).getVisibility());
    }

    private static void assertIcon(NewDetailActivity detail, int collect, int like) {
        ImageView c = detail.findViewById(R.id.iv_food_details_collection_bottom);
        ImageView l = detail.findViewById(R.id.iv_food_details_thumb_up);
        // getCreatedFromResId tells which mipmap each ImageView's drawable was loaded from.
        assertEquals(collect, shadowOf(c.getDrawable()).getCreatedFromResId());
        assertEquals(like, shadowOf(l.getDrawable()).getCreatedFromResId());
    }
}
