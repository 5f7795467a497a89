/*
 * Wraps two SharedPreferences stores behind typed getters and setters. The default store holds
 * user, session, onboarding, purchase, rating and activity values, while a private store named
 * SystemPreferences holds the fake device id, instance id, cached remote properties and the
 * debug-server switch. Each setter writes through apply(), which queues the change instead of
 * waiting for it. Lists and maps are stored as JSON via Gson and read back as empty collections on
 * any failure; enums are stored by name(). clear() wipes only the default store, so
 * SystemPreferences entries outlive it.
 */
package com.alnetor.ewaapp.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alnetor.ewa_core.models.SubscriptionType;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookTab;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

@kotlin.Deprecated(message = "It uses outdated potentially blocking api.Replace with https://developer.android.com/jetpack/androidx/releases/datastore Or something else")
public class PreferencesManager {

    /**
     * Fallback for getAppInactiveInterval when APP_LAST_ACTIVE_PERIOD has not been stored.
     */
    private static final long ACTIVE_INTERVAL_DEFAULT = 500;
    /**
     * Default preferences for the given context; it holds most keys and is the only store that
     * clear() empties.
     */
    private final SharedPreferences mPreferences;
    /**
     * Separate private file named SystemPreferences, which clear() does not touch.
     */
    private final SharedPreferences mSystemPreferences;

    public static final String ALL_DEV_MATERIAL_MODE = "931f159b-e8fe-470c-90bd-4bc3ba2c50eb";
    public static final String UNPUBLISHED_DEV_MATERIAL_MODE = "d53dc39c-984d-44c3-85c1-02d7a924dc7c";

    /**
     * Each constant's value is the literal key written to disk, so changing a value leaves data
     * saved under the old key unreachable.
     */
    interface Keys {
        String MAIN_SCREEN_WAS_OPENED = "MAIN_SCREEN_WAS_OPENED";
        String USER_LANG = "USER_LANG";
        String USER_LANGUAGE_TO_LEARN = "USER_LANGUAGE_TO_LEARN";
        String SESSION_ID = "SESSION_ID";
        String USER_ID = "USER_ID";
        String USER_SUBSCRIPTION_TYPE = "USER_SUBSCRIPTION_TYPE";
        String IS_CHOOSED_USER_AGE_ONBOARD_MATURE = "IS_CHOOSED_USER_AGE_ONBOARD_MATURE";
        String ALL_TRIAL_SKUS = "ALL_TRIAL_SKUS";
        String SENT_ANALYTIC_EVENT_SKUS = "SENT_ANALYTIC_EVENT_SKUS";
        String DEV_MATERIAL_VIEW_MODE = "DEV_MATERIAL_VIEW_MODE";
        String USER_EMAIL = "USER_EMAIL";
        String BOOKS_LAST_TAB = "BOOKS_LAST_TAB";
        String APP_LAST_ACTIVE_MILLIS = "APP_LAST_ACTIVE_MILLIS";
        String APP_LAST_ACTIVE_PERIOD = "APP_LAST_ACTIVE_PERIOD";
        String PURCHASE_SOURCE_PAGE = "PURCHASE_SOURCE_PAGE";
        String USER_RATING_ABOUT_APP = "USER_RATING_ABOUT_APP";
        String ONBOARDING_SAVE_STATE = "ONBOARDING_SAVE_STATE";
        String ONBOARDING_LANGUAGE = "ONBOARDING_LANGUAGE";
        String ONBOARDING_LANGUAGE_TO_LEARN = "ONBOARDING_LANGUAGE_TO_LEARN";
        String ONBOARDING_PAGES_ORDER = "ONBOARDING_PAGES_ORDER";
        String LOCAL_USAGE_TIME = "LOCAL_USAGE_TIME";
        String SHOWN_RATE = "SHOWN_RATE";
        String DEVELOPER_FAKE_DEVICE_ID = "DEVELOPER_FAKE_DEVICE_ID";
        String APP_INSTANCE_RANDOM_ID = "APP_INSTANCE_RANDOM_ID";
        String CACHE_REMOTE_PROPERTIES = "CACHE_REMOTE_PROPERTIES";
        String DEBUG_SERVERS_ENABLE = "DEBUG_SERVERS_ENABLE";
        String HISTORY_SALES = "HISTORY_SALES";

