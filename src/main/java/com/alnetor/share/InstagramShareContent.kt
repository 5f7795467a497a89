/*
 * Sealed base for Instagram shares, each with a mutable image URI and progress flag.
 */
package com.alnetor.share

sealed class InstagramShareContent : ShareableContent() {
    abstract var uriImage: String
    abstract var isInProgress: Boolean
}
