/*
 * Serves as a generic RecyclerView adapter over a List the caller owns. Subclasses build the
 * holders, and every bind passes from onBindViewHolder through bindCustomerViewHolder to
 * bindItemView, where the row click is wired to an optional OnRcvItemClickListener. appendToList
 * and clear change that same list in place and then redraw every row.
 */
package com.torladex.shengfeng.baseui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torladex.shengfeng.baseui.listener.OnRcvItemClickListener;

import java.util.List;

/**
 * RecyclerView 适配器基类。子类在 createCustomerViewHolder 中创建 ViewHolder，在 bindItemView 中绑定数据；
 * 列表按引用持有。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must not be null: getItemCount and onBindViewHolder read it directly.
     */
    private List<T> mList;
    private OnRcvItemClickListener<T> mOnItemClickListener;

    public BaseRecyclerAdapter(int itemLayoutId, List<T> list) {
        this.mList = list;
    }

    protected abstract RecyclerView.ViewHolder createCustomerViewHolder(ViewGroup parent, int viewType);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCustomerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position indexes straight into the list, so the list must not change without a
        // notify call.
        bindCustomerViewHolder(holder, mList.get(position), position);
    }

    /**
     * Subclasses that override this or bindItemView must still reach bindItemView, or rows lose
     * their click listener.
     */
    protected void bindCustomerViewHolder(RecyclerView.ViewHolder holder, T item, int position) {
        bindItemView(holder, item, position);
    }

    // 整行点击回调 OnRcvItemClickListener
    protected void bindItemView(RecyclerView.ViewHolder holder, final T item, final int position) {
        // Item and position are captured at bind time; every list change here calls
        // notifyDataSetChanged, so rows are rebound and the captured values refreshed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still takes effect;
                // with none set, clicks do nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, item, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void appendToList(List<T> list) {
        // Appends to the caller's own list; a null argument throws NullPointerException.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRcvItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }
}
