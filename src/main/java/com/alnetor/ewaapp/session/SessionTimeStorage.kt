/*
 * Persists one analytic session's start time, last background time, id and time in background in a
 * private SharedPreferences file, each value under its own key. The public methods wrap reads and
 * writes in lazy Rx sources, so storage is only touched on subscribe, and they all go through the
 * private properties, whose setters commit each key separately.
 */
package com.alnetor.ewaapp.session

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.Instant

class SessionTimeStorage(context: Context) {

    /**
     * These are the key names in the preferences file, and renaming one leaves values already
     * stored under the old name unread.
     */
    companion object {
        private const val START_SESSION_TIME = "start_session_time"
        private const val LAST_BACKGROUND = "last_background"
        private const val SESSION_ID = "analytic_session_id"
        private const val SESSION_TIME_IN_BACKGROUND = "session_time_in_background"
    }

    private val pref: SharedPreferences = context.getSharedPreferences("session_time_prefs", Context.MODE_PRIVATE)

    /**
     * Converts each Instant to epoch milliseconds, and since every assignment goes through its own
     * committing setter, the four keys are written one after another rather than in one edit.
     */
    fun saveTime(sessionTime: SessionTimeModel): Completable =
        Completable
            .fromAction {
                startSessionTime = sessionTime.startSessionTime.toEpochMilli()
                backgroundTime = sessionTime.lastBackgroundTimestamp.toEpochMilli()
                sessionId = sessionTime.sessionId
                sessionTimeInBackground = sessionTime.sessionTimeInBackground.toEpochMilli()
            }
            .observeOn(Schedulers.io())

    /**
     * Only the last-background key changes, so a later readSaveTime pairs it with the start time,
     * id and background total saved earlier.
     */
    fun saveBackgroundTime(backgroundTime: Instant): Completable =
        Completable
            .fromAction {
                this.backgroundTime = backgroundTime.toEpochMilli()
            }
            .observeOn(Schedulers.io())


    /**
     * Keys never written read as 0, which becomes Instant.EPOCH, and sessionId reads as null.
     */
    fun readSaveTime(): Single<SessionTimeModel> =
        Single
            .fromCallable {
                SessionTimeModel(
                    sessionId = sessionId,
                    startSessionTime = Instant.ofEpochMilli(startSessionTime),
                    lastBackgroundTimestamp = Instant.ofEpochMilli(backgroundTime),
                    sessionTimeInBackground = Instant.ofEpochMilli(sessionTimeInBackground)
                )
            }
            .observeOn(Schedulers.io())

    /**
     * Unlike the other methods, this one adds no observeOn, so subscribers are notified on the
     * thread that ran the action.
     */
    fun saveSessionTimeInBackground(timeInBackground: Instant) = Completable
        .fromAction {
            sessionTimeInBackground = timeInBackground.toEpochMilli()
        }

    private var startSessionTime: Long
        get() = pref.getLong(START_SESSION_TIME, 0)
        set(value) {
            pref.edit()
                .also { editor ->
                    editor.putLong(START_SESSION_TIME, value)
                    // commit writes synchronously and returns a Boolean that is not checked here;
                    // every setter below repeats this pattern.
                    editor.commit()
                }
        }

    private var backgroundTime: Long
        get() = pref.getLong(LAST_BACKGROUND, 0)
        set(value) {
            pref.edit()
                .also { editor ->
                    editor.putLong(LAST_BACKGROUND, value)
                    editor.commit()
                }
        }

    /**
     * The property is nullable because getString falls back to null when no id is stored, and
     * putString with null removes the key.
     */
    private var sessionId: String?
        get() = pref.getString(SESSION_ID, null)
        set(value) {
            pref.edit()
                .also { editor ->
                    editor.putString(SESSION_ID, value)
                    editor.commit()
                }
        }

    private var sessionTimeInBackground: Long
        get() = pref.getLong(SESSION_TIME_IN_BACKGROUND, 0)
        set(value) {
            pref.edit()
                .also { editor ->
                    editor.putLong(SESSION_TIME_IN_BACKGROUND, value)
                    editor.commit()
                }
        }
}
