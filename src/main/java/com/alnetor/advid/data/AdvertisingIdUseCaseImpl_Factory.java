/*
 * Supplies AdvertisingIdUseCaseImpl objects to a dependency graph: each get() call reads a Context
 * from the held provider and passes it to newInstance, so every call builds a new instance and
 * nothing is cached here.
 */
package com.alnetor.advid.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertisingIdUseCaseImpl_Factory implements Factory<AdvertisingIdUseCaseImpl> {
    private final Provider<Context> contextProvider;

    public AdvertisingIdUseCaseImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AdvertisingIdUseCaseImpl get() {
        return newInstance(this.contextProvider.get());
    }

    public static AdvertisingIdUseCaseImpl_Factory create(Provider<Context> contextProvider) {
        return new AdvertisingIdUseCaseImpl_Factory(contextProvider);
    }

    /**
     * Builds straight from a ready Context, for callers that do not hold a provider.
     */
    public static AdvertisingIdUseCaseImpl newInstance(Context context) {
        return new AdvertisingIdUseCaseImpl(context);
    }
}
