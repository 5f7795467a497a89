/*
 * Describes the remote config payload as Gson reads it. Each SerializedName maps a JSON key to a
 * property that may be named differently. Every property is nullable with a null default, so an
 * absent key leaves null, and enum fields also become null when Gson meets an unknown constant
 * name. The duels and wordcraft language fields accept a second, alternate key. Several fields are
 * plain Strings, such as those prefixed json, contextSettings and advertising, and keep their
 * value as unparsed text. A companion object repeats the two subscription keys as constants.
 */
package com.alnetor.remoteconfig

import com.google.gson.annotations.SerializedName
import java.util.Locale

fun InAppUpdateType.nameToLowerCase(): String =
    name.lowercase(Locale.ROOT)


/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor that Gson uses, so
 * missing keys keep their defaults. If a JSON object carries both a key and its alternate, such as
 * duelsLanguages and duelsProfiles, Gson keeps whichever value it reads last.
 */
data class RemoteConfigResponse(
    @SerializedName("bookReaderTotalVisibleWordMeanings")
    val countMeaningInReader: Int? = null,
    @SerializedName("logPurchaseToFacebook")
    val purchaseLogsToFacebook: Boolean? = null,
    @SerializedName("onboardingVersion")
    val onboardingVersion: String? = null,
    @SerializedName("onboardingCanSkipQuestions")
    val onboardingCanSkipQuestions: Boolean? = null,
    @SerializedName("canSelectLanguageToLearn")
    val onboardingCanSelectLanguageToLearn: Boolean? = null,
    @SerializedName("onboardingRecommendationsEnabled")
    val onboardingRecommendationEnabled: Boolean? = null,
    @SerializedName("onboardingRecommendationsLanguages")
    val onboardingRecommendationLangCodes: String? = null,
    @SerializedName("onboardingPages")
    val onboardingPages: String? = null,
    @SerializedName("onboardingStartLikeSplash")
    val onboardingStartLikeSplash: Boolean? = null,
    @SerializedName("vocabularyTestCoverage")
    val vocabularyTestCoverageKey: Float? = null,
    @SerializedName(value = "duelsLanguages", alternate = ["duelsProfiles"])
    val duelLangCodes: String? = null,
    @SerializedName(value = "wordcraftLanguages", alternate = ["wordcraftProfiles"])
    val wordCraftLangCodes: String? = null,
    @SerializedName("mementoProfiles")
    val mementoProfiles: String? = null,
    @SerializedName("mementoLanguages")
    val mementoLangCodes: String? = null,
    @SerializedName("duelsSettings")
    val duelSettings: RemoteDuelsSettingsResponse? = null,
    @SerializedName("subscriptions")
    val jsonSubscriptionParamsWithLangCodes: String? = null,
    @SerializedName("subscriptions_huawei_582")
    val jsonHiaweiSubscriptionParamsWithLangCodes: String? = null,
    @SerializedName("advertising")
    val advertising: String? = null,
    @SerializedName("advertisingCooldown")
    val advertisingCooldown: String? = null,
    @SerializedName("banner")
    val jsonBannerParamsWithLangCodes: String? = null,
    @SerializedName("notificationOnboardingNotFinished")
    val jsonNotificationOnboardingNotFinished: String? = null,
    @SerializedName("notificationSale")
    val jsonNotificationSale: String? = null,
    @SerializedName("notificationSaleEvents")
    val jsonNotificationSaleEvents: String? = null,
    @SerializedName("notificationRegular")
    val jsonNotificationRegular: String? = null,
    @SerializedName("googleReviewPopup")
    val googleReviewPopup: Boolean? = null,
    @SerializedName("profileSwitcherPosition")
    val profileSwitcherPosition: String? = null,
    @SerializedName("mainTabsOrder")
    val mainTabsOrder: String? = null,
    @SerializedName("lessonNumberForShowReview")
    val lessonNumberForShowReview: String? = null,
    @SerializedName("subscriptionsAllowUpgrade")
    val subscriptionsAllowUpgrade: Boolean? = null,
    @SerializedName("coursesHintVisible")
    val coursesHintVisible: Boolean? = null,
    @SerializedName("onboardEmailTitle")
    val onboardEmailTitle: Boolean? = null,
    @SerializedName("contextSettings")
    val contextSettings: String? = null,
    @SerializedName("requestReviewVersion")
    val requestReviewVersion: RequestReviewVersion? = null,
    @SerializedName("requestReviewShowDays")
    val requestReviewShowDays: String? = null,
    @SerializedName("inAppUpdateType")
    val inAppUpdateType: InAppUpdateType? = null,
    @SerializedName("wordcraftHintIconBulb")
    val wordcraftHintIconBulb: WordcraftHintIconBulb? = null,
) {
    // These strings must equal the SerializedName values on the two subscription fields; changing
    // one side without the other breaks any lookup by key.
    companion object {
        const val SUBSCRIPTIONS_KEY = "subscriptions"
        const val SUBSCRIPTIONS_HUAWEI_KEY = "subscriptions_huawei_582"
    }
}
