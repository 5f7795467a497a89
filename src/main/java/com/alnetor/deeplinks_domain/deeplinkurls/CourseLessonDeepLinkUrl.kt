/*
 * Binds BaseUrlScheme to the course lesson pattern and exposes arguments 0 and 1 as the course id
 * and lesson id.
 */
package com.alnetor.deeplinks_domain.deeplinkurls

import com.alnetor.deeplinks_domain.BaseUrlScheme
import com.alnetor.deeplinks_domain.UrlScheme
import java.util.regex.Pattern

class CourseLessonDeepLinkUrl: BaseUrlScheme() {
    override val pattern: Pattern = UrlScheme.COURSE_LESSON_PATTERN
    /**
     * Each getter throws IllegalStateException when its argument is null.
     */
    val courseId get() = checkNotNull(getArgument(0))
    val lessonId get() = checkNotNull(getArgument(1))
}
