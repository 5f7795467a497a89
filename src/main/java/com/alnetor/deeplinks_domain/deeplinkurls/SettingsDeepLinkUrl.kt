package com.alnetor.deeplinks_domain.deeplinkurls

import com.alnetor.deeplinks_domain.BaseUrlScheme
import com.alnetor.deeplinks_domain.UrlScheme
import java.util.regex.Pattern

/**
 * Binds BaseUrlScheme to the settings deep link pattern and reads no arguments.
 */
class SettingsDeepLinkUrl: BaseUrlScheme()  {
    override val pattern: Pattern = UrlScheme.SETTINGS_DEEP_LINK_PATTERN
}
