/*
 * Gives each experiment source type its priority; sources look it up with !!.
 */
package com.alnetor.ewaapp.di

import com.alnetor.ewaapp.experiments.domain.source.ExperimentSourceType

val sourcePriority: Map<ExperimentSourceType, Float> = mapOf(
    ExperimentSourceType.API to 0.0f,
    ExperimentSourceType.FIREBASE to 0.5f,
)
