/*
 * Defines the BookReader_Loaded event, the only event here that carries time_spent; params()
 * returns all four constructor strings as given.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class BookReaderLoaded(
    private val contentId: String,
    private val bookType: String,
    private val librarySourcePage: String,
    private val timeSpent: String
) : AnalyticEvent() {

    override val eventName: String
        get() = "BookReader_Loaded"
    override val afEventName: String
        get() = "book_reader"
    override val afSubtype: String
        get() = "loaded"

    /**
     * bookType is reported under content_type, and timeSpent is passed on as the caller's string,
     * with no unit or formatting applied here.
     */
    override fun params(): Map<String, String> {
        return mapOf(
            "content_id" to contentId,
            "content_type" to bookType,
            "library_source_page" to librarySourcePage,
            "time_spent" to timeSpent
        )
    }
}
