/*
 * Lists share sources, each paired with the lowercase string held in type.
 */
package com.alnetor.share.analytic

enum class ShareSourceType(val type: String) {
    EXPLANATION("explanation"),
    BOOK("book"),
    WORDCRAFT("wordcraft"),
    MEMENTO("memento"),
    DUEL("duel")
}
