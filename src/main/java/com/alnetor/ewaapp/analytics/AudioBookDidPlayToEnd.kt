/*
 * Describes the analytics event for an audiobook played to its end, reported under the shared
 * audio_book afEventName with its own subtype.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AudioBookDidPlayToEnd(
        private val contentType: String,
        private val contentId: String,
        private val librarySourcePage: String) : AnalyticEvent() {

    override val eventName: String
        get() =  "AudioBook_DidPlayToEnd"


    override val afEventName: String
        get() = "audio_book"
    override val afSubtype: String
        get() = "didPlayToEnd"



    /**
     * All three constructor values are sent unchanged under fixed snake_case keys, and none is
     * optional, so the map always holds exactly three entries.
     */
    override fun params(): Map<String,String> {
        return mapOf(
                "content_type" to contentType,
                "content_id" to contentId,
                "library_source_page" to librarySourcePage
        )
    }
}
