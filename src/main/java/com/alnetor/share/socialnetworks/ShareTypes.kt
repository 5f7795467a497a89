/*
 * Builds the share-adapter button for each sharing target. The enum ties each target to an app
 * package name, and the extension function picks that target's label, background and icon
 * resources and looks up its content in the supplied map.
 */
package com.alnetor.share.socialnetworks

import com.alnetor.share.InstagramShareContent
import com.alnetor.share.R
import com.alnetor.share.ShareLink
import com.alnetor.share.ShareableContent
import com.alnetor.share.ui.adapter.model.ShareButtonAdapterItem

/**
 * `packageName` defaults to an empty string, so `LINK` has no package name.
 */
enum class ShareTypes(val packageName: String = ""){
    FACEBOOK("com.facebook.katana"),
    WHATSAPP("com.whatsapp"),
    INSTAGRAM("com.instagram.android"),
    LINK()
}

/**
 * Any target with no entry in the map falls back to `ShareLink`, so an empty map still yields a
 * button for every target.
 */
fun ShareTypes.mapToShareButtonItem(
    shareableContent: Map<ShareTypes, ShareableContent>
) = when (this) {
    ShareTypes.FACEBOOK -> {
        ShareButtonAdapterItem(
            shareableContent[ShareTypes.FACEBOOK] ?: ShareLink,
            R.string.facebook,
            R.drawable.share_facebook_button_bg,
            R.drawable.ic_facebook
        )
    }
    ShareTypes.WHATSAPP -> {
        ShareButtonAdapterItem(
            shareableContent[ShareTypes.WHATSAPP] ?: ShareLink,
            R.string.whats_app,
            R.drawable.share_wsatsapp_button_bg,
            R.drawable.ic_whatsapp
        )
    }
    // The Instagram entry must be an `InstagramShareContent` or absent, because of the cast below.
    // A missing entry gives an `isInProgress` of false.
    ShareTypes.INSTAGRAM -> {
        ShareButtonAdapterItem(
            shareableContent[ShareTypes.INSTAGRAM] ?: ShareLink,
            R.string.instagram_story,
            R.drawable.share_instagram_button_bg,
            R.drawable.ic_instagram,
            isInProgress = (shareableContent[ShareTypes.INSTAGRAM] as InstagramShareContent?)?.isInProgress ?: false
        )
    }
    // `LINK` alone passes a color resource as a fifth argument.
    ShareTypes.LINK -> {
        ShareButtonAdapterItem(
            shareableContent[ShareTypes.LINK] ?: ShareLink,
            R.string.other_options,
            R.drawable.share_link_button_bg,
            R.drawable.ic_share_other,
            R.color.bright_sky_blue
        )
    }
}
