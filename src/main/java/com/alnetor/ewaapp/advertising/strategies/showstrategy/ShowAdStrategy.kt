/*
 * Contract: asked before an ad, told after content is shown and after an ad is shown.
 */
package com.alnetor.ewaapp.advertising.strategies.showstrategy

interface ShowAdStrategy {

    fun shouldShowAd(): Boolean

    fun didShowContent()

    fun didShowAd()
}
