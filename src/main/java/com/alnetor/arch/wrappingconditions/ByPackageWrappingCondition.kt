/*
 * Decides wrapping only by whether the target's runtime class name contains the package string
 * anywhere; name and standalone are ignored.
 */
package com.alnetor.arch.wrappingconditions

import com.badoo.binder.middleware.config.WrappingCondition

class ByPackageWrappingCondition(private val packageName: String) : WrappingCondition {

    override fun shouldWrap(target: Any, name: String?, standalone: Boolean): Boolean {
        val className = target.javaClass.name
        return className.indexOf(packageName) != -1
    }

}
