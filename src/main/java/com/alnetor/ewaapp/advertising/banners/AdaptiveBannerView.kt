/*
 * Hosts an AdMob AdView in a FrameLayout, sizes it as an anchored adaptive banner of screen width,
 * and requests an ad from init, so loading starts when the view is built. Ad callbacks pass
 * through handleEvent, which calls bannerEventsListener directly or, while none is attached, holds
 * the event in lastEvent until the listener setter replays it.
 */
package com.alnetor.ewaapp.advertising.banners

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class AdaptiveBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val adView = AdView(context).apply {
        adUnitId = BannersCommon.getBannerId(context)
    }

    var bannerEventsListener: BannerEventsListener? = null
    set(value) {
        // The field is assigned before the replay because the stored lambda reads
        // bannerEventsListener when invoked, so the new listener receives it.
        field = value
        // Deliver the event that arrived while no listener was attached
        if (value != null) {
            lastEvent?.invoke()
            lastEvent = null
        }
    }

    private var lastEvent: (() -> Unit)? = null

    init {
        addView(adView)
        setupAdListener()
        // Runs before loadAd, since the banner's size has to be set before a request is made.
        applyScreenSize(adView)

        adView.loadAd(AdRequest.Builder().build())
    }

    private fun setupAdListener() {
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                val adResponseId = adView.responseInfo?.responseId
                val adNetworkClass = adView.responseInfo?.mediationAdapterClassName
                handleEvent { bannerEventsListener?.onLoaded(adResponseId, adNetworkClass) }
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                handleEvent { bannerEventsListener?.onError(errorCode) }
            }

            override fun onAdLeftApplication() {
                handleEvent { bannerEventsListener?.onAdLeftApplication() }
            }

            override fun onAdClosed() {
                handleEvent { bannerEventsListener?.onAdClosed() }
            }
        }
    }

    private fun handleEvent(event: () -> Unit) {
        if (bannerEventsListener != null) {
            event.invoke()
        } else {
            // Only the latest pending event is kept: if a load and then a close arrive before a
            // listener is attached, only the close is delivered.
            lastEvent = event
        }
    }

    private fun applyScreenSize(adView: AdView) {
        val displayMetrics = adView.resources.displayMetrics
        // Converts pixels to dp and truncates, e.g. 1080 px at density 2.75 gives 392 dp.
        val adWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            adView.context,
            adWidth
        )
        adView.adSize = adSize
    }
}
