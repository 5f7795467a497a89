// Stand-in for MVICore Binder's Middleware (library not served), written from the app's callers.
package com.badoo.binder.middleware.base

import com.badoo.binder.Connection
import io.reactivex.functions.Consumer

/** Wraps a consumer; sees each binding of a connection and each element (onElement only looks), which [accept] passes on to [wrapped]. */
abstract class Middleware<Out, In>(protected val wrapped: Consumer<In>) : Consumer<In> {

    @Suppress("UNCHECKED_CAST")
    private val inner: Middleware<Out, In>? get() = wrapped as? Middleware<Out, In>

    open fun onBind(connection: Connection<Out, In>) {
        inner?.onBind(connection)
    }

    open fun onElement(connection: Connection<Out, In>, element: In) {
        inner?.onElement(connection, element)
    }

    override fun accept(element: In) = wrapped.accept(element)
}
