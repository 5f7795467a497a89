/*
 * Lists the calls the dev settings screen accepts. Each call is annotated with the Moxy state
 * strategy that decides whether a call made with no view attached is kept, replayed or dropped.
 */
package com.alnetor.ewaapp.devsettings.ui.settings

import com.alnetor.recyclerview.IListItem
import com.alnetor.remoteconfig.SourceType
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface DevSettingsView : MvpView {

    /**
     * A change to an annotation here must be matched in DevSettingsView$$State, whose commands
     * name their strategies separately.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItems(items: List<IListItem>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(text: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCachedDialogs()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRateDialog()

    /**
     * With SkipStrategy, a call made while no view is attached is lost.
     */
    @StateStrategyType(SkipStrategy::class)
    fun copyValue(value: String)

    @StateStrategyType(SkipStrategy::class)
    fun openRemoteConfig(sourceType: SourceType)

    @StateStrategyType(SkipStrategy::class)
    fun openExperiments()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSurveysLauncher()
}
