/*
 * Because it is a fun interface, a lambda can serve as the skip click handler.
 */
package com.alnetor.ewaapp.languagelevel.ui.components

fun interface SkipClicksCallback {

    fun click()

}
