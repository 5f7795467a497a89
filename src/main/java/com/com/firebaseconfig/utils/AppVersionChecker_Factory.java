/*
 * Supplies AppVersionChecker objects built from a Context and an AppVersionProvider, both read
 * from the held providers on each get() call; create() wraps two providers when wiring the graph,
 * while newInstance() builds directly from plain values.
 */
package com.com.firebaseconfig.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppVersionChecker_Factory implements Factory<AppVersionChecker> {
    private final Provider<Context> contextProvider;
    private final Provider<AppVersionProvider> appVersionProvider;

    public AppVersionChecker_Factory(Provider<Context> contextProvider, Provider<AppVersionProvider> appVersionProvider) {
        this.contextProvider = contextProvider;
        this.appVersionProvider = appVersionProvider;
    }

    @Override
    public AppVersionChecker get() {
        // No caching: every call constructs a new checker, so a caller that needs one shared
        // checker must wrap this factory.
        return newInstance(this.contextProvider.get(), this.appVersionProvider.get());
    }

    public static AppVersionChecker_Factory create(Provider<Context> contextProvider, Provider<AppVersionProvider> appVersionProvider) {
        return new AppVersionChecker_Factory(contextProvider, appVersionProvider);
    }

    public static AppVersionChecker newInstance(Context context, AppVersionProvider appVersionProvider) {
        return new AppVersionChecker(context, appVersionProvider);
    }
}
