/*
 * Contract for sharing content, with a flag that tells whether sharing is supported.
 */
package com.alnetor.memento.di.dependancies

interface MementoShareContent {

    val isMementoShareSupported: Boolean

    fun shareContent()
}
