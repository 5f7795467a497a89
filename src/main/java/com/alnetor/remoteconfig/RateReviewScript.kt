/*
 * Gives each rate-review script its own version string, v1 or v2.
 */
package com.alnetor.remoteconfig

enum class RateReviewScript(val version: String) {
    SINGLE_SHOW(version = "v1"),
    MULTIPLE_SHOW(version = "v2")
}
