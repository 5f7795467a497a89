/*
 * Assigns a user to a local experiment group by taking a number from 0 to 99, or a stored
 * override, and matching it against fixed ranges per experiment. Overrides live in private shared
 * preferences keyed by experiment id, so overrideValueForExperiment must run before
 * chooseExperimentGroup to affect it. Without an override each call draws anew, so repeated calls
 * can return different groups.
 */
package com.alnetor.ewaapp.experiments.data.local

import android.content.Context
import android.content.SharedPreferences
import com.alnetor.ewaapp.experiments.data.local.LocalExperimentsManager.Companion.ONBOARDING_CHAT_EXPERIMENT_ID
import com.alnetor.ewaapp.experiments.data.local.LocalExperimentsManager.Companion.ONBOARDING_START_LIKE_SPLASH_EXPERIMENT_ID
import kotlin.random.Random

class LocalExperimentsManagerImpl(context: Context) : LocalExperimentsManager {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(LOCAL_EXPERIMENTS_PREFS, Context.MODE_PRIVATE)

    override fun overrideValueForExperiment(experimentId: String, value: Int) {
        sharedPreferences.edit().putInt(experimentId, value).apply()
    }

    /**
     * -1 marks a missing value, so an override stored as -1 reads as none and a fresh draw is
     * made.
     */
    private fun getOverrideValue(experimentId: String): Int? =
        sharedPreferences.getInt(experimentId, -1).takeIf { it != -1 }

    override fun chooseExperimentGroup(experimentId: String): String? {
        // Override values are used as they are; one outside every range of that experiment gives
        // null.
        val rnd = getOverrideValue(experimentId)
            ?: Random.nextInt(0, MAX_VALUE)

        // Example: for the chat experiment, 20 falls in the variant range 15 to 29 and returns
        // "chat", while 50 matches nothing and returns null.
        val shuffleValue = ShuffleValues.values().firstOrNull { shuffleValue ->
            shuffleValue.experimentId == experimentId && rnd in shuffleValue.range
        }

        return shuffleValue?.option?.groupName
    }

    companion object {
        private const val LOCAL_EXPERIMENTS_PREFS = "local_experiments_prefs"
        /**
         * Exclusive upper bound of the random draw.
         */
        private const val MAX_VALUE = 100

        // Values outside every range of an experiment get no group.
        private enum class ShuffleValues(
            val experimentId: String,
            val range: IntRange,
            val option: LocalExperimentOption
        ) {
            /**
             * Splash experiment: 0 to 4 is control and 5 to 9 is the variant, so 90 of 100 draws
             * get no group.
             */
            ONBOARDING_START_LIKE_SPLASH_CONTROL(
                experimentId = ONBOARDING_START_LIKE_SPLASH_EXPERIMENT_ID,
                range = 0 until 5,
                option =  LocalExperimentOption.CONTROL_GROUP
            ),
            ONBOARDING_START_LIKE_SPLASH_VARIANT(
                experimentId = ONBOARDING_START_LIKE_SPLASH_EXPERIMENT_ID,
                range = 5 until 10,
                option = LocalExperimentOption.ONBOARDING_START_LIKE_SPLASH
            ),
            /**
             * Chat experiment: 0 to 14 is control and 15 to 29 is the variant, so 70 of 100 draws
             * get no group.
             */
            ONBOARDING_CHAT_CONTROL(
                experimentId = ONBOARDING_CHAT_EXPERIMENT_ID,
                range = 0 until 15,
                option = LocalExperimentOption.CONTROL_GROUP
            ),
            ONBOARDING_CHAT_VARIANT(
                experimentId = ONBOARDING_CHAT_EXPERIMENT_ID,
                range = 15 until 30,
                option = LocalExperimentOption.ONBOARDING_CHAT
            )
        }
    }

}
