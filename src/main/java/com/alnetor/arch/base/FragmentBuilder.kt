/*
 * Pairs a fragment class with a factory, letting a caller test a requested class before building
 * it.
 */
package com.alnetor.arch.base

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

abstract class FragmentBuilder<T: Fragment>(
    private val fragmentClass: KClass<T>
){
    fun checkClass(fragmentClassToResolve: Class<out Fragment>): Boolean {
        // Exact match only, so a subclass of the stored fragment class returns false.
        return fragmentClassToResolve == fragmentClass.java
    }
    abstract fun build(): T

    companion object {
        inline operator fun <reified T: Fragment> invoke(
            noinline factory: () -> T
        ) = object : FragmentBuilder<T>(T::class) {
            override fun build() = factory()
        }
    }
}
