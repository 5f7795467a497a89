package com.alnetor.deeplinks_domain.deeplinkurls

import com.alnetor.deeplinks_domain.BaseUrlScheme
import com.alnetor.deeplinks_domain.UrlScheme
import java.util.regex.Pattern

/**
 * Binds BaseUrlScheme to the progress deep link pattern and reads no arguments.
 */
class ProgressDeepLinkUrl: BaseUrlScheme() {
    override val pattern: Pattern = UrlScheme.PROGRESS_DEEP_LINK_PATTERN
}
