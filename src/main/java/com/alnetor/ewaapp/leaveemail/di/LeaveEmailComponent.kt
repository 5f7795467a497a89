/*
 * Dagger component for the leave-email dialog graph, built from LeaveEmailDependencies plus
 * LeaveEmailModule, which injects a LeaveEmailBottomDialog.
 */
package com.alnetor.ewaapp.leaveemail.di

import com.alnetor.ewaapp.leaveemail.ui.LeaveEmailBottomDialog

import dagger.Component

@LeaveEmailDialogScope
@Component(
    dependencies = [LeaveEmailDependencies::class],
    modules = [LeaveEmailModule::class]
)
interface LeaveEmailComponent {
    @Component.Factory
    interface Factory {
        fun create(deps: LeaveEmailDependencies): LeaveEmailComponent
    }

    fun inject(fragment: LeaveEmailBottomDialog)
}
