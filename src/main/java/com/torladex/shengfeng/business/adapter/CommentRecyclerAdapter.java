/*
 * Lists user comments, each row with the comment text and an avatar. bindItemView sets the text,
 * then chooses between a remote avatar load and the bundled default icon depending on the avatar
 * string. As a result, every row ends up with some avatar even when the field is empty or holds no
 * web address.
 */
package com.torladex.shengfeng.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.adapter.BaseRecyclerAdapter;
import com.torladex.shengfeng.baseui.utils.DensityUtil;
import com.torladex.shengfeng.business.model.Comment;
import com.torladex.shengfeng.imageloader.ImageLoader;

import java.util.List;

public class CommentRecyclerAdapter extends BaseRecyclerAdapter<Comment> {

    private Context mContext;
    private int mItemLayoutId;

    public CommentRecyclerAdapter(Context context, int itemLayoutId, List<Comment> list) {
        super(itemLayoutId, list);
        this.mContext = context;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    protected RecyclerView.ViewHolder createCustomerViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        return new RecyclerHolder(view);
    }

    @Override
    protected void bindCustomerViewHolder(final RecyclerView.ViewHolder holder, final Comment item, final int position) {
        super.bindCustomerViewHolder(holder, item, position);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, Comment obj, final int position) {
        super.bindItemView(holder, obj, position);
        RecyclerHolder mHolder = (RecyclerHolder) holder;
        mHolder.tvContent.setText(obj.getComment());
        // `TextUtils.isEmpty` treats both null and "" as missing. A remote load runs only when the
        // avatar string contains "http"; otherwise, or if the load fails, the row shows the bundled
        // default avatar.
        if (!TextUtils.isEmpty(obj.getAvatar()) && obj.getAvatar().contains("http")) {
            // Only this remote path requests rounded corners, using the radius DensityUtil.dip2px
            // gives for 24.
            ImageLoader.getInstance().loadImage(obj.getAvatar()).error(R.mipmap.icon_avatar).imageRadius(DensityUtil.dip2px(mContext, 24)).start(mHolder.iv);
        } else {
            // The default icon goes through the same ImageLoader, with no radius and no error
            // image. Loading it on every fallback bind also replaces any remote avatar a recycled
            // row was still showing.
            ImageLoader.getInstance().loadImage(R.mipmap.icon_avatar).start(mHolder.iv);
        }

    }

    class RecyclerHolder extends RecyclerView.ViewHolder {

        private TextView tvContent;
        private ImageView iv;

        public RecyclerHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_item_comment_content);
            iv = itemView.findViewById(R.id.iv_item_comment_avatar);
        }
    }
}
