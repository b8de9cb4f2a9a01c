/*
 * Renders product rows with a title, a price string, a monthly sales line and a rounded picture.
 * bindItemView copies the title and price straight to text views, formats the sales volume so that
 * large counts appear in units of ten thousand, then starts the picture load. Holders are created
 * from the constructor's layout id and cache all four views.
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
import com.torladex.shengfeng.baseui.utils.DensityUtil;
import com.torladex.shengfeng.business.model.Commodities;
import com.torladex.shengfeng.imageloader.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class CommoditiesRecyclerAdapter extends BaseRecyclerAdapter<Commodities.ContentBean> {

    private Context mContext;
    private int mItemLayoutId;

    public CommoditiesRecyclerAdapter(Context context, int itemLayoutId, List<Commodities.ContentBean> list) {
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
    protected void bindCustomerViewHolder(final RecyclerView.ViewHolder holder, final Commodities.ContentBean item, final int position) {
        super.bindCustomerViewHolder(holder, item, position);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, Commodities.ContentBean obj, final int position) {
        super.bindItemView(holder, obj, position);
        RecyclerHolder mHolder = (RecyclerHolder) holder;
        mHolder.tvName.setText(obj.getTitle());
        // The price arrives as a String and is shown as is, with no number formatting.
        mHolder.tvPrice.setText(obj.getQuanhou_jiage());
        // The volume string must parse as an int: null, empty or non-numeric text throws
        // NumberFormatException out of the bind. Only values strictly above 10000 are scaled, so
        // exactly 10000 shows as "月销:10000".
        if (Integer.parseInt(obj.getVolume()) > 10000) {
            // "#.0" always prints one decimal place, so 12345 becomes 1.2345 and shows "1.2万", and
            // 25600 becomes 2.56 and shows "2.6万".
            DecimalFormat df = new DecimalFormat("#.0");
            mHolder.tvCollection.setText("月销:" + df.format((Integer.parseInt(obj.getVolume())) / 10000.0) + "万");
        } else {
            mHolder.tvCollection.setText("月销:" + obj.getVolume());
        }

        // The picture's corner radius is what DensityUtil.dip2px gives for 6.
        ImageLoader.getInstance().loadImage(obj.getPict_url()).imageRadius(DensityUtil.dip2px(mContext, 6)).start(mHolder.iv);

    }

    class RecyclerHolder extends RecyclerView.ViewHolder {

        private TextView tvName, tvPrice, tvCollection;
        private ImageView iv;

        public RecyclerHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_commodities_name);
            tvPrice = itemView.findViewById(R.id.tv_item_commodities_price);
            tvCollection = itemView.findViewById(R.id.tv_item_commodities_collection);
            iv = itemView.findViewById(R.id.iv_item_commodities);
        }
    }
}
