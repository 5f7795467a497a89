/*
 * Shares text and a link through the system chooser as plain text.
 */
package com.alnetor.share.services

import android.content.Context
import android.content.Intent
import com.alnetor.share.LinkShareable
import com.alnetor.share.shareable.Shareable

internal class LinkShareService(
        private val context: Context
) : Shareable<LinkShareable> {

    override fun share(content: LinkShareable) {
        shareContent(content)
    }

    /**
     * Example: text "Hi" and link "L" produce "Hi \n L". The chooser has no title.
     * FLAG_ACTIVITY_NEW_TASK is needed because the Context may not be an Activity, and assigning
     * flags replaces any flags the chooser intent already had.
     */
    fun shareContent(content: LinkShareable) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, content.text + " \n " + content.link)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "text/plain"
        val shareIntent = Intent.createChooser(intent, null)
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(shareIntent)
    }
}
