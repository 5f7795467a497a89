/*
 * Supplies the LOCAL experiment source. It reads LocalExperiments.json from the app assets, parses
 * it with Gson into response objects, and turns each one into a LocalExperiment whose condition
 * ids are resolved through the conditions factory. getExperiments wraps the cached list in a
 * Single that subscribes on the io scheduler, so the first read and parse run off the caller's
 * thread and later calls reuse the result.
 */
package com.alnetor.ewaapp.experiments.data.local

import android.content.Context
import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import com.alnetor.ewaapp.experiments.data.conditions.ExperimentConditionsFactory
import com.alnetor.ewaapp.experiments.domain.entity.Experiment
import com.alnetor.ewaapp.experiments.domain.entity.LocalExperiment
import com.alnetor.ewaapp.experiments.domain.source.ExperimentSource
import com.alnetor.ewaapp.experiments.domain.source.ExperimentSourceType
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LocalExperimentSource @Inject constructor(
    private val context: Context,
    private val experimentConditionsFactory: ExperimentConditionsFactory
) : ExperimentSource {

    override val experimentSourceType: ExperimentSourceType = ExperimentSourceType.LOCAL

    /**
     * Lazy, so after one successful read and parse the list is reused by this instance; a read or
     * parse failure throws here and reaches subscribers as an error of the Single.
     */
    private val localExperiments: List<LocalExperiment> by lazy {
        val localExperimentsStringData = getJsonLocalExperiments()
        val localExperimentsResponse = GsonBuilder().create().fromJson<ResponseDataWrapper<List<LocalExperimentResponse>>>(
            localExperimentsStringData,
            object : TypeToken<ResponseDataWrapper<List<LocalExperimentResponse>>>() {}.type
        ).result
        // A null result in the wrapper yields an empty list rather than an error.
        localExperimentsResponse.orEmpty().map { it.toEntity() }
    }

    override fun getExperiments(): Single<List<Experiment>> =
        Single.fromCallable<List<Experiment>> { localExperiments }
            .subscribeOn(Schedulers.io())

    /**
     * Reads the whole asset as text, and use closes the reader even if reading fails.
     */
    private fun getJsonLocalExperiments(): String =
        context
            .assets
            .open("LocalExperiments.json")
            .bufferedReader()
            .use { it.readText() }

    /**
     * Condition ids for which the factory returns null are dropped, and a null id list gives no
     * activation conditions.
     */
    fun LocalExperimentResponse.toEntity(): LocalExperiment =
        LocalExperiment(
            key = key,
            type = type,
            subtype = subtype,
            experimentId = experimentId,
            priority = priority,
            activationConditions = conditionIds?.mapNotNull { conditionId -> experimentConditionsFactory.getCondition(conditionId) } ?: emptyList(),
            optionId = optionId,
            valuesByOptionId = valuesByOptionId
        )
}
