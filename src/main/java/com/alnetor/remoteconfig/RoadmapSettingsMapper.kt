/*
 * Maps RoadmapSettingsResponse to RoadmapSettings; a null visible flag becomes false, so isVisible
 * is true only when the response says true.
 */
package com.alnetor.remoteconfig

internal object RoadmapSettingsMapper : (RoadmapSettingsResponse) -> RoadmapSettings by(::toDomain)

private fun toDomain(roadmapSettingsResponse: RoadmapSettingsResponse): RoadmapSettings {
    return RoadmapSettings(
        isVisible = roadmapSettingsResponse.visible ?: false
    )
}
