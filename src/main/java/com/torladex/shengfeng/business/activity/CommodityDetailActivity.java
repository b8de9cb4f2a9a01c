/*
 * Shows one product from the Parcelable passed under the "data" extra: flag badges, title, prices,
 * ratings, shop data, a main picture and a vertical list of further pictures. initView hides the
 * toolbar and fills everything once in onCreate. It also keeps the item in a field, because a
 * click handler later needs its item URL. A second button opens the consultation route without
 * extras.
 */
package com.torladex.shengfeng.business.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseActivity;
import com.torladex.shengfeng.baseui.utils.IntentCenter;
import com.torladex.shengfeng.business.adapter.CommoditiesImageRecyclerAdapter;
import com.torladex.shengfeng.business.model.Commodities;
import com.torladex.shengfeng.business.util.TaoBaoUtils;
import com.torladex.shengfeng.business.util.ToastUtils;
import com.torladex.shengfeng.imageloader.ImageLoader;

import java.util.Arrays;
import java.util.List;

public class CommodityDetailActivity extends BaseActivity {

  @Override
  protected int getContentViewLayoutId() {
    return R.layout.activity_commodity_detail;
  }

  @BindView(R.id.tv_commodity_name)
  TextView tvName;
  @BindView(R.id.tv_commodity_desc)
  TextView tvDesc;
  @BindView(R.id.tv_commodity_price)
  TextView tvPrice;
  @BindView(R.id.tv_commodity_collection)
  TextView tvCollection;
  @BindView(R.id.tv_shop_name)
  TextView tvShopName;
  @BindView(R.id.iv_shop)
  ImageView ivShop;
  @BindView(R.id.iv_commodity)
  ImageView ivCommodity;
  @BindView(R.id.rv_commodity_desc)
  RecyclerView rvDesc;
  @BindView(R.id.tv_tianmao)
  TextView tvTianMao;
  @BindView(R.id.tv_biaoqian)
  TextView tvBiaoqian;
  @BindView(R.id.tv_yunfei)
  TextView tvyunfei;
  @BindView(R.id.tv_juhua)
  TextView tvJuhua;
  @BindView(R.id.tv_jingxuan)
  TextView tvJingxuan;
  @BindView(R.id.tv_jinpai)
  TextView tvJinpai;
  @BindView(R.id.tv_score1)
  TextView tvScore1;
  @BindView(R.id.tv_score2)
  TextView tvScore2;
  @BindView(R.id.tv_score3)
  TextView tvScore3;
  @BindView(R.id.tv_commodity_price_t)
  TextView tvPriceT;


  private CommoditiesImageRecyclerAdapter mAdapter;
  /**
   * Set in initView and read by toTaobao; it is null until onCreate has run.
   */
  private Commodities.ContentBean data;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  @OnClick(R.id.tv_to_taobao)
  public void toTaobao() {
    // Any exception thrown while opening the item link is caught and turned into a long toast
    // asking the user to install the app, so the screen does not crash.
    try {
      TaoBaoUtils.openTaobao(this, data.getItem_url());
    } catch (Exception e) {
      ToastUtils.getInstance().showLongMessage("请安装淘宝APP");
    }
  }

  @OnClick(R.id.tv_zixun)
  public void zixun() {
    IntentCenter.startActivityByPath(this, "consultation");
  }

  private void initView() {
    getToolbar().setVisibility(View.GONE);

    // The extra must be present, because every line below dereferences data.
    data = getIntent().getParcelableExtra("data");
    // Each badge shows only when its flag is exactly the string "1"; null, "0" or any other value
    // hides it. Calling equals on the literal keeps a null flag from throwing.
    if ("1".equals(data.getUser_type())) {
      tvTianMao.setVisibility(View.VISIBLE);
    }else {
      tvTianMao.setVisibility(View.GONE);
    }
    if ("1".equals(data.getYunfeixian())) {
      tvyunfei.setVisibility(View.VISIBLE);
    }else {
      tvyunfei.setVisibility(View.GONE);
    }
    if ("1".equals(data.getJuhuasuan())) {
      tvJuhua.setVisibility(View.VISIBLE);
    }else {
      tvJuhua.setVisibility(View.GONE);
    }
    if ("1".equals(data.getJinpaimaijia())) {
      tvJinpai.setVisibility(View.VISIBLE);
    }else {
      tvJinpai.setVisibility(View.GONE);
    }
    if ("1".equals(data.getPinpai())) {
      tvJingxuan.setVisibility(View.VISIBLE);
    }else {
      tvJingxuan.setVisibility(View.GONE);
    }

    // The label is switched on only when its value is non-empty; for null or empty, its visibility
    // stays as the layout declares it.
    if (!TextUtils.isEmpty(data.getBiaoqian())) {
      tvBiaoqian.setVisibility(View.VISIBLE);
      tvBiaoqian.setText(data.getBiaoqian());
    }

    tvScore1.setText("宝贝描述:" + data.getScore1());
    tvScore2.setText("卖家服务:" + data.getScore2());
    tvScore3.setText("物流服务:" + data.getScore3());

    tvName.setText(data.getTao_title());
    tvDesc.setText(data.getJianjie());
    tvPrice.setText(data.getQuanhou_jiage());
    tvPriceT.setText("天猫价:" + data.getSize());
    tvCollection.setText("月销:" + data.getVolume());
    tvShopName.setText(data.getShop_title());

    ImageLoader.getInstance().loadImage(data.getShopIcon()).start(ivShop);
    ImageLoader.getInstance().loadImage(data.getPict_url()).start(ivCommodity);
    // The picture list is one string split on a literal pipe, and the regex needs the escape
    // because a bare pipe means alternation. Example: "a.jpg|b.jpg|" gives two entries, since
    // split drops trailing empty strings. A string without a pipe gives one entry, and a null
    // value throws. Arrays.asList returns a fixed-size list.
    List<String> images = Arrays.asList(data.getSmall_images().split("\\|"));
    rvDesc.setLayoutManager(new LinearLayoutManager(this));
    // Nested scrolling is turned off so this list does not take part in nested scrolling with a
    // scrolling parent.
    rvDesc.setNestedScrollingEnabled(false);
    mAdapter = new CommoditiesImageRecyclerAdapter(this, R.layout.item_image,images);
    rvDesc.setAdapter(mAdapter);
  }
}
