/*
 * Outcome of evaluating one experiment: either active with a chosen option id, or ignored with an
 * IgnoreReason.
 */
package com.alnetor.ewaapp.experiments.domain.evaluate

sealed class ExperimentState {

    data class ExperimentStateActive(val optionId: String) : ExperimentState()

    data class ExperimentStateIgnore(val reason: IgnoreReason) : ExperimentState()

    val isActive: Boolean
        get() = this is ExperimentStateActive
}
