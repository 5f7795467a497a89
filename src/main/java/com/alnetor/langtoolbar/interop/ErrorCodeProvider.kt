/*
 * Maps a Throwable to an optional Int error code.
 */
package com.alnetor.langtoolbar.interop

fun interface ErrorCodeProvider {
    fun provideErrorCode(error: Throwable): Int?
}
