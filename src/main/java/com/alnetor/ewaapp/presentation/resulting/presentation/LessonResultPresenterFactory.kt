/*
 * Builds the presenter for the lesson results screen, choosing its implementation from the current
 * user's subscription. The factory's injected dependencies are passed straight into whichever
 * presenter it constructs, so both presenters share the same repositories, analytics and
 * connectivity objects.
 */
package com.alnetor.ewaapp.presentation.resulting.presentation

import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository
import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.presentation.lesson.analytics.LessonAnalytics
import com.alnetor.ewaapp.presentation.resulting.NextLessonProvider
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.utils.InternetState
import javax.inject.Inject

/**
 * The SaleInteractor is held here only for the non-premium branch; the premium presenter never
 * receives it.
 */
class LessonResultPresenterFactory @Inject constructor(
    private val userInteractor: UserInteractor,
    private val coursesRepository: CommonCoursesRepository,
    private val saleInteractor: SaleInteractor,
    private val lessonAnalytics: LessonAnalytics,
    private val lessonWordsRepository: LessonWordsRepository,
    private val internetState: InternetState,
    private val nextLessonProvider: NextLessonProvider,
    private val courseProgressRepository: CourseProgressRepository
) {
    /**
     * The subscription is checked on each call rather than once at injection, so each new
     * presenter follows the user's current plan.
     */
    fun create(): LessonResultsPresenter {

        // Only an exact PREMIUM match picks the premium presenter; any other value, including
        // null, falls to the non-premium branch.
        return if (SubscriptionType.PREMIUM == userInteractor.getUser().subscription) {
            LessonResultsPresenterPremiumImpl(
                coursesRepository,
                userInteractor,
                lessonAnalytics,
                lessonWordsRepository,
                internetState,
                nextLessonProvider,
                courseProgressRepository
            )
        } else {
            // Argument order differs from the premium constructor: saleInteractor is second and
            // userInteractor third.
            LessonResultsPresenterNonPremiumImpl(
                coursesRepository,
                saleInteractor,
                userInteractor,
                lessonAnalytics,
                lessonWordsRepository,
                internetState,
                nextLessonProvider,
                courseProgressRepository
            )
        }
    }
}
