/*
 * Shows or hides the on-screen keyboard for an EditText through InputMethodManager.
 */
package com.torladex.shengfeng.business.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftInputUtils {

    public static void showInput(Context context, EditText editText) {
        // Focus comes first because the input method only attaches to a focused view; without
        // focus, showing does nothing.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hiddenInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs an attached view, since a detached one has no window token to hide.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
