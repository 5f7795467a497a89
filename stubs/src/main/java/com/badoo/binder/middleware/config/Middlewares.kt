// Stand-in for MVICore Binder's middleware configuration (library not served), written from the app's callers.
package com.badoo.binder.middleware.config

import com.badoo.binder.Connection
import com.badoo.binder.middleware.base.Middleware
import io.reactivex.functions.Consumer

/** Process-wide list: every consumer bound (or feature element created) afterwards is wrapped by the matching entries. */
object Middlewares {
    val configurations: MutableList<MiddlewareConfiguration> = mutableListOf()
}

/** The [factories] wrap a consumer, in order, when [condition] holds for it. */
class MiddlewareConfiguration(
    val condition: WrappingCondition,
    val factories: List<(Consumer<Any>) -> Middleware<Any, Any>>
)

/** Decides whether a consumer ([target]; [name] of its connection; [standalone] for a feature's own elements) is wrapped. */
interface WrappingCondition {

    fun shouldWrap(target: Any, name: String?, standalone: Boolean): Boolean

    class Conditional(private val condition: () -> Boolean) : WrappingCondition {
        override fun shouldWrap(target: Any, name: String?, standalone: Boolean) = condition()
    }

    class InstanceOf(private val clazz: Class<*>) : WrappingCondition {
        override fun shouldWrap(target: Any, name: String?, standalone: Boolean) = clazz.isInstance(target)
    }

    class Not(private val condition: WrappingCondition) : WrappingCondition {
        override fun shouldWrap(target: Any, name: String?, standalone: Boolean) =
            !condition.shouldWrap(target, name, standalone)
    }
}

/** [consumer] wrapped with the middlewares whose conditions hold for [target]; elements go through them. */
@Suppress("UNCHECKED_CAST")
internal class MiddlewareWrapper<Out, In>(
    val connection: Connection<Out, In>,
    private val consumer: Consumer<in In>,
    target: Any = consumer,
    standalone: Boolean
) : Consumer<In> {

    private val middleware: Middleware<Out, In>? = Middlewares.configurations.toList()
        .filter { it.condition.shouldWrap(target, connection.name, standalone) }
        .flatMap { it.factories }
        .takeIf { it.isNotEmpty() }
        ?.fold(consumer as Consumer<Any>) { wrapped, factory -> factory(wrapped) } as Middleware<Out, In>?

    fun bind() {
        middleware?.onBind(connection)
    }

    override fun accept(element: In) {
        middleware?.onElement(connection, element)
        middleware?.accept(element) ?: consumer.accept(element)
    }

    companion object {
        /** A feature's own element (actor, reducer, ...) as a consumer seen by the middlewares, bound at once. */
        fun <T> standalone(target: Any, consumer: Consumer<T>): Consumer<T> =
            MiddlewareWrapper(Connection<T, T>(to = consumer), consumer, target, standalone = true).also { it.bind() }
    }
}
