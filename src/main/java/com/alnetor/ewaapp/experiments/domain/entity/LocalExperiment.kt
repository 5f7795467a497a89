/*
 * Experiment carrying its own activation conditions, candidate option ids and a value map per
 * option.
 */
package com.alnetor.ewaapp.experiments.domain.entity

data class LocalExperiment(

    override val key: String,

    override val type: String = Experiment.DEFAULT_TYPE,

    override val subtype: String?,

    override val experimentId: String,

    override val priority: Float,

    val activationConditions: List<ExperimentCondition>,

    val optionId: List<String>,

    val valuesByOptionId: Map<String, Map<String, String>>

) : Experiment(key = key, type = type, subtype = subtype, experimentId = experimentId, priority = priority) {

    override fun activeValues(activeOptionId: String): Map<String, String> {
        // An option id missing from valuesByOptionId gives an empty map instead of null.
        return valuesByOptionId.getOrDefault(activeOptionId, emptyMap())
    }

}
