/*
 * Shows tag names in a list: each TagInfoBean becomes a row whose single text view holds the tag's
 * name. createCustomerViewHolder inflates the row layout from the id given to the constructor, and
 * RecyclerHolder keeps the text view found in it.
 */
package com.torladex.shengfeng.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.adapter.BaseRecyclerAdapter;
import com.torladex.shengfeng.business.model.NewModel1;

import java.util.List;

public class TagRecyclerAdapter extends BaseRecyclerAdapter<NewModel1.DataBean.ListBean.TagInfoBean> {

    private Context mContext;
    private int mItemLayoutId;

    public TagRecyclerAdapter(Context context, int itemLayoutId, List<NewModel1.DataBean.ListBean.TagInfoBean> dataList) {
        super(itemLayoutId, dataList);
        mContext = context;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    protected RecyclerView.ViewHolder createCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot set to false lets the RecyclerView add the row itself, while
        // the parent still supplies the layout params.
        View itemView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        return new RecyclerHolder(itemView);
    }

    @Override
    protected void bindCustomerViewHolder(RecyclerView.ViewHolder customerHolder, NewModel1.DataBean.ListBean.TagInfoBean data, int position) {
        super.bindCustomerViewHolder(customerHolder, data, position);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, NewModel1.DataBean.ListBean.TagInfoBean data, int position) {
        super.bindItemView(holder, data, position);
        // The cast holds because createCustomerViewHolder only ever returns a RecyclerHolder.
        RecyclerHolder vh = (RecyclerHolder) holder;
        vh.tvTitle.setText(data.getName());
    }


    class RecyclerHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public RecyclerHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_item_tag_name);
        }
    }
}
