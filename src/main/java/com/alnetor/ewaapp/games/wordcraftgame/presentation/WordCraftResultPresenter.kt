/*
 * Drives the WordCraft result screen's share flow. On first view attach it checks share support
 * for the WORDCRAFT source. Later view callbacks open the share dialog with analytics parameters
 * and log share taps.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation

import com.alnetor.commonui.moxy.BaseMoxyPresenter
import com.alnetor.ewaapp.games.wordcraftgame.data.WordCraftAnalytics
import com.alnetor.ewaapp.games.wordcraftgame.presentation.finish.FinishWordCraftView
import com.alnetor.ewaapp.share.ShareContent
import com.alnetor.remoteconfig.ShareSource
import com.alnetor.share.analytic.ShareAnalyticParams
import com.alnetor.share.analytic.ShareSourceType

import javax.inject.Inject

class WordCraftResultPresenter @Inject constructor(
    private val shareContent: ShareContent,
    private val eventLogger: WordCraftAnalytics
) : BaseMoxyPresenter<FinishWordCraftView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // When sharing is unsupported, the button stays hidden and no visit event is logged.
        if (shareContent.isShareButtonSupported(ShareSource.WORDCRAFT)) {
            viewState.showShareButtonIfSupported()
            eventLogger.shareVisited()
        }
    }

    fun onShareDialog() {
        // Pairs the current game id with the WORDCRAFT source type so the dialog's analytics can
        // attribute the share.
        val shareAnalyticParams =
            ShareAnalyticParams(eventLogger.getGameId(), ShareSourceType.WORDCRAFT.type)
        viewState.showShareDialog(shareAnalyticParams)
    }

    fun trackShareTappedEvent() {
        eventLogger.shareTapped()
    }
}
