/*
 * Moxy view contract for the explanation screen's share button and share hint.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.exercise

import com.alnetor.share.analytic.ShareAnalyticParams

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ExplainExerciseView : MvpView {

    /**
     * With AddToEndSingleStrategy, the view state keeps only the latest call of each method and
     * replays it to views that attach later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showShareButton(shareAnalyticParams: ShareAnalyticParams)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showShareHint()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideShareHint()
}
