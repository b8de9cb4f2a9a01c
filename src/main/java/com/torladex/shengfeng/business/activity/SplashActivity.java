/*
 * Decides where the app goes at launch. On the first run, recorded by the MMKV flag "first_in",
 * onResume shows a non-cancelable privacy dialog whose two links open the agreement or the privacy
 * page. Accepting stores the flag and fetches a remote config; declining closes the app screen.
 * The config either sends the user to a web page (isWap == 1) or to the main screen, and a failed
 * request also goes to the main screen.
 */
package com.torladex.shengfeng.business.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.torladex.shengfeng.MyApplication;
import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.utils.IntentCenter;
import com.torladex.shengfeng.baseui.widget.BaseAlertDialog;
import com.torladex.shengfeng.business.model.URlModel;
import com.torladex.shengfeng.business.util.GsonUtils;
import com.torladex.shengfeng.business.util.MMKVUtil;
import com.torladex.shengfeng.business.util.OkHttpUtil;

public class SplashActivity extends AppCompatActivity {
    /**
     * Stays null until alert runs. Because onResume fires again after the user returns from a link
     * opened in the dialog, this check stops a second dialog from stacking while "first_in" is
     * still true.
     */
    BaseAlertDialog dialog = null;
    /**
     * The two anchors carry href "1" and "2" only as tags that handleContent reads to choose a
     * destination; the app name is inserted from resources when the field is initialised.
     */
    String content = "<p> 欢迎来到" + MyApplication.getContext().getResources().getString(R.string.app_name) + "我们深知个人信息对您的重要性，也感谢您对我们的新人。使用此应用过程中使用网络权限、位置权限等相应权限，我们会严格保密你的个人信息并不会向第三方共享你的信息。要了解协议和隐私的更多内容，请阅读<a href=\"1\">用户协议</a>和<a href=\"2\">隐私条款</a>。</p>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Defaults to true, so a fresh install always takes the dialog path.
        if (MMKVUtil.getInstance().getBoolean("first_in", true)) {
            if (dialog == null)
                alert();
        } else {
            getData();
        }

    }

    /**
     * Finishing after the route means Back from the main screen does not return to the splash.
     */
    public void toMain() {
        IntentCenter.startActivityByPath(this, "/main");
        finish();
    }


    /**
     * 弹窗
     */
    private void alert() {
        View view = LayoutInflater.from(this).inflate(R.layout.alert_splash, null);

        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        TextView tvNo = (TextView) view.findViewById(R.id.tv_no);

        tvContent.setText(handleContent(content));
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());


        tvOk.setOnClickListener((v) -> {
            // The flag is stored before fetching, so the next onResume or launch skips the dialog
            // and goes straight to getData.
            MMKVUtil.getInstance().encode("first_in", false);
            if (dialog != null)
                dialog.dismiss();

            getData();
        });


        // Declining stores nothing, so the dialog appears again on the next launch.
        tvNo.setOnClickListener((v) -> {
            if (dialog != null)
                dialog.dismiss();
            finish();
        });

        // Not cancelable, so Back or an outside tap cannot dismiss it without a choice; the
        // builder's own buttons are hidden because the inflated view supplies tvOk and tvNo.
        dialog = new BaseAlertDialog.Builder(this)
                .setView(view)
                .setButtonGone(true)
                .setCancelable(false)
                .show(true);
    }

    /**
     * Html.fromHtml turns each anchor into a URLSpan. The code indexes urls[0] and urls[1]
     * directly, so the HTML must contain at least two links or this throws
     * ArrayIndexOutOfBoundsException.
     */
    private SpannableStringBuilder handleContent(String html) {
        CharSequence spanned = Html.fromHtml(html);
        SpannableStringBuilder sp = new SpannableStringBuilder(spanned);

        URLSpan[] urls = sp.getSpans(0, spanned.length(), URLSpan.class);

        // Each link's range gets bold text and a blue color; the ranges are read before the
        // URLSpans are replaced below.
        sp.setSpan(new StyleSpan(Typeface.BOLD), sp.getSpanStart(urls[0]), sp.getSpanEnd(urls[0]), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#0B9AFB")), sp.getSpanStart(urls[0]), sp.getSpanEnd(urls[0]), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(new StyleSpan(Typeface.BOLD), sp.getSpanStart(urls[1]), sp.getSpanEnd(urls[1]), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#0B9AFB")), sp.getSpanStart(urls[1]), sp.getSpanEnd(urls[1]), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Each URLSpan is swapped for a ClickableSpan over the same start, end and flags, because
        // URLSpan's default click would try to open "1" or "2" as a URI.
        for (final URLSpan span : urls) {
            int start = sp.getSpanStart(span);
            int end = sp.getSpanEnd(span);
            int flag = sp.getSpanFlags(span);
            final String link = span.getURL();
            sp.removeSpan(span);

            sp.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // "1" opens the "info" route with type 1; any other tag, here "2", opens the
                    // privacy page in the web screen with its toolbar hidden.
                    if ("1".equals(link)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", Integer.valueOf(link));
                        IntentCenter.startActivityByPath(SplashActivity.this, "info", bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url","http://docs.example/privacy");
                        bundle.putBoolean("isShowToolbar", false);
                        IntentCenter.startActivityByPath(SplashActivity.this, "/base/web",bundle);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Drops the underline that ClickableSpan draws by default, leaving only the
                    // bold and color styling.
                    ds.setUnderlineText(false);
                }

            }, start, end, flag);
        }

        return sp;
    }


    private void getData() {
        // Asynchronous request; navigation happens only in the callbacks, so the splash stays
        // visible until one of them runs.
        OkHttpUtil.getInstance().getDataAsyn("https://mock-api.com/YOUR_PROJECT_ID.mock/jz", new OkHttpUtil.CallBack() {
            @Override
            public void onSuccess(String s) {
                URlModel urlModel = GsonUtils.getInstance().fromJson(s, URlModel.class);

                // Only the value 1 selects the web page; every other value, such as 0, goes to the
                // main screen.
                if (urlModel.getIsWap() == 1){
                    Bundle bundle = new Bundle();
                    bundle.putString("url",urlModel.getWapUrl());
                    bundle.putBoolean("isShowToolbar", false);
                    IntentCenter.startActivityByPath(SplashActivity.this, "/base/web",bundle);
                    finish();
                }else {
                    toMain();
                }
            }

            @Override
            public void onFailed(Exception e) {
                // A failed request falls back to the main screen, so the app never stalls on the
                // splash.
                toMain();
            }
        });
    }
}
