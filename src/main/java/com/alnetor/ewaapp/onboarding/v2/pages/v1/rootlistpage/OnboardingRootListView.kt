/*
 * Moxy view contract for the list page. Every command uses AddToEndSingleStrategy, so the view
 * state keeps only the latest call of each method and replays it to a newly attached view, for
 * example after the fragment is recreated.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.rootlistpage

import com.alnetor.ewaapp.ui.whitestyle.WhiteStyleItem

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OnboardingRootListView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTitle(title: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateItems(items: List<WhiteStyleItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateSelectItem(selectItem: WhiteStyleItem?)
}
