/*
 * Renders category rows, each with a title and an icon chosen from the item's string id.
 * bindItemView sets the title, then compares the id against a fixed set of strings, each mapped to
 * a bundled mipmap icon. Holders come from the constructor's layout id and keep the title view and
 * the icon view.
 */
package com.torladex.shengfeng.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.adapter.BaseRecyclerAdapter;
import com.torladex.shengfeng.business.model.MyType;

import java.util.List;

public class MyTypeRecyclerAdapter extends BaseRecyclerAdapter<MyType.ListBean> {

    private Context mContext;
    private int mItemLayoutId;

    public MyTypeRecyclerAdapter(Context context, int itemLayoutId, List<MyType.ListBean> list) {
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
    protected void bindCustomerViewHolder(final RecyclerView.ViewHolder holder, final MyType.ListBean item, final int position) {
        super.bindCustomerViewHolder(holder, item, position);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, MyType.ListBean item, final int position) {
        super.bindItemView(holder, item, position);
        final RecyclerHolder mHolder = (RecyclerHolder) holder;
        mHolder.tvTitle.setText(item.getTitle());
        // Ids are compared as strings with equals, so getId must not return null or the bind
        // throws NullPointerException. "1" through "7" pick the seven category icons, and "-1"
        // picks icon_all.
        if (item.getId().equals("1")) {
            mHolder.iv.setImageResource(R.mipmap.icon_cai);
        } else if (item.getId().equals("2")) {
            mHolder.iv.setImageResource(R.mipmap.icon_yao);
        } else if (item.getId().equals("3")) {
            mHolder.iv.setImageResource(R.mipmap.icon_shu);
        } else if (item.getId().equals("4")) {
            mHolder.iv.setImageResource(R.mipmap.icon_guo);
        } else if (item.getId().equals("5")) {
            mHolder.iv.setImageResource(R.mipmap.icon_hua);
        } else if (item.getId().equals("6")) {
            mHolder.iv.setImageResource(R.mipmap.icon_liang);
        } else if (item.getId().equals("7")) {
            mHolder.iv.setImageResource(R.mipmap.icon_cao);
        } else if (item.getId().equals("-1")) {
            mHolder.iv.setImageResource(R.mipmap.icon_all);
        }
    }

    class RecyclerHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private ImageView iv;

        public RecyclerHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_item_my_type_title);
            iv = itemView.findViewById(R.id.iv_item_my_type);
        }
    }
}
