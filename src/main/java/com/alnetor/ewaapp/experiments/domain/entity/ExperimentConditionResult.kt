/*
 * Pairs a condition's id with its verdict on whether activation is allowed.
 */
package com.alnetor.ewaapp.experiments.domain.entity

data class ExperimentConditionResult(

    val conditionId: String,

    val allow: Boolean

)
