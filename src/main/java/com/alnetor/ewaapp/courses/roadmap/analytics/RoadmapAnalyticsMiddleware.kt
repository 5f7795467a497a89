/*
 * Watches the elements passing through a binder connection and turns the ones it recognises into
 * analytics events for EventsLogger. Plain RoadmapFeature wishes are matched directly. Action and
 * effect pairs arrive as triples and are matched together, so that an event is logged only when a
 * given action produced a given effect. Binding a RoadmapFeature to a RoadmapFragment logs a
 * visit. At construction it also hands DeeplinkManager a callback that writes course-related URL
 * schemes to Timber.
 */
package com.alnetor.ewaapp.courses.roadmap.analytics

import com.badoo.binder.Connection
import com.badoo.binder.middleware.base.Middleware
import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.deeplinks_domain.UrlScheme
import com.alnetor.deeplinks_domain.deeplinkurls.CourseDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.CourseLessonDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.CoursesDeepLinkUrl
import com.alnetor.ewa_core.network.NetworkException
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.courses.roadmap.domain.feature.RoadmapFeature
import com.alnetor.ewaapp.courses.roadmap.ui.RoadmapFragment
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * The consumer is supplied through Factory.create, while DeeplinkManager and EventsLogger come
 * from the Dagger graph.
 */
class RoadmapAnalyticsMiddleware<Out : Any, In : Any> @AssistedInject constructor(
    @Assisted consumer: Consumer<In>,
    deeplinkManager: DeeplinkManager,
    private val eventsLogger: EventsLogger
) : Middleware<Out, In>(consumer) {

    init {
        // This runs once per instance and registers logUrlScheme for exactly three course deeplink
        // URL classes.
        deeplinkManager.registerCallback(
            this::logUrlScheme,
            CourseDeepLinkUrl::class.java,
            CourseLessonDeepLinkUrl::class.java,
            CoursesDeepLinkUrl::class.java
        )
    }

    override fun onBind(connection: Connection<Out, In>) {
        super.onBind(connection)
        // Only a connection from the feature to the fragment counts as a visit, so any other
        // binding through this middleware logs nothing.
        if (connection.from is RoadmapFeature && connection.to is RoadmapFragment) {
            eventsLogger.trackEvent(RoadmapAnalyticsEvent.Roadmap.Visited(""))
        }
    }

    override fun onElement(connection: Connection<Out, In>, element: In) {
        // The base handling runs before any event is chosen, and the choice of event never changes
        // what the element is.
        super.onElement(connection, element)
        // Shapes are tried in order and the first match wins. A Retry wish gives RetryTapped. A
        // FindLastActiveLesson wish with a courseId gives Topic.LearnTapped for that course, and
        // one without a courseId gives Roadmap.LearnTapped.
        val eventToLog = when (element) {
            is Pair<*, *> -> {
                // Pairs are unpacked but never produce an event.
                val (wish, effect) = element
                null
            }
            is Triple<*, *, *> -> {
                // The first slot of the triple is ignored; the action is in the second slot and
                // the effect in the third.
                val (_, wish, effect) = element
                when {
                    // Because && binds tighter than ||, the error branch reads as "(Execute
                    // carrying Retry, or LoadRoadmap) and ErrorOccurred". Both a first load and a
                    // retry that fail are therefore logged as LoadError.
                    wish is RoadmapFeature.Action.LoadRoadmap &&
                            effect is RoadmapFeature.Effect.RoadmapLoaded -> RoadmapAnalyticsEvent.Roadmap.Loaded
                    (wish is RoadmapFeature.Action.Execute && wish.wish is RoadmapFeature.Wish.Retry || wish is RoadmapFeature.Action.LoadRoadmap) &&
                            effect is RoadmapFeature.Effect.ErrorOccurred -> RoadmapAnalyticsEvent.Roadmap.LoadError(
                        getErrorCode(effect.error),
                        getErrorMessage(effect.error)
                    )
                    // A ToggledCourse wish is logged only when its effect is ExpandCourse, so any
                    // other effect from the same toggle logs nothing.
                    wish is RoadmapFeature.Action.Execute && wish.wish is RoadmapFeature.Wish.ToggledCourse &&
                            effect is RoadmapFeature.Effect.ExpandCourse -> RoadmapAnalyticsEvent.Roadmap.TopicTapped(
                        effect.course.id
                    )
                    wish is RoadmapFeature.Action.Execute && wish.wish is RoadmapFeature.Wish.ActivateLesson &&
                            effect is RoadmapFeature.Effect.LessonActivated -> RoadmapAnalyticsEvent.Topic.LessonTapped(
                        effect.lesson.id,
                        effect.lesson.isFree
                    )
                    // Finishing every lesson in a course is detected through FindActiveCourse, and
                    // the finished course's id is recorded.
                    wish is RoadmapFeature.Action.FindActiveCourse &&
                            effect is RoadmapFeature.Effect.AllLessonsInCourseFinished
                    -> RoadmapAnalyticsEvent.Topic.Finished(effect.course.id)
                    else -> null
                }
            }
            is RoadmapFeature.Wish.Retry -> RoadmapAnalyticsEvent.Roadmap.RetryTapped
            is RoadmapFeature.Wish.FindLastActiveLesson ->
                if (element.courseId != null) RoadmapAnalyticsEvent.Topic.LearnTapped(element.courseId)
                else RoadmapAnalyticsEvent.Roadmap.LearnTapped
            else -> null
        }

        // A null result means the element matched no pattern.
        if (eventToLog != null) {
            eventsLogger.trackEvent(eventToLog)
        }
    }

    /**
     * Only ApiNetworkException yields a code, and its id wins over its HTTP code. For example, id
     * null with code 404 gives 404.0, while any other throwable gives null.
     */
    private fun getErrorCode(throwable: Throwable): Double? =
        (throwable as? NetworkException.ApiNetworkException)
            ?.let { exception ->
                exception.id ?: exception.code.toDouble()
            }

    /**
     * A null or blank message falls back to the class's simple name. For example, an IOException
     * whose message is "  " reports "IOException".
     */
    private fun getErrorMessage(throwable: Throwable): String =
        throwable.message?.takeIf { it.isNotBlank() }
            ?: throwable::class.java.simpleName

    private fun logUrlScheme(urlScheme: UrlScheme) {
        // Each scheme is logged at error level through its toString.
        Timber.e(urlScheme.toString())
    }

    @AssistedFactory
    interface Factory<Out : Any, In : Any> {
        /**
         * Both type parameters are fixed by the caller, and they must match the connection this
         * middleware is attached to.
         */
        fun create(consumer: Consumer<In>): RoadmapAnalyticsMiddleware<Out, In>
    }
}
