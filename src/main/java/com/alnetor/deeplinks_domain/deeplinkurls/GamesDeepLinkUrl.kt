/*
 * Binds BaseUrlScheme to the games pattern and reads no arguments.
 */
package com.alnetor.deeplinks_domain.deeplinkurls

import com.alnetor.deeplinks_domain.BaseUrlScheme
import com.alnetor.deeplinks_domain.UrlScheme
import java.util.regex.Pattern

class GamesDeepLinkUrl : BaseUrlScheme() {
    override val pattern: Pattern = UrlScheme.GAMES_DEEP_LINK_PATTERN
}
