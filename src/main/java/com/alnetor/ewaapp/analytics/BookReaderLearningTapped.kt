/*
 * Defines the BookReader_LearningTapped event under afEventName book_reader; the constructor order
 * is contentId, contentType, librarySourcePage, and params() returns these three strings unchanged
 * as content_id, content_type and library_source_page.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class BookReaderLearningTapped(
    private val contentId: String,
    private val contentType: String,
    private val librarySourcePage: String
) : AnalyticEvent() {

    override val eventName: String
        get() = "BookReader_LearningTapped"
    override val afEventName: String
        get() = "book_reader"
    override val afSubtype: String
        get() = "learningTapped"

    override fun params(): Map<String, String> {
        return mapOf(
            "content_id" to contentId,
            "content_type" to contentType,
            "library_source_page" to librarySourcePage
        )
    }
}
