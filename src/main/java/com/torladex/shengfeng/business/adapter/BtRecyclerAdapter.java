/*
 * Renders rows of BtData.DataBean items, each with a rounded image and two lines of text.
 * createCustomerViewHolder inflates the layout id given to the constructor and caches the three
 * child views in RecyclerHolder. bindItemView then loads the item's image through the shared
 * ImageLoader and writes the title and description into the text views.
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
import com.torladex.shengfeng.baseui.utils.DensityUtil;
import com.torladex.shengfeng.business.model.BtData;
import com.torladex.shengfeng.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BtRecyclerAdapter extends BaseRecyclerAdapter<BtData.DataBean> {

    private Context mContext;
    private int mItemLayoutId;

    public BtRecyclerAdapter(Context context, int itemLayoutId, List<BtData.DataBean> list) {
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
    protected void bindCustomerViewHolder(final RecyclerView.ViewHolder holder, final BtData.DataBean item, final int position) {
        super.bindCustomerViewHolder(holder, item, position);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, BtData.DataBean obj, final int position) {
        // The base binding runs first; the cast then expects the holder built by
        // createCustomerViewHolder above, which returns RecyclerHolder.
        super.bindItemView(holder, obj, position);
        RecyclerHolder mHolder = (RecyclerHolder) holder;
        // The corner radius passed is what DensityUtil.dip2px returns for 5 with this adapter's
        // context; no error image is registered here, unlike the comment adapter.
        ImageLoader.getInstance().loadImage(obj.getImage()).imageRadius(DensityUtil.dip2px(mContext, 5)).start(mHolder.iv);
        mHolder.tvName.setText(obj.getTitle());
        mHolder.tvPosition.setText(obj.getDes());
    }

    class RecyclerHolder extends RecyclerView.ViewHolder {

        /**
         * The title goes to tvName and the description to tvPosition, whatever the view ids
         * suggest.
         */
        private TextView tvName, tvPosition;
        private CircleImageView iv;

        public RecyclerHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPosition = itemView.findViewById(R.id.tv_position);
            iv = itemView.findViewById(R.id.iv_avatar);
        }
    }
}
