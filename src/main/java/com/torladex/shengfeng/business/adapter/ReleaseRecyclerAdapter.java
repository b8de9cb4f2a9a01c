/*
 * Shows posted entries: each Circle becomes a row with the user name, update time, text, a rounded
 * avatar, one or two content images, and a report link. bindItemView chooses between the one-image
 * and two-image layouts by whether the second image field is empty. Clicks on the report link go
 * to an OnReportListener that the owner sets with setOnReportListener. It may be set before or
 * after binding, because the click handler reads the field only at click time.
 */
package com.torladex.shengfeng.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.adapter.BaseRecyclerAdapter;
import com.torladex.shengfeng.baseui.utils.DensityUtil;
import com.torladex.shengfeng.business.model.Circle;
import com.torladex.shengfeng.imageloader.ImageLoader;

import java.util.List;

public class ReleaseRecyclerAdapter extends BaseRecyclerAdapter<Circle> {

    private Context mContext;
    private int mItemLayoutId;
    /**
     * Null until setOnReportListener is called; while it is null, report clicks do nothing.
     */
    private OnReportListener onReportListener;

    public ReleaseRecyclerAdapter(Context context, int itemLayoutId, List<Circle> dataList) {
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
    protected void bindCustomerViewHolder(RecyclerView.ViewHolder customerHolder, Circle Data, int position) {
        super.bindCustomerViewHolder(customerHolder, Data, position);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, Circle Data, int position) {
        super.bindItemView(holder, Data, position);
        RecyclerHolder vh = (RecyclerHolder) holder;
        vh.tvUserName.setText(Data.getUsername());
        vh.tvUserInfo.setText(Data.getUpdatedAt());
        vh.tvContent.setText(Data.getContent());
        Log.i("TAG", "bindItemView: " + Data.getImage());
        // The radius is 24 dp converted to pixels, and the icon_avatar resource is shown if the
        // avatar fails to load.
        ImageLoader.getInstance().loadImage(Data.getAvatar()).imageRadius(DensityUtil.dip2px(mContext, 24)).error(R.mipmap.icon_avatar).start(vh.ivAvatar);
        // TextUtils.isEmpty treats null and "" alike. In that case the single image view shows
        // getImage and the two-image row is hidden. Otherwise getImage goes to the first image of
        // the pair and getImage1 to the second. Visibility is set in both branches because a
        // recycled row may come from the other layout.
        if (TextUtils.isEmpty(Data.getImage1())) {
            vh.ivContent.setVisibility(View.VISIBLE);
            vh.llContent.setVisibility(View.GONE);
            ImageLoader.getInstance().loadImage(Data.getImage()).start(vh.ivContent);
        } else {
            vh.ivContent.setVisibility(View.GONE);
            vh.llContent.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(Data.getImage1()).start(vh.ivContent2);
            ImageLoader.getInstance().loadImage(Data.getImage()).start(vh.ivContent1);
        }
        // A new listener is attached on every bind, replacing the one left from the row's previous
        // item. onReport takes no arguments, so the receiver is not told which entry was clicked.
        vh.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onReportListener != null) {
                    onReportListener.onReport();
                }
            }
        });
    }

    /**
     * Looks up the row's views once; llContent wraps the two-image pair that is used when a second
     * image exists.
     */
    class RecyclerHolder extends RecyclerView.ViewHolder {
        private TextView tvUserName;
        private TextView tvUserInfo;
        private ImageView ivAvatar;
        private TextView tvContent;
        private ImageView ivContent;
        private ImageView ivContent1;
        private ImageView ivContent2;
        private TextView tvReport;
        private LinearLayout llContent;


        public RecyclerHolder(View view) {
            super(view);
            tvUserName = view.findViewById(R.id.tv_item_release_username);
            tvUserInfo = view.findViewById(R.id.tv_item_release_user_info);
            ivAvatar = view.findViewById(R.id.iv_item_release_avatar);
            ivContent = view.findViewById(R.id.iv_item_release_content);
            ivContent1 = view.findViewById(R.id.iv_item_release_content1);
            ivContent2 = view.findViewById(R.id.iv_item_release_content2);
            tvContent = view.findViewById(R.id.tv_item_release_content);
            tvReport = view.findViewById(R.id.tv_item_release_report);
            llContent = view.findViewById(R.id.ll_iv_content);
        }
    }


    public void setOnReportListener(OnReportListener onReportListener) {
        this.onReportListener = onReportListener;
    }

    public interface OnReportListener {
        public void onReport();
    }
}
