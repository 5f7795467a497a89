/*
 * Exposes build flavor and debug flags from the generated BuildConfig as static members, so Java
 * callers can use them without referencing the object instance.
 */
package com.alnetor.ewaapp

import kotlin.jvm.JvmStatic

object BuildHelper {
    @JvmStatic
    fun isFlavorChina(): Boolean = currentFlavor == "ewaChina"

    @JvmStatic
    fun isFlavorHuawei(): Boolean = currentFlavor == "ewaHuawei"

    @JvmStatic
    fun isFlavorEwa(): Boolean = currentFlavor == "ewa"

    @JvmStatic
    val currentFlavor = BuildConfig.FLAVOR

    @JvmStatic
    fun isRelease(): Boolean = !isDebug()

    @JvmStatic
    fun isDebug(): Boolean = BuildConfig.DEBUG
}
