/*
 * Declares what the recommendations presenter can ask of its screen. It covers title and footer
 * text given as string resources, the pager content in three forms (both lists, books only,
 * lessons only), the current page, the progress indicator and four navigation requests. The
 * interface-level AddToEndSingleStrategy applies to every method that has no annotation of its
 * own.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations

import androidx.annotation.StringRes
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.domain.model.OnboardingRecommendationsType
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.model.RecommendationsBooksViewModel
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.model.RecommendationsLessonsViewModel
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.model.RecommendationsViewModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The pages, title, footer and progress are replayed to a recreated view; moves run once.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface OnboardingRecommendationsView : MvpView {

    fun setRecommendationTitle(@StringRes titleRes: Int)

    /**
     * onClick is kept in the view state together with footerRes, so it reaches a recreated view
     * unchanged.
     */
    fun setRecommendationFooter(@StringRes footerRes: Int, onClick: () -> Unit)

    fun setViewPager(recommendations: RecommendationsViewModel)

    fun setOnlyBooksViewPager(books: List<RecommendationsBooksViewModel>)

    fun setOnlyLessonsViewPager(lessons: List<RecommendationsLessonsViewModel>)

    /**
     * Selects a page among those already set by one of the three pager methods.
     */
    fun setCurrentPage(type: OnboardingRecommendationsType)

    fun toggleProgress(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun moveToBooks()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun moveToCourses()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun moveToBook(bookId: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun moveToLesson(courseId: String, lessonId: String)
}
