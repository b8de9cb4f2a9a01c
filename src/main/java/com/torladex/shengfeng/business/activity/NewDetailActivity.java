/*
 * Shows one news item passed in the Intent extra "data": its title, source and date, a body split
 * into text and image-plus-text paragraphs, and paged comments from Bmob's "Comment" table
 * filtered by the item id. onCreate runs initView, which builds both lists and the scroll
 * listener. It then calls getComment for the first page and getData for the collect and like
 * icons. Collect and like toggle stored state through DataUtils1 keyed by the item id, and a guest
 * is sent to "/login" first. The fields page, pageSize and currentSize link the scroll listener to
 * getComment.
 */
package com.torladex.shengfeng.business.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseActivity;
import com.torladex.shengfeng.baseui.utils.IntentCenter;
import com.torladex.shengfeng.business.adapter.CommentRecyclerAdapter;
import com.torladex.shengfeng.business.adapter.NewsContentRecyclerAdapter;
import com.torladex.shengfeng.business.model.Comment;
import com.torladex.shengfeng.business.model.NewDetailModel;
import com.torladex.shengfeng.business.model.NewModel;
import com.torladex.shengfeng.business.util.DataUtils1;
import com.torladex.shengfeng.business.util.MMKVUtil;
import com.torladex.shengfeng.business.util.SoftInputUtils;
import com.torladex.shengfeng.business.util.ToastUtils;
import com.torladex.shengfeng.business.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class NewDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_news_score)
    TextView tvScore;
    @BindView(R.id.tv_news_time)
    TextView tvTime;
    @BindView(R.id.rv_new_content)
    RecyclerView rvContent;
    @BindView(R.id.et_food_details_input_comment)
    EditText etComment;
    @BindView(R.id.ll_food_details_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_food_details_input_comment)
    LinearLayout llInputComment;
    @BindView(R.id.iv_food_details_collection_bottom)
    ImageView ivCollection;
    @BindView(R.id.iv_food_details_thumb_up)
    ImageView ivThumbUp;
    @BindView(R.id.rv_details_comment)
    RecyclerView rvComment;
    @BindView(R.id.ll_food_details_comment_empty)
    LinearLayout llNoComment;
    private NewsContentRecyclerAdapter mAdapter;

    private CommentRecyclerAdapter mCommentRecyclerAdapter;
    private boolean isC;//是否收藏
    private boolean isS;//是否点赞
    private String collectionId;
    private String starId;
    /**
     * The news item read from the Intent; every handler reads its id, so initView must set it
     * before anything else runs.
     */
    private NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean data;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    /**
     * Copy of the item id, used as the "newId" filter in queries and written into each new
     * comment.
     */
    private String id;
    /**
     * Comments per request; page is 1-based; currentSize holds the row count of the last non-empty
     * response.
     */
    private int pageSize = 3;
    private int page = 1;
    private int currentSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initView sets data, id and the comment adapter that getComment and
        // getData both use.
        initView();
        getComment();
        getData();
    }

    private void initView() {
        data = getIntent().getParcelableExtra("data");
        id = data.getId();
        getTitleView().setText("新闻详情");
        tvTitle.setText(data.getTitle());
        tvScore.setText(data.getSource());
        tvTime.setText(data.getPubDate());
        Log.i("TAG", "initView: " + data.getContent());

        List<NewDetailModel> mNewDetailModels;
        // Limit 0 (no image list) splits without bound and drops trailing empty strings; otherwise
        // split gives at most size+1 pieces, and the last piece keeps the rest of the text.
        // Example: two images and "A。B。C。D" give "A", "B", "C。D".
        int splitLimit = data.getImageurls() == null ? 0 : data.getImageurls().size() + 1;
        String[] dataStr = data.getContent().split("。", splitLimit);
        mNewDetailModels = new ArrayList<>();
        for (int i = 0; i < dataStr.length; i++) {

            //按图片数量切分正文，有对应图片的段落带上图片，其余段落只显示文本
            if (data.getImageurls() == null) {
                // Appending "。" puts back the delimiter that split removed; type 1 means text
                // only, with an empty image url.
                mNewDetailModels.add(new NewDetailModel(1, dataStr[i] + "。",""));
                continue;
            }
            // Piece i is paired with image i. Given the split limit, only the final piece can fall
            // to the else branch. If the text has fewer delimiters than images, every piece gets
            // an image.
            if (data.getImageurls().size() > i) {
                mNewDetailModels.add(new NewDetailModel(2, dataStr[i] + "。", data.getImageurls().get(i).getUrl()));
            }else {
                mNewDetailModels.add(new NewDetailModel(1, dataStr[i] + "。",""));
            }
        }
//        1 ：文本
//        2 ：图片+文本
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NewsContentRecyclerAdapter(this, R.layout.item_news_content, mNewDetailModels);
        rvContent.setAdapter(mAdapter);
        // This local list shadows the data field for the rest of initView; the comment adapter
        // starts empty and getComment fills it.
        ArrayList<Comment> data = new ArrayList<>();
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        mCommentRecyclerAdapter = new CommentRecyclerAdapter(this, R.layout.item_comment, data);
        rvComment.setAdapter(mCommentRecyclerAdapter);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View contentView = v.getChildAt(0);
                // NestedScrollView滚动到底部时，即判断滚动时的纵坐标（scrollY的值），与scrollview中第一个子View的高度的值，
                // 如果相等就说明NestedScrollView已经滑到底部
                if (scrollY == (contentView.getMeasuredHeight() - v.getMeasuredHeight())) {
                    // A further page is asked for only when the last response was full (3 rows)
                    // and fewer than 3 pages have been loaded. So at most pages 1 to 3 (up to 9
                    // comments) can be reached; otherwise a "no more data" toast is shown.
                    if (currentSize == pageSize && page < 3) {
                        page++;
                        getComment();
                    } else {
                        ToastUtils.getInstance().showShortMessage("没有更多数据了");
                    }
                }
            }
        });
    }

    private void getData() {
        // Both icons show the stored collect and like state for this item id.
        if (DataUtils1.isCollection(data.getId())) {
            ivCollection.setImageResource(R.mipmap.collection_food_details_select);
        } else {
            ivCollection.setImageResource(R.mipmap.collection_food_details);
        }
        if (DataUtils1.isStar(data.getId())) {
            ivThumbUp.setImageResource(R.mipmap.heart_food_details_select);
        } else {
            ivThumbUp.setImageResource(R.mipmap.heart_food_details);
        }
    }

    /**
     * 获取评论
     */
    public void getComment() {
        // Asks for pageSize rows whose newId equals id, skipping pageSize*(page-1) rows; page 2
        // skips 3 and returns rows 4 to 6.
        BmobQuery<Comment> beanBmobQuery = new BmobQuery<>("Comment");
        beanBmobQuery.addWhereEqualTo("newId", id);
        beanBmobQuery.setLimit(pageSize);
        beanBmobQuery.setSkip(pageSize * (page - 1));
        beanBmobQuery.findObjects(new FindListener<Comment>() {
            @Override
            public void done(List<Comment> list, BmobException e) {
                // An error, a null list or an empty list shows the empty view and leaves
                // currentSize as it was. Otherwise the adapter contents are replaced by this page,
                // not appended to, and currentSize is updated.
                if (e != null || list == null || list.size() <= 0) {
                    rvComment.setVisibility(View.GONE);
                    llNoComment.setVisibility(View.VISIBLE);
                } else {
                    rvComment.setVisibility(View.VISIBLE);
                    llNoComment.setVisibility(View.GONE);
                    mCommentRecyclerAdapter.clear();
                    mCommentRecyclerAdapter.appendToList(list);
                    currentSize = list.size();
                }
            }
        });
    }

    @OnClick(R.id.iv_food_details_collection_bottom)
    public void collection() {
        // A guest is routed to "/login" and nothing is toggled.
        if (!Utils.isLogin()) {
            IntentCenter.startActivityByPath(NewDetailActivity.this, "/login");
            return;
        }
        // The stored state decides between remove and set, and the icon follows the new state.
        if (DataUtils1.isCollection(data.getId())) {
            DataUtils1.removeCollectionData(data, data.getId());
            ivCollection.setImageResource(R.mipmap.collection_food_details);
        } else {
            DataUtils1.setCollectionData(data, data.getId());
            ivCollection.setImageResource(R.mipmap.collection_food_details_select);
        }
    }

    @OnClick(R.id.tv_food_details_comment)
    public void comment() {
        if (!Utils.isLogin()) {
            IntentCenter.startActivityByPath(NewDetailActivity.this, "/login");
            return;
        }
        // Swaps the bottom bar for the input row and opens the keyboard on etComment.
        llInputComment.setVisibility(View.VISIBLE);
        llComment.setVisibility(View.GONE);
        SoftInputUtils.showInput(this, etComment);
    }

    @OnClick(R.id.tv_food_details_comment_send)
    public void sendComment() {
        String content = etComment.getText().toString();
        // TextUtils.isEmpty rejects only empty text; text made of spaces passes.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.getInstance().showLongMessage("请输入评论内容");
            return;
        }
        SoftInputUtils.hiddenInput(this, etComment);
        // The field is cleared before the save, so the typed text is gone even if the save fails.
        etComment.setText("");
        Comment comment = new Comment();
        comment.setComment(content);
        // Author name and avatar come from MMKV, falling back to "" when not set.
        comment.setAvatar(MMKVUtil.getInstance().getString("avatar", ""));
        comment.setUsername(MMKVUtil.getInstance().getString("username", ""));
        comment.setNewId(id);
        comment.setUserId(Utils.getUserId());
        comment.save(new SaveListener<String>() {
            @Override
            public void done(String s, BmobException e) {
                // Success needs both no exception and a non-empty object id s.
                if (e != null || TextUtils.isEmpty(s)) {
                    ToastUtils.getInstance().showLongMessage("发表失败");
                    return;
                }
                ToastUtils.getInstance().showLongMessage("发表成功");
                llComment.setVisibility(View.VISIBLE);
                llInputComment.setVisibility(View.GONE);
                // Reloads using the current value of page, not page 1.
                getComment();
            }
        });
    }

    @OnClick(R.id.iv_food_details_thumb_up)
    public void ThumbUp() {
        if (!Utils.isLogin()) {
            IntentCenter.startActivityByPath(NewDetailActivity.this, "/login");
            return;
        }
        // Same toggle pattern as collection, keyed by the same item id.
        if (DataUtils1.isStar(data.getId())) {
            DataUtils1.removeStarData(data, data.getId());
            ivThumbUp.setImageResource(R.mipmap.heart_food_details);
        } else {
            DataUtils1.setStarData(data, data.getId());
            ivThumbUp.setImageResource(R.mipmap.heart_food_details_select);
        }
    }

    @OnClick(R.id.tv_food_details_comment_send)
    public void send() {
        // Bound to the same send button as sendComment and run right after it, so the input row
        // closes and the keyboard hides at once, before the save callback arrives.
        String data = etComment.getText().toString().replace(" ", "");
        if (data == null || "".equals(data)) {
        }
        llComment.setVisibility(View.VISIBLE);
        llInputComment.setVisibility(View.GONE);
        SoftInputUtils.hiddenInput(this, etComment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back with the input row open closes the row and consumes the event; any other case
            // gets the default handling.
            if (llInputComment.getVisibility() == View.VISIBLE) {
                llInputComment.setVisibility(View.GONE);
                llComment.setVisibility(View.VISIBLE);

                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_new_detail;
    }
}
