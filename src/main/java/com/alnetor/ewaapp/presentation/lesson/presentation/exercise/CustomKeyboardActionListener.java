/*
 * Forwards key touches from a KeyboardView to a callback and routes the backspace code apart from
 * every other code. Dispatch happens in onPress, on touch-down, and every other keyboard event is
 * ignored. After clearCallBack, presses are still logged but no longer forwarded.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise;

import android.inputmethodservice.KeyboardView;

import timber.log.Timber;

public final class CustomKeyboardActionListener implements KeyboardView.OnKeyboardActionListener {
    private static final int BACKSPACE_KEY_CODE = -5;
    private OnKeyPressedCallback mCallback;

    public CustomKeyboardActionListener(OnKeyPressedCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void onPress(int keyCode) {
        Timber.tag("keyboard").i("tapKey" + keyCode);
        // Becomes null after clearCallBack, so presses arriving later only reach the log.
        if (this.mCallback != null) {
            // The literal equals BACKSPACE_KEY_CODE, and any other code, including other negative
            // codes, goes to onCharacterPressed.
            if (keyCode == -5) {
                this.mCallback.onBackSpacePressed(keyCode);
            } else {
                this.mCallback.onCharacterPressed(keyCode);
            }
        }
    }

    public void onKey(int keyCode, int[] ints) {
    }

    public void onRelease(int keyCode) {
    }

    public void onText(CharSequence charSequence) {
    }

    public void swipeLeft() {
    }

    public void swipeRight() {
    }

    public void swipeDown() {
    }

    public void swipeUp() {
    }

    public void clearCallBack() {
        this.mCallback = null;
    }

    public interface OnKeyPressedCallback {
        void onCharacterPressed(int keyCode);

        void onBackSpacePressed(int keyCode);
    }
}
