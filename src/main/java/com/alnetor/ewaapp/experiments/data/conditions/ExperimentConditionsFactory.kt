/*
 * Resolves an experiment condition by its id through a map lookup. getCondition returns null when
 * no condition is stored under that id.
 */
package com.alnetor.ewaapp.experiments.data.conditions

import com.alnetor.ewaapp.experiments.domain.entity.ExperimentCondition
import javax.inject.Inject

class ExperimentConditionsFactory @Inject constructor() {

    private val conditions: Map<String, ExperimentCondition> = LinkedHashMap()

    fun getCondition(conditionId: String): ExperimentCondition? = conditions[conditionId]

}
