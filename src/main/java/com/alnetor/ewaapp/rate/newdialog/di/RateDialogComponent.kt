/*
 * Dagger component, scoped to RateDialogScope, that builds and injects RateDialogFragment from
 * RateDialogDependencies and RateDialogModule.
 */
package com.alnetor.ewaapp.rate.newdialog.di

import com.alnetor.ewaapp.rate.RateVariant
import com.alnetor.ewaapp.rate.newdialog.RateDialogFragment
import com.alnetor.remoteconfig.RateReviewScript

import dagger.BindsInstance
import dagger.Component

@RateDialogScope
@Component(modules = [RateDialogModule::class],
    dependencies = [RateDialogDependencies::class])
interface RateDialogComponent {

    @Component.Factory
    interface Factory {
        fun create(
            dependencies: RateDialogDependencies,
            @BindsInstance rateVariants: RateVariant,
            @BindsInstance googleReviewPopup: Boolean,
            @BindsInstance rateReviewScript: RateReviewScript
        ) : RateDialogComponent
    }

    fun inject(rateDialogFragment: RateDialogFragment)

}
