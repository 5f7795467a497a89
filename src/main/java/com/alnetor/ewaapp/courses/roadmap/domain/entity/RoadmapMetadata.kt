/*
 * Roadmap metadata pairs a point in time with the language settings that were in force when it was
 * recorded.
 */
package com.alnetor.ewaapp.courses.roadmap.domain.entity

import com.alnetor.ewaapp.courses.common.domain.entity.LanguageSettings
import java.time.Instant

data class RoadmapMetadata(
    val timestamp: Instant,
    val languageSettings: LanguageSettings,
)
