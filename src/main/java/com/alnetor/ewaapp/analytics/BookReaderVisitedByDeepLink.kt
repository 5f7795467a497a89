/*
 * Defines the BookReader_Visited_ByDeepLink event, which unlike BookReaderVisited takes no library
 * source page; params() reports contentId and bookType as content_id and content_type.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class BookReaderVisitedByDeepLink(
    private val contentId: String,
    private val bookType: String,
    ) : AnalyticEvent() {
    override val eventName = "BookReader_Visited_ByDeepLink"
    override val afEventName = "book_reader"
    override val afSubtype = "visited_ByDeepLink"

    override fun params(): Map<String, String> =
        mapOf(
            Pair("content_id", contentId),
            Pair("content_type", bookType)
        )
}
