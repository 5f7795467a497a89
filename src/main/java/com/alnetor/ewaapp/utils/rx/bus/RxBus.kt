/*
 * Event bus that pushes RxBusEvent values through one relay to subscribers filtered by event
 * class. The relay is serialized, so concurrent accept calls are delivered one at a time.
 */
package com.alnetor.ewaapp.utils.rx.bus

import com.alnetor.ewaapp.utils.rx.bus.events.RxBusEvent
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlin.reflect.KClass

@Deprecated(message = "Obfuscates the code too much")
class RxBus private constructor(
    private val relay: Relay<RxBusEvent>
) : Consumer<RxBusEvent> {

    constructor() : this(relay = PublishRelay.create<RxBusEvent>().toSerialized())

    /**
     * Compares the exact runtime class, so events of a subclass of eventClass are not delivered;
     * the unchecked cast holds only because of this filter.
     */
    fun <T : RxBusEvent> subscribeToEvent(
        eventClass: Class<T>,
        doOnEvent: (T) -> Unit
    ): Disposable = relay
        .filter { it::class.java == eventClass }
        .map { it as T }
        .subscribe { doOnEvent(it) }

    fun <T : RxBusEvent> subscribeToEvent(
        eventClass: KClass<T>,
        doOnEvent: (T) -> Unit
    ): Disposable = relay
        .filter { it::class == eventClass }
        .map { it as T }
        .subscribe { doOnEvent(it) }

    override fun accept(value: RxBusEvent) {
        return relay.accept(value)
    }
}
