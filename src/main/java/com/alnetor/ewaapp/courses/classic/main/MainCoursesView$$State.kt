/*
 * Moxy view state for MainCoursesView. Each method wraps its call in a command and records it with
 * viewCommands before checking for a view. It then forwards the call to every attached view and
 * reports the command as applied. Recording first lets commands sent while no view is attached be
 * replayed on attach, following each command's strategy.
 */
package com.alnetor.ewaapp.courses.classic.main

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `MainCoursesView$$State` : MvpViewState<MainCoursesView>(), MainCoursesView {

    override fun toggleProgress(show: Boolean) {
        val toggleProgressCommand = ToggleProgressCommand(show)
        viewCommands.beforeApply(toggleProgressCommand)

        // Without a view the command stays recorded and afterApply is not called.
        if (hasNotView()) return

        views.forEach { it.toggleProgress(show) }
        viewCommands.afterApply(toggleProgressCommand)
    }

    /**
     * OneExecutionStateStrategy drops the command once it has been applied, so views that attach
     * later do not receive it again.
     */
    inner class ToggleProgressCommand(
        val show: Boolean
    ) : ViewCommand<MainCoursesView>("toggleProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainCoursesView) {
            view.toggleProgress(show)
        }
    }

    override fun showError(errorMessage: String) {
        val showErrorCommand = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(showErrorCommand)

        if (hasNotView()) return

        views.forEach { it.showError(errorMessage) }
        viewCommands.afterApply(showErrorCommand)
    }

    inner class ShowErrorCommand(
        val errorMessage: String
    ) : ViewCommand<MainCoursesView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainCoursesView) {
            view.showError(errorMessage)
        }
    }

    override fun updateCourses(items: List<MainCoursesItem>) {
        val updateCoursesCommand = UpdateCoursesCommand(items)
        viewCommands.beforeApply(updateCoursesCommand)

        if (hasNotView()) return

        views.forEach { it.updateCourses(items) }
        viewCommands.afterApply(updateCoursesCommand)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest updateCourses command, so a view that attaches
     * later receives the latest items.
     */
    inner class UpdateCoursesCommand(
        val items: List<MainCoursesItem>
    ) : ViewCommand<MainCoursesView>("updateCourses", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainCoursesView) {
            view.updateCourses(items)
        }
    }

    override fun makeCourseVisible(index: Int) {
        val makeCourseVisibleCommand = MakeCourseVisibleCommand(index)
        viewCommands.beforeApply(makeCourseVisibleCommand)

        if (hasNotView()) return

        views.forEach { it.makeCourseVisible(index) }
        viewCommands.afterApply(makeCourseVisibleCommand)
    }
    /**
     * Also one-shot, so the scroll to the active course is not repeated when a view reattaches.
     */
    inner class MakeCourseVisibleCommand(
        val index: Int
    ) : ViewCommand<MainCoursesView>("makeCourseVisible", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainCoursesView) {
            view.makeCourseVisible(index)
        }
    }
}
