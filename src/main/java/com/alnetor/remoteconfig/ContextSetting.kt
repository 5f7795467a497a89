package com.alnetor.remoteconfig

import java.io.Serializable

/**
 * Whether contextual translation is on, and with which engine.
 */
data class ContextSetting(
    val enabled: Boolean,
    val engine: String?
) : Serializable
