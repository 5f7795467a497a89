// Stand-in for MVICore's LoggingMiddleware (library not served), written from the app's callers.
package com.badoo.mvicore.consumer.middleware

import com.badoo.binder.Connection
import com.badoo.binder.middleware.base.Middleware
import io.reactivex.functions.Consumer

/** Writes each binding and each element through [logger], then passes it on. */
class LoggingMiddleware<Out, In>(
    wrapped: Consumer<In>,
    private val logger: (String) -> Unit
) : Middleware<Out, In>(wrapped) {

    override fun onBind(connection: Connection<Out, In>) {
        logger("Binding ${connection.describe()}")
        super.onBind(connection)
    }

    override fun onElement(connection: Connection<Out, In>, element: In) {
        logger("${connection.describe()}: $element")
        super.onElement(connection, element)
    }

    private fun Connection<Out, In>.describe() =
        name ?: "${from?.javaClass?.simpleName ?: "?"} -> ${to.javaClass.simpleName}"
}
