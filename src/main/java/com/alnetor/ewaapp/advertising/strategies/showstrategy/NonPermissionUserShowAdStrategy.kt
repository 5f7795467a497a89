/*
 * Approves an ad exactly when the subscription flag passed at construction is false; events are
 * ignored.
 */
package com.alnetor.ewaapp.advertising.strategies.showstrategy

class NonPermissionUserShowAdStrategy(private val isValidSubscription: Boolean) : ShowAdStrategy {

    override fun shouldShowAd(): Boolean = !isValidSubscription

    override fun didShowContent() {
        // no op
    }

    override fun didShowAd() {
        // no op
    }
}
