/*
 * Shares a link and a quote through the Facebook SDK.
 */
package com.alnetor.share.services

import android.app.Activity
import android.net.Uri
import com.alnetor.share.FacebookShareContent
import com.alnetor.share.shareable.Shareable
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareButton

internal class FacebookShareService(
        private val activity: Activity
) : Shareable<FacebookShareContent> {

    /**
     * Builds link content from content.link and content.text. It then sets that content on a
     * ShareButton and calls performClick, so the SDK's share flow runs without the button ever
     * being shown. The link is parsed with Uri.parse, which does not validate it.
     */
    override fun share(content: FacebookShareContent) {
        val linkContent = ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(content.link))
                .setQuote(content.text)
                .build()
        val shareButton = ShareButton(activity)
        shareButton.shareContent = linkContent
        shareButton.performClick()
    }
}
