/*
 * Describes one experiment's chosen option with string settings; it is Serializable, so every
 * field must be serializable.
 */
package com.alnetor.remoteconfig

import java.io.Serializable

data class RemoteExperiment(
    val experimentId: String,
    val optionId: String,
    val type: String = DEFAULT_TYPE,
    val subtype: String?,
    val values: Map<String, String>
) : Serializable {
    companion object {
        /**
         * Used for type when none is passed.
         */
        const val DEFAULT_TYPE = "default"
    }
}
