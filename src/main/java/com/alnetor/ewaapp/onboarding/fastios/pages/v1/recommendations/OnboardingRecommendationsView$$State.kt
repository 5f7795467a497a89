/*
 * Stands between the presenter and the attached views of the recommendations screen. Each view
 * call is wrapped in a command object that keeps its arguments. Every method then follows the same
 * order: viewCommands.beforeApply, return if no view is attached, forward the call to each view,
 * then viewCommands.afterApply. The strategy class named in each command decides what the queue
 * keeps for a view that attaches later. The set and toggle commands use AddToEndSingleStrategy and
 * the four move commands use OneExecutionStateStrategy.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations

import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.domain.model.OnboardingRecommendationsType
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.model.RecommendationsBooksViewModel
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.model.RecommendationsLessonsViewModel
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.model.RecommendationsViewModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `OnboardingRecommendationsView$$State` : MvpViewState<OnboardingRecommendationsView>(), OnboardingRecommendationsView {

    /**
     * beforeApply comes before the hasNotView check, so a command sent while no view is attached
     * still reaches the queue. The early return skips both the forwarding and afterApply.
     */
    override fun setRecommendationTitle(titleRes: Int) {
        val command = SetRecommendationTitleCommand(titleRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setRecommendationTitle(titleRes) }
        viewCommands.afterApply(command)
    }

    /**
     * Stores titleRes so the same call can be applied again to a view that attaches later.
     */
    inner class SetRecommendationTitleCommand internal constructor(@JvmField val titleRes: Int) :
        ViewCommand<OnboardingRecommendationsView>("setRecommendationTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnboardingRecommendationsView) = mvpView.setRecommendationTitle(titleRes)
    }

    override fun setRecommendationFooter(footerRes: Int, onClick: () -> Unit) {
        val command = SetRecommendationFooterCommand(footerRes, onClick)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setRecommendationFooter(footerRes, onClick) }
        viewCommands.afterApply(command)
    }

    /**
     * Stores the click lambda itself, so a replay registers the same callback, together with
     * whatever it captured, on the new footer.
     */
    inner class SetRecommendationFooterCommand internal constructor(@JvmField val footerRes: Int, @JvmField val onClick: () -> Unit) :
        ViewCommand<OnboardingRecommendationsView>("setRecommendationFooter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnboardingRecommendationsView) = mvpView.setRecommendationFooter(footerRes, onClick)
    }

    /**
     * Under AddToEndSingleStrategy a newer pager command replaces an older one of the same type.
     */
    override fun setViewPager(recommendations: RecommendationsViewModel) {
        val command = SetViewPagerCommand(recommendations)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setViewPager(recommendations) }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the whole RecommendationsViewModel, and the view rebuilds its pages from its books and
     * lessons lists.
     */
    inner class SetViewPagerCommand internal constructor(@JvmField val recommendations: RecommendationsViewModel) :
        ViewCommand<OnboardingRecommendationsView>("setViewPager", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnboardingRecommendationsView) = mvpView.setViewPager(recommendations)
    }

    /**
     * This command and the other two pager commands are separate types, so none of them replaces
     * the others in the queue. If more than one is kept, they are applied in queue order and the
     * last one sets the pages.
     */
    override fun setOnlyBooksViewPager(books: List<RecommendationsBooksViewModel>) {
        val command = SetOnlyBooksViewPagerCommand(books)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setOnlyBooksViewPager(books) }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps only the books list. The view pairs it with an empty lessons list.
     */
    inner class SetOnlyBooksViewPagerCommand internal constructor(@JvmField val books: List<RecommendationsBooksViewModel>) :
        ViewCommand<OnboardingRecommendationsView>("setOnlyBooksViewPager", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnboardingRecommendationsView) = mvpView.setOnlyBooksViewPager(books)
    }

    override fun setOnlyLessonsViewPager(lessons: List<RecommendationsLessonsViewModel>) {
        val command = SetOnlyLessonsViewPagerCommand(lessons)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setOnlyLessonsViewPager(lessons) }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps only the lessons list. The view pairs it with an empty books list.
     */
    inner class SetOnlyLessonsViewPagerCommand internal constructor(@JvmField val lessons: List<RecommendationsLessonsViewModel>) :
        ViewCommand<OnboardingRecommendationsView>("setOnlyLessonsViewPager", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnboardingRecommendationsView) = mvpView.setOnlyLessonsViewPager(lessons)
    }

    /**
     * The view looks the type up in the pages set by an earlier pager command. Without one it
     * falls back to position 0.
     */
    override fun setCurrentPage(type: OnboardingRecommendationsType) {
        val command = SetCurrentPageCommand(type)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setCurrentPage(type) }
        viewCommands.afterApply(command)
    }

    /**
     * The type is kept so that a replay selects the same page again.
     */
    inner class SetCurrentPageCommand internal constructor(@JvmField val type: OnboardingRecommendationsType) :
        ViewCommand<OnboardingRecommendationsView>("setCurrentPage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnboardingRecommendationsView) = mvpView.setCurrentPage(type)
    }

    /**
     * Only the last show value matters to a replayed view, because a newer progress command
     * replaces an older one.
     */
    override fun toggleProgress(show: Boolean) {
        val command = ToggleProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.toggleProgress(show) }
        viewCommands.afterApply(command)
    }

    inner class ToggleProgressCommand internal constructor(@JvmField val show: Boolean) :
        ViewCommand<OnboardingRecommendationsView>("toggleProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnboardingRecommendationsView) = mvpView.toggleProgress(show)
    }

    override fun moveToBooks() {
        // This command has no arguments. Under OneExecutionStateStrategy it runs once and is not
        // replayed afterwards.
        val command = MoveToBooksCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.moveToBooks() }
        viewCommands.afterApply(command)
    }

    inner class MoveToBooksCommand internal constructor() :
        ViewCommand<OnboardingRecommendationsView>("moveToBooks", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnboardingRecommendationsView) = mvpView.moveToBooks()
    }

    override fun moveToCourses() {
        // Like moveToBooks, this navigation request runs once.
        val command = MoveToCoursesCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.moveToCourses() }
        viewCommands.afterApply(command)
    }

    inner class MoveToCoursesCommand internal constructor() :
        ViewCommand<OnboardingRecommendationsView>("moveToCourses", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnboardingRecommendationsView) = mvpView.moveToCourses()
    }

    override fun moveToBook(bookId: String) {
        val command = MoveToBookCommand(bookId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.moveToBook(bookId) }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps bookId until the command is applied to a view.
     */
    inner class MoveToBookCommand internal constructor(@JvmField val bookId: String) :
        ViewCommand<OnboardingRecommendationsView>("moveToBook", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnboardingRecommendationsView) = mvpView.moveToBook(bookId)
    }

    override fun moveToLesson(courseId: String, lessonId: String) {
        val command = MoveToLessonCommand(courseId, lessonId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.moveToLesson(courseId, lessonId) }
        viewCommands.afterApply(command)
    }

    /**
     * Both ids are kept, courseId first, matching the order moveToLesson expects.
     */
    inner class MoveToLessonCommand internal constructor(@JvmField val courseId: String, @JvmField val lessonId: String) :
        ViewCommand<OnboardingRecommendationsView>("moveToLesson", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnboardingRecommendationsView) = mvpView.moveToLesson(courseId, lessonId)
    }
}
