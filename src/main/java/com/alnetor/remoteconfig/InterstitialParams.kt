/*
 * Holds interstitial settings as one immutable value: an overall switch, paired Boolean switches
 * and Int thresholds per content kind, and a days-after-registration count.
 */
package com.alnetor.remoteconfig

import java.io.Serializable

/**
 * With no arguments, all switches are false and all thresholds are 1, except
 * interstitialAfterWordsLearned at 10.
 */
data class InterstitialParams(
        val interstitial: Boolean = false,
        val interstitialLessons: Boolean = false,
        val interstitialAfterLesson: Int = 1,
        val interstitialBooks: Boolean = false,
        val interstitialAfterBooks: Int = 1,
        val interstitialArticles: Boolean = false,
        val interstitialAfterArticles: Int = 1,
        val interstitialDuelsGames: Boolean = false,
        val interstitialAfterDuelsGames: Int = 1,
        val interstitialWordcraftGames: Boolean = false,
        val interstitialAfterWordcraftGames: Int = 1,
        val intersititalWords: Boolean = false,
        val interstitialAfterWordsLearned: Int = 10,
        val interstitialDaysAfterRegistration: Int = 1
) : Serializable
