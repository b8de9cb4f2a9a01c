/*
 * Shows a list of quotes: each ListBean becomes a row with a rounded icon, a "fullName(project)"
 * label, the last price and the change percentage. bindItemView picks the colour of the price and
 * change text, and the arrow icon, from whether the percentage string contains a plus sign. Rows
 * are inflated from the layout id given to the constructor, and RecyclerHolder keeps the views
 * looked up in each row.
 */
package com.torladex.shengfeng.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.adapter.BaseRecyclerAdapter;
import com.torladex.shengfeng.baseui.utils.DensityUtil;
import com.torladex.shengfeng.business.model.QuotationList;
import com.torladex.shengfeng.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class QuotationRecyclerAdapter extends BaseRecyclerAdapter<QuotationList.DataBean.ListBean> {

    private Context mContext;
    private int mItemLayoutId;

    public QuotationRecyclerAdapter(Context context, int itemLayoutId, List<QuotationList.DataBean.ListBean> dataList) {
        super(itemLayoutId, dataList);
        mContext = context;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    protected RecyclerView.ViewHolder createCustomerViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        return new RecyclerHolder(itemView);
    }

    @Override
    protected void bindCustomerViewHolder(RecyclerView.ViewHolder customerHolder, QuotationList.DataBean.ListBean data, int position) {
        super.bindCustomerViewHolder(customerHolder, data, position);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, QuotationList.DataBean.ListBean data, int position) {
        super.bindItemView(holder, data, position);
        RecyclerHolder vh = (RecyclerHolder) holder;
        // The corner radius is 5 dp converted to pixels for this context, so it looks the same
        // across screen densities.
        ImageLoader.getInstance().loadImage(data.getIcon()).imageRadius(DensityUtil.dip2px(mContext, 5)).start(vh.iv);
        // For example, full name "Gold" and project "AU" give "Gold(AU)".
        vh.tvName.setText(data.getFullName() + "(" + data.getProject() + ")");
        // Appending an empty string turns the last price into text before it reaches setText.
        vh.tvPrice.setText(data.getLast() + "");
        vh.tvChange.setText(data.getChangePercentage());
        // Only a literal "+" selects the up styling. "+1.25%" takes the first branch, while
        // "-0.80%" and an unsigned "0.00%" both get the "#FF4040" colour and the down icon. Every
        // branch sets the colour and the icon, so recycled rows never keep the previous item's
        // styling.
        if (data.getChangePercentage().contains("+")) {
            vh.tvChange.setTextColor(Color.parseColor("#2AC600"));
            vh.tvPrice.setTextColor(Color.parseColor("#2AC600"));
            vh.ivChange.setImageResource(R.mipmap.icon_change_up);
        } else {
            vh.tvChange.setTextColor(Color.parseColor("#FF4040"));
            vh.tvPrice.setTextColor(Color.parseColor("#FF4040"));
            vh.ivChange.setImageResource(R.mipmap.icon_change_down);
        }

    }


    class RecyclerHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvChange;
        private CircleImageView iv;
        private ImageView ivChange;

        public RecyclerHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvPrice = view.findViewById(R.id.tv_price);
            tvChange = view.findViewById(R.id.tv_change);
            iv = view.findViewById(R.id.iv_avatar);
            ivChange = view.findViewById(R.id.iv_change);
        }
    }
}
