/*
 * Groups the Instagram share source, the corner rounding parameters and the Instagram share
 * content into one value.
 */
package com.alnetor.share.ui

import com.alnetor.share.InstagramShareContent
import com.alnetor.share.InstagramShareSource

data class TransformCoverParams(
    val shareSource: InstagramShareSource,
    val cornerRadiusParams: CornerRoundParams,
    val instagramShareContent: InstagramShareContent,
)
