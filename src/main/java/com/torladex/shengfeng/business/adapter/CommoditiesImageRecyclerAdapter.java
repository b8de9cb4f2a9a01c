/*
 * Shows a list of image addresses, one image per row, handing each String item directly to
 * ImageLoader. The holder finds the single ImageView when the row is inflated from the
 * constructor's layout id. bindItemView starts a load into that view after the base class binding.
 */
package com.torladex.shengfeng.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.adapter.BaseRecyclerAdapter;
import com.torladex.shengfeng.imageloader.ImageLoader;

import java.util.List;

public class CommoditiesImageRecyclerAdapter extends BaseRecyclerAdapter<String> {

    private Context mContext;
    private int mItemLayoutId;

    public CommoditiesImageRecyclerAdapter(Context context, int itemLayoutId, List<String> list) {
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
    protected void bindCustomerViewHolder(final RecyclerView.ViewHolder holder, final String item, final int position) {
        super.bindCustomerViewHolder(holder, item, position);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, String obj, final int position) {
        super.bindItemView(holder, obj, position);
        RecyclerHolder mHolder = (RecyclerHolder) holder;
        // No corner radius or error image is requested, unlike most adapters here. The string goes
        // to loadImage unchanged.
        ImageLoader.getInstance().loadImage(obj).start(mHolder.iv);

    }

    class RecyclerHolder extends RecyclerView.ViewHolder {

        private ImageView iv;

        public RecyclerHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_commodity_detail);
        }
    }
}
