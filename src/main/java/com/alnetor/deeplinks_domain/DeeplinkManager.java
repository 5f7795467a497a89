package com.alnetor.deeplinks_domain;

/**
 * Keeps the deeplink the app was opened with (or saved for later) and tells the screens
 * registered for its kind when a new one arrives. getUrlScheme() is null when there is none.
 */
public interface DeeplinkManager {

    UrlScheme getUrlScheme();

    boolean isDeeplinkRoute();

    /** @return false for a link that is not handled here (attribution links) */
    boolean handleDeeplink(String deeplink);

    void saveDeeplink(String deeplink);

    void removeSavedDeeplink();

    /** Forgets the current link; a saved one is read again on the next getUrlScheme(). */
    void clear();

    void registerCallback(OnNewDeeplinkCallback callback, Class<? extends UrlScheme>... deeplinkTypes);

    void unregisterCallback(OnNewDeeplinkCallback callback);

    void setAttributionCallback(AttributionCallback attributionCallback);

    void triggerAttribution(String deeplink);
}
