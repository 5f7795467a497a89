/*
 * Analytics events for one word in the book reader, with one subclass per action: visited, known
 * tapped, learn tapped, speak tapped and dismiss by free space. Every subclass shares the
 * afEventName book_reader_word and the same two parameters. Each subclass sets only its own
 * eventName and afSubtype.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.extensions.plusAssign

sealed class BookReaderWord : AnalyticEvent() {

    override val afEventName: String = "book_reader_word"


    /**
     * Reads the two abstract properties, so the map holds the values given to the subclass
     * constructor. A new map is built on every call.
     */
    override fun params(): Map<String, Any> {
        return buildMap {
            this += "content_id" to contentId
            this += "library_source_page" to librarySourcePage
        }
    }

    /**
     * Each subclass constructor supplies this value, and it is sent under the content_id key.
     */
    protected abstract val contentId: String

    protected abstract val librarySourcePage: String

    /**
     * These are plain classes, not data classes, so two events built with equal arguments still
     * compare unequal.
     */
    class BookReaderWordVisited(
        override val contentId: String,
        override val librarySourcePage: String
    ) : BookReaderWord() {
        override val eventName = "BookReaderWord_Visited"
        override val afSubtype: String = "visited"
    }

    class BookReaderWordKnownTapped(
        override val contentId: String,
        override val librarySourcePage: String
    ) : BookReaderWord() {
        override val eventName = "BookReaderWord_KnownTapped"
        override val afSubtype: String = "knownTapped"
    }

    class BookReaderWordLearnTapped(
        override val contentId: String,
        override val librarySourcePage: String
    ) : BookReaderWord() {
        override val eventName = "BookReaderWord_LearnTapped"
        override val afSubtype: String = "learnTapped"
    }


    class BookReaderWordSpeakTapped(
        override val contentId: String,
        override val librarySourcePage: String
    ) : BookReaderWord() {
        override val eventName = "BookReaderWord_SpeakTapped"
        override val afSubtype: String = "speakTapped"
    }

    class BookReaderWordDismissByFreeSpace(
        override val contentId: String,
        override val librarySourcePage: String
    ) : BookReaderWord() {
        override val eventName = "BookReaderWord_DismissByFreeSpace"
        override val afSubtype: String = "dismissByFreeSpace"
    }

}
