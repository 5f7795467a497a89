package com.alnetor.ewaapp;

import static org.robolectric.util.reflector.Reflector.reflector;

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
 * the SDK's first check starts it.
 */
@Implements(FacebookSdk.class)
public class ShadowFacebookSdk {
    private static boolean started;

    @Implementation
    protected static boolean isInitialized() {
        if (!started) {
            started = true;
            FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        }
        return reflector(Sdk.class).isInitialized();
    }

    @ForType(FacebookSdk.class)
    interface Sdk {
        @Static @Direct
        boolean isInitialized();
    }
}
