/*
 * Wires a small object graph that turns a Context and an AppVersionProvider into one shared
 * ConfigSource. The static factory() returns a Factory whose create() rejects null arguments and
 * then constructs the component, which builds all its providers once in initialize(). The two
 * supplied instances feed AppVersionChecker_Factory, whose output feeds
 * FirebaseConfigSourceImpl_Factory, and DoubleCheck wraps the result so provideConfigSource()
 * returns the same source on every call to one component.
 */
package com.com.firebaseconfig.di;

import android.content.Context;

import com.com.firebaseconfig.data.FirebaseConfigSourceImpl;
import com.com.firebaseconfig.data.FirebaseConfigSourceImpl_Factory;
import com.com.firebaseconfig.utils.AppVersionChecker;
import com.com.firebaseconfig.utils.AppVersionChecker_Factory;
import com.com.firebaseconfig.utils.AppVersionProvider;
import com.alnetor.remoteconfig.ConfigSource;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFirebaseConfigComponent implements FirebaseConfigComponent {
    private Provider<ConfigSource> bindConfigSourceProvider;
    private Provider<AppVersionChecker> appVersionCheckerProvider;
    private final DaggerFirebaseConfigComponent firebaseConfigComponent;
    private Provider<AppVersionProvider> appVersionProvider;
    private Provider<Context> contextProvider;
    private Provider<FirebaseConfigSourceImpl> firebaseConfigSourceImplProvider;

    private DaggerFirebaseConfigComponent(Context context, AppVersionProvider appVersionProviderParam) {
        this.firebaseConfigComponent = this;
        initialize(context, appVersionProviderParam);
    }

    public static FirebaseConfigComponent.Factory factory() {
        return new Factory();
    }

    /**
     * Order matters here: each provider is created from fields assigned on earlier lines, so
     * moving a step up would hand a null provider to the next factory.
     */
    private void initialize(Context context, AppVersionProvider appVersionProviderParam) {
        this.contextProvider = InstanceFactory.create(context);
        this.appVersionProvider = InstanceFactory.create(appVersionProviderParam);
        this.appVersionCheckerProvider = AppVersionChecker_Factory.create(this.contextProvider, this.appVersionProvider);
        this.firebaseConfigSourceImplProvider = FirebaseConfigSourceImpl_Factory.create(this.appVersionCheckerProvider);
        // DoubleCheck memoizes, so the first get() builds the checker and the source and later
        // calls reuse that object; the raw cast lets the implementation's provider be stored as a
        // Provider<ConfigSource>.
        this.bindConfigSourceProvider = DoubleCheck.provider((Provider) this.firebaseConfigSourceImplProvider);
    }

    @Override
    public ConfigSource provideConfigSource() {
        return this.bindConfigSourceProvider.get();
    }

    private static final class Factory implements FirebaseConfigComponent.Factory {
        private Factory() {
        }

        @Override
        public FirebaseConfigComponent create(Context context, AppVersionProvider appVersionProviderParam) {
            // Preconditions.checkNotNull throws NullPointerException on a null argument, so a
            // component is never built with a missing input.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(appVersionProviderParam);
            return new DaggerFirebaseConfigComponent(context, appVersionProviderParam);
        }
    }
}
