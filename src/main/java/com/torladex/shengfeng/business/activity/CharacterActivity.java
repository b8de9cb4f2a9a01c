/*
 * Shows a fixed list of people parsed from a bundled JSON asset and opens a detail screen for the
 * tapped entry. initView parses the asset, hands the list to the adapter, and wires three
 * listeners: item click, reaching the bottom of the list, and pull-to-refresh. Nothing is fetched
 * over the network here.
 */
package com.torladex.shengfeng.business.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseActivity;
import com.torladex.shengfeng.baseui.listener.OnRcvItemClickListener;
import com.torladex.shengfeng.baseui.listener.RcvScrollListener;
import com.torladex.shengfeng.baseui.utils.IntentCenter;
import com.torladex.shengfeng.business.adapter.CharacterRecyclerAdapter;
import com.torladex.shengfeng.business.model.MyCharacter;
import com.torladex.shengfeng.business.util.Constants;
import com.torladex.shengfeng.business.util.GsonUtils;
import com.torladex.shengfeng.business.util.ToastUtils;
import com.torladex.shengfeng.business.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CharacterActivity extends BaseActivity {

  @Override
  protected int getContentViewLayoutId() {
    return R.layout.activity_character;
  }

  @BindView(R.id.rv_character)
  RecyclerView rvHome;
  @BindView(R.id.sw)
  SwipeRefreshLayout sw;
  private CharacterRecyclerAdapter mAdapter;
  /**
   * page starts at 1, and the two listeners below change it only when currentSize equals pageSize.
   */
  private int pageSize = Constants.PAGE_NUM,page = 1, currentSize=0;
  private List<MyCharacter.Data> mCharacter = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  private void initView() {
    getTitleView().setText("风云人物");
    // The parsed object must not be null, because getList is called on it directly.
    MyCharacter character = GsonUtils.getInstance().fromJson(Utils.getJson("databtb.json", this), MyCharacter.class);
    mCharacter = character.getList();
    rvHome.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new CharacterRecyclerAdapter(this, R.layout.item_character,mCharacter);
    rvHome.setAdapter(mAdapter);
    // The tapped item travels under the "data" key, which is the key CharacterDetailActivity reads
    // its Parcelable from.
    mAdapter.setOnItemClickListener(new OnRcvItemClickListener<MyCharacter.Data>() {
      @Override
      public void onItemClick(View view, MyCharacter.Data data, int position) {
          Bundle bundle = new Bundle();
          bundle.putParcelable("data",data);
          IntentCenter.startActivityByPath(CharacterActivity.this,"character/detail",bundle);
        }
    });
    rvHome.addOnScrollListener(new RcvScrollListener() {
      @Override
      public void onBottom() {
        // Reaching the bottom advances the page counter only when the last load filled a whole
        // page; otherwise a "no more data" toast is shown instead.
        if (currentSize == pageSize) {
          page++;
        } else {
          ToastUtils.getInstance().showShortMessage("没有更多数据了");
        }
      }
    });

    sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // The spinner is stopped at once, before the check, so it never stays on screen; a full
        // last page resets page to 1, otherwise the same toast appears.
        sw.setRefreshing(false);
        if (currentSize == pageSize) {
          page = 1;
        } else {
          ToastUtils.getInstance().showShortMessage("没有更多数据了");
        }
      }
    });
  }
}
