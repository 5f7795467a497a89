/*
 * Defines the BookReader_Visited event; the constructor names its second value bookType, but
 * params() reports it under content_type next to content_id and library_source_page, the same key
 * the other events use.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class BookReaderVisited(
    private val contentId: String,
    private val bookType: String,
    private val librarySourcePage: String
) : AnalyticEvent() {

    override val eventName: String
        get() = "BookReader_Visited"
    override val afEventName: String
        get() = "book_reader"
    override val afSubtype: String
        get() = "visited"

    override fun params(): Map<String, String> {
        return mapOf(
            "content_id" to contentId,
            "content_type" to bookType,
            "library_source_page" to librarySourcePage
        )
    }
}
