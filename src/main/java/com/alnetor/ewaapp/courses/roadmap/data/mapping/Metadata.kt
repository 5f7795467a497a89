/*
 * Converts roadmap metadata between its domain form and its database row, in both directions.
 */
package com.alnetor.ewaapp.courses.roadmap.data.mapping

import com.alnetor.ewaapp.courses.common.domain.entity.Language
import com.alnetor.ewaapp.courses.common.domain.entity.LanguageSettings
import com.alnetor.ewaapp.courses.roadmap.data.database.models.RoadmapMetadataDbModel
import com.alnetor.ewaapp.courses.roadmap.domain.entity.RoadmapMetadata

import java.time.Instant

/**
 * Only the language codes are stored. toEpochMilli drops sub-millisecond precision, so 1,500,000
 * ns past a second is stored as 1 ms past it. id keeps its default of 1.
 */
fun RoadmapMetadata.toDbModel(): RoadmapMetadataDbModel {
    return RoadmapMetadataDbModel(
        timestamp = timestamp.toEpochMilli(),
        languageCode = languageSettings.language.code,
        activeProfile = languageSettings.activeProfile.code
    )
}

/**
 * Each Language is rebuilt with only its code set.
 */
fun RoadmapMetadataDbModel.toEntity(): RoadmapMetadata {
    return RoadmapMetadata(
        languageSettings = LanguageSettings(
            language = Language(code = languageCode),
            activeProfile = Language(code = activeProfile)
        ),
        timestamp = Instant.ofEpochMilli(timestamp)
    )
}
