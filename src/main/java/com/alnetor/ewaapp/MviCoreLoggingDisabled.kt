/*
 * Function object whose invoke always returns false and which holds no state.
 */
package com.alnetor.ewaapp

internal object MviCoreLoggingDisabled : () -> Boolean {
    override fun invoke(): Boolean = false
}
