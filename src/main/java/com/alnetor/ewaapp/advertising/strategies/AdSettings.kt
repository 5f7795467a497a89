/*
 * Holds the advertising configuration as one immutable value: enable flags for ads and for
 * interstitials across several content areas, most paired with an integer setting, plus a Long
 * cooldown.
 */
package com.alnetor.ewaapp.advertising.strategies

/**
 * Every Boolean defaults to false, every Int to 0 and the cooldown to 0L, so AdSettings() has all
 * flags off; as a data class, one setting is changed through copy, leaving the original instance
 * untouched.
 */
data class AdSettings(
    val isAdvertisingEnable: Boolean = false,
    val isAdLessonsEnable: Boolean = false,
    val adAfterLesson: Int = 0,
    val isAdBooksEnable: Boolean = false,
    val isAdArticlesEnable: Boolean = false,
    val adAfterArticles: Int = 0,
    val isAdDuelsGamesEnable: Boolean = false,
    val adAfterDuelsGames: Int = 0,
    val isAdWordcraftGamesEnable: Boolean = false,
    val adAfterWordcraftGames: Int = 0,
    val interstitial: Boolean = false,
    val interstitialLessons: Boolean = false,
    val interstitialAfterLesson: Int = 0,
    val interstitialBooks: Boolean = false,
    val interstitialAfterBooks: Int = 0,
    val interstitialArticles: Boolean = false,
    val interstitialAfterArticles: Int = 0,
    val interstitialDuelsGames: Boolean = false,
    val interstitialAfterDuelsGames: Int = 0,
    val interstitialWordcraftGames: Boolean = false,
    val interstitialAfterWordcraftGames: Int = 0,
    val intersititalWords: Boolean = false,
    val interstitialAfterWordsLearned: Int = 0,
    val interstitialDaysAfterRegistration: Int = 0,
    val advettisingCooldown: Long = 0L
)
