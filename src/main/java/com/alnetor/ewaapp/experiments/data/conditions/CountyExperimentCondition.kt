/*
 * Allows an experiment only when the device's telephony country ISO code, lowercased, appears in a
 * given list. The lookup runs lazily inside a Single each time it is subscribed.
 */
package com.alnetor.ewaapp.experiments.data.conditions

import com.alnetor.ewaapp.experiments.domain.entity.Experiment
import com.alnetor.ewaapp.experiments.domain.entity.ExperimentCondition
import com.alnetor.ewaapp.experiments.domain.entity.ExperimentConditionResult
import com.alnetor.ewaapp.utils.LocationManager
import io.reactivex.Single
import java.util.Locale

class CountyExperimentCondition(
    override val conditionId: String,
    private val countiesIso: List<String>,
) : ExperimentCondition {
    override fun isValid(experiment: Experiment): Single<ExperimentConditionResult> {
        return Single.fromCallable {
            // A null country code gives false. The code is lowercased with Locale.US, so
            // countiesIso entries must be lowercase to match; for example, "DE" becomes "de".
            val match = LocationManager.getTelephonyIsoCountry()
                ?.lowercase(Locale.US)?.let {
                    countiesIso.contains(it)
                } ?: false

            ExperimentConditionResult(
                conditionId = this.conditionId,
                allow = match,
            )
        }
    }
}
