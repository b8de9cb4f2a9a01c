/*
 * Implements the permission library's Rationale. When a request needs explaining, showRationale
 * puts up a dialog and routes the user's choice back to the RequestExecutor, which either
 * continues the request or cancels it. The last dialog shown is kept so its owner can check and
 * dismiss it.
 */
package com.torladex.shengfeng.baseui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * 申请权限前的提示弹窗：继续则发起申请，取消则放弃申请（isExit 时关闭页面）
 */
public class PermissionRationale implements Rationale<List<String>> {

    private String mMessage;
    private String mButtonText;
    /**
     * When true, giving up on the request also finishes the Activity that showed the dialog.
     */
    private boolean isExit;
    private AlertDialog mDialog;

    public PermissionRationale(String message, String buttonText, boolean isExit) {
        this.mMessage = message;
        this.mButtonText = buttonText;
        this.isExit = isExit;
    }

    @Override
    public void showRationale(final Context context, List<String> data, final RequestExecutor executor) {
        // Each call replaces mDialog, so isDialogVisible and dialogDismiss see only the most
        // recent dialog.
        mDialog = new AlertDialog.Builder(context)
                .setMessage(mMessage)
                .setPositiveButton(mButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.execute();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancel(context, executor);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // A back press or outside touch cancels the dialog, while button presses
                        // only dismiss it, so cancel() runs once whichever way the user declines.
                        cancel(context, executor);
                    }
                })
                .show();
    }

    /**
     * Always cancels the executor; the finish applies only when the Context really is an Activity,
     * since a plain Context has nothing to close.
     */
    private void cancel(Context context, RequestExecutor executor) {
        executor.cancel();
        if (isExit && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public boolean isDialogVisible() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dialogDismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
