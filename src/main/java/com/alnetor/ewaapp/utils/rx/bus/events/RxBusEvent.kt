package com.alnetor.ewaapp.utils.rx.bus.events

/**
 * Marker interface for all Rx EventBus events
 */
interface RxBusEvent
