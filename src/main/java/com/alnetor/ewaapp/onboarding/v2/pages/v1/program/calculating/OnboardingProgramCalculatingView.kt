/*
 * Declares the screen's view calls, where each annotation sets how Moxy's view state keeps that
 * call: latest-only replay for points, visibility and progress, and a single delivery for errors.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.program.calculating

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OnboardingProgramCalculatingView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initPoints(points: List<Int>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisiblePoints(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateProgress(progress: Float)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)
}
