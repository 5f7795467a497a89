/*
 * Serializable banner flags; both are false unless given.
 */
package com.alnetor.remoteconfig

import java.io.Serializable

data class RemoteBannerParams(
        val banner: Boolean = false,
        val bannerBooks: Boolean = false
) : Serializable
