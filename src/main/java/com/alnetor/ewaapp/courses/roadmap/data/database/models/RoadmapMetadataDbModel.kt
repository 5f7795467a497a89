/*
 * Metadata row with an epoch-millisecond timestamp and two language codes; id defaults to 1.
 */
package com.alnetor.ewaapp.courses.roadmap.data.database.models

data class RoadmapMetadataDbModel(
    val timestamp: Long,
    val languageCode: String,
    val activeProfile: String,
    val id: Long = 1
)
