// Stand-in for the Scaremonger dispatchers (no artifact served), written from the app's callers.
package com.example.utilize.scaremonger.dispatchers

import com.example.utilize.scaremonger.ScaremongerDisposable
import com.example.utilize.scaremonger.ScaremongerEmitter
import com.example.utilize.scaremonger.ScaremongerSubscriber

/** Holds errors while no subscriber is at the end of the chain, and passes them on when one subscribes. */
class BufferedDispatcher : ScaremongerEmitter(), ScaremongerSubscriber {

    private class Pending(val error: Throwable, val callback: (Boolean) -> Unit) {
        var delivered: ScaremongerDisposable? = null
    }

    private val buffer = mutableListOf<Pending>()

    override fun onNext(error: Throwable, callback: (Boolean) -> Unit): ScaremongerDisposable {
        if (isReady) return emit(error, callback)
        val pending = Pending(error, callback)
        buffer += pending
        return ScaremongerDisposable {
            buffer.remove(pending)
            pending.delivered?.dispose()
        }
    }

    override fun onReady() {
        while (isReady && buffer.isNotEmpty()) {
            val pending = buffer.removeAt(0)
            pending.delivered = emit(pending.error, pending.callback)
        }
    }
}

/** While an error waits for the user's answer, the same error (class and message) again waits for that answer instead of being passed on. */
class DontRepeatDispatcher : ScaremongerEmitter(), ScaremongerSubscriber {

    private class Group {
        val callbacks = mutableListOf<(Boolean) -> Unit>()
        var shown: ScaremongerDisposable? = null
    }

    private val groups = mutableMapOf<Pair<Class<*>, String?>, Group>()

    override fun onNext(error: Throwable, callback: (Boolean) -> Unit): ScaremongerDisposable {
        val key = error.javaClass to error.message
        val existing = groups[key]
        val group = existing ?: Group()
        group.callbacks += callback
        if (existing == null) {
            groups[key] = group
            group.shown = emit(error) { retry ->
                if (groups[key] === group) groups.remove(key)
                val answered = group.callbacks.toList()
                group.callbacks.clear()
                answered.forEach { it(retry) }
            }
        }
        return ScaremongerDisposable {
            if (group.callbacks.remove(callback) && group.callbacks.isEmpty()) {
                if (groups[key] === group) groups.remove(key)
                group.shown?.dispose()
            }
        }
    }
}

/** Passes on only the errors [predicate] accepts; the others are answered false at once. */
class FilterDispatcher(private val predicate: (Throwable) -> Boolean) : ScaremongerEmitter(), ScaremongerSubscriber {

    override fun onNext(error: Throwable, callback: (Boolean) -> Unit): ScaremongerDisposable =
        if (predicate(error)) emit(error, callback) else {
            callback(false)
            ScaremongerDisposable {}
        }
}
