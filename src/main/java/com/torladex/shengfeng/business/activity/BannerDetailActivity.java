/*
 * Displays one news item. The id from the intent selects the item, the response is parsed into
 * BtNewsDetail, and its title, date and HTML content fill the views. The content renders in a
 * WebView that keeps taps on links and runs no JavaScript. A failed request only shows a toast.
 */
package com.torladex.shengfeng.business.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseActivity;
import com.torladex.shengfeng.business.model.BtNewsDetail;
import com.torladex.shengfeng.business.util.GsonUtils;
import com.torladex.shengfeng.business.util.OkHttpUtil;
import com.torladex.shengfeng.business.util.ToastUtils;

public class BannerDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    WebView tvContent;

    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getData();
    }

    private void initView() {
        getTitleView().setText("详细信息");
        // A missing extra gives -1, which is still sent in the request.
        id = getIntent().getIntExtra("id", -1);
        tvContent.setWebViewClient(new WebViewClient() {
            // Links inside the content are not followed
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        // Scripts in the loaded content are disabled, while DOM storage is turned on regardless.
        tvContent.getSettings().setJavaScriptEnabled(false);
        WebSettings webSettings = tvContent.getSettings();
        webSettings.setDomStorageEnabled(true);
    }

    private void getData() {
        OkHttpUtil.getInstance().getDataAsyn("https://news.example/api/news/newsDetail.htm?id=" + id, new OkHttpUtil.CallBack() {
            @Override
            public void onSuccess(String result) {
                // The response is parsed into BtNewsDetail, whose news object supplies the title,
                // date and content.
                BtNewsDetail btNewsDetail = GsonUtils.getInstance().fromJson(result, BtNewsDetail.class);
                tvTitle.setText(btNewsDetail.getNews().getTitle());
                tvTime.setText(btNewsDetail.getNews().getDate());
                Log.i("TAG", "onSuccess: " + btNewsDetail.getNews().getContent());
                // The content is wrapped in a minimal HTML page that declares UTF-8 so non-ASCII
                // text renders; the null base URL gives relative links no base.
                tvContent.loadDataWithBaseURL(null, "<!DOCTYPE html> <html><head><meta charset=\"utf-8\"></head><body>" + btNewsDetail.getNews().getContent()+ "</body></html>", "text/html", "utf-8", null);
            }

            @Override
            public void onFailed(Exception e) {
                // When loading fails, the views keep their layout contents.
                ToastUtils.getInstance().showShortMessage("加载失败");
            }
        });
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activitv_banner_detail;
    }
}
