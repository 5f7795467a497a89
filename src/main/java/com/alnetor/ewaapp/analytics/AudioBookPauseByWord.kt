/*
 * Describes the analytics event for pausing an audiobook by word. It shares the audio_book
 * afEventName and the same three-key params layout as the play-to-end event, differing only in
 * eventName and afSubtype.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AudioBookPauseByWord(
        private val contentType: String,
        private val contentId: String,
        private val librarySourcePage: String) : AnalyticEvent() {

    override val eventName: String
        get() =  "AudioBook_Pause_ByWord"


    override val afEventName: String
        get() = "audio_book"
    override val afSubtype: String
        get() = "pause_ByWord"



    /**
     * The keys are fixed, and an empty string is still sent as an entry rather than dropped.
     */
    override fun params(): Map<String,String> {
        return mapOf(
                "content_type" to contentType,
                "content_id" to contentId,
                "library_source_page" to librarySourcePage
        )
    }
}