        String PENDING_DEEP_LINK_PARAM = "PENDING_DEEP_LINK_PARAM";
        String DEEP_LINK_PARAM = "DEEP_LINK_PARAM";
        String DEEP_LINK_OPTION_PARAM = "DEEP_LINK_OPTION_PARAM ";
        String OPEN_READER_BOOK_ID = "OPEN_READER_BOOK_ID";
        String OPEN_READER_BOOK_TYPE = "OPEN_READER_BOOK_TYPE";
        String LESSON_ID = "LESSON_ID";
    }

    /**
     * Opens both stores once. Every later read and write on this object goes through these two
     * instances.
     */
    public PreferencesManager(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mSystemPreferences = context.getSharedPreferences("SystemPreferences", Context.MODE_PRIVATE);
    }

    /**
     * Only ever sets the flag to true. clear() removes it, after which isMainScreenWasOpened falls
     * back to false.
     */
    public void setupMainScreenWasOpened() {
        mPreferences
                .edit()
                .putBoolean(Keys.MAIN_SCREEN_WAS_OPENED, true)
                .apply();
    }

    public boolean isMainScreenWasOpened() {
        return mPreferences.getBoolean(Keys.MAIN_SCREEN_WAS_OPENED, false);
    }

    public void setSessionId(String sessionId) {
        mPreferences
                .edit()
                .putString(Keys.SESSION_ID, sessionId)
                .apply();
    }

    /**
     * Returns an empty string rather than null when no session id has been saved.
     */
    public String getSessionId() {
        return mPreferences.getString(Keys.SESSION_ID, "");
    }

    public void setUserLang(String userLang) {
        mPreferences
                .edit()
                .putString(Keys.USER_LANG, userLang)
                .apply();
    }

    /**
     * Returns null when unset, unlike the id getters, which fall back to an empty string.
     */
    @Nullable
    public String getUserLang() {
        return mPreferences.getString(Keys.USER_LANG, null);
    }

    public void setLanguageToLearn(String languageToLearn) {
        mPreferences
                .edit()
                .putString(Keys.USER_LANGUAGE_TO_LEARN, languageToLearn)
                .apply();
    }

    @Nullable
    public String getLanguageToLearn() {
        return mPreferences.getString(Keys.USER_LANGUAGE_TO_LEARN, null);
    }

    public void setUserId(String userId) {
        mPreferences
                .edit()
                .putString(Keys.USER_ID, userId)
                .apply();
    }

    public String getUserId() {
        return mPreferences.getString(Keys.USER_ID, "");
    }

    /**
     * A null type is saved as BLOCK. For example, saveUserSubscriptionType(null) followed by
     * getUserSubscriptionType() yields BLOCK.
     */
    public void saveUserSubscriptionType(SubscriptionType subscriptionType) {
        if (subscriptionType == null) subscriptionType = SubscriptionType.BLOCK;
        String userSubscriptionType = subscriptionType.name();
        mPreferences
                .edit()
                .putString(Keys.USER_SUBSCRIPTION_TYPE, userSubscriptionType)
                .apply();
    }

    public SubscriptionType getUserSubscriptionType() {
        String defaultType = SubscriptionType.BLOCK.name();
        String userSubscriptionType = mPreferences.getString(Keys.USER_SUBSCRIPTION_TYPE, defaultType);
        // valueOf throws IllegalArgumentException for a stored name that matches no constant, and
        // that case also ends in BLOCK, the same result as a missing key.
        try {
            return SubscriptionType.valueOf(userSubscriptionType);
        } catch (IllegalArgumentException ex) {
            return SubscriptionType.BLOCK;
        }
    }

