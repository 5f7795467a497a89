/*
 * Creates the material preview fragment by passing it the supplied dependencies, typed to
 * MaterialPreviewFragment through the FragmentBuilder base.
 */
package com.alnetor.library.ui.preview.di

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.library.ui.preview.MaterialPreviewFragment

class MaterialPreviewBuilder(
    private val dependencies: MaterialPreviewDependencies
) : FragmentBuilder<MaterialPreviewFragment>(MaterialPreviewFragment::class) {
    override fun build() = MaterialPreviewFragment(dependencies)
}
