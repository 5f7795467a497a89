/*
 * Shares text and a link as plain text, aimed only at the com.whatsapp package through setPackage.
 */
package com.alnetor.share.services

import android.content.Context
import android.content.Intent
import com.alnetor.share.WhatsApp
import com.alnetor.share.shareable.Shareable

internal class WhatsAppShareService(
        private val context: Context
) : Shareable<WhatsApp> {
    /**
     * The when is a statement, so only GamesOrLibraryWhatsApp is acted on. Any other WhatsApp
     * subtype does nothing.
     */
    override fun share(content: WhatsApp) {
        when (content) {
            is WhatsApp.GamesOrLibraryWhatsApp -> shareGamesOrLibrary(content)
        }
    }

    private fun shareGamesOrLibrary(content: WhatsApp.GamesOrLibraryWhatsApp) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // Joins with a single space, for example "Hi" and "L" give "Hi L".
        intent.putExtra(Intent.EXTRA_TEXT, content.text + " " + content.link)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setPackage("com.whatsapp")
        intent.type = "text/plain"
        val shareIntent = Intent.createChooser(intent, null)
        // Required because the Context may not be an Activity, and this also replaces the chooser
        // intent's existing flags.
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(shareIntent)
    }
}
