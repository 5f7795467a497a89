/*
 * Defines the calls a presenter makes on the lesson preview sheet. The StateStrategyType on each
 * method tells Moxy's generated view state how long that call's command is kept.
 */
package com.alnetor.ewaapp.courses.classic.preview

import com.alnetor.recyclerview.IListItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The lesson preview sheet. Its content is kept for a view that attaches later; the error message
 * and closing are shown once.
 */
interface LessonPreviewView : MvpView {

    /**
     * Content setters keep only their latest call per method, so a reattached view gets current
     * values without a backlog.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLessonTitle(title: CharSequence)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLessonNumber(number: CharSequence)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgress(progress: Int)

    /**
     * The rating decides how many stars LessonRatingView fills.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRating(rating: LessonRatingView.Rating)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setItems(items: List<IListItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLeftButtonText(text: CharSequence)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRightButtonText(text: CharSequence)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRightButtonVisibility(isVisible: Boolean)

    /**
     * This is delivered once, so recreating the view does not repeat the error.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorMessage(message: CharSequence)

    /**
     * This is also delivered once, so a view that attaches after the sheet was closed is not
     * closed again on replay.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeDialog()
}
