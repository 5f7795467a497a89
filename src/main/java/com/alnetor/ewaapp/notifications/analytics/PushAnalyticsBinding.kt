/*
 * Ties push analytics parameters to a newly generated session and reads them back only while that
 * session is current. addPushParams first asks the session feature for a new session, then submits
 * the parameters tagged with its id. It completes once the analytics feature reports they were
 * applied for that id.
 */
package com.alnetor.ewaapp.notifications.analytics

import com.alnetor.ewaapp.session.SessionFeature
import com.alnetor.extensions.wrap
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushAnalyticsBinding @Inject constructor(
    private val pushAnalyticsFeature: PushAnalyticsFeature,
    private val sessionFeature: SessionFeature,
) {

    fun addPushParams(pushAnalyticParams: PushAnalyticParams): Completable =
        tryGenerateSession()
            .flatMapCompletable { sessionId ->
                pushAnalyticsFeature.news
                    .wrap()
                    .filter { news ->
                        news is PushAnalyticsFeature.News.NewParamsWasApplied && news.sessionId == sessionId
                    }
                    .take(1)
                    .ignoreElements()
                    .doOnSubscribe {
                        pushAnalyticsFeature.accept(
                            PushAnalyticsFeature.Wish.AddPushParams(pushAnalyticParams, sessionId)
                        )
                    }
            }

    // Params are returned only when they were stored for the current session
    val validatePushParams: Map<String, String>
        get() = sessionFeature.state
            .sessionId
            ?.let { sessionId -> pushAnalyticsFeature.state.takeIf { it.sessionId == sessionId } }
            ?.nativeParams
            .orEmpty()

    private fun tryGenerateSession(): Single<String> {
        // Requests a new session and yields the id from the first ResultGenerated news; it errors
        // if that stream ends before one arrives.
        return sessionFeature.news
            .wrap()
            .ofType(SessionFeature.News.ResultGenerated::class.java)
            .map { it.sessionId }
            .firstOrError()
            .doOnSubscribe { sessionFeature.accept(SessionFeature.Wish.GenerateNewSession) }
    }
}
