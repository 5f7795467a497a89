/*
 * Wires the survey screen so that SurveyFeature state supplies ConcreteSurveyFeature with the
 * survey for its current place, ConcreteSurveyFeature state is rendered through the transformer,
 * and fragment UI events become wishes or close commands. Close commands from UI events and from
 * answer news all go through one subject, which is throttled before it reaches the fragment.
 * setupConnections registers analytics middleware in a global list and clear removes it, so the
 * two calls must stay paired.
 */
package com.alnetor.survey.ui

import com.badoo.binder.connector.Connector
import com.badoo.binder.middleware.config.MiddlewareConfiguration
import com.badoo.binder.middleware.config.Middlewares
import com.badoo.binder.using
import com.badoo.mvicore.extension.asConsumer
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.arch.wrappingconditions.ByPackageWrappingCondition
import com.alnetor.dagger2.PerScreen
import com.alnetor.extensions.wrap
import com.alnetor.survey.analytics.SurveyAnalyticsMiddleware
import com.alnetor.survey.domain.entity.SurveyAnswer
import com.alnetor.survey.domain.feature.ConcreteSurveyFeature
import com.alnetor.survey.domain.feature.SurveyFeature
import com.alnetor.survey.ui.transformer.SurveyTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@PerScreen
class SurveyBindings @Inject constructor(
    private val transformer: SurveyTransformer,
    private val surveyFeature: SurveyFeature,
    val concreteSurveyFeature: ConcreteSurveyFeature,
    private val middlewareFactory: SurveyAnalyticsMiddleware.Factory<Any, Any>
) : FragmentBindings<SurveyFragment>() {

    /**
     * Attaches analytics middleware built by the factory to the consumers that a package-based
     * condition on "com.alnetor.survey" selects.
     */
    private val analyticsMiddlewareConfiguration = MiddlewareConfiguration(
        ByPackageWrappingCondition("com.alnetor.survey"),
        listOf { consumer: Consumer<Any> -> middlewareFactory.create(consumer) }
    )

    override fun setupConnections(lifecycleOwner: SurveyFragment) {
        // The configuration list is global, so each setup without a matching clear would leave
        // another copy registered.
        Middlewares.configurations += analyticsMiddlewareConfiguration
        // Each SurveyFeature state emits SaveSurvey with the survey found under the concrete
        // feature's current surveyInPlace, or null if the settings, the map or the key is missing.
        createDestroyBinder.bind(
            surveyFeature to concreteSurveyFeature using object : Connector<SurveyFeature.State, ConcreteSurveyFeature.Wish> {
                override fun invoke(states: ObservableSource<out SurveyFeature.State>): ObservableSource<ConcreteSurveyFeature.Wish> =
                    states.wrap().map<ConcreteSurveyFeature.Wish> {
                        ConcreteSurveyFeature.Wish.SaveSurvey(
                            it.surveySettings?.surveys?.get(concreteSurveyFeature.state.surveyInPlace)
                        )
                    }
            }
        )
        viewBinder.bind(concreteSurveyFeature to lifecycleOwner using transformer)
        // Only grade and feedback events become wishes. Other events map to null, so no wish is
        // sent.
        viewBinder.bind(
            lifecycleOwner to concreteSurveyFeature using { event: SurveyFragment.UiEvent ->
                when (event) {
                    is SurveyFragment.UiEvent.QuestionGradeSelected -> ConcreteSurveyFeature.Wish.ChangeGradeForQuestion(event.id, event.grade)
                    is SurveyFragment.UiEvent.FeedbackChanged -> ConcreteSurveyFeature.Wish.ChangeUserFeedback(event.id, event.feedback)
                    else -> null
                }
            }
        )
        // Collects close commands from UI events and from answer news. throttleFirst passes only
        // the first command in each 500 ms window, so a SendFeedback close followed 100 ms later
        // by an auto-close reaches the fragment once.
        val commands = PublishSubject.create<SurveyFragment.Command>()
        viewBinder.bind(
            commands.throttleFirst(
                500,
                TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread()
            ) to lifecycleOwner.commandsConsumer
        )
        viewBinder.bind(
            lifecycleOwner to commands.asConsumer() using { event: SurveyFragment.UiEvent ->
                when (event) {
                    is SurveyFragment.UiEvent.SendFeedback -> {
                        // Takes the first Feedback answer from the current state. The nullable
                        // cast yields null when there is none.
                        SurveyFragment.Command.Close(
                            concreteSurveyFeature.state.answers.firstOrNull { it is SurveyAnswer.Feedback } as SurveyAnswer.Feedback?
                        )
                    }
                    is SurveyFragment.UiEvent.CloseClicked -> {
                        SurveyFragment.Command.Close(null)
                    }
                    else -> null
                }
            }
        )

        // Each AnswerReceived is delayed 100 ms on the main thread, and then the state at that
        // moment is checked.
        viewBinder.bind(
            concreteSurveyFeature.news to commands.asConsumer() using object : Connector<ConcreteSurveyFeature.News, SurveyFragment.Command> {
                override fun invoke(news: ObservableSource<out ConcreteSurveyFeature.News>): ObservableSource<SurveyFragment.Command> =
                    news.wrap().ofType(ConcreteSurveyFeature.News.AnswerReceived::class.java)
                        .delay(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .flatMap<SurveyFragment.Command> {
                            // Example: one question with displayFeedbackField false, or with a
                            // null placeholder, gives Close(null). Two questions give no command.
                            val survey = concreteSurveyFeature.state.survey
                            // A survey with a single question and no feedback field closes right after the answer
                            val command: SurveyFragment.Command? =
                                if (survey != null &&
                                    (!survey.displayFeedbackField || survey.feedbackFieldPlaceholder == null) &&
                                    survey.questions.size == 1
                                ) SurveyFragment.Command.Close(null) else null
                            // An empty source means flatMap emits nothing when the survey stays
                            // open.
                            command?.let { Observable.just(it) } ?: Observable.empty()
                        }
            }
        )
    }


    /**
     * Reverses the setup by removing the global middleware configuration and disposing the
     * concrete feature.
     */
    override fun clear() {
        Middlewares.configurations -= analyticsMiddlewareConfiguration
        concreteSurveyFeature.dispose()

    }
}
