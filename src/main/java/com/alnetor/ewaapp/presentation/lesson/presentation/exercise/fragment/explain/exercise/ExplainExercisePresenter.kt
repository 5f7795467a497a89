/*
 * Presenter for the explanation screen that decides whether to show the share button and the
 * one-time share hint, and logs analytics for each step. Commands go to the view through Moxy's
 * viewState, so views that attach later still receive them. Whether the hint is shown depends on
 * shared state in HintShareRule.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.exercise

import com.alnetor.commonui.moxy.BaseMoxyPresenter
import com.alnetor.ewaapp.presentation.lesson.analytics.LessonAnalytics
import com.alnetor.ewaapp.share.ShareContent
import com.alnetor.remoteconfig.ShareSource
import com.alnetor.share.analytic.ShareAnalyticParams
import com.alnetor.share.analytic.ShareSourceType
import com.alnetor.share.ui.sharehint.HintShareRule

import javax.inject.Inject

class ExplainExercisePresenter @Inject constructor(
    private val shareContent: ShareContent,
    private val analytics: LessonAnalytics,
    private val shareRule: HintShareRule
) : BaseMoxyPresenter<ExplainExerciseView>() {

    fun showShareButtonIfSupported(lessonId: String, explainId: String) {
        // When sharing is not supported for explanations, nothing is shown and no analytics are
        // logged.
        if (shareContent.isShareButtonSupported(ShareSource.EXPLANATION)) {
            val params = ShareAnalyticParams(
                explainId,
                ShareSourceType.EXPLANATION.type
            )
            viewState.showShareButton(params)
            // Runs after the button is shown, because the hint belongs to the visible button.
            onShareHintShown(lessonId)
            analytics.showShareOnExplanation(lessonId)
        }
    }

    fun trackShareTappedEvent(lessonId: String) {
        analytics.shareTappedOnExplanation(lessonId)
    }

    /**
     * Hiding the hint is logged as a share tap, separately from trackShareTappedEvent.
     */
    fun onShareHintHide(lessonId: String) {
        viewState.hideShareHint()
        analytics.shareTapped(lessonId)
    }

    private fun onShareHintShown(lessonId: String) {
        // Gates the hint to the first showing only: the flag is cleared right after, so later
        // calls skip the hint and its analytics event.
        if (shareRule.isFirstShowing()) {
            analytics.shareHintVisited(lessonId)
            viewState.showShareHint()
            shareRule.setFirstShowing(false)
        }
    }
}
