/*
 * Renders profile rows for MyCharacter.Data items, each with a rounded avatar plus name, position
 * and description text. The holder looks up all four child views once, when it is created from the
 * constructor's layout id. bindItemView fills them on each bind, after first calling the base
 * class's binding.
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
import com.torladex.shengfeng.business.model.MyCharacter;
import com.torladex.shengfeng.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CharacterRecyclerAdapter extends BaseRecyclerAdapter<MyCharacter.Data> {

    private Context mContext;
    private int mItemLayoutId;

    public CharacterRecyclerAdapter(Context context, int itemLayoutId, List<MyCharacter.Data> list) {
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
    protected void bindCustomerViewHolder(final RecyclerView.ViewHolder holder, final MyCharacter.Data item, final int position) {
        super.bindCustomerViewHolder(holder, item, position);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, MyCharacter.Data obj, final int position) {
        super.bindItemView(holder, obj, position);
        // The cast expects the holder built by createCustomerViewHolder above, which returns
        // RecyclerHolder.
        RecyclerHolder mHolder = (RecyclerHolder) holder;
        // The avatar's corner radius is what DensityUtil.dip2px gives for 5. Each setText below
        // replaces whatever text a recycled row showed before, so no field needs clearing first.
        ImageLoader.getInstance().loadImage(obj.getAvatar()).imageRadius(DensityUtil.dip2px(mContext, 5)).start(mHolder.iv);
        mHolder.tvDes.setText(obj.getDes());
        mHolder.tvName.setText(obj.getName());
        mHolder.tvPosition.setText(obj.getPosition());

    }

    class RecyclerHolder extends RecyclerView.ViewHolder {

        private TextView tvName, tvDes, tvPosition;
        /**
         * iv is a CircleImageView from the hdodenhof library, which displays its image as a
         * circle.
         */
        private CircleImageView iv;

        public RecyclerHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDes = itemView.findViewById(R.id.tv_des);
            tvPosition = itemView.findViewById(R.id.tv_position);
            iv = itemView.findViewById(R.id.iv_avatar);
        }
    }
}
