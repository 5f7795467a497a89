/*
 * Holds the resolved, non-null advertising settings; Serializable so Java serialization can carry
 * it.
 */
package com.alnetor.remoteconfig

import java.io.Serializable

/**
 * Every flag defaults to off; the advertisingAfter counts default to 1 for lessons and articles
 * and 3 for both games.
 */
data class AdvertisingParams(
    val advertising: Boolean = false,
    val advertisingLessons: Boolean = false,
    val advertisingAfterLesson: Int = 1,
    val advertisingBooks: Boolean = false,
    val advertisingArticles: Boolean = false,
    val advertisingAfterArticles: Int = 1,
    val advertisingDuelsGames: Boolean = false,
    val advertisingAfterDuelsGames: Int = 3,
    val advertisingWordcraftGames: Boolean = false,
    val advertisingAfterWordcraftGames: Int = 3
): Serializable
