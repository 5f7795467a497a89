/*
 * Experiment bound to a single option id and its values, with priority left at the base default of
 * zero.
 */
package com.alnetor.ewaapp.experiments.domain.entity

data class RemoteExperiment(

    override val key: String,

    override val type: String = Experiment.DEFAULT_TYPE,

    override val subtype: String?,

    override val experimentId: String,

    val optionId: String,

    val values: Map<String, String>,

) : Experiment(key = key, type = type, subtype = subtype, experimentId = experimentId) {

    override fun activeValues(activeOptionId: String): Map<String, String> {
        // Only a matching option id returns values; optionId "b" queried with "a" gives an empty
        // map.
        return when (activeOptionId) {
            optionId -> values
            else -> emptyMap()
        }
    }

}
