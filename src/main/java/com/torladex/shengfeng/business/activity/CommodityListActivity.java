/*
 * Searches products for the keyword passed as the "title" extra and shows them in a two-column
 * grid. onCreate runs initView first, because initView reads the keyword into a field and builds
 * the adapter. Only then does it request page 1 sorted by "new". A successful answer is parsed and
 * appended to the adapter. A failed request, or an answer without content, shows a "load failed"
 * toast.
 */
package com.torladex.shengfeng.business.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseActivity;
import com.torladex.shengfeng.business.adapter.CommoditiesRecyclerAdapter;
import com.torladex.shengfeng.business.model.Commodities;
import com.torladex.shengfeng.business.util.GsonUtils;
import com.torladex.shengfeng.business.util.OkHttpUtil;
import com.torladex.shengfeng.business.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CommodityListActivity extends BaseActivity {

  @Override
  protected int getContentViewLayoutId() {
    return R.layout.activity_commodity_list;
  }

  @BindView(R.id.rv_commodity)
  RecyclerView rvCommodity;

  private CommoditiesRecyclerAdapter mAdapter;
  private String commodity;
  /**
   * The adapter is built on this list, which later grows through appendToList.
   */
  private List<Commodities.ContentBean> contentBean1 = new ArrayList<>();
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    getCommodities("new",commodity,1);
  }

  private void initView() {
    // The same extra serves as both the toolbar title and the search keyword; without it commodity
    // is null.
    commodity = getIntent().getStringExtra("title");
    getToolbar().getTitleView().setText(commodity);

    rvCommodity.setLayoutManager(new GridLayoutManager(this,2));
    mAdapter = new CommoditiesRecyclerAdapter(this, R.layout.item_commodities, contentBean1);
    rvCommodity.setAdapter(mAdapter);
  }


  private void getCommodities(String sort, String commodity, int page) {
    // The keyword is encoded into the query, and the leading space stays in the URL; each request
    // asks for four items.
    OkHttpUtil.getInstance().getDataAsyn(" https://api.zhetaoke.com:10003/api/api_quanwang.ashx?appkey=YOUR_APP_KEY&page="+ page +"&page_size=4&sort=" + sort + "&q=" + Uri.encode(commodity), new OkHttpUtil.CallBack() {
      @Override
      public void onSuccess(String result) {
        Commodities commodities = GsonUtils.getInstance().fromJson(result, Commodities.class);
        // An empty body or an answer without a content list adds nothing.
        if (commodities == null || commodities.getContent() == null) {
          ToastUtils.getInstance().showShortMessage("加载失败");
          return;
        }
        List<Commodities.ContentBean> contentBean = commodities.getContent();
        // New items are appended after the existing ones rather than replacing the list.
        mAdapter.appendToList(contentBean);
      }

      @Override
      public void onFailed(Exception e) {
        ToastUtils.getInstance().showShortMessage("加载失败");
      }
    });
  }
}