    public void setDevMaterialViewMode(String devMenu) {
        mPreferences
                .edit()
                .putString(Keys.DEV_MATERIAL_VIEW_MODE, devMenu)
                .apply();
    }

    public String getDevMaterialViewMode() {
        return mPreferences.getString(Keys.DEV_MATERIAL_VIEW_MODE, "");
    }

    public void saveIsUserAgeOnboardMature(boolean userAge24AndOlder) {
        mPreferences
                .edit()
                .putBoolean(Keys.IS_CHOOSED_USER_AGE_ONBOARD_MATURE, userAge24AndOlder)
                .apply();
    }

    public boolean getIsUserAgeOnboardMature() {
        return mPreferences.getBoolean(Keys.IS_CHOOSED_USER_AGE_ONBOARD_MATURE, false);
    }

    /**
     * Gson turns the map into a JSON object string; for example, a map of "a" to 7 is stored as
     * {"a":7}. Each call replaces the whole stored map, with no merging.
     */
    public void saveAllTrialSkusPeriods(Map<String, Integer> allTrialSkus) {
        Gson gson = new Gson();
        String allTrialSkusJson = gson.toJson(allTrialSkus);
        mPreferences
                .edit()
                .putString(Keys.ALL_TRIAL_SKUS, allTrialSkusJson)
                .apply();
    }

    public Map<String, Integer> getAllTrialSkusPeriods() {
        try {
            String allTrialSkusJson = mPreferences.getString(Keys.ALL_TRIAL_SKUS, "");

            // The anonymous TypeToken subclass keeps the HashMap<String, Integer> type at runtime,
            // so Gson builds Integer values instead of its default Double numbers.
            Type type = new TypeToken<HashMap<String, Integer>>() {
            }.getType();
            Map<String, Integer> loaded = new Gson().fromJson(allTrialSkusJson, type);

            // A missing key reads as an empty string, which Gson parses to null, so that case
            // returns the immutable empty map. Malformed JSON throws and is caught below with the
            // same result. Only a successful parse returns a mutable HashMap.
            return loaded == null ? Collections.emptyMap() : loaded;
        } catch (Exception e) {
            return Collections.emptyMap();
        }
    }

    /**
     * Stored as a JSON array string, replacing the previous list entirely.
     */
    public void saveSkusSentAnalytic(List<String> skusWasSentAnalytic) {
        Gson gson = new Gson();
        String skusWasSentAnalyticJson = gson.toJson(skusWasSentAnalytic);

        mPreferences
                .edit()
                .putString(Keys.SENT_ANALYTIC_EVENT_SKUS, skusWasSentAnalyticJson)
                .apply();
    }

