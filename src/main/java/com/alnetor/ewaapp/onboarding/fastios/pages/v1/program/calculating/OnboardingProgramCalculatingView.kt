/*
 * Declares the screen contract the calculating presenter drives. Label setup, label visibility and
 * progress are retained, and only the latest call of each is replayed to a recreated view. Error
 * messages are delivered once.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.calculating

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
