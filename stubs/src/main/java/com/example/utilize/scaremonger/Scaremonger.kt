// Stand-in for the Scaremonger error-dispatch module (no artifact served), written from the app's callers.
package com.example.utilize.scaremonger

/** Undoes what a subscriber did for one error (e.g. dismisses its dialog). */
fun interface ScaremongerDisposable {
    fun dispose()
}

/** Shows an error to the user and answers through [callback]: true to retry, false to give up. */
interface ScaremongerSubscriber {
    fun onNext(error: Throwable, callback: (Boolean) -> Unit): ScaremongerDisposable
}

/**
 * A link of a dispatch chain: errors emitted here go to the one subscriber (the next dispatcher or,
 * at the end of the chain, the screen's [ScaremongerSubscriber]). With no subscriber an error is answered false.
 */
open class ScaremongerEmitter {

    private var subscriber: ScaremongerSubscriber? = null
    private var upstream: ScaremongerEmitter? = null

    /** True when an error emitted here reaches a subscriber at the end of the chain. */
    internal val isReady: Boolean
        get() = subscriber.let { it != null && (it !is ScaremongerEmitter || it.isReady) }

    fun subscribe(subscriber: ScaremongerSubscriber) {
        this.subscriber = subscriber
        notifyReady()
    }

    fun unsubscribe() {
        subscriber = null
    }

    /** Appends [dispatcher] to this link and returns it, so chains read left to right. */
    fun <D> connect(dispatcher: D): D where D : ScaremongerEmitter, D : ScaremongerSubscriber {
        dispatcher.upstream = this
        subscribe(dispatcher)
        return dispatcher
    }

    /** Called, from the end of the chain back to its start, when a subscriber arrives. */
    protected open fun onReady() {}

    private fun notifyReady() {
        onReady()
        upstream?.notifyReady()
    }

    protected fun emit(error: Throwable, callback: (Boolean) -> Unit): ScaremongerDisposable =
        subscriber?.onNext(error, callback) ?: run {
            callback(false)
            ScaremongerDisposable {}
        }
}

/** Start of the chains: errors that the user may retry are reported here. */
object Scaremonger : ScaremongerEmitter() {

    fun onNext(error: Throwable, callback: (Boolean) -> Unit): ScaremongerDisposable = emit(error, callback)
}
