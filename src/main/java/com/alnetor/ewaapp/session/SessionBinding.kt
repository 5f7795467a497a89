/*
 * Connects app foreground and background transitions to a session feature and a sub-session
 * feature, and reads their states into analytics parameters. Entering the foreground asks both
 * features to generate a new session and completes once each has reported one. Entering the
 * background tells both to record the background time. The parameter getters turn start times and
 * durations into millisecond strings.
 */
package com.alnetor.ewaapp.session

import com.alnetor.ewaapp.session.subsession.SubSessionAnalyticParams
import com.alnetor.ewaapp.session.subsession.SubSessionFeature
import com.alnetor.ewaapp.session.subsession.duration as subSessionDuration
import com.alnetor.extensions.wrap

import io.reactivex.Completable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SessionBinding @Inject constructor(
    private val sessionFeature: SessionFeature,
    private val subSessionFeature: SubSessionFeature
) {

    fun onEnterForeground(): Completable {
        // doOnSubscribe sends each wish only after the news stream is subscribed, so the result
        // event cannot be missed. firstOrError ends each branch on its first result, and
        // mergeArray completes once both branches have completed.
        return Completable.mergeArray(
            sessionFeature.news.wrap()
                .ofType(SessionFeature.News.ResultGenerated::class.java)
                .map { it.sessionId }
                .firstOrError()
                .doOnSubscribe { sessionFeature.accept(SessionFeature.Wish.GenerateNewSession) }
                .ignoreElement(),

            subSessionFeature.news.wrap()
                .ofType(SubSessionFeature.News.SubSessionGenerated::class.java)
                .firstOrError()
                .doOnSubscribe { subSessionFeature.accept(SubSessionFeature.Wish.GenerateNewSession) }
                .ignoreElement()
        )
    }

    fun onEnterBackground() {
        sessionFeature.accept(SessionFeature.Wish.UpdateBackgroundTime)
        subSessionFeature.accept(SubSessionFeature.Wish.UpdateBackgroundTime)
    }

    fun getAnalyticSessionParam(): SessionAnalyticParams? {
        val state = sessionFeature.state
        // Returns null until the session feature holds a session id.
        return state
            .takeIf { it.sessionId != null }
            ?.run {
                SessionAnalyticParams(
                    startSessionTime = startSessionTime.toEpochMilli().toString(),
                    sessionLifetime = duration().toMillis().toString()
                )
            }
    }

    fun getAnalyticSubSessionParam(): SubSessionAnalyticParams {
        val state = subSessionFeature.state
        return SubSessionAnalyticParams(
            state.subSessionStartTime.toEpochMilli().toString(),
            state.subSessionDuration().toMillis().toString(),
            state.subSessionType.typeName
        )
    }
}
