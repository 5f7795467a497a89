package com.alnetor.ewaapp.courses.classic.preview

import com.alnetor.recyclerview.IListItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Records each view call as a command, so a view that attaches later still receives it, as the
 * strategies of LessonPreviewView decide.
 */
class `LessonPreviewView$$State` : MvpViewState<LessonPreviewView>(), LessonPreviewView {

    private inner class Command(
        tag: String,
        strategy: Class<out StateStrategy>,
        private val call: (LessonPreviewView) -> Unit
    ) : ViewCommand<LessonPreviewView>(tag, strategy) {
        override fun apply(mvpView: LessonPreviewView) = call(mvpView)
    }

    private fun execute(tag: String, strategy: Class<out StateStrategy>, call: (LessonPreviewView) -> Unit) {
        val command = Command(tag, strategy, call)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun setLessonTitle(title: CharSequence) =
        execute("setLessonTitle", AddToEndSingleStrategy::class.java) { it.setLessonTitle(title) }

    override fun setLessonNumber(number: CharSequence) =
        execute("setLessonNumber", AddToEndSingleStrategy::class.java) { it.setLessonNumber(number) }

    override fun setProgress(progress: Int) =
        execute("setProgress", AddToEndSingleStrategy::class.java) { it.setProgress(progress) }

    override fun setRating(rating: LessonRatingView.Rating) =
        execute("setRating", AddToEndSingleStrategy::class.java) { it.setRating(rating) }

    override fun setItems(items: List<IListItem>) =
        execute("setItems", AddToEndSingleStrategy::class.java) { it.setItems(items) }

    override fun setLeftButtonText(text: CharSequence) =
        execute("setLeftButtonText", AddToEndSingleStrategy::class.java) { it.setLeftButtonText(text) }

    override fun setRightButtonText(text: CharSequence) =
        execute("setRightButtonText", AddToEndSingleStrategy::class.java) { it.setRightButtonText(text) }

    override fun setRightButtonVisibility(isVisible: Boolean) =
        execute("setRightButtonVisibility", AddToEndSingleStrategy::class.java) { it.setRightButtonVisibility(isVisible) }

    override fun showErrorMessage(message: CharSequence) =
        execute("showErrorMessage", OneExecutionStateStrategy::class.java) { it.showErrorMessage(message) }

    override fun closeDialog() =
        execute("closeDialog", OneExecutionStateStrategy::class.java) { it.closeDialog() }
}
