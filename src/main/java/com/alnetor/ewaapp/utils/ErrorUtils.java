/*
 * Gives static code access to the injected ErrorHandler through one lazily created ErrorUtils that
 * injects itself from the app component on construction. Both getErrorMessage overloads delegate
 * to that handler, and the one-argument form passes null as the default message.
 */
package com.alnetor.ewaapp.utils;

import androidx.annotation.NonNull;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.EwaApp;

import javax.inject.Inject;

public class ErrorUtils {

    private static ErrorUtils instance;

    @Inject
    ErrorHandler errorHandler;

    private static ErrorUtils getInstance() {
        if (instance == null) {
            instance = new ErrorUtils();
        }

        return instance;
    }

    public ErrorUtils() {
        // The app component must already exist when the first getErrorMessage call triggers
        // construction.
        EwaApp.getAppComponent().inject(this);
    }

    public static String getErrorMessage(@NonNull Throwable error) {
        return getInstance().errorHandler.getMessageByError(error, null);
    }

    public static String getErrorMessage(@NonNull Throwable error, String defaultErrorMessage) {
        return getInstance().errorHandler.getMessageByError(error, defaultErrorMessage);
    }
}
