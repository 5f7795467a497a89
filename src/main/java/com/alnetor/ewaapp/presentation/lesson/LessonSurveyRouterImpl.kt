/*
 * Decides what, if anything, to show after a lesson: a rate-app dialog takes priority, and only
 * when it cannot be shown is the survey manager asked whether a survey fits this point, in which
 * case the survey fragment is added over the activity content. The dialog or fragment is shown
 * only once the returned Completable is subscribed, and the flow completes without showing
 * anything when the fragment manager has already saved its state.
 */
package com.alnetor.ewaapp.presentation.lesson

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.alnetor.ewaapp.rate.RateAppController
import com.alnetor.ewaapp.rate.RateVariant
import com.alnetor.survey_core.SurveyManager
import com.alnetor.survey_core.entity.SurveyInPlace
import com.github.terrakok.cicerone.androidx.FragmentScreen
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class LessonSurveyRouterImpl @Inject constructor(
    private val rateAppController: RateAppController,
    private val surveyManager: SurveyManager,
    private val surveyScreenFactory: (SurveyInPlace) -> FragmentScreen
): LessonSurveyRouter {

    override fun showSurvey(fragmentManager: FragmentManager, isLastLesson: Boolean): Completable {
        // Checked at call time: a fragment transaction committed after state is saved throws, so
        // the whole flow is skipped.
        if (fragmentManager.isStateSaved) {
            return Completable.complete()
        }

        return rateAppController.canShowRate(RateVariant.LESSON_RESULT).flatMapCompletable { canShowRate ->
            if (canShowRate) {
                Completable.fromAction {
                    rateAppController.showRateDialog(
                        fragmentManager = fragmentManager,
                        rateVariant = RateVariant.LESSON_RESULT
                    )
                }
            } else {
                // The last lesson maps to the after-course survey, any other to the after-lesson
                // one; for example isLastLesson = false yields SHOW_AFTER_LESSON.
                val surveyInPlace = when {
                    isLastLesson -> SurveyInPlace.SHOW_AFTER_COURSE
                    else -> SurveyInPlace.SHOW_AFTER_LESSON
                }
                // A false answer is filtered out, so the chain completes empty; the transaction is
                // moved to the main thread, and onErrorComplete turns any failure in this branch
                // into normal completion, unlike the rate branch, whose errors reach the caller.
                surveyManager
                    .canShowSurvey(surveyInPlace)
                    .filter { canShowSurvey -> canShowSurvey }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess {
                        fragmentManager.commit {
                            val fragment =
                                surveyScreenFactory
                                    .invoke(surveyInPlace)
                                    .createFragment(fragmentManager.fragmentFactory)

                            // Added over android.R.id.content rather than replacing it, with no
                            // tag, and put on the back stack under its class name so Back removes
                            // it.
                            add(
                                android.R.id.content,
                                fragment,
                                null
                            )

                            addToBackStack(fragment::class.java.name)
                        }
                    }
                    .ignoreElement()
                    .onErrorComplete()
            }
        }
    }
}
