/*
 * Shows the paragraphs of one news detail in a RecyclerView list: each NewDetailModel becomes a
 * row with its text indented, plus an image when the item's type is 2. The BaseRecyclerAdapter
 * hooks are overridden so that rows are inflated from the layout id given to the constructor and
 * then filled through RecyclerHolder.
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
import com.torladex.shengfeng.business.model.NewDetailModel;
import com.torladex.shengfeng.imageloader.ImageLoader;

import java.util.List;

public class NewsContentRecyclerAdapter extends BaseRecyclerAdapter<NewDetailModel> {

    /**
     * Kept so createCustomerViewHolder can build a LayoutInflater; the layout id is also passed to
     * the base class.
     */
    private Context mContext;
    private int mItemLayoutId;

    public NewsContentRecyclerAdapter(Context context, int itemLayoutId, List<NewDetailModel> dataList) {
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
    protected void bindCustomerViewHolder(RecyclerView.ViewHolder customerHolder, NewDetailModel Data, int position) {
        super.bindCustomerViewHolder(customerHolder, Data, position);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, NewDetailModel Data, int position) {
        super.bindItemView(holder, Data, position);
        RecyclerHolder vh = (RecyclerHolder) holder;
        // Eight leading spaces indent the text, so content "Hello" shows as "        Hello".
        vh.tvContent.setText("        " + Data.getContent());
        // Both branches set visibility because holders are reused: without the GONE branch, a row
        // of another type could keep the image shown for an earlier row.
        if (Data.getType() == 2) {
            vh.ivContent.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(Data.getPath()).start(vh.ivContent);
        } else {
            vh.ivContent.setVisibility(View.GONE);
        }

    }


    class RecyclerHolder extends RecyclerView.ViewHolder {
        private TextView tvContent;
        private ImageView ivContent;

        public RecyclerHolder(View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_content);
            ivContent = view.findViewById(R.id.iv_content);
        }
    }
}
