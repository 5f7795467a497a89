// Stand-in for MVICore's Binder (library not served), written from the app's callers.
package com.badoo.binder

import com.badoo.binder.connector.Connector
import com.badoo.binder.lifecycle.Lifecycle
import com.badoo.binder.middleware.config.MiddlewareWrapper
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/** A source bound to a consumer, optionally through a connector, optionally named (for middlewares). */
data class Connection<Out, In>(
    val from: ObservableSource<out Out>? = null,
    val to: Consumer<in In>,
    val connector: Connector<Out, In>? = null,
    val name: String? = null
) {
    @Suppress("UNCHECKED_CAST")
    internal fun source(): Observable<In> =
        connector?.let { Observable.wrap(it(from!!)) } ?: Observable.wrap(from!! as ObservableSource<In>)
}

/**
 * Keeps its connections and subscribes them each time [lifecycle] begins; they are disposed when it ends.
 * Each consumer is wrapped with the middlewares configured at bind time.
 */
class Binder(lifecycle: Lifecycle) {

    private val connections = mutableListOf<MiddlewareWrapper<*, *>>()
    private val subscriptions = CompositeDisposable()
    private var active = false

    init {
        Observable.wrap(lifecycle).subscribe {
            if (it == Lifecycle.Event.BEGIN) begin() else end()
        }
    }

    fun <T> bind(connection: Pair<ObservableSource<out T>, Consumer<in T>>) =
        bind(Connection(from = connection.first, to = connection.second))

    fun <Out, In> bind(connection: Connection<Out, In>) {
        val wrapper = MiddlewareWrapper(connection, connection.to, standalone = false)
        connections += wrapper
        if (active) subscribe(wrapper)
    }

    private fun begin() {
        if (active) return
        active = true
        connections.toList().forEach { subscribe(it) }
    }

    private fun end() {
        active = false
        subscriptions.clear()
    }

    private fun <Out, In> subscribe(wrapper: MiddlewareWrapper<Out, In>) {
        wrapper.bind()
        subscriptions.add(wrapper.connection.source().subscribe(wrapper))
    }
}

/** Maps each element with [transformer]; null results are dropped. */
infix fun <Out, In> Pair<ObservableSource<out Out>, Consumer<in In>>.using(transformer: (Out) -> In?): Connection<Out, In> =
    using(object : Connector<Out, In> {
        override fun invoke(source: ObservableSource<out Out>): ObservableSource<In> =
            Observable.wrap(source).concatMap { transformer(it)?.let { mapped -> Observable.just(mapped) } ?: Observable.empty() }
    })

infix fun <Out, In> Pair<ObservableSource<out Out>, Consumer<in In>>.using(connector: Connector<Out, In>): Connection<Out, In> =
    Connection(from = first, to = second, connector = connector)

infix fun <Out, In> Connection<Out, In>.named(name: String): Connection<Out, In> = copy(name = name)

/** The same as the infix forms, called as plain functions. */
@JvmName("usingTransformer")
fun <Out, In> using(connection: Pair<ObservableSource<out Out>, Consumer<in In>>, transformer: (Out) -> In?): Connection<Out, In> =
    connection using transformer

@JvmName("usingConnector")
fun <Out, In> using(connection: Pair<ObservableSource<out Out>, Consumer<in In>>, connector: Connector<Out, In>): Connection<Out, In> =
    connection using connector
