/*
 * Strategy that approves an ad on every check and ignores content and ad events.
 */
package com.alnetor.ewaapp.advertising.strategies.showstrategy

class AlwaysShowAdStrategy : ShowAdStrategy {

    override fun shouldShowAd(): Boolean = true

    override fun didShowContent() {
        // no op
    }

    override fun didShowAd() {
        // no op
    }
}
