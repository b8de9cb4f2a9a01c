/*
 * Builds and runs a runtime permission request through the AndPermission library. Builder setters
 * fill one PermissionParams object, and build() hands that same object to a new PermissionUtil.
 * start() uses it to show a PermissionRationale, request the permissions and route the result. A
 * grant closes any open dialogs and calls the success listener. A denial does something only when
 * a permission is marked "never ask again": it may create a PermissionSetting and then calls the
 * error listener.
 */
package com.torladex.shengfeng.baseui.utils;

import android.content.Context;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionUtil {

    /**
     * Set only by Builder.build(); a PermissionUtil made with the plain constructor keeps it null,
     * and start() then does nothing.
     */
    PermissionParams params;
    /**
     * Created only in the denial path of start() and kept between calls, so a later start() can
     * see whether its dialog is still showing.
     */
    private PermissionSetting setting;
    /**
     * Replaced on each start() that gets past the guards; the granted callback uses it to close
     * the prompt.
     */
    private Rationale rationale;

    /**
     * 判断是否已经设置权限了
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        return AndPermission.hasPermissions(context, permissions);
    }

    /**
     * 判断是否已经设置权限了
     */
    public static boolean hasPermissions(Context context, String[]... permissionGroups) {
        return AndPermission.hasPermissions(context, permissionGroups);
    }

    /**
     * Starts the request unless a setting or rationale dialog from an earlier call is still
     * visible, so repeated calls cannot stack prompts.
     */
    public void start() {
        if (params == null) {
            return;
        }
        if (setting != null && setting.isDialogVisible()) {
            return;
        }
        // The cast holds because start() only ever assigns a PermissionRationale to this field.
        if (rationale != null && ((PermissionRationale)rationale).isDialogVisible()) {
            return;
        }
        // The rationale prompt uses the settings message, the rationale button text and the exit
        // flag; mMessage feeds this prompt even though its setter is named for the settings page.
        rationale = new PermissionRationale(this.params.mMessage,
                this.params.mRationaleBtnMsg,
                this.params.isExit);
        AndPermission.with(this.params.mContext)
                .runtime()
                .permission(this.params.mPermissions)
                .rationale(rationale)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Closes any dialog left from an earlier denial or rationale before the
                        // success listener runs, so the caller's code does not run under a stale
                        // prompt.
                        if (setting != null)
                            setting.dialogDismiss();
                        if (rationale != null)
                            ((PermissionRationale) rationale).dialogDismiss();
                        if (params.mSuccessListener == null)
                            return;
                        params.mSuccessListener.getSuccessPermission();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // A plain denial, where the system may still ask again, returns here, so
                        // the error listener is not called in that case.
                        if (!AndPermission.hasAlwaysDeniedPermission(params.mContext, data))
                            return;
                        if (setting != null)
                            setting.dialogDismiss();
                        // Checks the full requested list, not just the denied list in data, before
                        // creating a new settings helper; its callback forwards a return from
                        // settings to settingCallBack.
                        if (AndPermission.hasAlwaysDeniedPermission(params.mContext, params.mPermissions))
                            setting = new PermissionSetting(params.mContext,
                                    new PermissionSetting.SettingBackCall() {

                                        @Override
                                        public void onComeBack() {
                                            if (params.settingCallBack == null) {
                                                return;
                                            }
                                            params.settingCallBack.onCallBack();
                                        }
                                    },
                                    params.isExit);
                        if (params.mErrorListener == null)
                            return;
                        params.mErrorListener.getErrorPermission();
                    }
                }).start();
    }

    public interface OnErrorListener {
        void getErrorPermission();
    }

    public interface OnSuccessListener {
        void getSuccessPermission();
    }

    public interface SettingCallBackListener {
        void onCallBack();
    }

    /**
     * Shared state between Builder and PermissionUtil; every field may stay null except isExit,
     * which defaults to false.
     */
    private static class PermissionParams {
        Context mContext;
        String[] mPermissions;
        OnSuccessListener mSuccessListener;
        OnErrorListener mErrorListener;
        SettingCallBackListener settingCallBack;
        String mMessage;
        String mRationaleBtnMsg;
        String mBtnMsg;
        boolean isExit = false;
    }

    public static class Builder {
        PermissionParams mParams;

        public Builder(Context context) {
            this.mParams = new PermissionParams();
            this.mParams.mContext = BaseUtil.getViewContext(context);
        }


        /**
         * Flattens the groups in order, for example {A, B} and {C} become [A, B, C]; duplicates
         * are kept, and the result replaces any earlier setPermission call.
         */
        public Builder setPermissions(String[]... permissionGroups) {
            List<String> permissions = new ArrayList<>();
            for (String[] permissionGroup : permissionGroups) {
                permissions.addAll(Arrays.asList(permissionGroup));
            }
            this.mParams.mPermissions = permissions.toArray(new String[permissions.size()]);
            return this;
        }

        /**
         * 设置权限
         */
        public Builder setPermission(String... permissions) {
            // Stores the caller's array as given, replacing any list set by setPermissions.
            this.mParams.mPermissions = permissions;
            return this;
        }

        /**
         * 设置成功监听
         */
        public Builder setSuccessListener(OnSuccessListener successListener) {
            this.mParams.mSuccessListener = successListener;
            return this;
        }

        /**
         * 设置失败监听
         */
        public Builder setErrorListener(OnErrorListener errorListener) {
            this.mParams.mErrorListener = errorListener;
            return this;
        }

        /**
         * 设置从设置页返回回调
         */
        public Builder setSettingCallBack(SettingCallBackListener settingCallBack) {
            this.mParams.settingCallBack = settingCallBack;
            return this;
        }

        /**
         * 设置去设置页面提示语
         */
        public Builder setSettingMessage(String message) {
            this.mParams.mMessage = message;
            return this;
        }

        /**
         * 设置去设置页面按钮显示值
         */
        public Builder setSettingButtonText(String text) {
            this.mParams.mBtnMsg = text;
            return this;
        }

        /**
         * 设置提示按钮显示值
         */
        public Builder setRationaleButtonText(String text) {
            this.mParams.mRationaleBtnMsg = text;
            return this;
        }

        /**
         * 设置授权失败时是否需要退出APP
         */
        public Builder setExitEnable(boolean isEnable) {
            this.mParams.isExit = isEnable;
            return this;
        }

        /**
         * The new util shares mParams with this Builder, so setter calls made on the Builder after
         * build() still change what start() reads.
         */
        public PermissionUtil build() {
            PermissionUtil util = new PermissionUtil();
            util.params = this.mParams;
            return util;
        }

    }

}
