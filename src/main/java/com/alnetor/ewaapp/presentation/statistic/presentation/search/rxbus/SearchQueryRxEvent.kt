/*
 * Carries a search query and an optional word type over the RxBus.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation.search.rxbus

import com.alnetor.ewaapp.utils.rx.bus.events.RxBusEvent

data class SearchQueryRxEvent(
    val query: String,
    val wordsType: String? = null
) : RxBusEvent
