/*
 * A words deep link scheme that only supplies its pattern and takes all other behavior from
 * BaseUrlScheme.
 */
package com.alnetor.deeplinks_domain.deeplinkurls

import com.alnetor.deeplinks_domain.BaseUrlScheme
import com.alnetor.deeplinks_domain.UrlScheme
import java.util.regex.Pattern

class WordsDeepLinkUrl : BaseUrlScheme() {
    override val pattern: Pattern = UrlScheme.WORDS_DEEP_LINK_PATTERN
}
