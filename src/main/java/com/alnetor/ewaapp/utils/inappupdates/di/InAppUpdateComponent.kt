/*
 * Dagger component that builds the in-app update graph from host-supplied dependencies and injects
 * the restart dialog.
 */
package com.alnetor.ewaapp.utils.inappupdates.di

import com.alnetor.ewaapp.utils.inappupdates.ui.InAppUpdateRestartDialog
import dagger.Component

@Component(
        modules = [InAppUpdateModule::class],
        dependencies = [InAppUpdateDependencies::class]
)
@InAppUpdateScope
interface InAppUpdateComponent {

    @Component.Factory
    interface Factory {
        fun create(dependencies: InAppUpdateDependencies): InAppUpdateComponent
    }

    /**
     * Fills the dialog's injected fields and must run before they are read.
     */
    fun inject(target: InAppUpdateRestartDialog)
}
