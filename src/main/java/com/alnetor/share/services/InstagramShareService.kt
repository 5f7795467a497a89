/*
 * Sends a local image to Instagram's add-to-story action. The image's file path is turned into a
 * content URI through the app's FileProvider, and the app grants Instagram read access to it. The
 * activity starts only if some app resolves the intent, so with no handler the call does nothing.
 */
package com.alnetor.share.services

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.alnetor.share.InstagramExplanationShareParams
import com.alnetor.share.InstagramShareContent
import com.alnetor.share.LibraryShareInstagramParams
import com.alnetor.share.shareable.Shareable
import java.io.File

internal class InstagramShareService(
        private val activity: Activity
) : Shareable<InstagramShareContent> {
    override fun share(content: InstagramShareContent) {
        // The when covers both InstagramShareContent subtypes. The authority packageName +
        // ".fileprovider" must match a FileProvider declared for this app, and the file must lie
        // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        val uri: Uri = when (content) {
            is LibraryShareInstagramParams -> FileProvider.getUriForFile(
                    activity,
                    activity.packageName + ".fileprovider",
                    File(content.uriImage.toString())
            )
            is InstagramExplanationShareParams -> FileProvider.getUriForFile(
                    activity,
                    activity.packageName + ".fileprovider",
                    File(content.uriImage)
            )
        }
        val intent = Intent(INSTAGRAM_INTENT)
        // Sets the URI and the MIME type together. Calling setType alone would clear the data.
        intent.setDataAndTypeAndNormalize(uri, "image/jpeg")
        // Assigning flags replaces any flags set earlier. This flag lets the receiving app read
        // the content URI.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        if (activity.packageManager.resolveActivity(intent, 0) != null) {
            // Request code 0, and this class does not read the result.
            activity.startActivityForResult(intent, 0)
        }
    }

    companion object {
        private const val INSTAGRAM_INTENT = "com.instagram.share.ADD_TO_STORY"
    }
}
