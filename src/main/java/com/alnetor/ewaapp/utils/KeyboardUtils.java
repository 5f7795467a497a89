package com.alnetor.ewaapp.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * Hides the soft keyboard shown for the window of this view.
     */
    public static void hide(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static final class KeyboardUtil {

        private KeyboardUtil() {
        }

        /**
         * Hides the soft keyboard of the activity, whichever view has the focus.
         */
        public static void hideKeyboard(Activity activity) {
            View focused = activity.getCurrentFocus();
            hide(focused != null ? focused : activity.getWindow().getDecorView());
        }
    }
}
