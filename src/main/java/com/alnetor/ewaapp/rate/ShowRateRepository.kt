/*
 * Records which review-prompt days have been shown, as a comma-separated list of day numbers in
 * private shared preferences, and compares it with the remote-config day list. needToShowRate
 * gates the flow, getRateParams picks the next due day, isRateShownOfThisDays checks it is
 * unrecorded, and saveDayOfTheShow appends it. Each method rereads the stored string.
 */
package com.alnetor.ewaapp.rate

import android.content.Context
import android.text.TextUtils
import androidx.core.content.edit
import com.alnetor.extensions.empty
import com.alnetor.extensions.toSingle
import com.alnetor.remoteconfig.RemoteConfigUseCase
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.time.Instant
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ShowRateRepository @Inject constructor(
    context: Context,
    private val remoteConfigUseCase: RemoteConfigUseCase,
) {

    companion object {
        private const val DAYS_WITCH_SHOWN: String = "days_witch_shown"
    }

    private val pref = context.getSharedPreferences("ShowRateRepository", Context.MODE_PRIVATE)

    private val daysWhichShown get() = pref.getString(DAYS_WITCH_SHOWN, String.empty)!!

    /**
     * Emits nothing when the configured string is empty. Otherwise emits true while some
     * configured day is missing from the recorded list; with nothing recorded, that list becomes
     * -1.
     */
    fun needToShowRate(): Maybe<Boolean> {
        return Maybe.fromCallable {
            remoteConfigUseCase.config().requestReviewShowDays.takeIf { it.isNotEmpty() }
                ?.split(",")?.filter { it.isNotEmpty() && TextUtils.isDigitsOnly(it) }?.map { it.toLong() }
                ?.let { days -> (daysWhichShown.takeIf { it.isNotBlank() }?.split(",")?.filter { TextUtils.isDigitsOnly(it) }?.map { it.toLong() } ?: listOf(-1)).containsAll(days) }
                ?.not()
        }
    }

    fun getRateParams(installDate: Instant): Single<Long> {
        // Day 0 is always a candidate, so with config "3,7" and nothing recorded the result is 0.
        val dayToShows = ("0" + "," + remoteConfigUseCase.config().requestReviewShowDays).split(",")
            .filter { it.isNotEmpty() && TextUtils.isDigitsOnly(it) }.map { it.toLong() }

        val dayWitchNeedToShow = dayToShows.filter { dayToShow ->
            daysWhichShown.takeIf { it.isNotBlank() }
                ?.split(",")?.filter { TextUtils.isDigitsOnly(it) }?.map { it.toLong() }
                ?.contains(dayToShow)?.not() ?: true
        }.firstOrNull { dayToShow ->
            Instant.now().toEpochMilli() - installDate.toEpochMilli() >= dayToShow.let {
                TimeUnit.DAYS.toMillis(
                    it
                )
            }
        }
        return dayWitchNeedToShow?.toSingle() ?: Single.just(-1L)
    }

    fun saveDayOfTheShow(day: String): Completable =
        Completable.fromCallable {
            val shownDays = daysWhichShown
            if (shownDays.isNotBlank()) {
                val dayWitchShown = shownDays.plus(",$day")
                // commit = true writes synchronously, so the day is stored before the Completable
                // completes.
                pref.edit(commit = true) { putString(DAYS_WITCH_SHOWN, dayWitchShown) }
            } else {
                pref.edit(commit = true) { putString(DAYS_WITCH_SHOWN, day) }
            }
        }

    /**
     * Returns true when the day is absent from the recorded list, or defaultValue when nothing is
     * recorded.
     */
    fun isRateShownOfThisDays(dateBeforeShow: Long, defaultValue: Boolean): Single<Boolean> =
        Single.fromCallable {
            daysWhichShown.takeIf { it.isNotBlank() }?.split(",")?.filter { TextUtils.isDigitsOnly(it) }
                ?.map { it.toLong() }?.contains(dateBeforeShow)?.not() ?: defaultValue
        }
}
