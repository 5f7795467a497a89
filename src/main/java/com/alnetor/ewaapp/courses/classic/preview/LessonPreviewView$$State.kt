/*
 * Stands between the presenter and attached LessonPreviewView instances. Each interface call
 * becomes a Command that passes through Moxy's command queue, is applied to every attached view,
 * and is then returned to the queue. The strategy named in each Command decides what the queue
 * keeps for views attaching later.
 */
package com.alnetor.ewaapp.courses.classic.preview

import com.alnetor.recyclerview.IListItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Records each view call as a command, so a view that attaches later still receives it, as the
 * strategies of LessonPreviewView decide. Each method has a command class of its own: Moxy's
 * strategies tell commands apart by their class, so a shared class would let each command replace
 * the one of another method.
 */
class `LessonPreviewView$$State` : MvpViewState<LessonPreviewView>(), LessonPreviewView {

    /**
     * The view call is carried as a lambda, so each override supplies only a tag, a strategy and
     * the call itself.
     */
    private abstract inner class Command(
        tag: String,
        strategy: Class<out StateStrategy>,
        private val call: (LessonPreviewView) -> Unit
    ) : ViewCommand<LessonPreviewView>(tag, strategy) {
        override fun apply(mvpView: LessonPreviewView) = call(mvpView)
    }

    /**
     * beforeApply runs even when no view is attached, so the command is still queued for replay.
     * afterApply is skipped in that case, which leaves the command for the strategy to handle when
     * a view attaches.
     */
    private fun execute(command: Command) {
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // Every currently attached view receives the same command.
        views.forEach(command::apply)
        viewCommands.afterApply(command)
    }

    /**
     * The trailing {} creates an anonymous subclass, which gives each method its own Command
     * class. With AddToEndSingleStrategy, calling this with "A" and then "B" before a view
     * attaches replays only "B".
     */
    override fun setLessonTitle(title: CharSequence) =
        execute(object : Command("setLessonTitle", AddToEndSingleStrategy::class.java, { it.setLessonTitle(title) }) {})

    override fun setLessonNumber(number: CharSequence) =
        execute(object : Command("setLessonNumber", AddToEndSingleStrategy::class.java, { it.setLessonNumber(number) }) {})

    override fun setProgress(progress: Int) =
        execute(object : Command("setProgress", AddToEndSingleStrategy::class.java, { it.setProgress(progress) }) {})

    override fun setRating(rating: LessonRatingView.Rating) =
        execute(object : Command("setRating", AddToEndSingleStrategy::class.java, { it.setRating(rating) }) {})

    override fun setItems(items: List<IListItem>) =
        execute(object : Command("setItems", AddToEndSingleStrategy::class.java, { it.setItems(items) }) {})

    override fun setLeftButtonText(text: CharSequence) =
        execute(object : Command("setLeftButtonText", AddToEndSingleStrategy::class.java, { it.setLeftButtonText(text) }) {})

    override fun setRightButtonText(text: CharSequence) =
        execute(object : Command("setRightButtonText", AddToEndSingleStrategy::class.java, { it.setRightButtonText(text) }) {})

    override fun setRightButtonVisibility(isVisible: Boolean) =
        execute(object : Command("setRightButtonVisibility", AddToEndSingleStrategy::class.java, { it.setRightButtonVisibility(isVisible) }) {})

    /**
     * OneExecutionStateStrategy drops the command once it has been delivered, so a view recreated
     * later does not show the same error again.
     */
    override fun showErrorMessage(message: CharSequence) =
        execute(object : Command("showErrorMessage", OneExecutionStateStrategy::class.java, { it.showErrorMessage(message) }) {})

    override fun closeDialog() =
        execute(object : Command("closeDialog", OneExecutionStateStrategy::class.java, { it.closeDialog() }) {})
}
