/*
 * Enum whose constants each carry an experiment key string.
 */
package com.alnetor.ewaapp

enum class ActiveExperiments(val experimentKey: String) {
}
