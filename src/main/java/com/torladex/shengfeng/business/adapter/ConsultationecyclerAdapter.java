/*
 * Lists Problem.ProblemList entries as two text lines, the problem text and a date string. The
 * second line comes from passing the item's id to Utils.timeStampToDate, so the id value is what
 * gets converted and shown as the date. Holders are inflated from the constructor's layout id and
 * keep both text views.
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
import com.torladex.shengfeng.business.model.Problem;
import com.torladex.shengfeng.business.util.Utils;

import java.util.List;

public class ConsultationecyclerAdapter extends BaseRecyclerAdapter<Problem.ProblemList> {

    private Context mContext;
    private int mItemLayoutId;

    public ConsultationecyclerAdapter(Context context, int itemLayoutId, List<Problem.ProblemList> list) {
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
    protected void bindCustomerViewHolder(final RecyclerView.ViewHolder holder, final Problem.ProblemList item, final int position) {
        super.bindCustomerViewHolder(holder, item, position);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, Problem.ProblemList obj, final int position) {
        super.bindItemView(holder, obj, position);
        RecyclerHolder mHolder = (RecyclerHolder) holder;
        mHolder.tvName.setText(obj.getProblem());
        // The id is the input given to Utils.timeStampToDate, and whatever that method returns is
        // written into tvPosition, so changing how ids are assigned changes the displayed date.
        mHolder.tvPosition.setText(Utils.timeStampToDate(obj.getId()));
    }

    class RecyclerHolder extends RecyclerView.ViewHolder {

        /**
         * tvName holds the problem text and tvPosition the date, whatever the view ids suggest.
         */
        private TextView tvName, tvPosition;

        public RecyclerHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPosition = itemView.findViewById(R.id.tv_position);
        }
    }
}
