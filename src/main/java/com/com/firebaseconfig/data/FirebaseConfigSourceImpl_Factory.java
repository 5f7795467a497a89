/*
 * Supplies FirebaseConfigSourceImpl objects: get() pulls an AppVersionChecker from its provider
 * and hands it to newInstance, producing a fresh source on every call, so any reuse of one
 * instance has to come from whatever wraps this factory.
 */
package com.com.firebaseconfig.data;

import com.com.firebaseconfig.utils.AppVersionChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseConfigSourceImpl_Factory implements Factory<FirebaseConfigSourceImpl> {
    private final Provider<AppVersionChecker> appVersionCheckerProvider;

    public FirebaseConfigSourceImpl_Factory(Provider<AppVersionChecker> appVersionCheckerProvider) {
        this.appVersionCheckerProvider = appVersionCheckerProvider;
    }

    @Override
    public FirebaseConfigSourceImpl get() {
        // The checker is fetched at call time, not when the factory is built, so the source
        // receives whatever the provider returns at this moment.
        return newInstance(this.appVersionCheckerProvider.get());
    }

    public static FirebaseConfigSourceImpl_Factory create(Provider<AppVersionChecker> appVersionCheckerProvider) {
        return new FirebaseConfigSourceImpl_Factory(appVersionCheckerProvider);
    }

    public static FirebaseConfigSourceImpl newInstance(AppVersionChecker appVersionChecker) {
        return new FirebaseConfigSourceImpl(appVersionChecker);
    }
}
