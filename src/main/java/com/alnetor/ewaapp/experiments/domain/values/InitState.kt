/*
 * Initialization phases, in declared order: NONE, INITIALIZING, INIT.
 */
package com.alnetor.ewaapp.experiments.domain.values

enum class InitState {
    NONE, INITIALIZING, INIT
}
