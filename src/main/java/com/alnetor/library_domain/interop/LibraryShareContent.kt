/*
 * Shares content and reports whether the share button is supported.
 */
package com.alnetor.library_domain.interop

interface LibraryShareContent {
    fun shareContent()

    fun isShareButtonSupported(): Boolean
}
