/*
 * Ties two manually driven binder lifecycles to an Android owner: one is active from create to
 * destroy, the other from start to stop. attachTo lets the subclass register connections first,
 * then observes the owner, beginning and ending each lifecycle on the matching events and calling
 * clear on destroy.
 */
package com.alnetor.arch.bindings

import androidx.annotation.CallSuper
import androidx.annotation.NonNull
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.badoo.binder.Binder
import com.badoo.binder.lifecycle.Lifecycle

/**
 * Class that ensures clean binding creation / removal when bound to [LifecycleOwner].
 *
 * Children must implement [setupConnections] to create their binders properly.
 */
abstract class AndroidBindings<T : LifecycleOwner> {

    private val createDestroyLifecycle = Lifecycle.manual()
    protected val createDestroyBinder = Binder(createDestroyLifecycle)

    private val startStopLifecycle = Lifecycle.manual()
    protected val startStopBinder = Binder(startStopLifecycle)

    @CallSuper
    open fun attachTo(@NonNull lifecycleOwner: T) {
        // Adding the observer to an owner that is already past create replays the missed events,
        // so attaching late still begins both lifecycles.
        setupConnections(lifecycleOwner)

        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onCreate(owner: LifecycleOwner) {
                createDestroyLifecycle.begin()
            }

            override fun onStart(owner: LifecycleOwner) {
                startStopLifecycle.begin()
            }

            override fun onStop(owner: LifecycleOwner) {
                startStopLifecycle.end()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                createDestroyLifecycle.end()
                clear()
                owner.lifecycle.removeObserver(this)
            }

        })

    }

    protected abstract fun setupConnections(@NonNull lifecycleOwner: T)

    protected abstract fun clear()
}
