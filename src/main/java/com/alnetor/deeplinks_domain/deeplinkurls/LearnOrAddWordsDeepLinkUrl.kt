package com.alnetor.deeplinks_domain.deeplinkurls

import com.alnetor.deeplinks_domain.BaseUrlScheme
import com.alnetor.deeplinks_domain.UrlScheme
import java.util.regex.Pattern

/**
 * Binds BaseUrlScheme to the learn or add words pattern and reads no arguments.
 */
class LearnOrAddWordsDeepLinkUrl: BaseUrlScheme()  {
    override val pattern: Pattern = UrlScheme.LEARN_OR_ADD_WORDS_DEEP_LINK_PATTERN
}
