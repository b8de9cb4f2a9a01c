/*
 * Shows a list of news entries, each row giving a date and a title, with a separator view that is
 * hidden on the final row. The constructor hands the layout id and list to BaseRecyclerAdapter and
 * also keeps its own reference to the same list, which bindItemView reads to find the last
 * position. Rows are inflated from the given layout in createCustomerViewHolder and filled in
 * bindItemView.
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
import com.torladex.shengfeng.business.model.BtNews;

import java.util.ArrayList;
import java.util.List;

public class BtNewRecyclerAdapter extends BaseRecyclerAdapter<BtNews.NewsListBean.ListBean> {

    private Context mContext;
    private int mItemLayoutId;
    /**
     * Holds the caller's list itself, not a copy, so size checks follow any later changes to it;
     * the empty ArrayList assigned here is replaced in the constructor.
     */
    private List<BtNews.NewsListBean.ListBean> mList = new ArrayList<>();

    public BtNewRecyclerAdapter(Context context, int itemLayoutId, List<BtNews.NewsListBean.ListBean> list) {
        super(itemLayoutId, list);
        this.mContext = context;
        this.mItemLayoutId = itemLayoutId;
        this.mList = list;
    }

    @Override
    protected RecyclerView.ViewHolder createCustomerViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        return new RecyclerHolder(view);
    }

    @Override
    protected void bindCustomerViewHolder(final RecyclerView.ViewHolder holder, final BtNews.NewsListBean.ListBean item, final int position) {
        super.bindCustomerViewHolder(holder, item, position);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, BtNews.NewsListBean.ListBean obj, final int position) {
        super.bindItemView(holder, obj, position);
        RecyclerHolder mHolder = (RecyclerHolder) holder;

        // The last index is size minus one, so with three items only position 2 hides the
        // separator, and an empty list gives -1 so no row matches. Both branches set visibility
        // because a recycled holder may still carry GONE from an earlier last row.
        if (position == mList.size() - 1) {
            mHolder.view.setVisibility(View.GONE);
        } else {
            mHolder.view.setVisibility(View.VISIBLE);
        }
        mHolder.tvTime.setText(obj.getDate());
        mHolder.tvContent.setText(obj.getTitle());


    }

    class RecyclerHolder extends RecyclerView.ViewHolder {

        private TextView tvTime, tvContent;
        private View view;

        public RecyclerHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view_item);
            tvTime = itemView.findViewById(R.id.tv_item_time);
            tvContent = itemView.findViewById(R.id.tv_item_content);
        }
    }
}
