/*
 * Stores a single session id with its params as one JSON string in private shared preferences and
 * reads it back. Each saveSession overwrites the previous value under the same key. readState
 * rebuilds the session from that value, and both calls run on the io scheduler.
 */
package com.alnetor.ewaapp.notifications.analytics

import android.content.Context
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PushParamsStorage(context: Context, private val gson: Gson) {

    /**
     * All data lives in this one file and under the single key below.
     */
    private val pref = context.getSharedPreferences("push_params_prefs", Context.MODE_PRIVATE)

    companion object {
        private const val PUSH_ANALYTICS_PARAMS = "PUSH_ANALYTICS_PARAMS"
    }

    fun saveSession(sessionWithNativeParams: SessionWithNativeParams): Completable {
        return Completable.fromCallable {
            val model = PushAnalyticParamsStoreModel(
                sessionId = sessionWithNativeParams.sessionId,
                nativeParams = sessionWithNativeParams.nativeParams
            )

            val json = gson.toJson(model)

            // commit writes synchronously on the io thread and its boolean result is ignored.
            pref.edit().apply {
                putString(PUSH_ANALYTICS_PARAMS, json)
                commit()
            }
        }
        .subscribeOn(Schedulers.io())
    }

    // Emits an error when nothing valid is stored
    fun readState(): Single<SessionWithNativeParams> {
        return Single.fromCallable<SessionWithNativeParams> {
            // If the key is absent, let is skipped and the callable returns null.
            pref.getString(PUSH_ANALYTICS_PARAMS, null)?.let { json ->
                val model = try {
                    // Malformed JSON is swallowed here and becomes null instead of throwing.
                    gson.fromJson(json, PushAnalyticParamsStoreModel::class.java)
                } catch (throwable: Throwable) { null }

                model?.let {
                    // A missing sessionId or nativeParams throws here. RxJava 2's fromCallable
                    // also fails the Single when the callable returns null.
                    SessionWithNativeParams(model.sessionId!!, model.nativeParams!!)
                }
            }
        }.subscribeOn(Schedulers.io())
    }

}
