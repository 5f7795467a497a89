/*
 * Turns a flat map of remote config parameters, where many values hold JSON text, into a
 * RemoteConfig. convertParamsToRemoteConfig is the entry point. An empty map gives
 * RemoteConfig.defaultConfig. Otherwise a separate parse method reads each parameter into a
 * response object or map, and the results are bundled into a FullRemoteConfigResponse. convert
 * then maps every response to domain params, expanding comma-separated language keys into one
 * entry per language code and taking entries whose key contains "default" as fallbacks, and
 * overlays the result on defaultConfig with copy. The only shared state is the Gson instance, the
 * lazily built date formatter and the plan-ID lists chosen by configType.
 */
package com.alnetor.remoteconfig

import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingKidsPageId
import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingPageId
import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingVersion
import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle
import com.alnetor.ewa_core.subscription.presentation.MountainButtonTrialParam
import com.alnetor.ewa_core.utils.convertLangKeysWithValue
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.net.URI
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

/**
 * A converter holds no per-call state beyond its lazy values, so one instance can be reused for
 * many parameter maps; configType picks the subscription parameter key and the fallback plan IDs.
 */
class RemoteConfigConverter(
    private val configType: ConfigType
) {

    companion object {
        /**
         * Used only when reading duelLangCodes and wordCraftLangCodes, where a list starting with
         * this token is thrown away so the defaults apply.
         */
        private const val ALL_LANGUAGES = "*"
        /**
         * Keys in the params map for entries that convertParamsToRemoteConfig reads directly
         * instead of through a dedicated parse method.
         */
        private const val MAIN_TABS_ORDER = "mainTabsOrder"
        private const val LIBRARY_TAB_ORDER = "libraryTabOrder"
        private const val LANGUAGE_LEVEL_TEST = "languageLevelTest"
        private const val LIBRARY_BOOKSHELVES = "libraryBookshelves"
        private const val SURVEY_SETTINGS = "surveySettings"
        private const val WORD_CARD_SETTINGS = "wordCardSettings"
    }

    /**
     * A single Gson with default settings serves every decode here, including the extension
     * converters further down.
     */
    private val gson = GsonBuilder().create()
    /**
     * Parses startsAt of sale events only: a date as year-month-day, a 24-hour time with seconds,
     * then a zone name separated by a space. It is built on first use, with no locking during
     * initialization, and it uses the device's default locale.
     */
    private val saleTimeFormatter: SimpleDateFormat by lazy(LazyThreadSafetyMode.NONE) {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss zzz")
    }
    /**
     * Fallback plan IDs for a subscription response that has no plans: the EWA config type gets
     * three IDs and every other type gets an empty list.
     */
    val defaultSubscriptionPlanIds: List<String> by lazy {
        when (configType) {
            ConfigType.EWA -> listOf("com.alnetor.unlimited", "subscribe.full_month3", "subscribe.full_6month5")
            else -> emptyList()
        }
    }

    /**
     * Fallback onboarding plan IDs for a subscription response without onboardingPlans. As above,
     * only EWA has a non-empty list.
     */
    val defaultOnboardSubscriptionPlanIds: List<String> by lazy {
        when (configType) {
            ConfigType.EWA -> listOf("subscribe.full_6month5")
            else -> emptyList()
        }
    }

    /**
     * Each parameter is parsed on its own, so a broken value usually costs only its own field. The
     * exception is parseRemoteConfigResponse, which rethrows, so an error there propagates out of
     * this method.
     */
    fun convertParamsToRemoteConfig(params: Map<String, String>): RemoteConfig {
        // An empty map skips all parsing and returns the shared default instance unchanged.
        return if (params.isEmpty()) {
            RemoteConfig.defaultConfig
        } else {
            val experiments = RemoteConfigExperimentParser.parseExperiments(params)
            // This step reads the whole map at once; the steps below each read one key.
            val remoteConfigResponse = parseRemoteConfigResponse(params)
            val remoteAllSubscriptionParamsResponse = parseRemoteAllSubscriptionParamsResponse(params)
            val remoteAdvertisingParamsResponse = parseRemoteAdvertisingParamsResponse(params)
            val remoteInterstitialParamsResponse = parseRemoteInterstitialParamsResponse(params)
            val remoteBannerParamsResponse = parseRemoteBannerParamsResponse(params)
            val remoteLeaveEmailResponse = parseLeaveEmailParamsResponse(params)
            val notificationOnboardNotFinishedParamsResponse = parseNotificationOnboardNotFinishedParamsResponse(params)
            val notificationSaleParamsResponse = parseNotificationSalePramsResponse(params)
            val notificationSaleEventsParamsResponse = parseNotificationSaleEventsPramsResponse(params)
            val notificationRegularParamsResponse = parseNotificationRegularPramsResponse(params)
            val roadmapSettings = parseRoadmapSettings(params)
            val showShareButtonResponse = parseShowShareButton(params)
            val gameRestrictionResponse = parseGameRestriction(params)
            val contextSettingResponse = parseContextSettings(params)
            val showCustomErrorPopUp = parseShowCustomErrorPopUpResponse(params)
            // Both tab orders become insertion-ordered maps of language key to raw string. A value
            // that is absent or malformed gives an empty map, not null.
            val mainTabsOrder = jsonStringToLinkedHashMap(params[MAIN_TABS_ORDER])
            val libraryTabOrder = jsonStringToLinkedHashMap(params[LIBRARY_TAB_ORDER])
            // The top-level object is split into raw JSON text per key, and each text is decoded
            // alone, so one bad entry is dropped without losing the others. For example,
            // {"en":{...},"de":5} keeps "en" only if its object decodes, and drops "de" because 5
            // is not an object. A missing key gives null, while malformed JSON gives an empty map.
            val languageLevelTest = params[LANGUAGE_LEVEL_TEST]
                ?.let(::jsonStringToRawJsonValueMap)
                ?.mapNotNull { (key, value) -> fromJsonOrNull<LanguageLevelTestResponse>(
                    gson = gson,
                    jsonString = value,
                    type = LanguageLevelTestResponse::class.java
                )?.let { key to it } }
                ?.toMap(linkedMapOf())
            // Values stay undecoded JSON text; convert passes them through as-is.
            val surveyResponse = params[SURVEY_SETTINGS]?.let(::jsonStringToRawJsonValueMap)
            // Same per-key decoding as languageLevelTest: entries that fail or decode to null are
            // skipped, and linkedMapOf keeps the keys in the order the JSON gave them.
            val libraryBookshelves = params[LIBRARY_BOOKSHELVES]?.let { jsonStringToRawJsonValueMap(it)
                .mapNotNull { (key, value) ->
                val library = fromJsonOrNull<LibraryBookshelfResponse>(
                    gson = gson,
                    jsonString = value,
                    type = LibraryBookshelfResponse::class.java
                )
                if (library != null) key to library else null
            }.toMap(linkedMapOf())}
            // Values are kept as raw JSON text here and decoded into WordCardLessonSettings only
            // inside convert.
            val wordCardSettings = params[WORD_CARD_SETTINGS]?.let(::jsonStringToRawJsonValueMap)
            // Every parsed piece goes into one object, so convert reads from a single source and
            // does no JSON work except for wordCardSettings.
            convert(
                fullRemoteConfigResponse = FullRemoteConfigResponse(
                    remoteConfigResponse = remoteConfigResponse,
                    remoteAllSubscriptionParamsResponse = remoteAllSubscriptionParamsResponse,
                    remoteAdvertisingParamsResponse = remoteAdvertisingParamsResponse,
                    remoteInterstitialParamsResponse = remoteInterstitialParamsResponse,
                    remoteBannerParamsResponse = remoteBannerParamsResponse,
                    remoteLeaveEmailResponse = remoteLeaveEmailResponse,
                    notificationOnboardNotFinishedParamsResponse = notificationOnboardNotFinishedParamsResponse,
                    notificationSaleParamsResponse = notificationSaleParamsResponse,
                    notificationSaleEventsParamsResponse = notificationSaleEventsParamsResponse,
                    notificationRegularParamsResponse = notificationRegularParamsResponse,
                    mainTabsOrder = mainTabsOrder,
                    libraryTabOrder = libraryTabOrder,
                    experiments = experiments,
                    roadmapSettingsResponse = roadmapSettings,
                    languageLevelTest = languageLevelTest,
                    showShareButtonResponse = showShareButtonResponse,
                    gameRestrictionResponse = gameRestrictionResponse,
                    contextSettingResponse = contextSettingResponse,
                    surveyResponse = surveyResponse,
                    showCustomErrorPopUpResponse = showCustomErrorPopUp,
                    libraryBookshelves = libraryBookshelves,
                    wordCardSettings = wordCardSettings
                )
            )
        }
    }

    /**
     * Parses a JSON object and returns each member's value re-serialized with
     * JsonElement.toString, in the order the members appeared. String values therefore keep their
     * quotes: {"en":{"a":1},"de":"x"} gives en -> {"a":1} and de -> "x" with the quotes included.
     * A null input, invalid JSON or a JSON value that is not an object (asJsonObject throws) all
     * give an empty map; only the last two are logged.
     */
    private fun jsonStringToRawJsonValueMap(jsonString: String?): LinkedHashMap<String, String> {
        return jsonString?.let {
            try {
                JsonParser
                    .parseString(jsonString).asJsonObject
                    .entrySet()
                    .filter { entry -> entry.value != null }
                    .map { entry -> entry.key to entry.value.toString() }
                    .toMap(linkedMapOf())
            } catch (t: Throwable) {
                Timber.e(t, "Error parse Json: $jsonString")
                null
            }
        } ?: linkedMapOf()
    }

    /**
     * Decodes a flat JSON object of string values into an ordered map. The anonymous TypeToken
     * subclass keeps the generic type that a plain class literal would lose. Gson returns null for
     * null or empty text, and the elvis turns that into an empty map, as it does for any parse
     * error. A nested object as a value makes the whole decode fail.
     */
    private fun jsonStringToLinkedHashMap(jsonString: String?): LinkedHashMap<String, String> {
        return jsonString?.let {
            val itemType = object: TypeToken<LinkedHashMap<String,String>>() {}.type
            try {
                gson.fromJson<LinkedHashMap<String, String>>(jsonString, itemType)
            } catch (t: Throwable) {
                Timber.e(t, "Error parse Json: $jsonString")
                null
            }
        } ?: linkedMapOf()
    }

    /**
     * The whole params map is serialized back into one JSON object of string values and decoded
     * into RemoteConfigResponse, so its fields are filled by matching param keys, and any keys
     * without a field are ignored. Example: {"onboardingVersion":"chat", "banner":"{...}"} fills
     * onboardingVersion and leaves the rest alone.
     */
    private fun parseRemoteConfigResponse(params: Map<String, String>): RemoteConfigResponse {
        val json = gson.toJson(params)
        return try {
            gson.fromJson(json!!, RemoteConfigResponse::class.java)
        } catch (t: Throwable) {
            // The error is logged and then rethrown, so a decode failure here ends
            // convertParamsToRemoteConfig with that exception instead of a partial config.
            Timber.e(t, "Error parse remote config params params. Json: $json")
            throw t
        }
    }

    private fun parseRemoteAllSubscriptionParamsResponse(
        params: Map<String, String>
    ): RemoteAllSubscriptionParamsResponse? {
        // The key depends on configType: HUAWEI reads its own subscriptions key and every other
        // type reads "subscriptions".
        val subscriptionParamsName = if (configType == ConfigType.HUAWEI) "subscriptions_huawei_582" else "subscriptions"
        val json = params[subscriptionParamsName]
        // A missing key makes json!! throw inside the try. The catch logs that case at info level,
        // since absence is expected, and logs malformed JSON at error level; both return null. The
        // parse methods below that use json!! follow the same pattern.
        return try {
            gson.fromJson(json!!, RemoteAllSubscriptionParamsResponse::class.java)
        } catch (t: Throwable) {
            val message = "Error parse remote config subscriptions params. Json: $json"
            if (json == null) {
                Timber.i(t, message)
            } else {
                Timber.e(t, message)
            }
            null
        }
    }

    /**
     * The value is an object keyed by language lists, whose entries convert destructures into a
     * language key and an AdvertisingParamsResponse. A missing key or bad JSON gives null.
     */
    private fun parseRemoteAdvertisingParamsResponse(params: Map<String, String>): RemoteAllAdvertisingParamsResponse? {
        val json = params["advertising"]
        return try {
            gson.fromJson(json!!, RemoteAllAdvertisingParamsResponse::class.java)
        } catch (t: Throwable) {
            val message = "Error parse remote advertising params. Json: $json"
            if (json == null) {
                Timber.i(t, message)
            } else {
                Timber.e(t, message)
            }
            null
        }
    }

    /**
     * Same pattern for the "interstitial" key: null when it is missing or malformed, with only the
     * malformed case logged as an error.
     */
    private fun parseRemoteInterstitialParamsResponse(params: Map<String, String>): RemoteInterstitialParamsResponse? {
        val json = params["interstitial"]
        return try {
            gson.fromJson(json!!, RemoteInterstitialParamsResponse::class.java)
        } catch (t: Throwable) {
            val message = "Error parse remote interstitial params. Json: $json"
            if (json == null) {
                Timber.i(t, message)
            } else {
                Timber.e(t, message)
            }
            null
        }
    }

    /**
     * Same pattern for the "banner" key, whose entries convert expands per language code.
     */
    private fun parseRemoteBannerParamsResponse(params: Map<String, String>): RemoteAllBannerParamsResponse? {
        val json = params["banner"]
        return try {
            gson.fromJson(json!!, RemoteAllBannerParamsResponse::class.java)
        } catch (t: Throwable) {
            val message = "Error parse remote banner params. Json: $json"
            if (json == null) {
                Timber.i(t, message)
            } else {
                Timber.e(t, message)
            }
            null
        }
    }

    /**
     * A null result here is turned into default LeaveEmailParams by convertLeaveEmailResponse.
     */
    private fun parseLeaveEmailParamsResponse(params: Map<String, String>): LeaveEmailResponse? {
        val json = params["leaveEmail"]
        return try {
            gson.fromJson(json!!, LeaveEmailResponse::class.java)
        } catch (t: Throwable) {
            val message = "Error parse remote leaveEmail params. Json: $json"
            if (json == null) {
                Timber.i(t, message)
            } else {
                Timber.e(t, message)
            }
            null
        }
    }

    /**
     * Same null-on-absence pattern; convert then keeps the default
     * notificationOnboardingNotFinished.
     */
    private fun parseNotificationOnboardNotFinishedParamsResponse(
        params: Map<String, String>
    ): NotificationOnboardNotFinishedParamsResponse? {
        val json = params["notificationOnboardingNotFinished"]
        return try {
            gson.fromJson(json!!, NotificationOnboardNotFinishedParamsResponse::class.java)
        } catch (t: Throwable) {
            val message = "Error parse remote notificationOnboardingNotFinished. Json: $json"
            if (json == null) {
                Timber.i(t, message)
            } else {
                Timber.e(t, message)
            }
            null
        }
    }

    /**
     * Reads the "notificationSale" object of language-keyed sale params; null means convert
     * produces no sale defaults and an empty per-language map.
     */
    private fun parseNotificationSalePramsResponse(
        params: Map<String, String>
    ): RemoteAllNotificationSaleParamsResponse? {
        val json = params["notificationSale"]
        return try {
            gson.fromJson(json!!, RemoteAllNotificationSaleParamsResponse::class.java)
        } catch (t: Throwable) {
            val message = "Error parse remote notificationSale. Json: $json"
            if (json == null) {
                Timber.i(t, message)
            } else {
                Timber.e(t, message)
            }
            null
        }
    }

    /**
     * Unlike its siblings, this has no json!!: a missing key is passed to Gson as null, Gson
     * returns null for null input, and the elvis gives an empty map without any log. Only
     * malformed JSON is logged, at error level. Each key maps to a list of sale events.
     */
    private fun parseNotificationSaleEventsPramsResponse(
        params: Map<String, String>
    ): LinkedHashMap<String, List<NotificationSaleEventsParamsResponse>> {
        val json: String? = params["notificationSaleEvents"]
        val type = object: TypeToken<LinkedHashMap<String,List<NotificationSaleEventsParamsResponse>>>() {}.type
        val jsonObject: LinkedHashMap<String, List<NotificationSaleEventsParamsResponse>>? = try {
            gson.fromJson(json, type)
        } catch (exception: Throwable) {
            Timber.e(exception, "Error parse remote notificationSaleEvents. Json: $json")
            null
        }
        return jsonObject?: linkedMapOf()
    }

    /**
     * Decodes a JSON array of regular notifications. The result stays null when the key is missing
     * or malformed, and convert replaces null with an empty list.
     */
    private fun parseNotificationRegularPramsResponse(
        params: Map<String, String>
    ): ArrayList<NotificationRegularParamsResponse>? {
        val json: String? = params["notificationRegular"]
        val jsonObject = try {
            val type = object: TypeToken<ArrayList<NotificationRegularParamsResponse>>() {}.type
            gson.fromJson<ArrayList<NotificationRegularParamsResponse>>(json!!, type)
        } catch (exception: Throwable) {
            val message = "Error parse remote notificationRegular. Json: $json"
            if (json == null) {
                Timber.i(exception, message)
            } else {
                Timber.e(exception, message)
            }
            null
        }
        return jsonObject
    }

    /**
     * Decodes a language-keyed object into an ordered map; a failure of any kind gives an empty
     * map rather than null.
     */
    private fun parseRoadmapSettings(
        params: Map<String, String>
    ): LinkedHashMap<String, RoadmapSettingsResponse> {
        val json = params["roadmapSettings"]
        val jsonObject = try {
            val type = object: TypeToken<LinkedHashMap<String, RoadmapSettingsResponse>>() {}.type
            gson.fromJson<LinkedHashMap<String, RoadmapSettingsResponse>>(json!!, type)
        } catch (exception: Throwable) {
            val message = "Error parse remote roadmapSettings. Json: $json"
            if (json == null) {
                Timber.i(exception, message)
            } else {
                Timber.e(exception, message)
            }
            null
        }
        return jsonObject ?: linkedMapOf()
    }

    /**
     * Same shape as parseRoadmapSettings, with ContextSettingResponse values.
     */
    private fun parseContextSettings(
        params: Map<String, String>
    ): LinkedHashMap<String, ContextSettingResponse> {
        val json = params["contextSettings"]
        val jsonObject = try {
            val type = object: TypeToken<LinkedHashMap<String, ContextSettingResponse>>() {}.type
            gson.fromJson<LinkedHashMap<String, ContextSettingResponse>>(json!!, type)
        } catch (t: Throwable) {
            val message = "Error parse remote contextSettings. Json: $json"
            if (json == null) {
                Timber.i(t, message)
            } else {
                Timber.e(t, message)
            }
            null
        }
        return jsonObject ?: linkedMapOf()
    }

    /**
     * A TypeToken of a non-generic type gives the same Type as the class literal. The values read
     * later are comma-separated share source names.
     */
    private fun parseShowShareButton(
        params: Map<String, String>
    ): RemoteShowShareButtonParamsResponse? {
        val json = params["showShareButton"]
        val jsonObject = try {
            val type = object: TypeToken<RemoteShowShareButtonParamsResponse>() {}.type
            gson.fromJson<RemoteShowShareButtonParamsResponse>(json!!, type)
        } catch (t: Throwable) {
            val message = "Error parse remote showShareButton. Json: $json"
            if (json == null) {
                Timber.i(t, message)
            } else {
                Timber.e(t, message)
            }
            null
        }
        return jsonObject
    }

    /**
     * The parameter key is "numberOfFreeGames"; convert reads the result as language-keyed entries
     * of per-game limits.
     */
    private fun parseGameRestriction(params: Map<String, String>): RemoteGameRestrictionResponse? {
        val json = params["numberOfFreeGames"]
        return try {
            gson.fromJson(json!!, RemoteGameRestrictionResponse::class.java)
        } catch (t: Throwable) {
            val message = "Error parse remote game restriction params. Json: $json"
            if (json == null) {
                Timber.i(t, message)
            } else {
                Timber.e(t, message)
            }
            null
        }
    }

    /**
     * Decoded with the usual null-on-failure pattern; convert later casts every value to Boolean.
     */
    private fun parseShowCustomErrorPopUpResponse(params: Map<String, String>): ShowCustomErrorPopUp? {
        val json = params["showCustomErrorPopUp"]
        return try {
            gson.fromJson(json!!, ShowCustomErrorPopUp::class.java)
        } catch (t: Throwable) {
            val message = "Error parse remote showCustomErrorPopUp params. Json: $json"
            if (json == null) {
                Timber.i(t, message)
            } else {
                Timber.e(t, message)
            }
            null
        }
    }

    /**
     * Reads each parsed response, converts it to domain params and overlays them on defaultConfig.
     * Language-keyed responses are expanded so a key such as "en,de" yields separate "en" and "de"
     * entries. A key containing "default" supplies the fallback params. Most fields keep the
     * default value when their response is missing; the copy call below notes the ones that do
     * not.
     */
    private fun convert(fullRemoteConfigResponse: FullRemoteConfigResponse): RemoteConfig {
        val remoteConfigResponse = fullRemoteConfigResponse.remoteConfigResponse
        val remoteAllSubscriptionParamsResponse = fullRemoteConfigResponse.remoteAllSubscriptionParamsResponse
        val remoteAdvertisingParamsResponse = fullRemoteConfigResponse.remoteAdvertisingParamsResponse
        val remoteInterstitialParamsResponse = fullRemoteConfigResponse.remoteInterstitialParamsResponse
        val remoteBannerParamsResponse = fullRemoteConfigResponse.remoteBannerParamsResponse
        val remoteLeaveEmailResponse = fullRemoteConfigResponse.remoteLeaveEmailResponse
        val notificationOnboardNotFinishedParamsResponse = fullRemoteConfigResponse.notificationOnboardNotFinishedParamsResponse
        val notificationSaleParamsResponse = fullRemoteConfigResponse.notificationSaleParamsResponse
        val notificationRegularParamsResponse = fullRemoteConfigResponse.notificationRegularParamsResponse
        val showShareButtonResponse = fullRemoteConfigResponse.showShareButtonResponse
        val gameRestrictionResponse = fullRemoteConfigResponse.gameRestrictionResponse
        val requestReviewVersion = remoteConfigResponse.requestReviewVersion
        val requestReviewShowDays = remoteConfigResponse.requestReviewShowDays
        val inAppUpdateType = remoteConfigResponse.inAppUpdateType
        val wordcraftHintIconBulb = remoteConfigResponse.wordcraftHintIconBulb
        // parseToList splits on commas and trims, so " en, de " becomes ["en","de"].
        val onboardingRecommendationLangCodes = remoteConfigResponse.onboardingRecommendationLangCodes
            ?.let(::parseToList)
        // A leading "*" means all languages, so the default list is used
        val duelLangCodes = remoteConfigResponse.duelLangCodes
            ?.let(::parseToList)
            ?.takeIf { it.firstOrNull() != ALL_LANGUAGES }
        // Same "*" rule as duelLangCodes: "*,en" makes this null, so the default list is used.
        val wordCraftLangCodes = remoteConfigResponse.wordCraftLangCodes
            ?.let(::parseToList)
            ?.takeIf { it.firstOrNull() != ALL_LANGUAGES }
        // Memento lists have no "*" check, so a "*" is kept as an ordinary element.
        val mementoLangCodes = remoteConfigResponse.mementoLangCodes?.let(::parseToList)
        val mementoProfiles = remoteConfigResponse.mementoProfiles?.let(::parseToList)
        // A non-negative integer string becomes a Long; anything else, including null, gives -1.
        val advertisingCooldown = fullRemoteConfigResponse
            .remoteConfigResponse
            .advertisingCooldown
            .convertAdsCooldown()

        // The nullable-receiver extension returns all defaults when leaveEmail was missing.
        val leaveEmailParams = remoteLeaveEmailResponse.convertLeaveEmailResponse()
        // Each subscription response value is mapped through
        // RemoteSubscriptionParamsResponse.convert. A null response leaves this null, so the
        // default subscription params are kept.
        val subscriptionParamsWithLangCodes = remoteAllSubscriptionParamsResponse
            ?.convertLangKeysWithValue { it.convert() }

        // Each entry fans out to one pair per language code in its key, and convert runs once per
        // code. Because toMap keeps the last value for a repeated code, {"en,de":A, "de":B} gives
        // en -> A and de -> B. The bare token "default" is removed from the list, so a key of just
        // "default" adds no per-language entries.
        val advertisingParamsWithLangCodes = remoteAdvertisingParamsResponse
            ?.flatMap { (langKey, advertisingParamsResponse) ->
                langKey
                    .parseLangCodesByLangKey()
                    .map { langCode ->
                        val advertisingParams = advertisingParamsResponse.convert()
                        langCode to advertisingParams
                    }
            }
            ?.toMap(linkedMapOf())
            ?: linkedMapOf()
        // The match is a substring test on the raw key, so "default,en" also qualifies. Only the
        // first such entry in iteration order is used, and it is converted again separately from
        // its per-language copy.
        val advertisingDefaultParam = remoteAdvertisingParamsResponse?.entries
            ?.firstOrNull { (key, _) ->
                key.contains("default")
            }?.value?.convert()

        // Same per-language expansion as the advertising map, applied to interstitial params.
        val interstitialParamsWithLangCodes = remoteInterstitialParamsResponse
            ?.flatMap { (langKey, interstitialParamsResponse) ->
                langKey
                    .parseLangCodesByLangKey()
                    .map { langCode ->
                        val interstitialParams = interstitialParamsResponse.convert()
                        langCode to interstitialParams
                    }
            }
            ?.toMap(linkedMapOf())
            ?: linkedMapOf()
        // Same substring test for "default" as the advertising default, taking the first match.
        val interstitialDefaultParams = remoteInterstitialParamsResponse?.entries
            ?.firstOrNull { (key, _) -> key.contains("default") }
            ?.value?.convert()

        // Names from the comma list map to adult onboarding pages in the given order; unknown
        // names are dropped. For example, "ageRange, email, foo" gives [AGE, LEAVE_EMAIL].
        val onboardingOrderPagesContentPart = remoteConfigResponse.onboardingPages
            ?.let(::parseToList)
            ?.mapNotNull {
                when (it) {
                    "ageRange" -> OnboardingPageId.AGE
                    "courseOverview" -> OnboardingPageId.COURSE_OVERVIEW
                    "languageLevel" -> OnboardingPageId.LANGUAGE_LEVEL
                    "learningDirection" -> OnboardingPageId.WAY_TO_LEARN
                    "learningDirectionMultipleSelection" -> OnboardingPageId.WAY_TO_LEARN_MULTIPLE_SELECTION
                    "motivation" -> OnboardingPageId.MOTIVATION
                    "motivationMultipleSelection" -> OnboardingPageId.MOTIVATION_MULTIPLE_SELECTION
                    "email" -> OnboardingPageId.LEAVE_EMAIL
                    "program" -> OnboardingPageId.PERSONAL_PROGRAM_CALCULATING
                    "programResults" -> OnboardingPageId.PERSONAL_PROGRAM_REPORT
                    "warming" -> OnboardingPageId.WARMING
                    else -> null
                }
            }

        // The same onboardingPages string is read a second time with the kids vocabulary.
        // "ageRange,books" gives [AGE] above and [AGERANGE, BOOKS] here, because each mapping
        // drops names it does not know.
        val onboardingKidsOrderPagesContentPart = remoteConfigResponse.onboardingPages
            ?.let(::parseToList)
            ?.mapNotNull {
                when (it) {
                    "ageRange" -> OnboardingKidsPageId.AGERANGE
                    "courses" -> OnboardingKidsPageId.COURSES
                    "languageLevel" -> OnboardingKidsPageId.LANGUAGELEVEL
                    "books" -> OnboardingKidsPageId.BOOKS
                    "subscriptions" -> OnboardingKidsPageId.SUBSCRIPTIONS
                    "language" -> OnboardingKidsPageId.CHOOSE_LANGUAGE
                    "safety" -> OnboardingKidsPageId.SAFETY
                    "adultCheck" -> OnboardingKidsPageId.ADULTCHECK
                    else -> null
                }
            }

        // find is equivalent to firstOrNull here: the first banner entry whose key contains
        // "default".
        val bannerDefaultParam = remoteBannerParamsResponse?.entries
            ?.find { (key, _) ->
                key.contains("default")
            }?.value?.convert()
        // Expands each banner entry to one pair per language code. As with advertising, a later
        // key that repeats a code overwrites the earlier value.
        val bannerParamsWithLangCodes = remoteBannerParamsResponse?.entries?.flatMap { (key, value) ->
            val langList = key
                .parseLangCodesByLangKey()
            langList.map { lang ->
                lang to value.convert()
            }
        }?.toMap(linkedMapOf()) ?: linkedMapOf()

        // Stays null when the response was missing, and copy then keeps the default value.
        val notificationOnboardNotFinished = notificationOnboardNotFinishedParamsResponse
            ?.convertNotificationOnboardNotFinishedResponse()

        // Unlike most defaults, this has no fallback to defaultConfig. It is null when no key
        // contains "default" or when that entry fails to convert.
        val defaultNotificationSaleParamsResponse = notificationSaleParamsResponse
            ?.entries
            ?.firstOrNull { (key, _) ->
                key.contains("default")
            }
            ?.value?.convert()
        // An entry whose params fail to convert is skipped as a whole, so none of its language
        // codes appear. The surviving per-code lists are flattened into one ordered map.
        val notificationSaleParamsByLangCode = notificationSaleParamsResponse
            ?.entries
            ?.mapNotNull { (key, value) ->
                val notificationSaleParams = value.convert() ?: return@mapNotNull null
                val langCodes = key.parseLangCodesByLangKey()
                langCodes.map { it to notificationSaleParams }
            }
            ?.flatten()
            ?.toMap(linkedMapOf())
            ?: linkedMapOf()

        // Every event list is converted item by item, and events that fail to convert are dropped
        // from their list rather than failing the whole language.
        val notificationSaleEventsByLangCode = fullRemoteConfigResponse.notificationSaleEventsParamsResponse
            .convertLangKeysWithValue { it.mapNotNull { response -> response.convert() } }
        // Regular notifications that fail to convert are dropped, and the next line turns a
        // missing list into an empty one.
        val notificationRegular = notificationRegularParamsResponse
            ?.mapNotNull { it.convert() }
        val finalNotificationRegular = notificationRegular ?: emptyList()
        val mainTabsOrderByLangCodes = fullRemoteConfigResponse.mainTabsOrder.convertLangKeysWithValue(MainTabsOrderParser)
        val roadmapSettings = fullRemoteConfigResponse.roadmapSettingsResponse.convertLangKeysWithValue(RoadmapSettingsMapper)
        // The value of the first key containing "default" is a comma list of share source names.
        // When there is none, copy stores an empty list, not the config default.
        val defaultShowShareButtonParams = showShareButtonResponse
            ?.entries
            ?.firstOrNull { (key, _) ->
                key.contains("default")
            }?.value
            ?.convertShareButtonParams()

        // The same value string is parsed separately for each language code in its key.
        val showShareButtonParams = showShareButtonResponse
            ?.flatMap { (key, value) ->
                val langCodes = key.parseLangCodesByLangKey()
                langCodes.map { it to value.convertShareButtonParams() }
            }
            ?.toMap(linkedMapOf())
            ?: linkedMapOf()

        // Null when the languageLevelTest parameter was absent, in which case the default is kept.
        val languageLevelTest = fullRemoteConfigResponse.languageLevelTest?.convertLangKeysWithValue(LanguageLevelTestMapper)
        // Per-language game limits. A limit missing from a response becomes -1 through
        // convertGameRestrictionParams.
        val gameRestrictionParams = gameRestrictionResponse
            ?.flatMap { (lang, value) ->
                lang.parseLangCodesByLangKey().map {
                    it to value.convertGameRestrictionParams()
                }
            }
            ?.toMap(linkedMapOf())
            ?: linkedMapOf()
        // Fallback limits from the first key containing "default"; copy uses the config default
        // when there is none.
        val gameRestrictionDefault = gameRestrictionResponse
            ?.entries
            ?.find {
                it.key.contains("default")
            }?.value
            ?.convertGameRestrictionParams()
        // The match is exact and case-sensitive: "ios" and "chat" pick their versions, and
        // anything else, null included, gives ONBOARDING_WHITE.
        val version = when (remoteConfigResponse.onboardingVersion) {
            "ios" -> OnboardingVersion.ONBOARDING_IOS
            "chat" -> OnboardingVersion.ONBOARDING_CHAT
            else -> OnboardingVersion.ONBOARDING_WHITE
        }
        // ContextSettingResponse.convert returns null when enabled is missing. Those entries are
        // filtered out, and the !! only narrows the remaining values to a non-null type.
        val contextSettings = fullRemoteConfigResponse.contextSettingResponse
            .convertLangKeysWithValue { it.convert() }
            ?.filterValues { it != null }
            ?.mapValues { (_, value) -> value!! }
        // The raw JSON text of each survey entry is passed through unchanged under the converted
        // keys.
        val surveySettings = fullRemoteConfigResponse.surveyResponse
            ?.convertLangKeysWithValue { it }
        // Each value is cast to Boolean after key conversion, so the resulting map is typed as
        // language key to Boolean.
        val showCustomErrorPopUpParams = fullRemoteConfigResponse
            .showCustomErrorPopUpResponse
            ?.convertLangKeysWithValue { it }
            ?.mapValues { (_, value) -> value as Boolean }
        val libraryBookshelvesParameters = fullRemoteConfigResponse
            .libraryBookshelves
            ?.convertLangKeysWithValue(LibraryBookshelfParametersMapper)
        // Each raw JSON text is decoded into WordCardLessonSettings during key conversion, with
        // the shared Gson instance.
        val wordCardLessonSettings = fullRemoteConfigResponse.wordCardSettings
            ?.convertLangKeysWithValue { gson.fromJson(it, WordCardLessonSettings::class.java) }
        // Every field not named in copy keeps the value in defaultConfig.
        val remoteConfig = RemoteConfig.defaultConfig
        // Most fields take the remote value and otherwise the matching defaultConfig field. Some
        // do not: the advertising, interstitial, banner, sale, share-button and game-restriction
        // maps always take the values built above, which may be empty.
        // notificationSaleDefaultPrams may become null. profileSwitcherPosition falls back to
        // COURSES, and lessonNumberForShowReview, a comma list of integers, falls back to an empty
        // list.
        return remoteConfig.copy(
            countMeaningInReader = remoteConfigResponse.countMeaningInReader ?: remoteConfig.countMeaningInReader,
            purchaseLogsToFacebook = remoteConfigResponse.purchaseLogsToFacebook ?: remoteConfig.purchaseLogsToFacebook,
            onboardingVersion = version,
            onboardingCanSkipQuestions = remoteConfigResponse.onboardingCanSkipQuestions ?: remoteConfig.onboardingCanSkipQuestions,
            onboardingCanSelectLanguageToLearn = remoteConfigResponse.onboardingCanSelectLanguageToLearn ?: remoteConfig.onboardingCanSelectLanguageToLearn,
            onboardingRecommendationEnabled = remoteConfigResponse.onboardingRecommendationEnabled ?: remoteConfig.onboardingRecommendationEnabled,
            onboardingRecommendationLangCodes = onboardingRecommendationLangCodes ?: remoteConfig.onboardingRecommendationLangCodes,
            onboardingOrderPagesContentPart = onboardingOrderPagesContentPart.takeIf { !it.isNullOrEmpty() } ?: remoteConfig.onboardingOrderPagesContentPart,
            onboardingKidsOrderPagesContentPart = onboardingKidsOrderPagesContentPart.takeIf { !it.isNullOrEmpty() } ?: remoteConfig.onboardingKidsOrderPagesContentPart,
            onboardingStartLikeSplash = remoteConfigResponse.onboardingStartLikeSplash ?: remoteConfig.onboardingStartLikeSplash,
            leaveEmailParams = leaveEmailParams,
            vocabularyTestCoverageKey = remoteConfigResponse.vocabularyTestCoverageKey ?: remoteConfig.vocabularyTestCoverageKey,
            duelLangCodes = duelLangCodes ?: remoteConfig.duelLangCodes,
            wordCraftLangCodes = wordCraftLangCodes ?: remoteConfig.wordCraftLangCodes,
            mementoLangCodes = mementoLangCodes ?: remoteConfig.mementoLangCodes,
            mementoProfiles = mementoProfiles ?: remoteConfig.mementoProfiles,
            experiments = fullRemoteConfigResponse.experiments ?: remoteConfig.experiments,
            subscriptionParamsWithLangCodes = subscriptionParamsWithLangCodes ?: remoteConfig.subscriptionParamsWithLangCodes,
            duelParams = remoteConfigResponse.duelSettings?.convert() ?: remoteConfig.duelParams,
            advertisingDefaultParams = advertisingDefaultParam ?: remoteConfig.advertisingDefaultParams,
            advertisingParamsByLangCode = advertisingParamsWithLangCodes,
            interstitialDefaultParams = interstitialDefaultParams ?: remoteConfig.interstitialDefaultParams,
            interstitialParamsByLang = interstitialParamsWithLangCodes,
            advertisingCooldown = advertisingCooldown,
            bannerDefaultParams = bannerDefaultParam ?: remoteConfig.bannerDefaultParams,
            bannerParamsWithLangCode = bannerParamsWithLangCodes,
            notificationOnboardingNotFinished = notificationOnboardNotFinished
                ?: remoteConfig.notificationOnboardingNotFinished,
            notificationSaleDefaultPrams = defaultNotificationSaleParamsResponse,
            notificationSaleByLangCode = notificationSaleParamsByLangCode,
            notificationSaleEventsByLangCode = notificationSaleEventsByLangCode
                ?: remoteConfig.notificationSaleEventsByLangCode,
            notificationRegularParams = finalNotificationRegular,
            googleReviewPopup = remoteConfigResponse.googleReviewPopup ?: remoteConfig.googleReviewPopup,
            profileSwitcherPosition = remoteConfigResponse.profileSwitcherPosition
                .getProfileSwitcherPosition() ?: ProfileSwitcherPosition.COURSES,
            mainTabsOrder = mainTabsOrderByLangCodes ?: remoteConfig.mainTabsOrder,
            libraryTabOrder = fullRemoteConfigResponse.libraryTabOrder
                .convertLangKeysWithValue(CommaSeparatedListParser) ?: remoteConfig.libraryTabOrder,
            lessonNumberForShowReview = remoteConfigResponse.lessonNumberForShowReview
                ?.split(",")?.map(String::toInt) ?: emptyList(),
            subscriptionsAllowUpgrade = remoteConfigResponse.subscriptionsAllowUpgrade ?: remoteConfig.subscriptionsAllowUpgrade,
            coursesHintVisible = remoteConfigResponse.coursesHintVisible ?: remoteConfig.coursesHintVisible,
            roadmapSettings = roadmapSettings ?: remoteConfig.roadmapSettings,
            showShareButton = showShareButtonParams,
            onboardEmailTitle = remoteConfigResponse.onboardEmailTitle ?: remoteConfig.onboardEmailTitle,
            showDefaultButtonParams = defaultShowShareButtonParams ?: emptyList(),
            languageLevelTest = languageLevelTest ?: remoteConfig.languageLevelTest,
            gameRestrictionParams = gameRestrictionParams,
            gameRestrictionDefaultParams = gameRestrictionDefault ?: remoteConfig.gameRestrictionDefaultParams,
            contextSettings = contextSettings ?: remoteConfig.contextSettings,
            requestReviewVersion = requestReviewVersion ?: remoteConfig.requestReviewVersion,
            surveySettings = surveySettings ?: remoteConfig.surveySettings,
            showCustomErrorPopUpParams = showCustomErrorPopUpParams ?: remoteConfig.showCustomErrorPopUpParams,
            requestReviewShowDays = requestReviewShowDays ?: remoteConfig.requestReviewShowDays,
            inAppUpdateType = inAppUpdateType ?: remoteConfig.inAppUpdateType,
            wordcraftHintIconBulb = wordcraftHintIconBulb ?: remoteConfig.wordcraftHintIconBulb,
            libraryBookshelvesParameters = libraryBookshelvesParameters ?: remoteConfig.libraryBookshelvesParameters,
            wordCardSettings = wordCardLessonSettings ?: remoteConfig.wordCardSettings
        )
    }

    /**
     * Decodes a JSON object whose keys and values are both comma lists, and maps every profile in
     * a key to the split value list. {"a,b":"x,y"} gives a -> [x,y] and b -> [x,y]. Parts are not
     * trimmed, a profile repeated in a later key overwrites the earlier one, and invalid JSON
     * yields an empty map without logging.
     */
    private fun getOverrideLanguageProfiles(rawValue: String?): HashMap<String, List<String>> {
        val map = HashMap<String, List<String>>()
        if (rawValue != null) {
            try {
                val profiles = gson.fromJson<HashMap<String, String>>(
                    rawValue,
                    object : TypeToken<HashMap<String, String>>() {}.type
                )
                if (profiles != null) {
                    for ((key, value) in profiles) {
                        for (profile in key.split(",")) {
                            map[profile] = value.split(",")
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }
        return map
    }

    /**
     * Plan lists fall back to the lists chosen by configType rather than to the
     * RemoteSubscriptionParams defaults. Every other field falls back to the defaults of a freshly
     * built RemoteSubscriptionParams.
     */
    private fun RemoteSubscriptionParamsResponse.convert(): RemoteSubscriptionParams {
        val default = RemoteSubscriptionParams()
        return default.copy(
            style = style?.convert() ?: default.style,
            onboardingStyle = onboardingStyle?.convert() ?: default.onboardingStyle,
            canSkip = canSkip ?: default.canSkip,
            planIds = plans ?: defaultSubscriptionPlanIds,
            onboardingPlanIds = onboardingPlans ?: defaultOnboardSubscriptionPlanIds,
            discounts = discounts ?: default.discounts,
            priceForPeriod = priceForPeriod?.convertPriceForPeriod() ?: default.priceForPeriod
        )
    }

    /**
     * priceForPeriod holds JSON text. Text that fails to decode gives null, so the default period
     * is kept.
     */
    private fun String.convertPriceForPeriod(): RemoteSubscriptionParams.Period? {
        return try {
            gson.fromJson(this, RemoteSubscriptionParams.Period::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A one-to-one mapping. The when is exhaustive over the enum, so adding a response constant
     * fails to compile until a branch is added here.
     */
    private fun RemoteSubscriptionStyleResponse.convert(): SubscriptionStyle {
        return when (this) {
            RemoteSubscriptionStyleResponse.CHINESE -> SubscriptionStyle.CHINESE
            RemoteSubscriptionStyleResponse.CHINESE_CHECKBOX -> SubscriptionStyle.CHINESE_CHECKBOX
            RemoteSubscriptionStyleResponse.THREE_TRIALS -> SubscriptionStyle.THREE_TRIALS
            RemoteSubscriptionStyleResponse.THREE_TRIALS2 -> SubscriptionStyle.THREE_TRIALS2
            RemoteSubscriptionStyleResponse.THREE_TRIALS3 -> SubscriptionStyle.THREE_TRIALS3
            RemoteSubscriptionStyleResponse.THREE_TRIALS3_SALE -> SubscriptionStyle.THREE_TRIALS3_SALE
            RemoteSubscriptionStyleResponse.THREE_TRIALS3_GIFT -> SubscriptionStyle.THREE_TRIALS3_GIFT
            RemoteSubscriptionStyleResponse.THREE_TRIALS3_FULL_PRICE -> SubscriptionStyle.THREE_TRIALS3_FULL_PRICE
            RemoteSubscriptionStyleResponse.THREE_TRIALS3_FULL_PRICE_DESCRIPTION_TOP ->
                SubscriptionStyle.THREE_TRIALS3_FULL_PRICE_DESCRIPTION_TOP
            RemoteSubscriptionStyleResponse.THREE_TRIALS3_FULL_PRICE_IOS ->
                SubscriptionStyle.THREE_TRIALS3_FULL_PRICE_IOS
        }
    }

    /**
     * The same exhaustive one-to-one mapping for the trial button variants.
     */
    private fun MountainButtonTrialResponse.convert(): MountainButtonTrialParam {
        return when (this) {
            MountainButtonTrialResponse.MOUNTAIN_TRIAL -> MountainButtonTrialParam.MOUNTAIN_TRIAL
            MountainButtonTrialResponse.MOUNTAIN_TO_NEXT -> MountainButtonTrialParam.MOUNTAIN_TO_NEXT
        }
    }

    /**
     * Both scores are required. A missing one throws at !!, runCatching absorbs it, and the result
     * is null, so the default duel params are kept.
     */
    private fun RemoteDuelsSettingsResponse.convert(): RemoteDuelParams? {
        return runCatching {
            val correctAnswerScore = correctAnswerScore!!
            val incorrectAnswerScore = incorrectAnswerScore!!
            RemoteDuelParams(
                correctAnswerScore = correctAnswerScore,
                incorrectAnswerScore = incorrectAnswerScore
            )
        }.getOrNull()
    }

    /**
     * Every interstitial field falls back on its own to the value in a freshly built
     * InterstitialParams, so a partial response overrides only the fields it sets.
     */
    private fun InterstitialResponse.convert(): InterstitialParams {
        val default = InterstitialParams()
        return default.copy(
            interstitial = interstitial ?: default.interstitial,
            interstitialLessons = interstitialLessons
                ?: default.interstitialLessons,
            interstitialAfterLesson = interstitialAfterLesson
                ?: default.interstitialAfterLesson,
            interstitialBooks = interstitialBooks
                ?: default.interstitialBooks,
            interstitialAfterBooks = interstitialAfterBooks
                ?: default.interstitialAfterBooks,
            interstitialArticles = interstitialArticles
                ?: default.interstitialArticles,
            interstitialAfterArticles = interstitialAfterArticles
                ?: default.interstitialAfterArticles,
            interstitialDuelsGames = interstitialDuelsGames
                ?: default.interstitialDuelsGames,
            interstitialAfterDuelsGames =
            interstitialAfterDuelsGames
                ?: default.interstitialAfterDuelsGames,
            interstitialWordcraftGames = interstitialWordcraftGames
                ?: default.interstitialWordcraftGames,
            interstitialAfterWordcraftGames =
            interstitialAfterWordcraftGames
                ?: default.interstitialAfterWordcraftGames,
            intersititalWords = intersititalWords
                ?: default.intersititalWords,
            interstitialAfterWordsLearned =
            interstitialAfterWordsLearned
                ?: default.interstitialAfterWordsLearned,
            interstitialDaysAfterRegistration =
            interstitialDaysAfterRegistration
                ?: default.interstitialDaysAfterRegistration
        )
    }

    /**
     * Per-field fallback to a fresh AdvertisingParams, as for interstitials.
     */
    private fun AdvertisingParamsResponse.convert(): AdvertisingParams {
        val default = AdvertisingParams()
        return default.copy(
            advertising = advertising ?: default.advertising,
            advertisingLessons = advertisingLessons ?: default.advertisingLessons,
            advertisingAfterLesson = advertisingAfterLesson ?: default.advertisingAfterLesson,
            advertisingBooks = advertisingBooks ?: default.advertisingBooks,
            advertisingArticles = advertisingArticles ?: default.advertisingArticles,
            advertisingAfterArticles = advertisingAfterArticles ?: default.advertisingAfterArticles,
            advertisingAfterDuelsGames = advertisingAfterDuelsGames ?: default.advertisingAfterDuelsGames,
            advertisingDuelsGames = advertisingDuelsGames ?: default.advertisingDuelsGames,
            advertisingWordcraftGames = advertisingWordcraftGames ?: default.advertisingWordcraftGames,
            advertisingAfterWordcraftGames =
            advertisingAfterWordcraftGames
                ?: default.advertisingAfterWordcraftGames
        )
    }

    /**
     * Per-field fallback to a fresh RemoteBannerParams for both banner flags.
     */
    private fun BannerParamsResponse.convert(): RemoteBannerParams {
        val default = RemoteBannerParams()
        return default.copy(
            banner = banner ?: default.banner,
            bannerBooks = bannerBooks ?: default.bannerBooks
        )
    }

    /**
     * Declared on a nullable receiver, so a missing leaveEmail response returns the defaults and a
     * partial one overrides only the fields present.
     */
    private fun LeaveEmailResponse?.convertLeaveEmailResponse(): LeaveEmailParams {
        val default = LeaveEmailParams()
        val remoteConfigResponse = this ?: return default
        return default.copy(
            showAfterLesson = remoteConfigResponse.showAfterLesson ?: default.showAfterLesson,
            showAfterReader = remoteConfigResponse.showAfterReader ?: default.showAfterReader,
            showAfterGame = remoteConfigResponse.showAfterGame ?: default.showAfterGame
        )
    }

    /**
     * The timeout is multiplied by 1000, so 30 becomes 30000. The message map goes through the
     * comma-key expansion in Map.convert.
     */
    private fun NotificationOnboardNotFinishedParamsResponse.convertNotificationOnboardNotFinishedResponse(): NotificationOnboardNotFinishedParams {
        return NotificationOnboardNotFinishedParams(
            timeout = (timeout!!) * 1000,
            messagesByLanCode = messageByLangCode!!.convert()
        )
    }

    /**
     * Every field is required; any missing value, malformed deep link URI or bad time string fails
     * the whole item, which is logged and returned as null. Days after registration are converted
     * to milliseconds, so [1, 3] gives [86400000, 259200000]. The validity duration goes from
     * seconds to milliseconds.
     */
    private fun NotificationSaleParamsResponse.convert(): NotificationSaleParams? {
        return runCatching {
            NotificationSaleParams(
                id = id!!,
                timeAfterRegistration = daysAfterRegistration!!.map(TimeUnit.DAYS::toMillis),
                timeOfDay = timeOfDay!!.convertTimeOfDay(),
                plan = plan!!,
                discount = discount!!,
                duration = TimeUnit.SECONDS.toMillis(validityDurationSeconds!!),
                handleDeepLink = URI.create(handleDeepLink!!),
                messagesByLangCode = messageByLangCode!!.convert()
            )
        }.onFailure {
            Timber.e(it, "Error parse NotificationSaleParams. Response: $this")
        }.getOrNull()
    }

    /**
     * startsAt must match saleTimeFormatter's pattern, and a parse error fails the whole event.
     * The other fields follow the same required-field rules as sale params.
     */
    private fun NotificationSaleEventsParamsResponse.convert(): NotificationSaleEventsParams? {
        return runCatching {
            NotificationSaleEventsParams(
                id = id!!,
                startsAt = saleTimeFormatter.parse(startsAt!!)!!,
                plan = plan!!,
                discount = discount!!,
                duration = TimeUnit.SECONDS.toMillis(validityDurationSeconds!!),
                handleDeepLink = URI.create(handleDeepLink!!),
                messagesByLangCode = messageByLangCode!!.convert()
            )
        }.onFailure {
            Timber.e(it, "Error parse NotificationSaleEventsParams. Response: $this")
        }.getOrNull()
    }

    /**
     * Each trigger must convert. One bad trigger makes it.convert()!! throw, and the whole
     * notification is dropped as null.
     */
    private fun NotificationRegularParamsResponse.convert(): NotificationRegularParams? {
        return runCatching {
            NotificationRegularParams(
                id = id!!,
                triggers = triggers!!.map { it.convert()!! },
                messagesByLangCode = messageByLangCode!!.convert()
            )
        }.onFailure {
            Timber.e(it, "Error when parse NotificationRegularParamsResponse. $this")
        }.getOrNull()
    }

    /**
     * Each key is a comma list of language codes, trimmed and each given the same message object.
     * "en, de" fills en and de, and a code repeated in a later key takes that key's message. A
     * missing title or body throws to the caller, which is inside runCatching for sale, sale-event
     * and regular notifications.
     */
    private fun Map<String, NotificationMessageResponse>.convert(): Map<String, NotificationMessage> {
        val notificationMessages = mutableMapOf<String, NotificationMessage>()
        for ((key, value) in this) {
            val notificationMessage = NotificationMessage(
                title = value.title!!,
                body = value.body!!
            )
            key.split(',')
                .map(String::trim)
                .forEach { lang ->
                    notificationMessages[lang] = notificationMessage
                }
        }

        return notificationMessages
    }

    /**
     * Turns "HH:mm" into milliseconds since midnight: "09:30" gives 9 * 3600000 + 30 * 60000 =
     * 34200000. The string needs at least one colon for the destructuring to work; any parts after
     * the second are ignored.
     */
    private fun String.convertTimeOfDay(): Long {
        val (hours, minutes) = split(':')
        return TimeUnit.HOURS.toMillis(hours.toLong()) +
                TimeUnit.MINUTES.toMillis(minutes.toLong())
    }

    /**
     * Day names are matched exactly, without trimming, and unknown ones are dropped. "mon,wed,xyz"
     * gives [MONDAY, WEDNESDAY], while "mon, wed" gives only [MONDAY] because of the space.
     */
    private fun String.convert(): List<DayOfWeek> {
        return runCatching {
            split(',').mapNotNull {
                when (it) {
                    "mon" -> DayOfWeek.MONDAY
                    "tue" -> DayOfWeek.TUESDAY
                    "wed" -> DayOfWeek.WEDNESDAY
                    "thu" -> DayOfWeek.THURSDAY
                    "fri" -> DayOfWeek.FRIDAY
                    "sat" -> DayOfWeek.SATURDAY
                    "sun" -> DayOfWeek.SUNDAY
                    else -> null
                }
            }
        }.onFailure {
            Timber.e(it, "Error parse weekday. Weekday: $this")
        }.getOrElse { emptyList() }
    }

    /**
     * Both weekday and timeOfDay are required. A failure returns null, which makes the enclosing
     * regular notification fail.
     */
    private fun NotificationTriggerResponse.convert(): NotificationTrigger? {
        return runCatching {
            NotificationTrigger(
                days = weekday!!.convert(),
                timeOfDay = timeOfDay!!.convertTimeOfDay()
            )
        }.onFailure {
            Timber.e("Error parse NotificationTriggerResponse. $this")
        }.getOrNull()
    }

    /**
     * Only enabled is required; engine is passed as-is and may be null.
     */
    private fun ContextSettingResponse.convert(): ContextSetting? {
        return runCatching {
            ContextSetting(
                enabled = enabled!!,
                engine = engine
            )
        }.onFailure {
            Timber.e("Error parse ContextSettingResponse. $this")
        }.getOrNull()
    }

    /**
     * Each trimmed name is compared with the title of every listed ShareSource. Names with no
     * match are dropped, and the order of the input is kept.
     */
    private fun String.convertShareButtonParams(): List<ShareSource> {
        return split(",")
            .map(String::trim)
            .mapNotNull {
                when (it) {
                    ShareSource.EXPLANATION.title -> ShareSource.EXPLANATION
                    ShareSource.BOOKS.title -> ShareSource.BOOKS
                    ShareSource.DUELS.title -> ShareSource.DUELS
                    ShareSource.WORDCRAFT.title -> ShareSource.WORDCRAFT
                    ShareSource.MEMENTO.title -> ShareSource.MEMENTO
                    else -> null
                }
            }
    }

    // Missing limits are stored as -1
    private fun GameRestrictionParamsResponse.convertGameRestrictionParams(): GameRestrictionParams {
        // The arguments are positional, in the order duels, wordcraft, memento.
        return GameRestrictionParams(
            duels ?: -1,
            wordcraft ?: -1,
            memento ?: -1
        )
    }

    /**
     * Splits on commas, trims, and drops blank parts: " en, ,de " gives ["en","de"], and an empty
     * string gives an empty list.
     */
    private fun parseToList(jsonString: String): List<String> {
        return jsonString.split(",")
            .map(String::trim)
            .filter { it.isNotBlank() }
    }

    /**
     * Only strings that are all digits are converted: "120" gives 120, while "-5", "1.5" and null
     * give -1.
     */
    private fun String?.convertAdsCooldown(): Long {
        return this?.let { if (this.isNumeric()) this.toLong() else -1 } ?: -1
    }

    private fun String.isNumeric(): Boolean {
        // An empty string counts as non-numeric, so it also ends up as -1.
        return if (this.isNotEmpty()) this.all { Character.isDigit(it) } else false
    }

    /**
     * Removes the token "default", removes duplicates, and lowercases with the device locale.
     * "default, EN,de" gives ["en","de"]. Because distinct runs before lowercasing, "EN,en" gives
     * "en" twice, which collapses to one key once put into a map.
     */
    private fun String.parseLangCodesByLangKey(): List<String> {
        return parseToList(this)
            .filterNot { it == "default" }
            .distinct()
            .map { it.lowercase(Locale.getDefault()) }
    }

    /**
     * The match ignores case. A null receiver matches nothing and returns null, and the caller
     * then uses COURSES.
     */
    private fun String?.getProfileSwitcherPosition(): ProfileSwitcherPosition? {
        return when {
            this.equals("allTabs", ignoreCase = true) -> ProfileSwitcherPosition.ALL_TABS
            this.equals("courses", ignoreCase = true) -> ProfileSwitcherPosition.COURSES
            this.equals("hidden", ignoreCase = true) -> ProfileSwitcherPosition.HIDDEN
            else -> null
        }
    }

    /**
     * Decodes with an explicit Type and returns null on any Exception. Gson also returns null for
     * null or empty text, so callers must drop null results, as the mapNotNull calls above do.
     */
    private inline fun <reified T> fromJsonOrNull(gson: Gson, jsonString: String?, type: Type): T? {
        return try {
            gson.fromJson<T>(jsonString, type)
        } catch (e: Exception) {
            null
        }
    }

}
