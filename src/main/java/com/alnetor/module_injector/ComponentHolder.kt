package com.alnetor.module_injector

/**
 * Entry point of a feature module: the host sets dependencyProvider, other modules call get().
 */
interface ComponentHolder<A : BaseFeatureApi, D : BaseFeatureDependencies> {
    var dependencyProvider: () -> D

    fun get(): A
}
