/*
 * Shows one person and their company, taken from the Parcelable that arrives under the "data"
 * extra. It also opens a consultation screen from a button labelled with the company name.
 * initView fills every text and both images once in onCreate. The click handler later reuses the
 * label text that initView set.
 */
package com.torladex.shengfeng.business.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseActivity;
import com.torladex.shengfeng.baseui.utils.IntentCenter;
import com.torladex.shengfeng.business.model.MyCharacter;
import com.torladex.shengfeng.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class CharacterDetailActivity extends BaseActivity {

  @Override
  protected int getContentViewLayoutId() {
    return R.layout.activity_character_detail;
  }

  @BindView(R.id.tv_company_name)
  TextView tvCompanyName;
  @BindView(R.id.tv_company_des)
  TextView tvCompanyDes;
  @BindView(R.id.tv_company_type)
  TextView tvCompanyType;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_des)
  TextView tvDes;
  @BindView(R.id.tv_position)
  TextView tvPosition;
  @BindView(R.id.iv)
  CircleImageView iv;
  @BindView(R.id.iv_company)
  ImageView ivCompany;
  @BindView(R.id.tv_consultation)
  TextView tvC;

  /**
   * The button's current text is passed on as the "title" extra of the "consultation" route, so
   * whatever initView wrote there becomes the next screen's title.
   */
  @OnClick(R.id.tv_consultation)
  public void consultation() {
    Bundle bundle = new Bundle();
    bundle.putString("title",tvC.getText().toString());
    IntentCenter.startActivityByPath(this, "consultation",bundle);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initView();
  }

  private void initView() {
    // The extra is required: without it data is null and the first getter call throws.
    MyCharacter.Data data = getIntent().getParcelableExtra("data");
    getTitleView().setText(data.getName());
    // Example: a company "ABC" gives the label "ABC咨询", which consultation() then forwards
    // unchanged as the title.
    tvC.setText(data.getCompany() + "咨询");
    tvName.setText(data.getName());
    tvDes.setText(data.getDes());
    tvPosition.setText(data.getPosition());
    tvCompanyType.setText(data.getCompanyType());
    tvCompanyName.setText(data.getCompany());
    tvCompanyDes.setText(data.getCompanyDes1());

    ImageLoader.getInstance().loadImage(data.getAvatar()).start(iv);
    ImageLoader.getInstance().loadImage(data.getCompanyImage()).start(ivCompany);
  }
}
