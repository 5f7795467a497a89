/*
 * Holds one snapshot of remotely supplied app settings and answers per-language and per-profile
 * lookups against it. Plain flags are read straight from properties. Most lookup methods either
 * index a map keyed by language code and fall back to a matching default property with the elvis
 * operator, or hand a map keyed by a language/profile pair to getPropertyByLangCodeAndProfile
 * together with a default value built or read at the call site. The derived subscription lists are
 * computed lazily, once per instance, and a companion object supplies a built-in instance with
 * empty maps and fixed values.
 */
package com.alnetor.remoteconfig

import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingKidsPageId
import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingPageId
import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingVersion
import com.alnetor.ewa_core.utils.getPropertyByLangCodeAndProfile
import com.alnetor.extensions.empty
import java.io.Serializable

/**
 * Immutable settings record whose Pair<String, String?> maps are keyed by language code plus an
 * optional second part, read through getPropertyByLangCodeAndProfile. As a data class, its equals,
 * hashCode, toString and copy cover only the constructor properties, so the lazy values below are
 * ignored by comparisons and rebuilt on a copy. Java serialization of an instance succeeds only if
 * every field's runtime value is itself serializable.
 */
data class RemoteConfig(
    val countMeaningInReader: Int,
    val purchaseLogsToFacebook: Boolean,

    val onboardingVersion: OnboardingVersion,
    val onboardingCanSkipQuestions: Boolean,
    val onboardingCanSelectLanguageToLearn: Boolean,
    val onboardingRecommendationEnabled: Boolean,
    val onboardingRecommendationLangCodes: List<String>,
    val onboardingOrderPagesContentPart: List<OnboardingPageId>,
    val onboardingKidsOrderPagesContentPart: List<OnboardingKidsPageId>,
    val onboardingStartLikeSplash: Boolean,
    val leaveEmailParams: LeaveEmailParams,

    val vocabularyTestCoverageKey: Float,

    val duelLangCodes: List<String>,
    val wordCraftLangCodes: List<String>,
    val mementoLangCodes: List<String>,
    val mementoProfiles: List<String>,

    // Other params
    val experiments: FirebaseExperiments,
    val subscriptionParamsWithLangCodes: Map<Pair<String, String?>, RemoteSubscriptionParams>, // Pair < Language code, kids>
    val duelParams: RemoteDuelParams,

    val advertisingDefaultParams: AdvertisingParams,
    val advertisingParamsByLangCode: Map<String, AdvertisingParams>,

    val interstitialDefaultParams: InterstitialParams,
    val interstitialParamsByLang: Map<String, InterstitialParams>,
    val advertisingCooldown: Long,

    val bannerDefaultParams: RemoteBannerParams,
    val bannerParamsWithLangCode: Map<String, RemoteBannerParams>,

    val notificationOnboardingNotFinished: NotificationOnboardNotFinishedParams,
    val notificationSaleDefaultPrams: NotificationSaleParams?,
    val notificationSaleByLangCode: Map<String, NotificationSaleParams>,
    val notificationSaleEventsByLangCode: LinkedHashMap<Pair<String, String?>, List<NotificationSaleEventsParams>>,
    val notificationRegularParams: List<NotificationRegularParams>,

    val googleReviewPopup: Boolean,
    val profileSwitcherPosition: ProfileSwitcherPosition,
    val mainTabsOrder: LinkedHashMap<Pair<String, String?>, List<TAB>>,
    val libraryTabOrder: LinkedHashMap<Pair<String, String?>, List<String>>,
    val lessonNumberForShowReview: List<Int>?,
    val subscriptionsAllowUpgrade: Boolean,
    val coursesHintVisible: Boolean,
    val roadmapSettings: LinkedHashMap<Pair<String, String?>, RoadmapSettings>,
    val showShareButton: Map<String, List<ShareSource>>,
    val onboardEmailTitle: Boolean,
    val showDefaultButtonParams: List<ShareSource>,
    val languageLevelTest: HashMap<Pair<String, String?>, LanguageLevelTest>,
    val gameRestrictionParams: Map<String, GameRestrictionParams>,
    val gameRestrictionDefaultParams: GameRestrictionParams,
    val contextSettings: Map<Pair<String, String?>, ContextSetting>,
    val requestReviewVersion: RequestReviewVersion,
    val surveySettings: Map<Pair<String, String?>, String>?,
    val showCustomErrorPopUpParams: Map<Pair<String, String?>, Boolean>,
    val requestReviewShowDays: String,
    val inAppUpdateType: InAppUpdateType?,
    val wordcraftHintIconBulb: WordcraftHintIconBulb,
    val libraryBookshelvesParameters: Map<Pair<String, String?>, LibraryBookshelfParameters>,
    val wordCardSettings: HashMap<Pair<String, String?>, WordCardLessonSettings>?,
) : Serializable {
    // Computed on first access and then cached for this instance; Kotlin's default lazy mode
    // synchronizes that first computation across threads.
    val allSubscriptionParams: List<RemoteSubscriptionParams> by lazy {
        // A set drops entries that compare equal, so one params object shared by several language
        // keys appears once; mutableSetOf keeps insertion order.
        val subscriptionParams = mutableSetOf<RemoteSubscriptionParams>()
        subscriptionParams.addAll(subscriptionParamsWithLangCodes.values)
        // Returns a list snapshot, so callers cannot add to the deduplicating set.
        return@lazy subscriptionParams.toList()
    }
    // Flattens every params object's plan ids and keeps the first occurrence of each, for example
    // [a, b] and [b, c] give [a, b, c]; reading this also triggers allSubscriptionParams.
    val allPlanIds: List<String> by lazy {
        allSubscriptionParams.map { it.allPlanIds }.flatten().distinct()
    }

    // The fallback defaultSubscriptionByLang is read on every call, even when the map
    // has a matching entry, because Kotlin evaluates arguments before the call.
    fun getSubscriptionParamsByLangCode(
        languageCode: String,
        activeProfile: String? = null
    ): RemoteSubscriptionParams {
        // activeProfile defaults to null, so callers that pass only a language code look up the
        // pair form with no profile.
        return subscriptionParamsWithLangCodes.getPropertyByLangCodeAndProfile(
            languageCode,
            activeProfile,
            defaultSubscriptionByLang
        )
    }

    fun getMainTabs(languageCode: String, activeProfile: String): List<TAB> {
        // The five-tab order passed here is a new list built on every call and is only the default
        // handed to the lookup.
        return mainTabsOrder.getPropertyByLangCodeAndProfile(
            languageCode,
            activeProfile,
            listOf(TAB.COURSES, TAB.BOOKS, TAB.GAMES, TAB.WORDS, TAB.SETTINGS)
        )
    }

    fun getLibraryTabOrder(languageCode: String, activeProfile: String): List<String> {
        // The thirteen library section keys below form the default order; they are plain strings,
        // so a misspelt key compiles without error.
        return libraryTabOrder.getPropertyByLangCodeAndProfile(
            languageCode,
            activeProfile,
            listOf(
                "books",
                "bookshelves",
                "collections",
                "articles",
                "articlesByGenres",
                "separator",
                "audiobooks",
                "genres",
                "difficulty",
                "favorites",
                "downloads",
                "history",
                "userBooks"
            )
        )
    }

    fun getAdvertisingParamsByLangCode(languageCode: String): AdvertisingParams {
        // The map values are non-null, so the default is used only when the language code is not a
        // key.
        return advertisingParamsByLangCode[languageCode] ?: advertisingDefaultParams
    }

    fun getInterstitialParamsByLangCode(languageCode: String): InterstitialParams {
        return interstitialParamsByLang[languageCode] ?: interstitialDefaultParams
    }

    fun getBannerParamsByLangCode(languageCode: String): RemoteBannerParams {
        // Language codes are matched exactly, so "EN" and "en" are different keys.
        return bannerParamsWithLangCode[languageCode] ?: bannerDefaultParams
    }

    fun getNotificationSaleParamsByLangCode(languageCode: String): NotificationSaleParams? {
        // Returns null when the language is absent and no default exists, which is the case for
        // defaultConfig.
        return notificationSaleByLangCode[languageCode] ?: notificationSaleDefaultPrams
    }

    fun getNotificationSaleEventsParamsByLangCode(languageCode: String): List<NotificationSaleEventsParams> {
        // Always passes a null profile, so only the language-only form of the key is looked up,
        // with an empty list as the default.
        return notificationSaleEventsByLangCode.getPropertyByLangCodeAndProfile(languageCode, null, emptyList())
    }

    fun getNotificationRegularParamsByLangCode(languageCode: String): List<NotificationRegularParams> {
        // Keeps the original list order; an item is kept when its messagesByLangCode has the
        // language as a key, even if the message stored there is blank, and no match gives an
        // empty list.
        return notificationRegularParams.filter { it.messagesByLangCode.containsKey(languageCode) }
    }

    fun isExperimentActive(experiment: String): Boolean {
        // Only the presence of the key decides the result; the value stored under it is not read
        // here.
        return experiments.containsKey(experiment)
    }

    fun isRoadmapVisible(languageCode: String, activeProfile: String): Boolean {
        // The default RoadmapSettings(false) is built on every call, before the lookup runs.
        return roadmapSettings.getPropertyByLangCodeAndProfile(languageCode, activeProfile, RoadmapSettings(false)).isVisible
    }

    fun getShowShareButtonByLangCode(languageCode: String): List<ShareSource> {
        return showShareButton[languageCode] ?: showDefaultButtonParams
    }

    fun getGameRestrictionByLangCode(langCode: String): GameRestrictionParams {
        return gameRestrictionParams[langCode] ?: gameRestrictionDefaultParams
    }

    fun getContextSettings(languageCode: String, activeProfile: String): ContextSetting {
        // The default ContextSetting(false, null) is a new object on each call, so results should
        // be compared by value, not by identity.
        return contextSettings.getPropertyByLangCodeAndProfile(languageCode, activeProfile, ContextSetting(false, null))
    }

    fun getShowCustomErrorPopUpByLangCode(langCode: String): Boolean {
        // The default comes from the entry stored under Pair("default", null), or false when that
        // entry is absent; for example, a map holding only that entry with true gives true as the
        // default for every language.
        return showCustomErrorPopUpParams.getPropertyByLangCodeAndProfile(
            langCode,
            null,
            showCustomErrorPopUpParams[Pair("default", null)] ?: false
        )
    }

    fun getReviewVersionScript(): RateReviewScript{
        // Only an empty string selects SINGLE_SHOW; any other value, even spaces, selects
        // MULTIPLE_SHOW.
        return if (requestReviewShowDays.isEmpty()) RateReviewScript.SINGLE_SHOW else RateReviewScript.MULTIPLE_SHOW
    }

    fun getBookshelvesSettings(languageCode: String, activeProfile: String): LibraryBookshelfParameters? {
        // Passes null as the default, so callers must handle a missing bookshelf configuration.
        return libraryBookshelvesParameters.getPropertyByLangCodeAndProfile(languageCode, activeProfile, null)
    }

    fun getWordCardLessonSettings(languageCode: String, activeProfile: String): WordCardLessonSettings? {
        // When the whole map is null, the safe call returns null without reaching the lookup, as
        // happens with defaultConfig.
        return wordCardSettings?.getPropertyByLangCodeAndProfile(languageCode, activeProfile, null)
    }

    companion object {
        /**
         * Built once per process on first access and then shared by every reader. Its
         * language-keyed maps are empty, so getAdvertisingParamsByLangCode("en") returns the
         * AdvertisingParams() given below, getNotificationSaleParamsByLangCode returns null, and
         * getNotificationRegularParamsByLangCode returns an empty list.
         */
        val defaultConfig: RemoteConfig by lazy {
            return@lazy RemoteConfig(
                countMeaningInReader = 5,
                purchaseLogsToFacebook = false,

                onboardingVersion = OnboardingVersion.ONBOARDING_WHITE,
                onboardingCanSkipQuestions = false,
                onboardingCanSelectLanguageToLearn = true,
                onboardingRecommendationEnabled = false,
                onboardingRecommendationLangCodes = emptyList(),
                onboardingOrderPagesContentPart = emptyList(),
                onboardingKidsOrderPagesContentPart = emptyList(),
                onboardingStartLikeSplash = false,
            leaveEmailParams = LeaveEmailParams(),

                vocabularyTestCoverageKey = 0f,

                duelLangCodes = listOf("en", "es"),
                wordCraftLangCodes = listOf("en", "es"),
                mementoLangCodes = listOf(
                    "ru", "es", "ar", "pt", "tr", "fr", "zh", "vi", "pl", "hi", "th", "uk",
                    "ko", "de", "he", "id", "ja", "ka", "az", "hy", "fa", "kk", "it", "jp",
                    "nl", "no", "el", "ro", "cs", "fi", "sv", "sk", "hu"
                ),
                mementoProfiles = listOf("en"),

                experiments = FirebaseExperiments(),
                subscriptionParamsWithLangCodes = emptyMap(),
                duelParams = RemoteDuelParams(),

                advertisingDefaultParams = AdvertisingParams(),
                advertisingParamsByLangCode = emptyMap(),
                interstitialDefaultParams = InterstitialParams(),
                interstitialParamsByLang = emptyMap(),
                advertisingCooldown = 60,

                bannerDefaultParams = RemoteBannerParams(),
                bannerParamsWithLangCode = emptyMap(),

                notificationOnboardingNotFinished = NotificationOnboardNotFinishedParams(),
                notificationSaleDefaultPrams = null,
                notificationSaleByLangCode = emptyMap(),
                notificationSaleEventsByLangCode = linkedMapOf(),
                notificationRegularParams = emptyList(),

                googleReviewPopup = false,

                profileSwitcherPosition = ProfileSwitcherPosition.ALL_TABS,
                mainTabsOrder = linkedMapOf(),
                libraryTabOrder = linkedMapOf(),
                lessonNumberForShowReview = emptyList(),
                subscriptionsAllowUpgrade = false,
                coursesHintVisible = false,
                roadmapSettings = linkedMapOf(),
                showShareButton = linkedMapOf(),
                onboardEmailTitle = false,
                showDefaultButtonParams = emptyList(),
                languageLevelTest = hashMapOf(),
                gameRestrictionParams = linkedMapOf(),
                gameRestrictionDefaultParams = GameRestrictionParams(),
                contextSettings = linkedMapOf(),
                requestReviewVersion = RequestReviewVersion.EWA_LAPTOP,
                surveySettings = null,
                showCustomErrorPopUpParams = hashMapOf(),
                requestReviewShowDays = String.empty,
                inAppUpdateType = null,
                wordcraftHintIconBulb = WordcraftHintIconBulb.QUESTION,
                libraryBookshelvesParameters = emptyMap(),
                wordCardSettings = null
            )
        }
    }
}
