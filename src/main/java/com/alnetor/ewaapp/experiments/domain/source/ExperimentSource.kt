/*
 * Contract for one origin of experiment definitions, tagged with its source kind.
 */
package com.alnetor.ewaapp.experiments.domain.source

import com.alnetor.ewaapp.experiments.domain.entity.Experiment
import io.reactivex.Single

interface ExperimentSource {

    val experimentSourceType: ExperimentSourceType

    fun getExperiments(): Single<List<Experiment>>
}
