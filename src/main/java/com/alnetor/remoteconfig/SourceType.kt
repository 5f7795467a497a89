/*
 * Kinds of configuration source: Firebase, API, or an experiment merge.
 */
package com.alnetor.remoteconfig

enum class SourceType {
    FIREBASE,
    API,
    EXPERIMENT_MERGE
}
