/*
 * Runs the profile page: each resume first starts a lookup of the stored user id in the Bmob User
 * table, then immediately shows the cached username or a login prompt. When the lookup returns, it
 * overwrites the name, caches the profile fields in MMKV and loads the avatar. Most entries open
 * their screen only for a logged-in user and send others to login, while the privacy and
 * user-agreement rows open without that check. The banner is started in onStart and stopped in
 * onStop.
 */
package com.torladex.shengfeng.business.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseFragment;
import com.torladex.shengfeng.baseui.utils.DensityUtil;
import com.torladex.shengfeng.baseui.utils.IntentCenter;
import com.torladex.shengfeng.business.model.User;
import com.torladex.shengfeng.business.util.MMKVUtil;
import com.torladex.shengfeng.business.util.Utils;
import com.torladex.shengfeng.imageloader.ImageLoader;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MineFragment extends BaseFragment {
    @BindView(R.id.mine_title_name)
    TextView tvName;

    @BindView(R.id.mine_icon)
    CircleImageView ivMineIcon;
    @BindView(R.id.banner)
    Banner banner;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void getData() {
        // Queries the User table for records whose objectId equals the stored id.
        BmobQuery<User>query=new BmobQuery<User>("User");
        // Falls back to "-1" when no id has been stored.
        query.addWhereEqualTo("objectId",MMKVUtil.getInstance().getString("id","-1"));
        query.findObjects(new FindListener<User>() {
            @Override
            public void done(List<User> list, BmobException e) {
                // A null or empty result leaves the shown name and the cached fields unchanged.
                if (list!=null){
                    if (list.size()==0){
                        return;
                    }
                    // Only the first match is used.
                    User user = list.get(0);
                    tvName.setText(user.getUsername());
                    // Caches each profile field in MMKV under a fixed key.
                    MMKVUtil.getInstance().encode("username",user.getUsername());
                    MMKVUtil.getInstance().encode("avatar",user.getAvatar());
                    MMKVUtil.getInstance().encode("phone",user.getPhone());
                    MMKVUtil.getInstance().encode("sign",user.getSign());
                    MMKVUtil.getInstance().encode("sex",user.getSex());
                    // An empty avatar keeps the current image; otherwise it is loaded with a 24dp
                    // corner radius, and the default avatar is shown on error.
                    if (!TextUtils.isEmpty(user.getAvatar())){
                        ImageLoader.getInstance()
                                .loadImage(user.getAvatar())
                                .error(R.mipmap.icon_avatar)
                                .imageRadius(DensityUtil.dip2px(getContext(),24))
                                .start(ivMineIcon);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The query runs asynchronously, so the name set just below appears first and may later be
        // replaced by the fetched one.
        getData();
        String username = Utils.getUsername();
        if (TextUtils.isEmpty(username)) {
            tvName.setText("请登录");
        } else {
            tvName.setText(username);
        }
    }

    @OnClick(R.id.iv_mine_setting)
    public void toSetting() {
        if (!Utils.isLogin()) {
            IntentCenter.startActivityByPath(getContext(), "/login");
            return;
        }

        IntentCenter.startActivityByPath(getContext(), "/mine/setting");
    }

    @OnClick({R.id.iv_mine_info, R.id.tv_mine_info})
    public void toMineInfo() {
        if (!Utils.isLogin()) {
            IntentCenter.startActivityByPath(getContext(), "/login");
            return;
        }

        IntentCenter.startActivityByPath(getContext(), "/mine/info");
    }

    @OnClick(R.id.ll_mine_collection)
    public void collection() {
        if (!Utils.isLogin()) {
            IntentCenter.startActivityByPath(getContext(), "/login");
            return;
        }
        IntentCenter.startActivityByPath(getContext(), "/collection");
    }

    @OnClick({R.id.privacy_policy_item, R.id.user_protocol_item})
    public void toShow(View view) {
        // bundle serves only the agreement case; the privacy case builds its own bundle1.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.privacy_policy_item:
                Bundle bundle1 = new Bundle();
                // Opens the privacy page in the web screen with its toolbar hidden.
                bundle1.putString("url", "http://docs.example/shengfeng");
                bundle1.putBoolean("isShowToolbar", false);
                IntentCenter.startActivityByPath(getContext(), "/base/web", bundle1);
                break;
            case R.id.user_protocol_item:
                // The info screen receives type 1 for the user agreement.
                bundle.putInt("type", 1);
                IntentCenter.startActivityByPath(getContext(), "info", bundle);
                break;
        }

    }

    @OnClick(R.id.rl_consultation)
    public void wrong(View view) {
        if (!Utils.isLogin()) {
            IntentCenter.startActivityByPath(getContext(), "/login");
            return;
        }
        IntentCenter.startActivityByPath(getContext(), "/consultation/list");
    }

    @OnClick(R.id.rl_message)
    public void message(View view) {
        if (!Utils.isLogin()) {
            IntentCenter.startActivityByPath(getContext(), "/login");
            return;
        }
        IntentCenter.startActivityByPath(getContext(), "/message");
    }

    @OnClick(R.id.feed_back_item)
    public void toFeedBack() {
        if (!Utils.isLogin()) {
            IntentCenter.startActivityByPath(getContext(), "/login");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("title", "意见反馈");
        IntentCenter.startActivityByPath(getContext(), "/mine/setting/submit", bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner playback runs only between onStart and onStop.
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
    }

}
