/*
 * Strategy that rejects an ad on every check and ignores content and ad events.
 */
package com.alnetor.ewaapp.advertising.strategies.showstrategy

class NeverShowAdStrategy : ShowAdStrategy {

    override fun shouldShowAd(): Boolean = false

    override fun didShowContent() {
        // no op
    }

    override fun didShowAd() {
        // no op
    }
}
