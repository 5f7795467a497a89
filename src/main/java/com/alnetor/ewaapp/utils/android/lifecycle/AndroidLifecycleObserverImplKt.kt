/*
 * Creates an observer, runs the block on it to set callbacks, and returns it.
 */
@file:JvmName("AndroidLifecycleObserverImplKt")

package com.alnetor.ewaapp.utils.android.lifecycle

inline fun androidLifecycleObserver(block: AndroidLifecycleObserverImpl.() -> Unit): AndroidLifecycleObserverImpl {
    val observer = AndroidLifecycleObserverImpl()
    block(observer)
    return observer
}
