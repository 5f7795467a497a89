package com.alnetor.module_injector

/**
 * Owns a feature's dependencies together with the feature APIs they were built from, so those
 * APIs live as long as the dependencies do.
 */
abstract class BaseDependencyHolder<D : BaseFeatureDependencies> {
    abstract val dependencies: D
}
