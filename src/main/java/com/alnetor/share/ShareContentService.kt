/*
 * Routes shareable content to the sharing service registered for its type in the injected map.
 */
package com.alnetor.share

import com.alnetor.share.shareable.Shareable
import com.alnetor.share.socialnetworks.ShareTypes

class ShareContentService(private val sharingServices: Map<ShareTypes, @JvmSuppressWildcards Shareable<ShareableContent>>) {

    fun shareContent(content: ShareableContent) {
        // The content's runtime type picks the ShareTypes key. An unmatched type, or a key missing
        // from the map, yields null, and then the call does nothing.
        val shareable =
                when (content) {
                    is FacebookShareContent -> sharingServices[ShareTypes.FACEBOOK]
                    is WhatsApp.GamesOrLibraryWhatsApp -> sharingServices[ShareTypes.WHATSAPP]
                    is LinkShareable -> sharingServices[ShareTypes.LINK]
                    is InstagramShareContent -> sharingServices[ShareTypes.INSTAGRAM]
                    else -> null
                }
        shareable?.share(content)
    }
}
