/*
 * Parses comma-separated tab titles into TAB values, keeping their input order.
 */
package com.alnetor.remoteconfig

internal object MainTabsOrderParser : (String) -> List<TAB> by(::parseTabsOrderFunction)

private fun parseTabsOrderFunction(value: String): List<TAB> {
    /**
     * Matching is exact, so padded or differently cased titles are dropped, and repeated titles
     * give repeated tabs.
     */
    return value.split(',').mapNotNull {
        when (it) {
            TAB.COURSES.title -> TAB.COURSES
            TAB.WORDS.title -> TAB.WORDS
            TAB.BOOKS.title -> TAB.BOOKS
            TAB.GAMES.title -> TAB.GAMES
            TAB.SETTINGS.title -> TAB.SETTINGS
            else -> null
        }
    }
}
