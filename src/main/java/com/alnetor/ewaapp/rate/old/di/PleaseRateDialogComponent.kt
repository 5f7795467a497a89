/*
 * Dagger component, scoped with PerScreen, that injects PleaseRateDialog using the values exposed
 * by PleaseRateDialogDependencies; it lists no modules, and its factory takes only that
 * dependencies object.
 */
package com.alnetor.ewaapp.rate.old.di

import com.alnetor.dagger2.PerScreen
import com.alnetor.ewaapp.rate.old.PleaseRateDialog

import dagger.Component

@PerScreen
@Component(dependencies = [PleaseRateDialogDependencies::class])
interface PleaseRateDialogComponent {
    @Component.Factory
    interface Factory {
        fun create(
            dependencies: PleaseRateDialogDependencies
        ) : PleaseRateDialogComponent
    }

    fun inject(fragment: PleaseRateDialog)
}
