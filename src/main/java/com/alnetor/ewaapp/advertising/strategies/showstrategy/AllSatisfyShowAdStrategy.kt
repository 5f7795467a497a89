/*
 * Combines strategies so an ad shows only when all of them agree, while every event reaches each
 * one.
 */
package com.alnetor.ewaapp.advertising.strategies.showstrategy

class AllSatisfyShowAdStrategy(private val strategies: List<ShowAdStrategy>) : ShowAdStrategy {

    override fun didShowContent() {
        strategies.forEach { it.didShowContent() }
    }

    override fun didShowAd() {
        strategies.forEach { it.didShowAd() }
    }

    /**
     * An empty list gives true.
     */
    override fun shouldShowAd(): Boolean = strategies.all { it.shouldShowAd() }
}
