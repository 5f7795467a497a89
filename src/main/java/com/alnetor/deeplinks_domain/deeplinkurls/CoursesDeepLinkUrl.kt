/*
 * Binds BaseUrlScheme to the courses pattern and reads no arguments.
 */
package com.alnetor.deeplinks_domain.deeplinkurls

import com.alnetor.deeplinks_domain.BaseUrlScheme
import com.alnetor.deeplinks_domain.UrlScheme
import java.util.regex.Pattern

class CoursesDeepLinkUrl: BaseUrlScheme(){
    override val pattern: Pattern = UrlScheme.COURSES_DEEP_LINK_PATTERN
}
