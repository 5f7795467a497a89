package com.alnetor.deeplinks_domain

import android.content.Context
import java.net.URI

/**
 * Hands an attribution link to the attribution SDK.
 */
fun interface AttributionCallback {
    fun triggerAttribution(context: Context, uri: URI)
}
