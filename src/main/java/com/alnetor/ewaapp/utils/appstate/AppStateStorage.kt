/*
 * Persists the app state by its enum name in private shared preferences and reads it back. Both
 * the save and the read are wrapped in Rx types that do their work on the IO scheduler, so the
 * preference access does not happen on the subscribing thread.
 */
package com.alnetor.ewaapp.utils.appstate

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AppStateStorage @Inject constructor(context: Context) {

    private val pref: SharedPreferences = context.getSharedPreferences("app_state_prefs", Context.MODE_PRIVATE)

    private var appStateName: String?
        get() = pref.getString(APP_STATE_NAME, null)
        set(value) {
            // The setter is private and is reached only from saveAppState, so the blocking
            // commit() runs on the IO scheduler.
            val editor = pref.edit()
            editor.putString(APP_STATE_NAME, value)
            editor.commit()
        }

    fun saveAppState(appState: AppState): Completable {
        return Completable.fromAction {
            appStateName = appState.name
        }.subscribeOn(Schedulers.io())
    }

    fun readAppState(): Maybe<AppState> {
        // A missing name throws on !! and an unknown name throws from valueOf. Both are caught and
        // return null, which Maybe.fromCallable turns into an empty Maybe.
        return Maybe.fromCallable<AppState> {
            try {
                return@fromCallable AppState.valueOf(appStateName!!)
            } catch (e: Throwable) {
                return@fromCallable null
            }
        }.subscribeOn(Schedulers.io())
    }

    companion object {
        private const val APP_STATE_NAME = "app_state_name"
    }
}
