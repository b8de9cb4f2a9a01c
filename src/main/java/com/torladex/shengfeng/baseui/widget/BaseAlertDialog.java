/*
 * Shows an alert as a DialogFragment whose title, message, buttons, custom view and listeners come
 * from a Params object that the nested Builder fills. The Builder's create or show methods hand
 * that same Params object to a new dialog, and onCreateView reads it after inflation to fill or
 * hide parts of the layout. Button clicks run the stored listener and then dismiss, and onDismiss
 * passes the event on to the stored dismiss listener. Params is not written to saved state, so an
 * instance with no Params dismisses itself as soon as its view is built.
 */
package com.torladex.shengfeng.baseui.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.utils.BaseUtil;

public class BaseAlertDialog extends DialogFragment {

    /**
     * Returns a dialog without Params, so it has nothing to show until mParams is set, as the
     * Builder does in create and in its show methods.
     */
    public static BaseAlertDialog newInstance() {
        return new BaseAlertDialog();
    }

    /**
     * Kept from onCreateView so getButton can return them later; both stay null until the view is
     * inflated.
     */
    private Button mPositiveButton;
    private Button mNegativeButton;

    /**
     * Shared by reference with the Builder that made it. Builder calls made after create but
     * before onCreateView still change this dialog, and the default button text written in
     * onCreateView also lands in the Builder's Params.
     */
    Params mParams;

