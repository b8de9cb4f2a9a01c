/*
 * Binds the product screen's eighteen views by id and attaches listeners to the two buttons that
 * open the shop link and the consultation screen. The buttons are looked up only to receive
 * listeners and are not stored on the activity. The binder keeps them in its own fields so unbind
 * can detach those listeners. Every lookup is required, so a missing id or wrong type throws
 * during construction. The one-argument constructor searches the window decor view, so the content
 * view must already be set.
 */
package com.torladex.shengfeng.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torladex.shengfeng.R;

public class CommodityDetailActivity_ViewBinding implements Unbinder {
  private CommodityDetailActivity target;

  /**
   * Held only by the binder, because the activity has no field for either button.
   */
  private View toTaobaoView;
  private View zixunView;

  public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommodityDetailActivity_ViewBinding(final CommodityDetailActivity target, View source) {
    this.target = target;

    // Reused for both button lookups; each button is copied into its own field before the variable
    // is overwritten.
    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_commodity_desc, "field 'tvDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_commodity_price, "field 'tvPrice'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_commodity_collection, "field 'tvCollection'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'ivCommodity'", ImageView.class);
    target.rvDesc = Utils.findRequiredViewAsType(source, R.id.rv_commodity_desc, "field 'rvDesc'", RecyclerView.class);
    target.tvTianMao = Utils.findRequiredViewAsType(source, R.id.tv_tianmao, "field 'tvTianMao'", TextView.class);
    target.tvBiaoqian = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian, "field 'tvBiaoqian'", TextView.class);
    target.tvyunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvyunfei'", TextView.class);
    target.tvJuhua = Utils.findRequiredViewAsType(source, R.id.tv_juhua, "field 'tvJuhua'", TextView.class);
    target.tvJingxuan = Utils.findRequiredViewAsType(source, R.id.tv_jingxuan, "field 'tvJingxuan'", TextView.class);
    target.tvJinpai = Utils.findRequiredViewAsType(source, R.id.tv_jinpai, "field 'tvJinpai'", TextView.class);
    target.tvScore1 = Utils.findRequiredViewAsType(source, R.id.tv_score1, "field 'tvScore1'", TextView.class);
    target.tvScore2 = Utils.findRequiredViewAsType(source, R.id.tv_score2, "field 'tvScore2'", TextView.class);
    target.tvScore3 = Utils.findRequiredViewAsType(source, R.id.tv_score3, "field 'tvScore3'", TextView.class);
    target.tvPriceT = Utils.findRequiredViewAsType(source, R.id.tv_commodity_price_t, "field 'tvPriceT'", TextView.class);
    // The error text names only the method, because this view is assigned to no activity field.
    view = Utils.findRequiredView(source, R.id.tv_to_taobao, "method 'toTaobao'");
    toTaobaoView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // so a fast double tap triggers toTaobao once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTaobao();
      }
    });
    // The shared local is overwritten here, which is why toTaobaoView had to keep the first
    // button.
    view = Utils.findRequiredView(source, R.id.tv_zixun, "method 'zixun'");
    zixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zixun();
      }
    });
  }

  @Override
  public void unbind() {
    CommodityDetailActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDesc = null;
    target.tvPrice = null;
    target.tvCollection = null;
    target.tvShopName = null;
    target.ivShop = null;
    target.ivCommodity = null;
    target.rvDesc = null;
    target.tvTianMao = null;
    target.tvBiaoqian = null;
    target.tvyunfei = null;
    target.tvJuhua = null;
    target.tvJingxuan = null;
    target.tvJinpai = null;
    target.tvScore1 = null;
    target.tvScore2 = null;
    target.tvScore3 = null;
    target.tvPriceT = null;

    // Each button loses its listener before its field is cleared, so the buttons stop calling into
    // an activity whose bound fields are now all null.
    toTaobaoView.setOnClickListener(null);
    toTaobaoView = null;
    zixunView.setOnClickListener(null);
    zixunView = null;
  }
}
