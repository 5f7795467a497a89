package com.miui.referrer.api;

/**
 * Stand-in for the listener of Xiaomi's install-referrer client, which no registry serves. AppsFlyer's SDK
 * implements it and looks the client up by name before it uses it; the JVM's verifier needs the type to load
 * that SDK class. The client itself is absent, so the SDK skips this referrer.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
