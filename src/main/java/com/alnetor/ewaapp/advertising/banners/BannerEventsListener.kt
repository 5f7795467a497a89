/*
 * Receives the banner events AdaptiveBannerView forwards; the loaded ids may be null.
 */
package com.alnetor.ewaapp.advertising.banners

interface BannerEventsListener {
    open fun onLoaded(adResponseId: String?, adNetworkClass: String?)
    open fun onError(errorCode: Int)
    open fun onAdLeftApplication()
    open fun onAdClosed()
}
