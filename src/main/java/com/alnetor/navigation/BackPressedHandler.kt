/*
 * Declares a single back-press callback that returns a Boolean to its caller.
 */
package com.alnetor.navigation

interface BackPressedHandler {

    fun onBackPressed(): Boolean
}
