/*
 * Defines the BookReader_SetupTapped event with afSubtype setupTapped; like the other book_reader
 * events it takes contentId first, and params() maps both strings to content_id and content_type.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class BookReaderSetupTapped(
    private val contentId: String,
    private val contentType: String
) : AnalyticEvent() {

    override val eventName: String
        get() = "BookReader_SetupTapped"
    override val afEventName: String
        get() = "book_reader"
    override val afSubtype: String
        get() = "setupTapped"

    override fun params(): Map<String, String> {
        return mapOf(
            "content_id" to contentId,
            "content_type" to contentType
        )
    }
}
