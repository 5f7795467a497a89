/*
 * Produces a FragmentBuilder for PleaseRateDialog; the anonymous builder captures the given
 * dependencies and passes them to each dialog it builds.
 */
package com.alnetor.ewaapp.rate.old

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.rate.old.di.PleaseRateDialogDependencies

object PleaseRateDialogFactory {

    fun createFactory(dependencies: PleaseRateDialogDependencies):
            FragmentBuilder<PleaseRateDialog> {
        return object : FragmentBuilder<PleaseRateDialog>(PleaseRateDialog::class) {
            override fun build(): PleaseRateDialog {
                return PleaseRateDialog(dependencies)
            }
        }
    }
}
