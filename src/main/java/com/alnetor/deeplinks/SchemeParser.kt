/*
 * Feature-scoped wrapper that turns a raw deeplink string into a UrlScheme by passing it entirely
 * to UrlSchemeFactory.
 */
package com.alnetor.deeplinks

import com.alnetor.dagger2.PerFeature
import com.alnetor.deeplinks_domain.UrlScheme

import javax.inject.Inject

@PerFeature
class SchemeParser @Inject constructor(
        private val urlSchemeFactory: UrlSchemeFactory
) {

    fun parseDeeplink(deeplink: String): UrlScheme {
        return urlSchemeFactory.createUrlScheme(deeplink)
    }
}
