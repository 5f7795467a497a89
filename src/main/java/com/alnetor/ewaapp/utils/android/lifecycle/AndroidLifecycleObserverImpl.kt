/*
 * Forwards Android lifecycle events to callbacks set at runtime. Each event has a setter that
 * stores one block and an annotated handler that the lifecycle calls, which runs that block if one
 * is set. Setting a block again replaces the previous one, and events with no block do nothing.
 */
package com.alnetor.ewaapp.utils.android.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AndroidLifecycleObserverImpl : LifecycleObserver {

    private var onCreate: (() -> Unit)? = null
    /**
     * This setter and the no-argument onCreate below are overloads: this one takes a block, while
     * the lifecycle invokes the other.
     */
    fun onCreate(block: () -> Unit) {
        onCreate = block
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(){
        onCreate?.invoke()
    }

    private var onStart: (() -> Unit)? = null
    fun onStart(block: () -> Unit) {
        onStart = block
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(){
        onStart?.invoke()
    }

    private var onResume: (() -> Unit)? = null
    fun onResume(block: () -> Unit) {
        onResume = block
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(){
        onResume?.invoke()
    }

    private var onPause: (() -> Unit)? = null
    fun onPause(block: () -> Unit) {
        onPause = block
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(){
        onPause?.invoke()
    }

    private var onStop: (() -> Unit)? = null
    fun onStop(block: () -> Unit) {
        onStop = block
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(){
        onStop?.invoke()
    }

    private var onDestroy: (() -> Unit)? = null
    fun onDestroy(block: () -> Unit) {
        onDestroy = block
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(){
        onDestroy?.invoke()
    }
}
