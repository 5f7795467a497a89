/*
 * Drives one create-to-destroy binder from the lifecycle owner found for the given view. attachTo
 * registers the subclass's connections first, then begins the binder on create, and on destroy
 * ends it and calls clear.
 */
package com.alnetor.arch.bindings

import android.view.View

import androidx.annotation.CallSuper
import androidx.annotation.NonNull
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

import com.badoo.binder.Binder
import com.badoo.binder.lifecycle.Lifecycle

/**
 * Class that ensures clean binding creation / removal when bound to [LifecycleOwner].
 *
 * Children must implement [setupConnections] to create their binders properly.
 */
abstract class ViewBindings<T : View> {

    private val createDestroyLifecycle = Lifecycle.manual()
    protected val createDestroyBinder = Binder(createDestroyLifecycle)

    @CallSuper
    open fun attachTo(@NonNull view: T) {
        setupConnections(view)

        // If no lifecycle owner is found for the view or its parents, no observer is added, so the
        // binder never begins and clear is never called.
        view.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(object : DefaultLifecycleObserver {

            override fun onCreate(owner: LifecycleOwner) {
                createDestroyLifecycle.begin()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                createDestroyLifecycle.end()
                clear()
                owner.lifecycle.removeObserver(this)
            }

        })
    }

    protected abstract fun setupConnections(@NonNull view: T)

    protected abstract fun clear()
}
