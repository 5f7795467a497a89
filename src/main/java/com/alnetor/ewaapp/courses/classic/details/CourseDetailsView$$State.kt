/*
 * Stands in for CourseDetailsView under Moxy, so a presenter can call the view while no real view
 * is attached. Each override wraps its arguments in a matching ViewCommand subclass and passes it
 * to viewCommands.beforeApply. If any view is attached, it then calls the same method on every
 * attached view and finishes with viewCommands.afterApply. Every command uses
 * OneExecutionStateStrategy, which queues the command in beforeApply and removes it in afterApply.
 * A call made with no view attached therefore stays queued, is replayed once through apply when a
 * view attaches, and is not repeated on later attaches.
 */
package com.alnetor.ewaapp.courses.classic.details

import com.alnetor.recyclerview.IListItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements every CourseDetailsView method. views, holding the attached views, and viewCommands,
 * the pending command queue, come from MvpViewState.
 */
class `CourseDetailsView$$State` : MvpViewState<CourseDetailsView>(), CourseDetailsView {

    /**
     * Keeps all three arguments, so a view that attaches after the call still gets the same
     * showCourseDetails through apply.
     */
    inner class ShowCourseDetailsCommand(
        val lessonsSize: Int,
        val title: String,
        val lastLessonPosition: Int
    ) : ViewCommand<CourseDetailsView>("showCourseDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseDetailsView) {
            mvpView.showCourseDetails(lessonsSize, title, lastLessonPosition)
        }
    }

    override fun showCourseDetails(lessonsSize: Int, title: String, lastLessonPosition: Int) {
        val command = ShowCourseDetailsCommand(lessonsSize, title, lastLessonPosition)
        // beforeApply runs before the attach check so the command is queued even with no view;
        // otherwise calls made while detached would be lost.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here and the command stays queued for replay.
        if (hasNotView()) {
            return
        }

        views.forEach { it.showCourseDetails(lessonsSize, title, lastLessonPosition) }

        // afterApply removes the command once every attached view got it, so the next attach does
        // not deliver it again.
        viewCommands.afterApply(command)
    }

    /**
     * The list reference passed in is stored as is, and that same reference is what a later replay
     * hands to the view.
     */
    inner class ShowUpdatedCourseDetailsCommand(
        val lessons: List<IListItem>
    ) : ViewCommand<CourseDetailsView>("showUpdatedCourseDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseDetailsView) {
            mvpView.showUpdatedCourseDetails(lessons)
        }
    }

    /**
     * An empty lessons list is forwarded and queued like any other.
     */
    override fun showUpdatedCourseDetails(lessons: List<IListItem>) {
        val command = ShowUpdatedCourseDetailsCommand(lessons)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showUpdatedCourseDetails(lessons) }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val messageResId: Int) :
        ViewCommand<CourseDetailsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseDetailsView) {
            mvpView.showError(messageResId)
        }
    }

    /**
     * Only an Int resource id is carried, and it is passed on without any check.
     */
    override fun showError(messageResId: Int) {
        val command = ShowErrorCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showError(messageResId) }

        viewCommands.afterApply(command)
    }

    inner class ShowNotSupportCourseErrorCommand(val messageResId: Int) :
        ViewCommand<CourseDetailsView>("showNotSupportCourseError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseDetailsView) {
            mvpView.showNotSupportCourseError(messageResId)
        }
    }

    override fun showNotSupportCourseError(messageResId: Int) {
        val command = ShowNotSupportCourseErrorCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showNotSupportCourseError(messageResId) }

        viewCommands.afterApply(command)
    }

    inner class DisableViewsCommand : ViewCommand<CourseDetailsView>("disableViews", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseDetailsView) {
            mvpView.disableViews()
        }
    }

    /**
     * disableViews and enableViews are separate commands, and this strategy never replaces earlier
     * ones.
     */
    override fun disableViews() {
        val command = DisableViewsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.disableViews() }

        viewCommands.afterApply(command)
    }

    inner class EnableViewsCommand : ViewCommand<CourseDetailsView>("enableViews", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseDetailsView) {
            mvpView.enableViews()
        }
    }

    /**
     * If disableViews and then enableViews are called while detached, both replay in call order,
     * so enableViews takes effect last.
     */
    override fun enableViews() {
        val command = EnableViewsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.enableViews() }

        viewCommands.afterApply(command)
    }

    inner class ShowAdChooseDialogCommand : ViewCommand<CourseDetailsView>("showAdChooseDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseDetailsView) {
            mvpView.showAdChooseDialog()
        }
    }

    /**
     * Each call builds a new command, so two calls made while detached replay as two separate
     * calls.
     */
    override fun showAdChooseDialog() {
        val command = ShowAdChooseDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showAdChooseDialog() }

        viewCommands.afterApply(command)
    }

    /**
     * The verification string is stored unchanged and replayed exactly as given.
     */
    inner class WatchAdCommand(val verificationParam: String) : ViewCommand<CourseDetailsView>("watchAd", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseDetailsView) {
            mvpView.watchAd(verificationParam)
        }
    }

    override fun watchAd(verificationParam: String) {
        val command = WatchAdCommand(verificationParam)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.watchAd(verificationParam) }

        viewCommands.afterApply(command)
    }

    /**
     * Here the override comes before its command class. Kotlin lets an inner class be used before
     * its declaration, so the order has no effect.
     */
    override fun showSubscription(isThereSales: Boolean) {
        val command = ShowSubscriptionCommand(isThereSales)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSubscription(isThereSales) }

        viewCommands.afterApply(command)
    }

    inner class ShowSubscriptionCommand(val isThereSales: Boolean) : ViewCommand<CourseDetailsView>("showSubscription", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseDetailsView) {
            mvpView.showSubscription(isThereSales)
        }
    }

    /**
     * Takes no arguments, so replay repeats the bare call.
     */
    override fun showProgressLayout() {
        val command = ShowProgressLayoutCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showProgressLayout() }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressLayoutCommand : ViewCommand<CourseDetailsView>("showProgressLayout", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseDetailsView) {
            mvpView.showProgressLayout()
        }
    }

    inner class HideProgressLayoutCommand(val isError: Boolean) : ViewCommand<CourseDetailsView>("hideProgressLayout", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseDetailsView) {
            mvpView.hideProgressLayout(isError)
        }
    }

    /**
     * isError is stored in the command, so a replay carries the same flag as the direct call.
     */
    override fun hideProgressLayout(isError: Boolean) {
        val command = HideProgressLayoutCommand(isError)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideProgressLayout(isError) }

        viewCommands.afterApply(command)
    }


    inner class HideAdDialogCommand : ViewCommand<CourseDetailsView>("hideAdDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseDetailsView) {
            mvpView.hideAdDialog()
        }
    }

    /**
     * If showAdChooseDialog and hideAdDialog are both called while detached, both replay in the
     * order they were called.
     */
    override fun hideAdDialog() {
        val command = HideAdDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideAdDialog() }

        viewCommands.afterApply(command)
    }

    inner class InitRouterCommand(val countBeforeLeaveDialog: Int) : ViewCommand<CourseDetailsView>("initRouter", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseDetailsView) {
            mvpView.initRouter(countBeforeLeaveDialog)
        }
    }

    /**
     * countBeforeLeaveDialog is not range-checked here; zero or negative values reach the view as
     * given.
     */
    override fun initRouter(countBeforeLeaveDialog: Int) {
        val command = InitRouterCommand(countBeforeLeaveDialog)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.initRouter(countBeforeLeaveDialog) }

        viewCommands.afterApply(command)
    }

    inner class ShowLeaveEmailDialogIfReadyCommand : ViewCommand<CourseDetailsView>("showLeaveEmailDialogIfReady", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseDetailsView) {
            mvpView.showLeaveEmailDialogIfReady()
        }
    }

    /**
     * No readiness check happens in this class; the call is relayed as is and any condition is
     * left to the view's implementation.
     */
    override fun showLeaveEmailDialogIfReady() {
        val command = ShowLeaveEmailDialogIfReadyCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showLeaveEmailDialogIfReady() }

        viewCommands.afterApply(command)
    }

    inner class ShowLeaveDialogCommand : ViewCommand<CourseDetailsView>("showLeaveDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseDetailsView) {
            mvpView.showLeaveDialog()
        }
    }

    override fun showLeaveDialog() {
        val command = ShowLeaveDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showLeaveDialog() }

        viewCommands.afterApply(command)
    }

    inner class StartLessonCommand(val repeat: Boolean, val checkAd: Boolean, val lessonId: String) : ViewCommand<CourseDetailsView>("startLesson", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseDetailsView) {
            mvpView.startLesson(repeat, checkAd, lessonId)
        }
    }

    /**
     * Storing lessonId with both flags makes a replay start the same lesson with the same repeat
     * and checkAd values.
     */
    override fun startLesson(repeat: Boolean, checkAd: Boolean, lessonId: String) {
        val command = StartLessonCommand(repeat, checkAd, lessonId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.startLesson(repeat, checkAd, lessonId) }

        viewCommands.afterApply(command)
    }


    inner class SetAdDataCommand(val isLessonFree: Boolean, val position: Int) : ViewCommand<CourseDetailsView>("setAdData", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseDetailsView) {
            mvpView.setAdData(isLessonFree, position)
        }
    }

    /**
     * position is not bounds-checked here; it reaches the view exactly as the presenter passed it.
     */
    override fun setAdData(isLessonFree: Boolean, position: Int) {
        val command = SetAdDataCommand(isLessonFree, position)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setAdData(isLessonFree, position) }

        viewCommands.afterApply(command)
    }
}
