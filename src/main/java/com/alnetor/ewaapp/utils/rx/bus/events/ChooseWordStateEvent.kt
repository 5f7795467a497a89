/*
 * Bus event carrying a changed word and a non-null changedFrom string; instances compare by
 * identity.
 */
package com.alnetor.ewaapp.utils.rx.bus.events

import com.alnetor.ewaapp.ui.models.WordViewModel

sealed class ChooseWordStateEvent: RxBusEvent {

    class OnWordStateChangedEvent(val changedFrom: String, val word: WordViewModel): ChooseWordStateEvent()
}
