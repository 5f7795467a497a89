/*
 * Maps each survey feature state to the fragment's view state as a binder connector, turning every
 * emitted state into a list of rows and a send-button flag. Question keys are resolved to text
 * through the localized-string provider, and grades and feedback text come from the state's
 * answers. Until a survey is present, a single progress row is shown.
 */
package com.alnetor.survey.ui.transformer

import com.badoo.binder.connector.Connector
import com.alnetor.dagger2.PerScreen
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.extensions.wrap
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.adapter.models.ProgressAdapterItem
import com.alnetor.survey.domain.entity.QuestionGrade
import com.alnetor.survey.domain.entity.SurveyAnswer
import com.alnetor.survey.domain.feature.ConcreteSurveyFeature
import com.alnetor.survey.ui.SurveyFragment
import com.alnetor.survey.ui.adapter.models.FeedbackAdapterItem
import com.alnetor.survey.ui.adapter.models.QuestionAdapterItem
import io.reactivex.ObservableSource
import javax.inject.Inject

@PerScreen
class SurveyTransformer @Inject constructor(
    private val l10ResourcesProvider: L10nResourcesOverall
) : Connector<ConcreteSurveyFeature.State, SurveyFragment.ViewState> {

    /**
     * Each emitted state produces one view state, and the rows and button visibility are derived
     * separately from that same state.
     */
    override fun invoke(states: ObservableSource<out ConcreteSurveyFeature.State>): ObservableSource<SurveyFragment.ViewState> =
        states.wrap()
            .map { state ->
                SurveyFragment.ViewState(
                    items = createItems(state),
                    isSendButtonVisible = isSendButtonVisible(state)
                )
            }

    /**
     * Builds the rows in order: either a lone progress row, or one question row per key followed
     * by at most one feedback row.
     */
    private fun createItems(state: ConcreteSurveyFeature.State): List<IListItem> {
        val result = mutableListOf<IListItem>()
        val survey = state.survey
        if (survey == null) {
            result.add(ProgressAdapterItem)
            return result
        }
        // Each question key is both the row id and the resource name. A key with no matching
        // answer, or whose answer is not a QuestionWithGrade, gets UNKNOWN.
        survey.questions.forEach { question ->
            val string = l10ResourcesProvider.getStringByName(question, "com.alnetor.ewaapp")
            result.add(
                QuestionAdapterItem(
                    id = question,
                    question = string.orEmpty(),
                    grade = state.answers.find { it.id == question }
                        .let { it as? SurveyAnswer.QuestionWithGrade }
                        ?.questionGrade ?: QuestionGrade.UNKNOWN
                )
            )
        }
        // A missing placeholder key or a hidden field drops the feedback row, but the question
        // rows are still returned.
        if (survey.feedbackFieldPlaceholder == null || !survey.displayFeedbackField) return result
        // With a single question, the feedback field appears only once that question has been graded
        if (survey.questions.size > 1 ||
            (survey.questions.size == 1 && (state.answers.firstOrNull()
                .let { it as? SurveyAnswer.QuestionWithGrade }
                ?.questionGrade ?: QuestionGrade.UNKNOWN) != QuestionGrade.UNKNOWN)
        ) {
            // The placeholder key is resolved to the hint text and also reused as the row id. The
            // first Feedback answer, if any, supplies the current text.
            val feedbackPlaceholder =
                l10ResourcesProvider.getStringByName(survey.feedbackFieldPlaceholder!!, "com.alnetor.ewaapp")
            result += FeedbackAdapterItem(
                id = survey.feedbackFieldPlaceholder!!,
                feedback = (state.answers.find { it is SurveyAnswer.Feedback } as? SurveyAnswer.Feedback?)?.feedback,
                feedbackHint = feedbackPlaceholder.orEmpty()
            )
        }
        return result
    }

    /**
     * Follows the feedback-row rule but does not check the placeholder. For example, one question
     * with no answers gives false, one graded answer gives true, and two questions give true
     * regardless of answers.
     */
    private fun isSendButtonVisible(state: ConcreteSurveyFeature.State): Boolean {
        val survey = state.survey ?: return false
        if (!survey.displayFeedbackField) return false
        if (survey.questions.size > 1) return true
        if (survey.questions.size == 1 &&
            (state.answers.firstOrNull().let { it as? SurveyAnswer.QuestionWithGrade }
                ?.questionGrade ?: QuestionGrade.UNKNOWN) != QuestionGrade.UNKNOWN
        ) return true
        // Reached with an empty question list or an ungraded single question.
        return false
    }
}
