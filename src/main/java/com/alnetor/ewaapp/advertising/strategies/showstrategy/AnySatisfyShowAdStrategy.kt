/*
 * Combines strategies so one approving strategy is enough to show an ad, while every event reaches
 * each one.
 */
package com.alnetor.ewaapp.advertising.strategies.showstrategy

class AnySatisfyShowAdStrategy(private val strategies: List<ShowAdStrategy>) : ShowAdStrategy {

    override fun didShowContent() {
        strategies.forEach { it.didShowContent() }
    }

    override fun didShowAd() {
        strategies.forEach { it.didShowAd() }
    }

    /**
     * An empty list gives false.
     */
    override fun shouldShowAd(): Boolean = strategies.any { it.shouldShowAd() }
}
