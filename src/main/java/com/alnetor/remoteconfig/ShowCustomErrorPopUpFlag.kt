/*
 * Identity function object: returns the given flag unchanged.
 */
package com.alnetor.remoteconfig

internal object ShowCustomErrorPopUpFlag : (Boolean) -> Boolean by(::useShowCustomErrorPopUpFlag)

private fun useShowCustomErrorPopUpFlag(showCustomErrorPopUpFlag: Boolean): Boolean {
    return showCustomErrorPopUpFlag
}
