/*
 * Sealed base for experiments: shared identity fields plus a lookup of the settings active for a
 * chosen option id.
 */
package com.alnetor.ewaapp.experiments.domain.entity

sealed class Experiment(
    open val key: String,
    open val type: String,
    open val subtype: String?,
    open val experimentId: String,
    open val priority: Float = 0f
) {

    companion object {

        const val DEFAULT_TYPE = "default"

    }

    abstract fun activeValues(activeOptionId: String): Map<String, String>
}
