/*
 * Declares the finish-screen view contract, where the Moxy strategies decide replay: the
 * share-button call is kept for views that attach later, the share dialog is not.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation.finish

import com.alnetor.share.analytic.ShareAnalyticParams

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface FinishWordCraftView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showShareButtonIfSupported()

    @StateStrategyType(SkipStrategy::class)
    fun showShareDialog(shareAnalyticParams: ShareAnalyticParams)

}
