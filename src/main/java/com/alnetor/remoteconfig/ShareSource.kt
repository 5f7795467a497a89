/*
 * Share sources, each paired with a lowercase title string.
 */
package com.alnetor.remoteconfig

enum class ShareSource(val title: String) {
    EXPLANATION("explanation"),
    BOOKS("books"),
    DUELS("duels"),
    WORDCRAFT("wordcraft"),
    MEMENTO("memento")
}
