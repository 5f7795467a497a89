/*
 * Fragment factory that lets injected builders construct fragments. The first builder whose
 * checkClass accepts the loaded class builds it, in the Set's iteration order. If no builder
 * matches, the default FragmentFactory instantiation is used.
 */
package com.alnetor.arch.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Inject

class DefaultFragmentFactory @Inject constructor(
    private val builders: Set<FragmentBuilder<*>>
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragmentClass = loadFragmentClass(classLoader, className)
        return builders
            .firstOrNull { it.checkClass(fragmentClass) }?.build()
            ?: super.instantiate(classLoader, className)
    }
}
