package com.alnetor.ewaapp;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import com.facebook.FacebookSdk;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * The host's part of the Facebook SDK's start: on a device its start-up provider (FacebookInitProvider, manifest)
 * starts it with the manifest's app id before the app's onCreate; Robolectric doesn't start manifest providers, so
 * the SDK's first check starts it (once per test's app). This host has no Google Play services, so the
 * advertising-id service the SDK binds for its attribution ids doesn't bind, as on a device without them (the host
 * would record it as a started service and answer the bind).
 */
@Implements(FacebookSdk.class)
public class ShadowFacebookSdk {
    private static Application started;

    @Implementation
    protected static boolean isInitialized() {
        if (started != RuntimeEnvironment.getApplication()) {
            started = RuntimeEnvironment.getApplication();
            shadowOf(started).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
            FacebookSdk.sdkInitialize(started);
        }
        return reflector(Sdk.class).isInitialized();
    }

    @ForType(FacebookSdk.class)
    interface Sdk {
        @Static @Direct
        boolean isInitialized();
    }
}
