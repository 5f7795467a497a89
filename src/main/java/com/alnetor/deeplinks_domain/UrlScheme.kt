package com.alnetor.deeplinks_domain

import android.net.Uri
import java.util.regex.Pattern

/**
 * A parsed deeplink: the pattern of its kind, the arguments its groups caught and its query
 * parameters.
 */
// one path segment of a link, caught as an argument
private const val ID = "([^/?#]+)"

interface UrlScheme {
    val pattern: Pattern
    val scheme: Uri

    fun getArgument(arg: Int): String?

    fun getParam(param: String): String?

    /**
     * The app's links. A pattern must match the whole link without its query, and no two
     * patterns match the same link.
     */
    companion object {
        @JvmField val COURSES_DEEP_LINK_PATTERN: Pattern = Pattern.compile("ewa://courses/?")
        @JvmField val COURSE_DEEP_LINK_PATTERN: Pattern = Pattern.compile("ewa://courses/$ID/?")
        @JvmField val COURSE_LESSON_PATTERN: Pattern = Pattern.compile("ewa://courses/$ID/$ID/?")
        @JvmField val LIBRARY_DEEP_LINK_PATTERN: Pattern = Pattern.compile("ewa://books/?")
        @JvmField val LIBRARY_BOOK_PATTERN: Pattern = Pattern.compile("ewa://books/$ID/?")
        @JvmField val LIBRARY_READ_BOOK_PATTERN: Pattern = Pattern.compile("ewa://books/$ID/read/?")
        @JvmField val LIBRARY_COLLECTION_PATTERN: Pattern = Pattern.compile("ewa://collections/$ID/?")
        @JvmField val GAMES_DEEP_LINK_PATTERN: Pattern = Pattern.compile("ewa://games/?")
        @JvmField val SETTINGS_DEEP_LINK_PATTERN: Pattern = Pattern.compile("ewa://settings/?")
        @JvmField val WORDS_DEEP_LINK_PATTERN: Pattern = Pattern.compile("ewa://words/?")
        @JvmField val LEARN_OR_ADD_WORDS_DEEP_LINK_PATTERN: Pattern = Pattern.compile("ewa://words/learn/?")
        @JvmField val REPEAT_WORDS_DEEP_LINK_PATTERN: Pattern = Pattern.compile("ewa://words/repeat/?")
        @JvmField val PROGRESS_DEEP_LINK_PATTERN: Pattern = Pattern.compile("ewa://words/progress/?")
        @JvmField val SUBSCRIPTION_DEEP_LINK_PATTERN: Pattern = Pattern.compile("ewa://subscriptions/?")
    }
}
