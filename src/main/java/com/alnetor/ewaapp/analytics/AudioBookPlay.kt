/*
 * Defines the AudioBook_Play analytic event; unlike the other AudioBook events it adds the library
 * source page, so params() returns three constructor strings unchanged under content_type,
 * content_id and library_source_page.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AudioBookPlay(
    private val contentType: String,
    private val contentId: String,
    private val librarySourcePage: String
) : AnalyticEvent() {

    override val eventName: String
        get() = "AudioBook_Play"
    override val afEventName: String
        get() = "audio_book"
    override val afSubtype: String
        get() = "play"

    override fun params(): Map<String, String> {
        return mapOf(
            "content_type" to contentType,
            "content_id" to contentId,
            "library_source_page" to librarySourcePage
        )
    }
}
