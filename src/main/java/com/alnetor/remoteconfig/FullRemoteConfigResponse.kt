/*
 * Groups every remote configuration section into one immutable value, with one field per section,
 * so callers can pass the whole configuration around as a single object.
 */
package com.alnetor.remoteconfig

/**
 * Being a data class, two instances compare equal only when all fields match, and copy() can
 * replace single sections. Six fields are non-null, among them the base response and the tab-order
 * maps, so a value can't be built without them. The LinkedHashMap fields iterate in insertion
 * order, so map order can carry meaning, as the tab-order maps suggest. Internal visibility keeps
 * the type inside this module.
 */
internal data class FullRemoteConfigResponse(
    val remoteConfigResponse: RemoteConfigResponse,
    val remoteAllSubscriptionParamsResponse: RemoteAllSubscriptionParamsResponse?,
    val remoteAdvertisingParamsResponse: RemoteAllAdvertisingParamsResponse?,
    val remoteInterstitialParamsResponse: RemoteInterstitialParamsResponse?,
    val remoteBannerParamsResponse: RemoteAllBannerParamsResponse?,
    val remoteLeaveEmailResponse: LeaveEmailResponse?,
    val notificationOnboardNotFinishedParamsResponse: NotificationOnboardNotFinishedParamsResponse?,
    val notificationSaleParamsResponse: RemoteAllNotificationSaleParamsResponse?,
    val notificationSaleEventsParamsResponse: LinkedHashMap<String, List<NotificationSaleEventsParamsResponse>>,
    val notificationRegularParamsResponse: ArrayList<NotificationRegularParamsResponse>?,
    val mainTabsOrder: LinkedHashMap<String, String>,
    val libraryTabOrder: LinkedHashMap<String, String>,
    val experiments: FirebaseExperiments?,
    val roadmapSettingsResponse: LinkedHashMap<String, RoadmapSettingsResponse>,
    val languageLevelTest: LinkedHashMap<String, LanguageLevelTestResponse>?,
    val showShareButtonResponse: RemoteShowShareButtonParamsResponse?,
    val gameRestrictionResponse: RemoteGameRestrictionResponse?,
    val contextSettingResponse: LinkedHashMap<String, ContextSettingResponse>,
    val surveyResponse: LinkedHashMap<String, String>?,
    val showCustomErrorPopUpResponse: ShowCustomErrorPopUp?,
    val libraryBookshelves: LinkedHashMap<String, LibraryBookshelfResponse>?,
    val wordCardSettings: LinkedHashMap<String, String>?,
)
