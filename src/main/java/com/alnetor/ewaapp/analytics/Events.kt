/*
 * Holds the shared string constants used as analytics parameter keys and values, plus one helper
 * that writes Play Store and Google service availability into a parameter map. The Google
 * subscription acknowledge-failure, activated-uploaded-failure and error events in this package
 * call addGoogleStoreParams from their params() builders. As a result, those events report the
 * store fields under the same keys and follow the same rule for null values.
 */
package com.alnetor.ewaapp.analytics

/**
 * Keys for parameters taken from a deeplink and for the id of the opened content.
 */
const val DEEPLINK_PID = "pid"
const val DEEPLINK_LINK = "link"
const val CONTENT_ID = "content_id"

/**
 * Values that tell which kind of notification an event refers to.
 */
const val NOTIFICATION_TYPE_REMOTE = "remote"

const val NOTIFICATION_TYPE_CHAT = "chat"
const val NOTIFICATION_TYPE_ONBOARD_FINISH = "notificationOnboardingNotFinished"
const val NOTIFICATION_TYPE_REGULAR = "notificationRegular"
const val NOTIFICATION_TYPE_SALE = "notificationSale"


/**
 * Values for the ADS_TYPE key declared below.
 */
const val INTERSTITIAL_ADS = "interstitialAd"
const val REWARDED_ADS = "rewardedAd"

/**
 * Subscription event keys; SUBSCRIPTION_AF_CONTENT and SUBSCRIPTION_TRIAL_DAYS carry the product
 * and the stringified trial day count in the acknowledge events.
 */
const val SUBSCRIPTION_NATIVE_LANGUAGE = "nativeLanguage"
const val SUBSCRIPTION_STYLE = "style"
const val SUBSCRIPTION_AF_CONTENT = "af_content"
const val SUBSCRIPTION_TRIAL_DAYS = "trial_days"

/**
 * Subscription style identifiers, kept as the exact strings that are reported.
 */
const val SUBSCRIPTION_STYLE_THREE_TRIALS3 = "threeTrials3"
const val SUBSCRIPTION_STYLE_THREE_TRIALS3_FULL_PRICE = "threeTrials3FullPrice"
const val SUBSCRIPTION_STYLE_THREE_TRIALS3_FULL_PRICE_IOS = "threeTrials3FullPriceIos"
const val SUBSCRIPTION_STYLE_THREE_TRIALS3_GIFT = "threeTrials3Gift"
const val SUBSCRIPTION_STYLE_THREE_TRIALS3_SALE = "threeTrials3Sale"
const val SUBSCRIPTION_STYLE_THREE_TRIALS3_FULL_PRICE_DESCRIPTION_TOP = "threeTrials3FullPriceDescriptionTop"
const val SUBSCRIPTION_STYLE_THREE_TRIALS2 = "threeTrials2"
const val SUBSCRIPTION_STYLE_THREE_TRIALS = "threeTrials"

const val SUBSCRIPTION_STYLE_CHINESE = "chinese"

/**
 * Game keys; the duel result key takes one of the three values below, spelled exactly as written.
 */
const val GAME_USER_LEVEL = "user_level"
const val GAME_DUEL_BOT = "is_bot_game"
const val GAME_DUEL_REASON = "reason"
const val GAME_DUEL_RESULT = "result"
const val GAME_DUEL_RESULT_WIN_PARAM = "win"
const val GAME_DUEL_RESULT_LOOSE_PARAM = "loose"
const val GAME_DUEL_RESULT_DRAW_PARAM = "draw"

/**
 * Keys written only by addGoogleStoreParams.
 */
const val SUBSCRIPTION_PLAY_STORE_EXISTS = "play_store_exists"
const val SUBSCRIPTION_PLAY_STORE_VERSION = "play_store_version"
const val SUBSCRIPTION_GOOGLE_SERVICE_EXISTS = "google_service_exists"
const val SUBSCRIPTION_GOOGLE_SERVICE_VERSION = "google_service_version"

/**
 * Error keys; the event classes put them only when the error value is non-null.
 */
const val ERROR_DOMAIN = "error_domain"
const val ERROR_CODE = "error_code"

const val ADS_TYPE = "ads_type"

/**
 * The source page key, followed by the values it can take.
 */
const val SOURCE_PAGE = "source_page"
const val SOURCE_BOOKS = "Books"
const val SOURCE_COURCES = "Courses"
const val SOURCE_BOOK_DETAILS = "bookDetails"
const val SOURCE_ARTICLE_DETAILS = "articleDetails"
const val SOURCE_BOOKREADER = "BookReader"
const val SOURCE_GAMES = "games"
const val SOURCE_GAME_WORDCRAFT_RESULT = "wordcraftResults"
const val SOURCE_GAME_DUEL_RESULT = "duelResults"
const val SOURCE_GAME_MEMENTO = "memento"
const val SOURCE_DEEPLINK = "DeepLink"
const val SOURCE_ONBOARDING = "Onboarding"
const val SOURCE_REINSTALL = "reinstall"
const val SOURCE_LEARN_WORDS = "learnWords"
const val SOURCE_ROADMAP = "Roadmap"
const val SOURCE_SETTINGS = "Settings"

/**
 * Social login provider identifiers.
 */
const val SOCIAL_VK = "vkontakte"
const val SOCIAL_GOOGLE = "google"
const val SOCIAL_FACEBOOK = "facebook"
const val SOCIAL_HUAWEI = "huawei"

/**
 * Mutates the caller's map in place instead of returning a new one. Both Boolean flags are always
 * written. Each version key is written only when its value is non-null, so an unknown version
 * leaves the key absent. Example: (true, null, false, "a") adds play_store_exists=true,
 * google_service_exists=false and google_service_version="a".
 */
fun addGoogleStoreParams(
  map: MutableMap<String, Any>,
  playStoreExists: Boolean,
  playStoreVersion: String?,
  googleServiceExists: Boolean,
  googleServiceVersion: String?
) {
  map[SUBSCRIPTION_PLAY_STORE_EXISTS] = playStoreExists
  // When the version is null, let skips the put entirely, so any entry already under that key
  // stays unchanged.
  playStoreVersion?.let { map[SUBSCRIPTION_PLAY_STORE_VERSION] = it }
  map[SUBSCRIPTION_GOOGLE_SERVICE_EXISTS] = googleServiceExists
  googleServiceVersion?.let { map[SUBSCRIPTION_GOOGLE_SERVICE_VERSION] = it }
}
