/*
 * Answer from an ExternalFactorEvaluator: Allow, or Deny carrying a text reason.
 */
package com.alnetor.ewaapp.experiments.domain.evaluate

sealed class ExternalFactorEvaluatorResult {

    object Allow : ExternalFactorEvaluatorResult()

    data class Deny(val reason: String) : ExternalFactorEvaluatorResult()
}
