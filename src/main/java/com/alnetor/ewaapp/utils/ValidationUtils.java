/*
 * Accepts a password only if it is non-null, non-empty, at least five characters long and has no
 * space character; "abc d1" fails because of the space.
 */
package com.alnetor.ewaapp.utils;

import android.text.TextUtils;

public class ValidationUtils {

    private static final int MIN_PASSWORD_LENGTH = 5;

    public static boolean isPasswordValid(CharSequence password) {
        return !TextUtils.isEmpty(password)
                && password.length() >= MIN_PASSWORD_LENGTH
                && !password.toString().contains(" ");
    }
}
