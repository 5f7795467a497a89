/*
 * Common contract for reader paragraph views: each receives a paragraph together with the reader
 * settings, then follows or resets audio playback state from a playing flag and a time.
 */
package com.alnetor.ewaapp.books_old.reader.presentation.innerviews

import com.alnetor.ewaapp.books_old.reader.data.BookReaderSettings
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.Paragraph

interface InnerView {
    fun setData(paragraph: Paragraph, settings: BookReaderSettings)

    fun updateAudioState(isPlaying: Boolean, audioTime: Long)

    fun clearAudioState()
}
