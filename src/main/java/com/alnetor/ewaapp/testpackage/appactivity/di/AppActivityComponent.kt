/*
 * Declares the Dagger component that combines AppActivityModule bindings with the external
 * AppActivityDependencies, serves the feature API and injects AppActivity.
 */
package com.alnetor.ewaapp.testpackage.appactivity.di

import com.alnetor.dagger2.PerFeature
import com.alnetor.ewaapp.subscription.di.payment.PaymentScope
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import com.alnetor.ewaapp.testpackage.appactivity.AppActivityFeatureApi
import dagger.Component

/**
 * Dagger accepts scoped bindings in this component only under these two annotations, such as the
 * PerFeature providers in AppActivityModule.
 */
@PerFeature
@PaymentScope
@Component(
    modules = [
        AppActivityModule::class,
    ],
    dependencies = [
        AppActivityDependencies::class
    ]
)
interface AppActivityComponent : AppActivityFeatureApi {

    fun inject(activity: AppActivity)

    @Component.Factory
    interface Factory {
        fun create(dependencies: AppActivityDependencies): AppActivityComponent
    }
}
