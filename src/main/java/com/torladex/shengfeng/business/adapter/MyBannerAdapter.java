/*
 * Supplies pages to the youth banner library, turning each BannerModel into a page with a rounded
 * image and a caption. The library calls onCreateHolder to inflate the constructor's layout into a
 * BannerViewHolder, and onBindView to fill it for each data position.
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
import com.torladex.shengfeng.baseui.utils.DensityUtil;
import com.torladex.shengfeng.business.model.BannerModel;
import com.torladex.shengfeng.imageloader.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MyBannerAdapter extends BannerAdapter<BannerModel, MyBannerAdapter.BannerViewHolder> {

    private Context mContext;
    private int mItemLayoutId;

    public MyBannerAdapter(Context mContext, List<BannerModel> mDatas, int itemLayoutId) {
        super(mDatas);
        this.mContext = mContext;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerModel data, int position, int size) {
        // The image source passed to ImageLoader is the model's getId value, and its corners use
        // the radius DensityUtil.dip2px gives for 10.
        ImageLoader.getInstance().loadImage(data.getId()).imageRadius(DensityUtil.dip2px(mContext, 10)).start(holder.imageView);
        holder.textView.setText(data.getTitle());

    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        public BannerViewHolder(View view) {
            super(view);
            // Both views are looked up once per holder, so each bind only sets their contents.
            this.imageView = (ImageView) view.findViewById(R.id.iv_banner);
            this.textView = (TextView) view.findViewById(R.id.tv_banner);
        }
    }
}
