/*
 * Word-selection bus events: a singleton for mode changes, plus data classes carrying word or
 * material details, so those compare by value.
 */
package com.alnetor.ewaapp.utils.rx.bus.events

import com.alnetor.ewaapp.ui.models.WordViewModel

sealed class WordSelectionEvent : RxBusEvent {

    object OnWordSelectionModeChangedEvent : WordSelectionEvent()

    /**
     * Unlike the choose-word event, changedFrom may be null here.
     */
    data class OnWordStateChangedEvent(
        val changedFrom: String?,
        val word: WordViewModel
    ) : WordSelectionEvent()

    data class OnAllWordsSelectedEvent(
        val materialId: String,
        val contentType: String
    ) : WordSelectionEvent()

    data class OnWordMarkedAsKnownEvent(val wordViewModel: WordViewModel) : WordSelectionEvent()


}
