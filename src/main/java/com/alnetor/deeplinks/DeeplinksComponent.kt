/*
 * Dagger component for the deeplinks feature, scoped PerFeature, built from host dependencies by
 * its factory with DeeplinksModule bindings.
 */
package com.alnetor.deeplinks

import com.alnetor.dagger2.PerFeature

import dagger.Component

@Component(dependencies = [DeeplinksFeatureDependencies::class], modules = [DeeplinksModule::class])
@PerFeature
interface DeeplinksComponent : DeeplinksFeatureApi {

    @Component.Factory
    interface Factory {
        fun create(dependencies: DeeplinksFeatureDependencies): DeeplinksComponent
    }
}
