package com.alnetor.deeplinks

import com.alnetor.dagger2.PerFeature
import com.alnetor.deeplinks_domain.BaseUrlScheme
import com.alnetor.deeplinks_domain.UrlScheme
import com.alnetor.deeplinks_domain.deeplinkurls.UnsupportedUrl
import javax.inject.Inject

/**
 * Picks the link kind whose pattern matches the link (its query left out) and returns a new
 * scheme of that kind filled from the link; UnsupportedUrl when none matches.
 */
@PerFeature
class UrlSchemeFactory @Inject constructor(
    private val urlSchemes: Set<@JvmSuppressWildcards BaseUrlScheme>
) {
    private val builder = RegexpUrlSchemeBuilder()

    fun createUrlScheme(deeplink: String): UrlScheme {
        val url = deeplink.split("?")[0]
        val kind = urlSchemes.firstOrNull { it.pattern.matcher(url).matches() } ?: return UnsupportedUrl()
        return kind.javaClass.newInstance().also { builder.fillUrlScheme(deeplink, it) }
    }
}
