package com.alnetor.module_injector

/**
 * What a feature module needs from its host. It keeps the holder that built it, and so the APIs
 * of the other features it was built from.
 */
interface BaseFeatureDependencies {
    val dependencyHolder: BaseDependencyHolder<out BaseFeatureDependencies>
}