    public List<String> getSkusWasSentAnalytic() {
        try {
            String skusWasSentAnalyticJson = mPreferences.getString(Keys.SENT_ANALYTIC_EVENT_SKUS, "");

            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            List<String> loaded = new Gson().fromJson(skusWasSentAnalyticJson, type);

            // Follows the same rules as getAllTrialSkusPeriods: absent or unparsable data yields
            // an immutable empty list, and a successful parse yields a mutable ArrayList.
            return loaded == null ? Collections.emptyList() : loaded;
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    public void saveUserEmail(String email) {
        mPreferences
                .edit()
                .putString(Keys.USER_EMAIL, email)
                .apply();
    }

    public String getUserEmail() {
        return mPreferences.getString(Keys.USER_EMAIL, "");
    }

    @Nullable
    public BookTab getBooksLastTab() {
        BookTab tab = null;
        try {
            // A missing key gives an empty string, which valueOf rejects. That exception, and the
            // one for any unknown stored name, is swallowed, so the method returns null.
            tab = BookTab.valueOf(mPreferences.getString(Keys.BOOKS_LAST_TAB, ""));
        } catch (Exception ignored) {}

        return tab;
    }

    /**
     * tab must not be null, because name() is called on it.
     */
    public void setBooksLastTab(BookTab tab) {
        mPreferences
                .edit()
                .putString(Keys.BOOKS_LAST_TAB, tab.name())
                .apply();
    }

    public long getAppLastActiveMillis() {
        long currentTime = System.currentTimeMillis();
        // With nothing saved, the current time is returned, so a first read reports the app as
        // active just now. For example, a call at 1000 ms with no saved value returns 1000.
        return mPreferences.getLong(Keys.APP_LAST_ACTIVE_MILLIS, currentTime);
    }

    public long getAppInactiveInterval() {
        return mPreferences.getLong(Keys.APP_LAST_ACTIVE_PERIOD, ACTIVE_INTERVAL_DEFAULT);
    }

    public void setAppLastActiveMillis(long timeMillis) {
        mPreferences
                .edit()
                .putLong(Keys.APP_LAST_ACTIVE_MILLIS, timeMillis)
                .apply();
    }

    public void setUserRatingAboutApp(int value) {
        mPreferences
                .edit()
                .putInt(Keys.USER_RATING_ABOUT_APP, value)
                .apply();
    }

    /**
     * Returns 0 when nothing was saved, so a stored 0 and a missing value look the same to
     * callers.
     */
    public int getUserRatingAboutApp() {
        return mPreferences.getInt(Keys.USER_RATING_ABOUT_APP, 0);
    }

    /**
     * Makes four separate apply() writes. The state becomes an empty string, while the other three
     * receive null; SharedPreferences treats putString with null as removing the key, so their
     * getters return their own fallbacks.
     */
    public void clearOnboardingData() {
        setOnboardingState("");
        setOnboardingPagesOrder(null);
        setOnboardingLanguageToLearn(null);
        setOnboardingLanguage(null);
    }

    public void setOnboardingState(String state) {
        mPreferences
                .edit()
                .putString(Keys.ONBOARDING_SAVE_STATE, state)
                .apply();
    }

    public String getOnboardingState() {
        return mPreferences.getString(Keys.ONBOARDING_SAVE_STATE, "");
    }

    public void setOnboardingLanguage(String language) {
        mPreferences
                .edit()
                .putString(Keys.ONBOARDING_LANGUAGE, language)
                .apply();
    }

    @Nullable
    public String getOnboardingLanguage() {
        return mPreferences.getString(Keys.ONBOARDING_LANGUAGE, null);
    }

    public void setOnboardingLanguageToLearn(String languageToLearn) {
        mPreferences
                .edit()
                .putString(Keys.ONBOARDING_LANGUAGE_TO_LEARN, languageToLearn)
                .apply();
    }

    @Nullable
    public String getOnboardingLanguageToLearn() {
        return mPreferences.getString(Keys.ONBOARDING_LANGUAGE_TO_LEARN, null);
    }

    public void setOnboardingPagesOrder(String pagesOrderJson) {
        mPreferences
                .edit()
                .putString(Keys.ONBOARDING_PAGES_ORDER, pagesOrderJson)
                .apply();
    }

    public String getOnboardingPagesOrder() {
        return mPreferences.getString(Keys.ONBOARDING_PAGES_ORDER, "");
    }

    public void setLocalUsageTime(long time) {
        mPreferences
                .edit()
                .putLong(Keys.LOCAL_USAGE_TIME, time)
                .apply();
    }

    public long getLocalUsageTime() {
        return mPreferences.getLong(Keys.LOCAL_USAGE_TIME, 0L);
    }

    public void setShownRateData(String time) {
        mPreferences
                .edit()
                .putString(Keys.SHOWN_RATE, time)
                .apply();
    }

    public String getShownRateData() {
        return mPreferences.getString(Keys.SHOWN_RATE, "");
    }

    /**
     * Kept in SystemPreferences, so the value survives clear(). It reads back as an empty string
     * until first set.
     */
    public void setDeveloperFakeDeviceId(String value) {
        mSystemPreferences
                .edit()
                .putString(Keys.DEVELOPER_FAKE_DEVICE_ID, value)
                .apply();
    }

    public String getDeveloperFakeDeviceId() {
        return mSystemPreferences.getString(Keys.DEVELOPER_FAKE_DEVICE_ID, "");
    }

    /**
     * Also kept in SystemPreferences, so clear() leaves this id in place.
     */
    public void setAppInstanceRandomId(String generatedRandomId) {
        mSystemPreferences
                .edit()
                .putString(Keys.APP_INSTANCE_RANDOM_ID, generatedRandomId)
                .apply();
    }

    public String getAppInstanceRandomId() {
        return mSystemPreferences.getString(Keys.APP_INSTANCE_RANDOM_ID, "");
    }

    /**
     * Kept in SystemPreferences, so cached remote properties outlive clear().
     */
    public void setCacheRemoteProperties(String data) {
        mSystemPreferences
                .edit()
                .putString(Keys.CACHE_REMOTE_PROPERTIES, data)
                .apply();
    }

    public String getCacheRemoteProperties() {
        return mSystemPreferences.getString(Keys.CACHE_REMOTE_PROPERTIES, "");
    }

    public void setDebugServersEnable(boolean enable) {
        mSystemPreferences
                .edit()
                .putBoolean(Keys.DEBUG_SERVERS_ENABLE, enable)
                .apply();
    }

    public boolean isDebugServersEnable() {
        // Defaults to true: debug servers count as enabled unless this has been explicitly set to
        // false.
        return mSystemPreferences.getBoolean(Keys.DEBUG_SERVERS_ENABLE, true);
    }

    /**
     * The server on this machine that the endpoint providers use while isDebugServersEnable is on:
     * system property "ewa.server" (set by the stand-in server in stubs/), else port 8080 here.
     */
    public String getDebugServerUrl() {
        // The system property is read on every call rather than cached, so a change to it affects
        // the next result.
        return System.getProperty("ewa.server", "https://127.0.0.1:8080");
    }

    /**
     * The duel WebSocket on this machine: system property "ewa.server.duel", else port 8081 here.
     */
    public String getDebugDuelServerUrl() {
        // Like getDebugServerUrl, the property is read on each call.
        return System.getProperty("ewa.server.duel", "wss://127.0.0.1:8081/ws");
    }

    public void clear() {
        // Only the default store is cleared. Keys in mSystemPreferences, such as the debug switch
        // and the fake device id, keep their values.
        mPreferences.edit().clear().apply();
    }

    @Nullable
    public String getPurchaseSourcePage() {
        return mPreferences.getString(Keys.PURCHASE_SOURCE_PAGE, null);
    }

    /**
     * Passing null removes the key, so getPurchaseSourcePage returns null again afterwards.
     */
    public void setPurchaseSourcePage(@Nullable String purchaseSource) {
        mPreferences
                .edit()
                .putString(Keys.PURCHASE_SOURCE_PAGE, purchaseSource)
                .apply();
    }

    /**
     * Serialized to a JSON array string that replaces the previously stored list.
     */
    public void setHistorySales(List<String> historySales) {
        Gson gson = new Gson();
        String historySalesJson = gson.toJson(historySales);

        mPreferences
                .edit()
                .putString(Keys.HISTORY_SALES, historySalesJson)
                .apply();
    }

    public List<String> getHistorySales() {
        try {
            String historySalesJson = mPreferences.getString(Keys.HISTORY_SALES, "");

            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            List<String> loaded = new Gson().fromJson(historySalesJson, type);

            // A missing key parses to null and becomes an immutable empty list, as does malformed
            // JSON through the catch below.
            return loaded == null ? Collections.emptyList() : loaded;
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

}
