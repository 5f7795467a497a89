/*
 * Totals learned words in a shared preferences file and asks for an ad once the total reaches
 * countBeforeAd; showing an ad zeroes it.
 */
package com.alnetor.ewaapp.advertising.strategies.showstrategy

import android.content.Context

class WordsLearnedCountShowAdStrategy(
    context: Context,
    private val countBeforeAd: Int,
    private val learnedWordsCount: Int
) : ShowAdStrategy {

    companion object {
        private const val WORDS_LEARNED = "user.learned.words"
        private const val COUNT_WORDS_LEARNED = "user.learned.counter"
    }

    private val preference = context.getSharedPreferences(WORDS_LEARNED, Context.MODE_PRIVATE)

    private var wordsLearned: Int
        get() = preference.getInt(COUNT_WORDS_LEARNED, 0)
        set(value) = preference.edit().putInt(COUNT_WORDS_LEARNED, value).apply()

    override fun shouldShowAd(): Boolean = wordsLearned >= countBeforeAd

    override fun didShowContent() {
        // Adds the fixed learnedWordsCount from construction; with 5 per event and countBeforeAd
        // 20, the fourth event makes an ad due.
        wordsLearned += learnedWordsCount
    }

    override fun didShowAd() {
        wordsLearned = 0
    }
}
