/*
 * Defines the BookReader_DidReadToEnd event; params() builds its map inside buildMap through the
 * imported plusAssign extension, with one pair each for content_id, content_type and
 * library_source_page.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.extensions.plusAssign

class BookReaderDidReadToEnd(
    private val contentId: String,
    private val contentType: String,
    private val librarySourcePage: String
) : AnalyticEvent() {
    override val eventName = "BookReader_DidReadToEnd"
    override val afEventName = "book_reader"
    override val afSubtype = "didReadToEnd"

    /**
     * Declared as Map<String, Any>, though every value put in here is a String.
     */
    override fun params(): Map<String, Any> =
        buildMap<String, Any> {
            this += Pair("content_id", contentId)
            this += Pair("content_type", contentType)
            this += Pair("library_source_page", librarySourcePage)
        }
}
