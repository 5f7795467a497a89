/*
 * Lets the fragment manager recreate ShareDialogFragment through the injected builder. Every other
 * class name goes to the default FragmentFactory.
 */
package com.alnetor.ewaapp.share.presentation.factory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.alnetor.share.ui.ShareDialogFragment
import com.alnetor.share.ui.factory.ShareDialogBuilder

class ShareDialogFactory(
    private val shareDialogBuilder: ShareDialogBuilder
) : FragmentFactory() {

    /**
     * The class is compared by exact identity, so a subclass of ShareDialogFragment falls through
     * to the default instantiation.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        when (loadFragmentClass(classLoader, className)) {
            ShareDialogFragment::class.java -> shareDialogBuilder.build()
            else -> super.instantiate(classLoader, className)
        }
}
