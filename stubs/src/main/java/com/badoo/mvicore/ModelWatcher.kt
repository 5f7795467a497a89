// Stand-in for MVICore's ModelWatcher and its DSL (library not served), written from the app's callers.
package com.badoo.mvicore

/**
 * Calls each watched field's callback when the field changed (by its diff) since the previous model,
 * and for every field on the first model after creation or [clear].
 */
class ModelWatcher<Model> private constructor(private val watchers: List<Watcher<Model, Any?>>) {

    private var previous: Model? = null
    private var hasPrevious = false

    operator fun invoke(model: Model) {
        @Suppress("UNCHECKED_CAST") val old = previous as Model
        val first = !hasPrevious
        previous = model
        hasPrevious = true
        watchers.forEach { watcher ->
            val field = watcher.accessor(model)
            if (first || watcher.diff(watcher.accessor(old), field)) watcher.callback(field)
        }
    }

    fun clear() {
        previous = null
        hasPrevious = false
    }

    private class Watcher<Model, Field>(
        val accessor: (Model) -> Field,
        val diff: (Field, Field) -> Boolean,
        val callback: (Field) -> Unit
    )

    class Builder<Model> {

        private val watchers = mutableListOf<Watcher<Model, Any?>>()

        /** [diff] gets (old, new) and tells whether the field changed. */
        @Suppress("UNCHECKED_CAST")
        fun <Field> watch(
            accessor: (Model) -> Field,
            diff: (Field, Field) -> Boolean = byValue(),
            callback: (Field) -> Unit
        ): Builder<Model> = apply { watchers += Watcher(accessor, diff, callback) as Watcher<Model, Any?> }

        @Suppress("UNCHECKED_CAST")
        operator fun <Field> ((Model) -> Field).invoke(callback: (Field) -> Unit) {
            val either = this as? Either<Model>
            watch(this, either?.let { { old: Field, new: Field -> it.changed(old as Model, new as Model) } } ?: byValue(), callback)
        }

        /** Watches the whole model, called when either field changed. */
        infix fun <A, B> ((Model) -> A).or(other: (Model) -> B): (Model) -> Model = Either(this, other)

        fun build(): ModelWatcher<Model> = ModelWatcher(watchers.toList())
    }

    private class Either<Model>(val first: (Model) -> Any?, val second: (Model) -> Any?) : (Model) -> Model {
        override fun invoke(model: Model) = model
        fun changed(old: Model, new: Model) = first(old) != first(new) || second(old) != second(new)
    }
}

fun <Model> modelWatcher(init: ModelWatcher.Builder<Model>.() -> Unit): ModelWatcher<Model> =
    ModelWatcher.Builder<Model>().apply(init).build()

/** Changed when not equal. */
fun <T> byValue(): (T, T) -> Boolean = { old, new -> old != new }
