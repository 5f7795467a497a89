/*
 * Lists source pages, each carrying a fixed lowercase string in source.
 */
package com.alnetor.library.analytics

enum class LibrarySourcePage(val source: String) {
    LIBRARY("library"),
    HISTORY("history"),
    FAVORITE("favorite"),
    SEARCH("search"),
    AUDIO("audio"),
    DEEP_LINK("deep_link")
}
