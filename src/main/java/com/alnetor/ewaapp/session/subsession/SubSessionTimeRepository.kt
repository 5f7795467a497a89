/*
 * Persists the current sub-session's timing and type in a private SharedPreferences file and reads
 * them back as a SubSessionTimeModel. Each writer is a deferred Completable that writes nothing
 * until it is subscribed. saveTimeModel writes the whole record, while the other savers overwrite
 * single keys, so readSession returns the last value written for each key. A missing or unreadable
 * type name falls back to FIRST_LAUNCH.
 */
package com.alnetor.ewaapp.session.subsession

import android.content.Context
import androidx.core.content.edit
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.Instant

class SubSessionTimeRepository(context: Context) {

    companion object {
        private const val SUB_SESSION_TYPE = "sub_session_type"
        private const val LAST_SUB_SESSION_TYPE = "last_sub_session_type"
        private const val START_SESSION_TIME = "sub_session_start_session_time"
        private const val LAST_BACKGROUND_TIMESTAMP = "sub_session_last_background_timestamp"
        private const val SUB_SESSION_TIME_IN_BACKGROUND = "sub_session_life_time"
    }

    private val pref = context.getSharedPreferences("SubSessionTimeRepository", Context.MODE_PRIVATE)

    /**
     * Stores the value as epoch millis under the life-time key, which readSession reads back as
     * timeInBackground.
     */
    fun saveTimeInBackground(backgroundTime: Instant): Completable = Completable.fromAction {
        // commit = true writes synchronously inside the action, so the data is on disk by the time
        // the Completable completes.
        pref.edit(commit = true) {
            putLong(
                SUB_SESSION_TIME_IN_BACKGROUND,
                backgroundTime.toEpochMilli()
            )
        }
    }


    fun saveBackgroundTime(backgroundTime: Instant): Completable = Completable.fromAction {
        pref.edit(commit = true) {
            putLong(
                LAST_BACKGROUND_TIMESTAMP,
                backgroundTime.toEpochMilli()
            )
        }
    }
        .subscribeOn(Schedulers.io())

    fun saveTimeModel(subSessionTimeModel: SubSessionTimeModel): Completable = Completable.fromAction {
        pref.edit(commit = true) {
            // Both the current and the last type get the same name here, and saveSubSessionType
            // later changes only the current one. For example, saving COURSE here and then LIBRARY
            // there makes readSession return type LIBRARY with last type COURSE.
            putString(SUB_SESSION_TYPE, subSessionTimeModel.subSessionTypes.name)
            putString(LAST_SUB_SESSION_TYPE, subSessionTimeModel.subSessionTypes.name)
            putLong(
                START_SESSION_TIME,
                subSessionTimeModel.subSessionStartTime.toEpochMilli()
            )
            putLong(
                LAST_BACKGROUND_TIMESTAMP,
                subSessionTimeModel.lastBackgroundTimestamp.toEpochMilli()
            )
            putLong(
                SUB_SESSION_TIME_IN_BACKGROUND,
                subSessionTimeModel.timeInBackground.toEpochMilli()
            )
        }
    }
        .subscribeOn(Schedulers.io())


    /**
     * Keys that were never written read as 0, so the matching Instant fields come back as the
     * epoch instant instead of failing.
     */
    fun readSession(): Single<SubSessionTimeModel> = Single.fromCallable {
        val (type, lastType) = getSubSessionTypes()
        SubSessionTimeModel(
            subSessionStartTime = Instant.ofEpochMilli(
                pref.getLong(
                    START_SESSION_TIME,
                    0
                )
            ),
            lastBackgroundTimestamp = Instant.ofEpochMilli(
                pref.getLong(
                    LAST_BACKGROUND_TIMESTAMP,
                    0
                )
            ),
            timeInBackground = Instant.ofEpochMilli(
                pref.getLong(
                    SUB_SESSION_TIME_IN_BACKGROUND,
                    0
                )
            ),
            subSessionTypes = type,
            lastSubSessionTypes = lastType
        )
    }
        .subscribeOn(Schedulers.io())

    fun saveSubSessionType(subSessionTypes: SubSessionTypes): Completable =
        Completable.fromAction {
            pref.edit(commit = true) {
                putString(SUB_SESSION_TYPE, subSessionTypes.name)
            }
        }
            .subscribeOn(Schedulers.io())


    /**
     * Parses both stored names with valueOf. An unknown name throws IllegalArgumentException, and
     * the catch then resets both types to FIRST_LAUNCH, even if only one of them was unreadable.
     */
    private fun getSubSessionTypes(): Pair<SubSessionTypes, SubSessionTypes> {
        return try {
            val type = SubSessionTypes.valueOf(
                pref.getString(
                    SUB_SESSION_TYPE,
                    SubSessionTypes.FIRST_LAUNCH.name
                )!!
            )
            val lastType = SubSessionTypes.valueOf(
                pref.getString(
                    LAST_SUB_SESSION_TYPE,
                    SubSessionTypes.FIRST_LAUNCH.name
                )!!
            )

            type to lastType
        } catch (e: Exception) {
            SubSessionTypes.FIRST_LAUNCH to SubSessionTypes.FIRST_LAUNCH
        }
    }

}
