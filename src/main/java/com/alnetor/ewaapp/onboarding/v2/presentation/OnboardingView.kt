/*
 * Declares what the onboarding presenter can ask of its screen: show a page, button state,
 * progress or errors, switch language, close, or open courses, books or feedback. The strategy
 * annotations here match those OnboardingView$$State passes to each command, so a change here must
 * be mirrored there.
 */
package com.alnetor.ewaapp.onboarding.v2.presentation

import com.alnetor.ewaapp.onboarding.v2.presentation.model.ButtonState
import com.alnetor.ewaapp.onboarding.v2.presentation.model.OpenPageModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The page, button and progress are replayed to a recreated view; errors and navigation run once.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface OnboardingView : MvpView {

    fun loadOnboardingError(errorMessage: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCurrentPage(openPageModel: OpenPageModel)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateButtonState(buttonState: ButtonState)

    fun showError(errorMessage: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun toggleProgress(show: Boolean)

    fun close()

    fun openCourses()

    fun openBooks()

    fun goToFeedback()

    fun updateUiWithNewLocale(languageCode: String)
}
