/*
 * Converts dp to pixels using the screen density.
 */
package com.torladex.shengfeng.baseui.utils;

import android.content.Context;

public class DensityUtil {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, truncated to 28.
        return (int) (dp * density + 0.5f);
    }
}
