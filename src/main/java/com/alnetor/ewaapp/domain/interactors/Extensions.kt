/*
 * Adjusts a user's per-status word counters when a word moves from one status to another, by
 * passing a transform of the current stats to updateUserWordStat.
 */
package com.alnetor.ewaapp.domain.interactors

import io.reactivex.Completable

import kotlin.math.max

fun UserInteractor.updateUserWordStats(
    oldStatus: String?,
    newStatus: String?
): Completable {
    return updateUserWordStat { wordsStats ->
        wordsStats.let {
            when (newStatus) {
                "repeated" -> it.copy(repeat = it.repeat + 1)
                "learned" -> it.copy(learned = it.learned + 1)
                "known" -> it.copy(known = it.known + 1)
                "learning" -> it.copy(learning = it.learning + 1)
                else -> it
            }
        }.let {
            // The new status is counted before the old one is decremented, so an unchanged status
            // nets zero: learned 0 becomes 1, then 0 again. Decrements never go below 0, and a
            // null or unknown status leaves its counters untouched.
            when (oldStatus) {
                "repeated" -> it.copy(repeat = max(0, it.repeat - 1))
                "learned" -> it.copy(learned = max(0, it.learned - 1))
                "known" -> it.copy(known = max(0, it.known - 1))
                "learning" -> it.copy(learning = max(0, it.learning - 1))
                else -> it
            }
        }
    }
}
