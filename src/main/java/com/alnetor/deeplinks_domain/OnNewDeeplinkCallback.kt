/*
 * A lambda can implement it; DeeplinkManager.registerCallback ties it to link kinds.
 */
package com.alnetor.deeplinks_domain

fun interface OnNewDeeplinkCallback {
    fun onNewDeeplink(urlScheme: UrlScheme)
}
