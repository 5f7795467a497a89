/*
 * Shared constants for the Sentry tree: the package prefixes used to find the calling frame, and
 * the keys for user data, tags and extra data.
 */
@file:JvmName("EwaSentryLoggingTreeKt")

package com.alnetor.ewaapp.analytics.timber

internal const val EWA_PACKAGE = "com.alnetor.ewaapp"

internal const val EWA_PACKAGE_ANALYTICS = "com.alnetor.ewaapp.analytics"

internal const val USER_ADVERTISING_ID = "advertising_id"

internal const val USER_OAID = "oaid"

internal const val STORY_TAG = "story"

internal const val FLAVOR_TAG = "flavor"

internal const val ERROR_EXTRA_DATA = "error_data"
