package com.alnetor.ewaapp.ui

/**
 * The choices of the "watch an ad or subscribe" dialog.
 */
interface WatchAdClickListener {
    fun onClickWatchAd()
    fun onClickShowSubscription()
}
