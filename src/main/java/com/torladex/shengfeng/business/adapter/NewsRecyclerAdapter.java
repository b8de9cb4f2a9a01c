/*
 * Lists news headlines: each ContentlistBean becomes a row with its publish date, title, source
 * and, when it carries image URLs, its first image. createCustomerViewHolder inflates rows from
 * the layout id passed to the constructor, and bindItemView fills the views that RecyclerHolder
 * looked up, for each position.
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
import com.torladex.shengfeng.business.model.NewModel;
import com.torladex.shengfeng.imageloader.ImageLoader;

import java.util.List;

public class NewsRecyclerAdapter extends BaseRecyclerAdapter<NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean> {

    private Context mContext;
    private int mItemLayoutId;

    public void setIndex(int index) {
        this.index = index;
    }

    private int index = 0;


    /**
     * The context is kept for inflating rows, and the layout id goes both to the base class and to
     * mItemLayoutId.
     */
    public NewsRecyclerAdapter(Context context, int itemLayoutId, List<NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean> dataList) {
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
    protected void bindCustomerViewHolder(RecyclerView.ViewHolder customerHolder, NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean Data, int position) {
        super.bindCustomerViewHolder(customerHolder, Data, position);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean Data, int position) {
        super.bindItemView(holder, Data, position);
        RecyclerHolder vh = (RecyclerHolder) holder;
        vh.tvTime.setText(Data.getPubDate());
        vh.tvTitle.setText(Data.getTitle());
        // The source string goes into the view named tvScore.
        vh.tvScore.setText(Data.getSource());
        // Only the first of the item's image URLs is shown, and an empty list hides the image
        // view; because rows are recycled, the GONE case is needed so that an earlier row's
        // picture does not stay visible.
        if (Data.getImageurls().size() > 0) {
            vh.iv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(Data.getImageurls().get(0).getUrl()).start(vh.iv);
        } else {
            vh.iv.setVisibility(View.GONE);
        }
    }


    /**
     * Looks up the four views once per inflated row, so binding does not search the layout again.
     */
    class RecyclerHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvScore;
        private ImageView iv;

        public RecyclerHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_item_news_title);
            tvTime = view.findViewById(R.id.tv_item_news_time);
            tvScore = view.findViewById(R.id.tv_item_news_score);
            iv = view.findViewById(R.id.iv_item_news);
        }
    }
}
