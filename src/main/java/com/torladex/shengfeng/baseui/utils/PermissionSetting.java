/*
 * Shows a non-cancelable dialog, as soon as it is constructed, telling the user the needed
 * permission was refused. Choosing settings opens this app's system details page and calls
 * SettingBackCall.onComeBack once the user returns; declining calls nothing back and finishes the
 * Activity only when isExit is set. The settings path needs the Context to be a ComponentActivity,
 * because the result launcher is registered through its ActivityResultRegistry.
 */
package com.torladex.shengfeng.baseui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

/**
 * 权限被永久拒绝时的弹窗：去设置页面开启权限，返回后回调 SettingBackCall（isExit 时取消则关闭页面）
 */
public class PermissionSetting {

    private Context mContext;
    private SettingBackCall mCallBack;
    private AlertDialog mDialog;
    private ActivityResultLauncher<Intent> mLauncher;

    public PermissionSetting(final Context context, SettingBackCall callBack, final boolean isExit) {
        this.mContext = context;
        this.mCallBack = callBack;
        // setCancelable(false) blocks back presses and outside touches, so the two buttons are the
        // only ways to close the dialog.
        mDialog = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("权限申请")
                .setMessage("所需权限已被拒绝，请到设置页面中开启")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toSetting();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isExit && context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                })
                .show();
    }

    /**
     * The package URI points the system settings screen at this app's own page.
     */
    private void toSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", mContext.getPackageName(), null));
        // Registered on the registry directly rather than through a lifecycle owner, so it is not
        // cleared automatically and must be unregistered by hand, which the callback does first.
        // Throws ClassCastException if mContext is not a ComponentActivity.
        mLauncher = ((ComponentActivity) mContext).getActivityResultRegistry().register("permission_setting",
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The result code is ignored: onComeBack fires however the user leaves the
                        // settings page.
                        mLauncher.unregister();
                        mCallBack.onComeBack();
                    }
                });
        // mLauncher is assigned before launch, so the callback can always reach it to unregister.
        mLauncher.launch(intent);
    }

    public boolean isDialogVisible() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dialogDismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public interface SettingBackCall {
        void onComeBack();
    }
}
