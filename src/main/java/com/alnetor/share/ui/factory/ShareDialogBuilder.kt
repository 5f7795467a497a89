/*
 * Builds the share dialog fragment by passing the held dependencies to its constructor, and tells
 * the base builder which fragment class it produces.
 */
package com.alnetor.share.ui.factory

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.share.di.ShareDependencies
import com.alnetor.share.ui.ShareDialogFragment

class ShareDialogBuilder(
    private val dependencies: ShareDependencies
) : FragmentBuilder<ShareDialogFragment>(ShareDialogFragment::class) {
    override fun build(): ShareDialogFragment {
        return ShareDialogFragment(dependencies)
    }
}
