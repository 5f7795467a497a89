package com.alnetor.ewa_core.utils

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.reflect.KClass

/**
 * Injects each fragment of the given classes, when it attaches, through the component's
 * `inject(fragment)` method for that class.
 */
class DaggerFragmentLifecycleCallbacks(
    private val component: Any,
    private val fragmentClasses: Set<KClass<out Fragment>>
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
        if (fragmentClasses.none { it.java == f.javaClass }) return
        component.javaClass.methods
            .first { it.name == "inject" && it.parameterTypes.singleOrNull() == f.javaClass }
            .invoke(component, f)
    }
}
