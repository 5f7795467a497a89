/*
 * Fragment builder that creates RateDialogFragment instances, handing each new fragment the same
 * RateDialogDependencies it was constructed with.
 */
package com.alnetor.ewaapp.rate.newdialog.factory

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.rate.newdialog.RateDialogFragment
import com.alnetor.ewaapp.rate.newdialog.di.RateDialogDependencies

class RateDialogBuilder(private val dependencies: RateDialogDependencies) :
    FragmentBuilder<RateDialogFragment>(RateDialogFragment::class) {
    /**
     * A new fragment is created on every call.
     */
    override fun build(): RateDialogFragment =
        RateDialogFragment(dependencies)
}
