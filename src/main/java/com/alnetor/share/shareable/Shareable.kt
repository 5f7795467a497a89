package com.alnetor.share.shareable

/**
 * Shares one kind of content through one app or channel.
 */
interface Shareable<T> {
    fun share(content: T)
}
