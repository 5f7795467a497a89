/*
 * Dagger component for the dev experiments screen: a caller builds it through the factory from a
 * DevExperimentsDependencies implementation, then injects a DevExperimentsFragment.
 */
package com.alnetor.ewaapp.devsettings.ui.experiments.di

import com.alnetor.ewaapp.devsettings.ui.experiments.DevExperimentsFragment
import dagger.Component

@DevExperimentsScope
@Component(dependencies = [DevExperimentsDependencies::class])
interface DevExperimentsComponent {

    @Component.Factory
    interface Factory {
        fun create(dependencies: DevExperimentsDependencies): DevExperimentsComponent
    }

    fun inject(fragment: DevExperimentsFragment)
}
