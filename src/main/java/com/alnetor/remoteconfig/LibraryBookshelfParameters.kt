/*
 * Holds a bookshelf enabled flag and its list of ids as a Serializable value.
 */
package com.alnetor.remoteconfig

import java.io.Serializable

data class LibraryBookshelfParameters(
    val enabled: Boolean,
    val ids: List<String>
): Serializable
