/*
 * Cycles an array of texts on a main-thread Handler: the first text shows at once, then a
 * self-reposting Runnable moves on every INTERVAL ms. Setting new texts cancels the old cycle, and
 * releaseResources stops it.
 */
package com.torladex.shengfeng.business.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the given texts one after another, switching every few seconds.
 */
public class MarqueeTextView extends AppCompatTextView {

    private static final long INTERVAL = 3000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String[] mTexts;
    private int mIndex;

    private final Runnable mSwitch = new Runnable() {
        @Override
        public void run() {
            // Wraps to the start: with three texts the index goes 1, 2, 0, one step every 3000 ms.
            mIndex = (mIndex + 1) % mTexts.length;
            setText(mTexts[mIndex]);
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setTextArraysAndClickListener(String[] texts, final MarqueeTextViewClickListener listener) {
        // Cancel before swapping arrays, so that a pending switch never indexes a shorter new
        // array with the old position.
        mHandler.removeCallbacks(mSwitch);
        mTexts = texts;
        mIndex = 0;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
        if (texts.length > 0) {
            setText(texts[0]);
        }
        // A single text never changes, so only two or more texts start the cycle; an empty array
        // leaves the old text showing.
        if (texts.length > 1) {
            mHandler.postDelayed(mSwitch, INTERVAL);
        }
    }

    public void releaseResources() {
        mHandler.removeCallbacks(mSwitch);
    }

    public interface MarqueeTextViewClickListener {
        void onClick(View view);
    }
}
