package com.alnetor.ewaapp.experiments.domain.evaluate

import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.experiments.analytics.ExperimentAnalyticsEvent
import com.alnetor.ewaapp.experiments.domain.entity.LocalExperiment
import com.alnetor.ewaapp.experiments.domain.entity.RemoteExperiment
import javax.inject.Inject

internal class EvaluateExperimentPostAction @Inject constructor(
    private val eventsLogger: EventsLogger,
) {
    /**
     * Logs one analytics event per evaluated experiment, in list order; an empty list logs
     * nothing.
     */
    fun didEvaluate(evaluatedExperiments: List<EvaluatedExperiment>) {
        evaluatedExperiments
            .forEach {
                eventsLogger.trackEvent(createEvent(it))
            }
    }

    // Converts business entity to analytic event entity
    private fun createEvent(evaluatedExperiment: EvaluatedExperiment): ExperimentAnalyticsEvent {
        val type = evaluatedExperiment.experiment.type
        val subtype = evaluatedExperiment.experiment.subtype
        // A blank experimentId falls back to the experiment key, so the event still carries an
        // identifier.
        val experimentId = evaluatedExperiment.experiment.experimentId.takeIf { it.isNotBlank() }
            ?: evaluatedExperiment.experiment.key

        val active: Boolean
        val optionId: String?
        val evaluationReason: String?

        when (val state = evaluatedExperiment.state) {
            is ExperimentState.ExperimentStateActive -> {
                active = true
                optionId = state.optionId
                evaluationReason = null
            }
            is ExperimentState.ExperimentStateIgnore -> {
                active = false
                // Ignored experiments still report an option: a remote one its assigned optionId,
                // a local one a random pick, or null when it has no options.
                optionId = when (val experiment = evaluatedExperiment.experiment) {
                    is RemoteExperiment -> experiment.optionId
                    is LocalExperiment -> experiment.optionId.randomOrNull()
                }
                evaluationReason = state.reason.description()
            }
        }

        return ExperimentAnalyticsEvent(
            experimentType = type,
            experimentSubtype = subtype,
            experimentId = experimentId,
            // state
            experimentActive = active,
            experimentOptionId = optionId,
            experimentIgnoreReason = evaluationReason,
        )
    }
}
