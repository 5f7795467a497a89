/*
 * Kinds of experiment source; refreshOnlyLocal evaluates with LOCAL alone.
 */
package com.alnetor.ewaapp.experiments.domain.source

enum class ExperimentSourceType {
    FIREBASE, API, LOCAL
}
