/*
 * Creates and shows an AlertDialog with a fixed loading layout; the caller must dismiss the
 * returned dialog.
 */
package com.torladex.shengfeng.baseui.view;

import android.app.AlertDialog;
import android.content.Context;

import com.torladex.shengfeng.R;

public class LoadingDialog {

    public static AlertDialog show(Context context, String message) {
        // Always opens a dialog that cannot be cancelled.
        return show(context, false);
    }

    public static AlertDialog show(Context context, boolean cancelable) {
        return new AlertDialog.Builder(context)
                .setView(R.layout.loading_dialog_layout)
                .setCancelable(cancelable)
                .show();
    }

}
