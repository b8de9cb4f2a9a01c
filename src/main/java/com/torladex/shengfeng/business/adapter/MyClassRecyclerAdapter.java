/*
 * Shows a list of MyClass titles, with each row's background reflecting the item's selected flag.
 * bindItemView sets the title and picks one of two background drawables on every bind. The
 * selection state lives on the MyClass items, so a row changes only when its item's flag changes
 * and the row is rebound. A caller may also register an OnItemListener, which is kept in a field.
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
import com.torladex.shengfeng.business.model.MyClass;

import java.util.List;

public class MyClassRecyclerAdapter extends BaseRecyclerAdapter<MyClass> {

    private Context mContext;
    private int mItemLayoutId;

    /**
     * Holds at most one listener; setOnItemListener replaces any earlier one and also accepts
     * null.
     */
    private OnItemListener onItemListener;

    public interface OnItemListener {
        /**
         * Receives the item together with its adapter position.
         */
        void onItem(MyClass mc, int position);
    }

    public MyClassRecyclerAdapter(Context context, int itemLayoutId, List<MyClass> list) {
        super(itemLayoutId, list);
        this.mContext = context;
        this.mItemLayoutId = itemLayoutId;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    protected RecyclerView.ViewHolder createCustomerViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        return new RecyclerHolder(view);
    }

    @Override
    protected void bindCustomerViewHolder(final RecyclerView.ViewHolder holder, final MyClass item, final int position) {
        super.bindCustomerViewHolder(holder, item, position);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, MyClass obj, final int position) {
        super.bindItemView(holder, obj, position);
        RecyclerHolder mHolder = (RecyclerHolder) holder;
        mHolder.tvName.setText(obj.getTitle());
        // Both branches set a background because holders are recycled; without the else, an
        // unselected row could keep the highlight drawable from a selected item bound earlier.
        if (obj.isSelect()) {
            mHolder.itemView.setBackgroundResource(R.drawable.bg_shape_zhuti);
        } else {
            mHolder.itemView.setBackgroundResource(R.drawable.bg_shape_white);
        }
    }

    class RecyclerHolder extends RecyclerView.ViewHolder {

        private TextView tvName;

        public RecyclerHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_my_class);
        }
    }
}
