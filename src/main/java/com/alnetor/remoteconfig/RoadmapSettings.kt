/*
 * Serializable roadmap setting holding a required, non-null visibility flag.
 */
package com.alnetor.remoteconfig

import java.io.Serializable

data class RoadmapSettings(
    val isVisible: Boolean,
) : Serializable
