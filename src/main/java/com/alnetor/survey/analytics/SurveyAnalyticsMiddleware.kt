/*
 * Sees each element sent over a Binder connection and logs a survey analytics event for three
 * element types. It then passes the element on through super.onElement. Instances come from the
 * assisted Factory: the caller supplies the consumer and Dagger injects the event logger.
 */
package com.alnetor.survey.analytics

import com.badoo.binder.Connection
import com.badoo.binder.middleware.base.Middleware
import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.survey.domain.entity.QuestionGrade
import com.alnetor.survey.domain.feature.ConcreteSurveyFeature
import com.alnetor.survey.ui.SurveyFragment
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.functions.Consumer

class SurveyAnalyticsMiddleware<Out, In: Any> @AssistedInject constructor(
    @Assisted consumer: Consumer<In>,
    private val eventsLogger: EventLoggerOverall
) : Middleware<Out, In>(consumer) {
    override fun onElement(connection: Connection<Out, In>, element: In) {
        when (element) {
            is ConcreteSurveyFeature.Wish.SaveSurvey -> {
                val survey = element.survey
                // A SaveSurvey wish with no survey logs nothing.
                if (survey != null) eventsLogger.trackEvent(SurveyAnalyticsEvent.Visited(survey.id))
            }
            is ConcreteSurveyFeature.Wish.ChangeGradeForQuestion -> {
                // The target feature's state is read before the wish is forwarded below, so this
                // is the survey as it stood before the grade change is handled.
                val feature = connection.to
                if (feature is ConcreteSurveyFeature) {
                    val survey = feature.state.survey
                    // Looks for element.id among the survey's questions. If no survey is loaded or
                    // the id is absent, no event is logged.
                    val questionId = survey?.questions?.find { it == element.id }
                    if (survey != null && questionId != null) {
                        eventsLogger.trackEvent(
                            SurveyAnalyticsEvent.RatingTapped(survey.id, questionId, element.questionGrade.toRating())
                        )
                    }
                }
            }
            is SurveyFragment.Command.Close -> {
                val feedback = element.feedback
                if (feedback != null) {
                    eventsLogger.trackEvent(
                        SurveyAnalyticsEvent.SendTapped(feedback.npsId, feedback.id, feedback.feedback)
                    )
                }
            }
        }

        // Reached after any logging for every element type, so elements that match no branch pass
        // straight through.
        super.onElement(connection, element)
    }

    private fun QuestionGrade.toRating(): Int {
        return when(this) {
            QuestionGrade.ONE -> 1
            QuestionGrade.TWO -> 2
            QuestionGrade.THREE -> 3
            QuestionGrade.FOUR -> 4
            QuestionGrade.FIVE -> 5
            // UNKNOWN maps to -1, which keeps the rating an Int outside the 1..5 range.
            QuestionGrade.UNKNOWN -> -1
        }
    }

    @AssistedFactory
    interface Factory<Out, In: Any> {
        fun create(consumer: Consumer<In>): SurveyAnalyticsMiddleware<Out, In>
    }
}
