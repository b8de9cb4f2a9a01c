/*
 * Builds the home screen: a five-column category grid read from a bundled JSON asset, a two-column
 * product grid filled by one web request, a scrolling headline ticker filled by a second request,
 * and a two-slide image banner. onViewCreated runs initView first so both adapters exist before
 * the requests that append to them are started. Item, more-link and banner clicks each route to
 * another screen by path through IntentCenter, passing ids, titles, a parcelable item or a page
 * address in a Bundle. onDestroy frees the ticker's resources.
 */
package com.torladex.shengfeng.business.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseFragment;
import com.torladex.shengfeng.baseui.listener.OnRcvItemClickListener;
import com.torladex.shengfeng.baseui.utils.IntentCenter;
import com.torladex.shengfeng.business.adapter.CommoditiesRecyclerAdapter;
import com.torladex.shengfeng.business.adapter.MyBannerAdapter;
import com.torladex.shengfeng.business.adapter.MyTypeRecyclerAdapter;
import com.torladex.shengfeng.business.model.BannerModel;
import com.torladex.shengfeng.business.model.BtNews;
import com.torladex.shengfeng.business.model.Commodities;
import com.torladex.shengfeng.business.model.MyCharacter;
import com.torladex.shengfeng.business.model.MyType;
import com.torladex.shengfeng.business.util.GsonUtils;
import com.torladex.shengfeng.business.util.OkHttpUtil;
import com.torladex.shengfeng.business.util.Utils;
import com.torladex.shengfeng.business.widget.MarqueeTextView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.tv_home_message)
    MarqueeTextView tvMessage;
    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    @BindView(R.id.rv_home1)
    RecyclerView rvHome1;
    @BindView(R.id.banner)
    Banner banner;
    private MyTypeRecyclerAdapter mTypeRecyclerAdapter;
    private CommoditiesRecyclerAdapter mAdapter;

    private List<MyCharacter.Data> mCharacter = new ArrayList<>();
    /**
     * Backing list handed to the product adapter; fetched results are added through the adapter's
     * appendToList.
     */
    private List<Commodities.ContentBean> mList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        getCommodities();
        getNew1();
        useBanner();
    }

    private void initView() {
        // Reads the whole class.json asset into one string.
        String data = Utils.getJson("class.json", getContext());

        // Keeps the first four categories, so the asset must list at least four or subList throws.
        List<MyType.ListBean> list = GsonUtils.getInstance().fromJson(data, MyType.class).getList().subList(0, 4);
        // A fifth entry with id "-1" is appended, giving four categories plus the all entry in one
        // row of the five-column grid.
        list.add(new MyType.ListBean("全部", "-1"));

        rvHome1.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mTypeRecyclerAdapter = new MyTypeRecyclerAdapter(getContext(), R.layout.item_type, list);
        rvHome1.setAdapter(mTypeRecyclerAdapter);
        mTypeRecyclerAdapter.setOnItemClickListener(new OnRcvItemClickListener<MyType.ListBean>() {
            @Override
            public void onItemClick(View view, MyType.ListBean o, int position) {
                // the last item is the "all" entry
                if (position == 4) {
                    // Opens the full category list; every other position passes that category's id
                    // and title to the class screen.
                    IntentCenter.startActivityByPath(getContext(), "/my/type/list");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", o.getId());
                    bundle.putString("title", o.getTitle());
                    IntentCenter.startActivityByPath(getContext(), "/my/class", bundle);
                }

            }
        });

        rvHome.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new CommoditiesRecyclerAdapter(getContext(), R.layout.item_commodities, mList);
        rvHome.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnRcvItemClickListener<Commodities.ContentBean>() {
            @Override
            public void onItemClick(View view, Commodities.ContentBean item, int position) {
                Bundle bundle = new Bundle();
                // The whole product item travels to the detail screen as a Parcelable under the
                // key data.
                bundle.putParcelable("data", item);
                IntentCenter.startActivityByPath(getContext(), "/commodity/detail", bundle);
            }
        });
    }

    @OnClick(R.id.tv_more1)
    public void more1() {
        IntentCenter.startActivityByPath(getContext(), "bt");
    }

    @OnClick(R.id.tv_more2)
    public void more2() {
        IntentCenter.startActivityByPath(getContext(), "character");
    }

    private void getCommodities() {
        // Requests the first page of ten newest results for a fixed search term; the reply is
        // parsed into Commodities and appended to the product grid.
        OkHttpUtil.getInstance()
                .getDataAsyn(" https://api.zhetaoke.com:10003/api/api_quanwang.ashx?appkey=YOUR_APP_KEY&page=1&page_size=10&sort=new&q=粮食种子", new OkHttpUtil.CallBack() {
                    @Override
                    public void onSuccess(String message) {
                        Commodities commodities = GsonUtils.getInstance().fromJson(message, Commodities.class);
                        mAdapter.appendToList(commodities.getContent());
                    }

                    @Override
                    public void onFailed(Exception exception) {

                    }
                });
    }

    private void getNew1() {
        OkHttpUtil.getInstance()
                .getDataAsyn("https://fkpro.huileezhan.com/api/news/bsjnews.htm?page=1&size=10", new OkHttpUtil.CallBack() {
                    @Override
                    public void onSuccess(String message) {
                        Log.i("TAG", "onSuccess: " + message);
                        BtNews btNews = GsonUtils.getInstance()
                                .fromJson(message, BtNews.class);
                        // One ticker line per news item in the reply.
                        String[] txt = new String[btNews.getNewsList().getList().size()];
                        for (int i = 0; i < btNews.getNewsList().getList().size(); i++) {
                            // Keeps the text after the first 【 up to the next 】; for example, a
                            // title a【b】c yields b. Each title must contain 【, or index 1 is out
                            // of range.
                            txt[i] = btNews.getNewsList().getList().get(i).getTitle().split("【")[1].split("】")[0];
                        }
                        // A click on any ticker line opens the news list screen.
                        tvMessage.setTextArraysAndClickListener(txt, new MarqueeTextView.MarqueeTextViewClickListener() {
                            @Override
                            public void onClick(View view) {
                                IntentCenter.startActivityByPath(getContext(), "bt/new/list");
                            }
                        });
                    }

                    @Override
                    public void onFailed(Exception exception) {

                    }
                });
    }

    /**
     * Both slides are local images with fixed captions; the slide position, not the data object,
     * picks which bundled HTML page opens.
     */
    public void useBanner() {
        List<BannerModel> data = new ArrayList<>();
        data.add(new BannerModel("解决中国农业种子问题,到底有多重要?", R.mipmap.banner1));
        data.add(new BannerModel("农技在手 种田不愁", R.mipmap.banner2));
        MyBannerAdapter adapter = new MyBannerAdapter(getContext(), data, R.layout.item_banner);
        banner.setAdapter(adapter);
        // Lets the banner follow this fragment's lifecycle events.
        banner.addBannerLifecycleObserver(this);
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Bundle bundle = new Bundle();
                // Position 0 opens banner.html and every other position opens banner1.html, both
                // asset files.
                if (position == 0) {
                    bundle.putString("url", "file:android_asset/banner.html");
                } else {
                    bundle.putString("url", "file:android_asset/banner1.html");
                }
                // Asks the web screen to hide its toolbar.
                bundle.putBoolean("isShowToolbar",false);
                IntentCenter.startActivityByPath(getBaseActivity(), "/base/web", bundle);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ticker's resources after the base class has run its own destroy step.
        tvMessage.releaseResources();
    }

}
