/*
 * Shows a web page in a WebView, taking its URL, whether to show the toolbar and the toolbar title
 * from the launching intent. onCreate reads the intent and builds the page clients first, then
 * initView attaches them and loads the URL, so the order of the two calls matters. The progress
 * bar appears when a page starts, follows the load percentage and hides when it finishes. The back
 * key walks back through web history before closing, and finish reports RESULT_OK when the intent
 * asks for a result.
 */
package com.torladex.shengfeng.baseui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.torladex.shengfeng.R;

/**
 * 功能描述：网页Activity
 */
public class WebViewActivity extends BaseActivity {
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;
    private WebView webView;
    private ProgressBar progressBar;
    private String originUrl;
//是否显示toolbar
    private boolean isShowToolbar = false;
    private static final String KEY_NEED_RESULT = "needResult";
    /**
     * Replaced in handleIntent by the "needResult" extra, which defaults to false whenever an
     * intent is present.
     */
    private boolean isNeeResult = true;
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.base_ui_web_view_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    private void initView() {

        // When shown, the title comes from the "title" extra, and the toolbar's title view must
        // already exist for this to work.
        if (!isShowToolbar){
            getToolbar().setVisibility(View.GONE);
        }
        else {
            getToolbar().getTitleView().setText(handleIntent().getString("title"));
        }
        progressBar = findViewById(R.id.webview_progress_bar);
        webView = findViewById(R.id.my_webview);
        webView.setWebViewClient(webViewClient);
//            启用js
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(webChromeClient);
        Log.i("TAG", "initView: "+originUrl);
        webView.loadUrl(originUrl);
    }

    /**
     * Builds the clients without touching views; they refer to progressBar, which initView assigns
     * before loadUrl, so it is set by the time any callback fires.
     */
    private void initData() {
        Bundle bundle = handleIntent();
        originUrl = bundle.getString("url");
        isShowToolbar = bundle.getBoolean("isShowToolbar");
        webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A page whose certificate fails validation is not loaded; cancelling stops the
                // request instead of continuing.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Defers to WebViewClient's default handling for every navigation.
                return super.shouldOverrideUrlLoading(view, request);
            }
        };
        webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100 and is passed straight to the progress bar.
                progressBar.setProgress(newProgress);
            }
        };
    }


    /**
     * Builds a fresh bundle on each call: the "url" query parameter of the intent's data URI goes
     * in first, then all extras are copied over it, so a "url" extra replaces the one from the
     * URI.
     */
    private Bundle handleIntent() {
        Bundle bundle = new Bundle();
        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                String data = uri.getQueryParameter("url");
                bundle.putString("url", data);
            }
            isNeeResult = intent.getBooleanExtra(KEY_NEED_RESULT,false);
            Bundle extras = intent.getExtras();
            if (extras!=null){
                bundle.putAll(extras);
            }
        }
        return bundle;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while the WebView has history; on the first page it falls
        // through to the normal back handling.
        if (webView != null && webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the field after destroy makes onKeyDown's null check skip the WebView from then
        // on.
        webView.destroy();
        webView = null;
    }


    @Override
    public void finish() {
        // RESULT_OK is set only when the "needResult" extra was true; otherwise no result is set
        // here.
        if (isNeeResult){
            setResult(RESULT_OK);
        }
        super.finish();
    }
}
