package com.alnetor.arch.bindings

import androidx.annotation.CallSuper
import androidx.annotation.NonNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.badoo.binder.Binder
import com.badoo.binder.lifecycle.Lifecycle
import com.badoo.binder.lifecycle.ManualLifecycle

/**
 * Class that ensures clean binding creation / removal when bound to [Fragment].
 *
 * Children must implement [setupConnections] to create their binders properly.
 */
abstract class FragmentBindings<T : Fragment> : AndroidBindings<T>() {

    internal val viewLifecycle: ManualLifecycle = Lifecycle.manual()
    protected val viewBinder = Binder(viewLifecycle)

    /**
     * Each emitted view owner gets its own observer, so a recreated view begins viewLifecycle
     * again.
     */
    private val viewLifecycleOwnerObserver = Observer<LifecycleOwner> {
        it.lifecycle.addObserver(ViewLifecycleObserver(this))
    }

    @CallSuper
    override fun attachTo(@NonNull lifecycleOwner: T) {
        super.attachTo(lifecycleOwner)
        // Observed with the fragment as owner, so this stops once the fragment itself is
        // destroyed.
        lifecycleOwner.viewLifecycleOwnerLiveData.observe(
            lifecycleOwner,
            viewLifecycleOwnerObserver
        )
    }
}
