/*
 * Tabs, each paired with a lowercase title string.
 */
package com.alnetor.remoteconfig

enum class TAB(val title: String) {
    COURSES("courses"),
    WORDS("words"),
    BOOKS("books"),
    GAMES("games"),
    SETTINGS("settings")
}
