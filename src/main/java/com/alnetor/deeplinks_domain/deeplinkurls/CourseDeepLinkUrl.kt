/*
 * Binds BaseUrlScheme to the course pattern and exposes argument 0 as the course id.
 */
package com.alnetor.deeplinks_domain.deeplinkurls

import com.alnetor.deeplinks_domain.BaseUrlScheme
import com.alnetor.deeplinks_domain.UrlScheme
import java.util.regex.Pattern

class CourseDeepLinkUrl: BaseUrlScheme() {
    override val pattern: Pattern = UrlScheme.COURSE_DEEP_LINK_PATTERN
    /**
     * The getter runs on every access, and checkNotNull throws IllegalStateException if argument 0
     * is null.
     */
    val courseId get() = checkNotNull(getArgument(0))
}
