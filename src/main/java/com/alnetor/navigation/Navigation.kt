/*
 * Fragment helpers: two reified extensions create a T through a FragmentFactory by class name and
 * T's class loader, attaching the Bundle only when it is non-null. A third extension finds a
 * visible child fragment.
 */
package com.alnetor.navigation

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

internal inline fun <reified T : Fragment> FragmentFactory.instantiate(arguments: Bundle? = null): Fragment {
    // Throws if T's class has no class loader.
    val classLoader = T::class.java.classLoader!!

    return instantiate(classLoader, T::class.java.name).apply {
        arguments?.let {
            this.arguments = it
        }
    }
}

internal inline fun <reified T : DialogFragment> FragmentFactory.instantiateDialog(arguments: Bundle? = null): DialogFragment {
    val classLoader = T::class.java.classLoader!!

    return instantiate(classLoader, T::class.java.name).apply {
        arguments?.let {
            this.arguments = it
        }
    } as DialogFragment
}

internal fun Fragment.getTopFragment(): Fragment? {
  return  childFragmentManager.fragments
        .asReversed()
        .find { it.isVisible }
}