    public BaseAlertDialog() {
        // Set in the constructor so the no-title style and the theme apply before the Dialog is
        // created.
        setStyle(STYLE_NO_TITLE, R.style.BaseUIDialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Clearing showsDialog before the superclass saves state means the saved state records no
        // dialog, and the dismiss after it removes this fragment. Params cannot be restored, so a
        // recreated instance would have nothing to fill its layout with.
        setShowsDialog(false);
        super.onSaveInstanceState(outState);
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The window is sized here because it exists by onStart. Width is 76% of the display
            // width, truncated: a display 1080 px wide gives 820 px (820.8 cut down). Height wraps
            // the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels*0.76), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.base_ui_alert_dialog, container, false);

        TextView titleV = (TextView) root.findViewById(R.id.title);
        TextView messageV = (TextView) root.findViewById(R.id.message);
        mPositiveButton = (Button) root.findViewById(R.id.button_positive);
        mNegativeButton = (Button) root.findViewById(R.id.button_negative);
        final ViewGroup layoutView = (ViewGroup) root.findViewById(R.id.layout_view);
        final ViewGroup layoutContent = (ViewGroup) root.findViewById(R.id.layout_content);
        final View buttonLine = root.findViewById(R.id.button_area_line);
        final View buttonArea = root.findViewById(R.id.button_area);

        final Params params = mParams;
        // Without Params, as on an instance not built through the Builder, the dialog dismisses
        // itself and returns the plain layout.
        if(params == null){
            dismissAllowingStateLoss();
            return root;
        }
        // The Builder's view may still sit in the root of a dialog it showed before.
        if(params.mView != null && params.mView.getParent() != null){
            ((ViewGroup) params.mView.getParent()).removeView(params.mView);
        }

        // A custom view with no title replaces every child of layout_view, so a message set
        // alongside it is not shown. With a title, the view goes into layout_content instead, and
        // only when there is no message.
        if(params.mTitle == null && params.mView != null){
            layoutView.removeAllViews();
            layoutView.addView(params.mView);
        }else {
            if(params.mTitle != null){
                titleV.setText(params.mTitle);
            }else{
                // With no title, the title view keeps its layout text and layout_content is pushed
                // 25 dp from the top; at density 3, applyDimension gives 75 px. This happens only
                // when layout_content has margin layout params.
                ViewGroup.LayoutParams layoutParams = layoutContent.getLayoutParams();
                if(layoutParams != null && layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    DisplayMetrics dm = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    marginLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, dm);
                    layoutContent.setLayoutParams(marginLayoutParams);
                }
            }

            // A message takes precedence over a custom view here, so setting both together with a
            // title shows the message and drops the view.
            if(params.mMessage != null){
                messageV.setText(params.mMessage);
            }else if(params.mView != null){
                layoutContent.removeAllViews();
                layoutContent.addView(params.mView);
            }
        }

        // With no button text at all, the positive button gets the default string so the dialog
        // still shows a button; this writes into the shared Params.
        if(params.mPositiveButtonText == null && params.mNegativeButtonText == null) {
            params.mPositiveButtonText = params.mContext.getString(R.string.dialog_positive);
        }

        if(params.mPositiveButtonText != null) {
            mPositiveButton.setText(params.mPositiveButtonText);
            mPositiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks while the fragment is not visible are ignored, listener included.
                    // Otherwise the listener gets the Dialog as its DialogInterface, and the
                    // dialog dismisses afterwards whatever the listener did.
                    if(isVisible()) {
                        if (params.mPositiveButtonListener != null) {
                            params.mPositiveButtonListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
                        }
                        dismissAllowingStateLoss();
                    }
                }
            });
        }else {
            // A button with no text is removed from the layout, which leaves the other button as
            // the only one.
            mPositiveButton.setVisibility(View.GONE);
        }
        if(params.mNegativeButtonText != null) {
            mNegativeButton.setText(params.mNegativeButtonText);
            mNegativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isVisible()) {
                        if (params.mNegativeButtonListener != null) {
                            params.mNegativeButtonListener.onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
                        }
                        dismissAllowingStateLoss();
                    }
                }
            });
        }else {
            mNegativeButton.setVisibility(View.GONE);
        }

        // buttonGone hides the whole button area and its divider even if texts were set, so
        // closing then depends on cancelling or on a call to dismiss.
        if (params.buttonGone){
            buttonArea.setVisibility(View.GONE);
            buttonLine.setVisibility(View.GONE);
        }

        // The fragment's cancelable flag decides whether the dialog can be cancelled, for example
        // with back; Params defaults it to true.
        setCancelable(params.mCancelable);
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The stored dismiss listener runs before the fragment's own dismissal handling, and it
        // runs for button dismissals as well as for cancels.
        if(mParams != null && mParams.mOnDismissListener != null){
            mParams.mOnDismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

    /**
     * Returns the {@link Button} specified by {@code whichButton}. This will
     * only return non-null if called after {@link BaseAlertDialog#show()}.
     *
     * @param whichButton The identifier of the button that should be returned.
     *            For example, this can be {@link DialogInterface#BUTTON_POSITIVE}.
     *
     * @return The button from the dialog, or null if a button does not exist.
     */
    public Button getButton(int whichButton) {
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                return mPositiveButton;

            case DialogInterface.BUTTON_NEGATIVE:
                return mNegativeButton;

            default:
                return null;
        }
    }

    public void show() {
        // Needs Params from create. When there is none, or the activity is finishing, nothing is
        // shown; otherwise the fragment is added under the tag "dialog".
        if(mParams != null && !mParams.mContext.isFinishing()) {
            show(mParams.mContext.getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Holds what the Builder collects. A null text leaves that part to the layout or, for buttons,
     * hides it. mContext supplies both strings and the fragment manager.
     */
    private static class Params{
        FragmentActivity mContext;
        CharSequence mTitle;
        CharSequence mMessage;
        DialogInterface.OnClickListener mPositiveButtonListener;
        CharSequence mPositiveButtonText;
        DialogInterface.OnClickListener mNegativeButtonListener;
        CharSequence mNegativeButtonText;
        boolean mCancelable = true;
        DialogInterface.OnDismissListener mOnDismissListener;
        View mView;
        boolean buttonGone = false;
    }

    public static class Builder {
        private Params mParams;

        /**
         * The activity is kept for string lookups and for its support fragment manager when
         * showing.
         */
        public Builder(FragmentActivity context){
            mParams = new Params();
            mParams.mContext = context;
        }

        /**
         * The resource overloads resolve the string right away through the activity and then defer
         * to the CharSequence setter.
         */
        public Builder setTitle(int titleResId) {
            return setTitle(mParams.mContext.getString(titleResId));
        }

        public Builder setTitle(CharSequence title) {
            mParams.mTitle = title;
            return this;
        }

        public Builder setMessage(int messageResId) {
            return setMessage(mParams.mContext.getString(messageResId));
        }

        public Builder setMessage(CharSequence message) {
            mParams.mMessage = message;
            return this;
        }

        public Builder setPositiveButton(int textResId, final DialogInterface.OnClickListener listener) {
            return setPositiveButton(mParams.mContext.getString(textResId), listener);
        }

        /**
         * A null text with a listener still hides the button, unless both texts are null, in which
         * case the positive button gets the default text.
         */
        public Builder setPositiveButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            mParams.mPositiveButtonText = text;
            mParams.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textResId, final DialogInterface.OnClickListener listener) {
            return setNegativeButton(mParams.mContext.getString(textResId), listener);
        }

        public Builder setNegativeButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            mParams.mNegativeButtonText = text;
            mParams.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener){
            mParams.mOnDismissListener = onDismissListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mParams.mCancelable = cancelable;
            return this;
        }

        public Builder setButtonGone(boolean buttonGone){
            mParams.buttonGone = buttonGone;
            return this;
        }

        /**
         * The same view can be reused across dialogs from this Builder, because onCreateView
         * detaches it from its old parent first.
         */
        public Builder setView(View view){
            mParams.mView = view;
            return this;
        }

        /**
         * Creates the dialog without showing it; call show on the result to display it.
         */
        public BaseAlertDialog create() {
            BaseAlertDialog baseAlertDialog = newInstance();
            baseAlertDialog.mParams = mParams;
            return baseAlertDialog;
        }

        /**
         * Adds a new dialog through a transaction placed on the back stack, only when
         * BaseUtil.isStop returns false for the activity, and commits allowing state loss. Any
         * exception is swallowed and no instance is returned, so the caller cannot tell whether it
         * was shown.
         */
        public void show(){
            try {
                BaseAlertDialog baseAlertDialog = newInstance();
                baseAlertDialog.mParams = mParams;
                if(!BaseUtil.isStop(mParams.mContext)) {
                    FragmentTransaction ft = mParams.mContext.getSupportFragmentManager().beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    ft.add(baseAlertDialog, null).addToBackStack(null).commitAllowingStateLoss();
                }
            }catch (Exception e){}
        }

        /**
         * Like show() but returns the instance. That instance may never have been added if
         * BaseUtil.isStop returned true or the transaction threw. addToBackStack chooses whether
         * the transaction goes on the back stack.
         */
        public BaseAlertDialog show(boolean addToBackStack) {
            BaseAlertDialog baseAlertDialog = newInstance();
            try {
                baseAlertDialog.mParams = mParams;
                if(!BaseUtil.isStop(mParams.mContext)) {
                    FragmentTransaction ft = mParams.mContext.getSupportFragmentManager().beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    if(addToBackStack)
                        ft.add(baseAlertDialog, null).addToBackStack("").commitAllowingStateLoss();
                    else
                        ft.add(baseAlertDialog, null).commitAllowingStateLoss();
                }
            }catch (Exception e){
            }
            return baseAlertDialog;
        }

        /**
         * Adds under the tag "dialog" and on the back stack, with no isStop check and no catch, so
         * exceptions from the transaction reach the caller.
         */
        public BaseAlertDialog showWithoutBase() {
            BaseAlertDialog baseAlertDialog = newInstance();
            baseAlertDialog.mParams = mParams;
            FragmentTransaction ft = mParams.mContext.getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.add(baseAlertDialog, "dialog").addToBackStack("").commitAllowingStateLoss();
            return baseAlertDialog;
        }
    }
}
