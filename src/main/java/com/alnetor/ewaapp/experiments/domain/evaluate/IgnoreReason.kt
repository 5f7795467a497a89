/*
 * Explains why an experiment was ignored. Each variant renders a compact description() string,
 * which is used as the analytics ignore reason.
 */
package com.alnetor.ewaapp.experiments.domain.evaluate

sealed class IgnoreReason {

    abstract fun description(): String

    data class OtherExperimentActive(
        val key: String,
        val optionId: String,
    ) : IgnoreReason() {
        /**
         * Names the experiment key and option that took precedence.
         */
        override fun description(): String = "otherExperimentActive<$key, $optionId>"
    }

    data class DoesNotSatisfy(
        val conditionId: String,
    ) : IgnoreReason() {
        override fun description(): String = "doesNotSatisfy<$conditionId>"
    }

    data class ExternalFactor(
        val reason: String,
    ) : IgnoreReason() {
        /**
         * For example, a reason of "did finish onboarding" renders as "externalFactor<did finish
         * onboarding>".
         */
        override fun description(): String = "externalFactor<$reason>"
    }

    /**
     * Parameterless reasons are singleton objects, so their descriptions are fixed strings.
     */
    object OutOfExperimentRange : IgnoreReason() {
        override fun description(): String = "outOfExperimentRange"
    }
    object OutdatedOrUnknownState : IgnoreReason() {
        override fun description(): String = "outdatedOrUnknownState"
    }
}
