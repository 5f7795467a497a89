/*
 * View contract for the language chooser. By default the latest call of each method replays to a
 * recreated view. The error, the confirmation and close are one-shot events that are delivered
 * once.
 */
package com.alnetor.ewaapp.chooselanguage.presentation

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ChooseLanguageView : MvpView {

    fun setupTitle(title: String)

    fun updateLanguageItems(items: List<String>)

    fun updateSelectItem(selectItem: String?)

    fun toggleAcceptButton(enable: Boolean)

    fun toggleProgress(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAttention()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
