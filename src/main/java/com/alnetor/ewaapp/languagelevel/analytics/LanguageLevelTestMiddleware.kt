/*
 * Logs language level test analytics by watching the binder connections it wraps. When a
 * connection is bound, its name decides whether a screen visit is tracked. Each element that later
 * passes through is matched by type to a tap event. Both paths hand the event to the EventsLogger
 * and skip anything that matches nothing.
 */
package com.alnetor.ewaapp.languagelevel.analytics

import com.badoo.binder.Connection
import com.badoo.binder.middleware.base.Middleware
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.languagelevel.domain.entity.LanguageLevel
import com.alnetor.ewaapp.languagelevel.domain.feature.LanguageLevelFeature
import com.alnetor.ewaapp.languagelevel.ui.components.ToolbarImpl
import com.alnetor.ewaapp.languagelevel.ui.result.LanguageLevelResultFragment
import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.UserLanguageLevelFragment
import com.alnetor.ewaapp.languagelevel.ui.welcome.WelcomeFragment
import com.alnetor.extensions.empty
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.functions.Consumer

/**
 * Built through Factory, which supplies the downstream consumer; the EventsLogger comes from
 * injection.
 */
class LanguageLevelTestMiddleware<Out, In> @AssistedInject constructor(
    @Assisted consumer: Consumer<In>,
    private val eventsLogger: EventsLogger,
) : Middleware<Out, In>(consumer) {

    override fun onBind(connection: Connection<Out, In>) {
        super.onBind(connection)
        // Visit events depend only on the connection name, so they are logged once per bind rather
        // than once per element.
        val event = when (connection.name) {
            "WelcomeFragmentSkip" -> LanguageLevelTestAnalyticsEvent.Start.Visited
            "UserLanguageLevelViewStateConnection" -> LanguageLevelTestAnalyticsEvent.SelfRating.Visited
            "LanguageLevelResultViewStateConnection" -> {
                // For example, a results connection from a LanguageLevelFeature whose state has
                // lessonId abc logs TestResults.Visited(abc); any other source falls back to
                // String.empty.
                val lessonTestId =
                    (connection.from as? LanguageLevelFeature)?.state?.lessonId
                        ?: String.empty
                LanguageLevelTestAnalyticsEvent.TestResults.Visited(lessonTestId)
            }
            else -> null
        }
        event?.let {
            eventsLogger.trackEvent(it)
        }
    }

    override fun onElement(connection: Connection<Out, In>, element: In) {
        super.onElement(connection, element)
        // Elements are checked by type and the first matching branch wins; the super call above
        // runs before any logging.
        val event = when {
            element is WelcomeFragment.Command.OpenUserLanguageLevel -> {
                LanguageLevelTestAnalyticsEvent.Start.StartTapped
            }
            element is WelcomeFragment.Command.GoBack -> {
                LanguageLevelTestAnalyticsEvent.Start.BackTapped
            }
            element is UserLanguageLevelFragment.Command.GoBack -> {
                LanguageLevelTestAnalyticsEvent.SelfRating.BackTapped
            }
            element is UserLanguageLevelFragment.Command.OpenLessonScreen -> {
                LanguageLevelTestAnalyticsEvent.SelfRating.LevelTapped(
                    element.lessonId,
                    element.languageLevel.toAnalyticsString()
                )
            }
            element is LanguageLevelResultFragment.UiEvent.StartLearningClicked -> {
                LanguageLevelTestAnalyticsEvent.TestResults.StartLearningTapped(
                    element.lessonTestId
                )
            }
            element is ToolbarImpl.UiEvent.SkipButtonClicked -> {
                // The toolbar skip event is counted only on the welcome connection, so the same
                // event on other screens is not logged.
                if (connection.name == "WelcomeFragmentSkip") {
                    LanguageLevelTestAnalyticsEvent.Start.SkipTapped
                } else null
            }
            else -> null
        }

        event?.let {
            eventsLogger.trackEvent(it)
        }
    }

    /**
     * Maps each level to its analytics text, for example MIDDLE to intermediate; the when has no
     * else branch, so a new enum value will not compile until it is mapped here.
     */
    private fun LanguageLevel.toAnalyticsString(): String {
        return when(this) {
            LanguageLevel.KNOW_NOTHING -> "know_nothing"
            LanguageLevel.LOW -> "initial"
            LanguageLevel.MIDDLE -> "intermediate"
            LanguageLevel.HIGH -> "advanced"
        }
    }

    @AssistedFactory
    interface Factory<Out, In> {
        fun create(consumer: Consumer<In>): LanguageLevelTestMiddleware<Out, In>
    }
}
