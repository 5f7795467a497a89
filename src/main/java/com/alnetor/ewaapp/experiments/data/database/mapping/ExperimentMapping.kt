/*
 * Converts experiment data between domain objects and Room rows. An evaluated experiment becomes a
 * MetaExperiment, which is flattened into a single row. An ignore reason is stored as its
 * subtype's simple class name plus nullable columns. Reading back rebuilds the sealed types and
 * falls back rather than throwing on incomplete or unknown data.
 */
package com.alnetor.ewaapp.experiments.data.database.mapping

import com.alnetor.ewaapp.experiments.data.database.model.IgnoreReasonDbModel
import com.alnetor.ewaapp.experiments.data.database.model.MetaExperimentDbModel
import com.alnetor.ewaapp.experiments.domain.evaluate.EvaluatedExperiment
import com.alnetor.ewaapp.experiments.domain.evaluate.ExperimentState
import com.alnetor.ewaapp.experiments.domain.evaluate.IgnoreReason
import com.alnetor.ewaapp.experiments.domain.storage.MetaExperiment

fun EvaluatedExperiment.toMeta(): MetaExperiment {
    return MetaExperiment(
        key = experiment.key,
        type = experiment.type,
        experimentId = experiment.experimentId,
        state = state
    )
}

/**
 * Active state fills only activeOptionId, and ignore state fills only the embedded reason; any
 * other state leaves both columns null.
 */
fun MetaExperiment.toDbModel(): MetaExperimentDbModel {
    return MetaExperimentDbModel(
        key = key,
        type = type,
        experimentId = experimentId,
        activeOptionId = (state as? ExperimentState.ExperimentStateActive)?.optionId,
        ignoreReason = (state as? ExperimentState.ExperimentStateIgnore)?.reason?.toDbModel()
    )
}

/**
 * The subtype's simple class name becomes the discriminator, and only that subtype's fields are
 * set. For example, OtherExperimentActive(key, optionId) stores "OtherExperimentActive" with
 * ignoreKey and ignoreOptionId, and the other columns are null.
 */
fun IgnoreReason.toDbModel(): IgnoreReasonDbModel {
    var ignoreKey: String? = null
    var ignoreOptionId: String? = null
    var ignoreConditionId: String? = null
    var ignoreReason: String? = null
    when (this) {
        is IgnoreReason.ExternalFactor -> {
            ignoreReason = this.reason
        }
        is IgnoreReason.OtherExperimentActive -> {
            ignoreKey = this.key
            ignoreOptionId = this.optionId
        }
        is IgnoreReason.DoesNotSatisfy -> {
            ignoreConditionId = this.conditionId
        }
        is IgnoreReason.OutOfExperimentRange -> {}
        is IgnoreReason.OutdatedOrUnknownState -> {}
    }
    return IgnoreReasonDbModel(
        ignoreTypeName = this::class.java.simpleName,
        ignoreKey = ignoreKey,
        ignoreOptionId = ignoreOptionId,
        ignoreConditionId = ignoreConditionId,
        ignoreReason = ignoreReason
    )
}

/**
 * Renaming an IgnoreReason subtype changes its simpleName, so rows written under the old name read
 * back as OutdatedOrUnknownState.
 */
fun IgnoreReasonDbModel.toEntity(): IgnoreReason {
    // runCatching turns the exception from a !! on a missing required column into the
    // OutdatedOrUnknownState default.
    return runCatching {
        when (ignoreTypeName) {
            IgnoreReason.OtherExperimentActive::class.java.simpleName -> {
                IgnoreReason.OtherExperimentActive(
                    key = ignoreKey!!,
                    optionId = ignoreOptionId!!
                )
            }
            IgnoreReason.DoesNotSatisfy::class.java.simpleName -> {
                IgnoreReason.DoesNotSatisfy(conditionId = ignoreConditionId!!)
            }
            IgnoreReason.ExternalFactor::class.java.simpleName -> {
                IgnoreReason.ExternalFactor(reason = ignoreReason!!)
            }
            IgnoreReason.OutOfExperimentRange::class.java.simpleName -> {
                IgnoreReason.OutOfExperimentRange
            }
            IgnoreReason.OutdatedOrUnknownState::class.java.simpleName -> {
                IgnoreReason.OutdatedOrUnknownState
            }
            else -> IgnoreReason.OutdatedOrUnknownState
        }
    }.getOrDefault(IgnoreReason.OutdatedOrUnknownState)
}

/**
 * Returns null for rows that hold neither an active option nor an ignore reason, so callers must
 * drop them.
 */
fun MetaExperimentDbModel.toEntity(): MetaExperiment? {
    return runCatching {
        // activeOptionId wins whenever it is set; the stored ignore reason is consulted only when
        // it is null.
        val state = activeOptionId?.let { ExperimentState.ExperimentStateActive(it) }
            ?: ignoreReason!!.toEntity().let { ExperimentState.ExperimentStateIgnore(reason = it) }
        MetaExperiment(
            key = key,
            type = type,
            experimentId = experimentId,
            state = state
        )
    }.getOrNull()
}
