/*
 * Holds one LoginComponent per process-wide LoginInjector instance, creating it lazily and
 * dropping both on clear().
 */
package com.alnetor.ewaapp.prelogin.login.di;

public final class LoginInjector {

    private static LoginInjector sInstance;

    private LoginComponent mLoginComponent;

    public static LoginInjector getInstance() {
        if (sInstance == null) {
            sInstance = new LoginInjector();
        }
        return sInstance;
    }

    private LoginInjector() {
    }

    public LoginComponent getLoginComponent(LoginDependencies loginDependencies) {
        // The argument is used only on the first call after creation or clear(); later calls
        // return the cached component and ignore it.
        if (mLoginComponent == null) {
            mLoginComponent = DaggerLoginComponent.factory().create(loginDependencies);
        }
        return mLoginComponent;
    }

    public static void clear() {
        if (sInstance != null) {
            sInstance.mLoginComponent = null;
        }
        sInstance = null;
    }

}
