/*
 * Posts Android notifications for library uploads and for upload and translation failures, all on
 * one channel. Each failure gets its own notification under a random ID, and then a prebuilt group
 * summary is re-posted under a fixed ID so the system bundles them. Uploading entries come from
 * createBookUploadingNotification, which returns the notification for a caller to post. The
 * uploading summary is shown and cancelled through separate calls. Every path that posts or builds
 * a notification calls createChannel first, so the channel exists on API 26+ before anything is
 * shown.
 */
package com.alnetor.library.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.library.R
import dagger.Reusable
import javax.inject.Inject

@Reusable
class LibraryNotificationsHelper @Inject constructor(
    private val context: Context,
    private val l10nResourcesProvider: L10nResourcesOverall
) {

    companion object {
        private const val LIBRARY_CHANNEL_ID = "LIBRARY_CHANNEL_ID"

        /**
         * Group keys and summary IDs (390, 391, 392) are distinct per group, so re-posting one
         * summary replaces only that group's header.
         */
        private const val LIBRARY_UPLOADING_GROUP_KEY = "LIBRARY_UPLOADING_GROUP_ID"
        private const val LIBRARY_UPLOADING_SUMMARY_ID = 390

        private const val LIBRARY_TRANSLATION_FAILED_GROUP_KEY = "LIBRARY_TRANSLATION_FAILED_GROUP_KEY"
        private const val LIBRARY_TRANSLATION_FAILED_ID = 392

        private const val LIBRARY_UPLOADING_FAILED_GROUP_KEY = "LIBRARY_UPLOADING_FAILED_GROUP_ID"
        private const val LIBRARY_UPLOADING_FAILED_ID = 391
    }

    /**
     * Looked up on first use. It is nullable because getSystemService can return null; then the
     * show methods return early and cancelling does nothing.
     */
    private val notificationManager: NotificationManager? by lazy {
        ContextCompat.getSystemService(context, NotificationManager::class.java)
    }

    /**
     * Each summary is built once per helper instance and re-posted on every call; setAutoCancel
     * dismisses it when tapped.
     */
    private val uploadingSummaryNotification: Notification =
        createDefaultSummaryBuilder(LIBRARY_UPLOADING_GROUP_KEY).build()

    private val uploadingFailedSummaryNotification: Notification =
        createDefaultSummaryBuilder(LIBRARY_UPLOADING_FAILED_GROUP_KEY).build()

    private val cantTranslateBookSummaryNotification: Notification =
        createDefaultSummaryBuilder(LIBRARY_TRANSLATION_FAILED_GROUP_KEY).build()

    fun showCantTranslateNotification(fileName: String) {
        if (notificationManager == null) return
        createChannel()
        // The label and file name are joined with ": ", e.g. label L and "book.pdf" give "L:
        // book.pdf".
        val text = l10nResourcesProvider.getString(R.string.user_books_translation_failed_label) + ": $fileName"
        val notification = NotificationCompat.Builder(context, LIBRARY_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_push_small)
            .setContentText(text)
            .setGroup(LIBRARY_TRANSLATION_FAILED_GROUP_KEY)
            .build()
        // The random ID keeps each failure as a separate entry rather than replacing the previous
        // one; the summary posted next under a fixed ID groups them.
        notificationManager!!.notify(kotlin.random.Random.nextInt(), notification)
        notificationManager!!.notify(LIBRARY_TRANSLATION_FAILED_ID, cantTranslateBookSummaryNotification)
    }

    fun showUploadingFailedNotification(fileName: String) {
        if (notificationManager == null) return
        createChannel()
        // Unlike the translation path, the file name is passed as a format argument to the string
        // resource.
        val text = l10nResourcesProvider.getString(R.string.user_books_uploading_failed, fileName)
        val notification = NotificationCompat.Builder(context, LIBRARY_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_push_small)
            .setContentText(text)
            .setGroup(LIBRARY_UPLOADING_FAILED_GROUP_KEY)
            .setNotificationSilent()
            .build()
        notificationManager!!.notify(kotlin.random.Random.nextInt(), notification)
        notificationManager!!.notify(LIBRARY_UPLOADING_FAILED_ID, uploadingFailedSummaryNotification)
    }

    /**
     * Builds but does not post: an ongoing notification with indeterminate progress in the
     * uploading group. It does not touch notificationManager, so it returns a notification even
     * when the manager is null.
     */
    fun createBookUploadingNotification(fileName: String): Notification {
        createChannel()
        return NotificationCompat.Builder(context, LIBRARY_CHANNEL_ID)
            .setContentTitle(l10nResourcesProvider.getString(R.string.user_books_uploading_book, fileName))
            .setSmallIcon(R.drawable.ic_push_small)
            .setOngoing(true)
            .setProgress(0, 0, true)
            .setGroup(LIBRARY_UPLOADING_GROUP_KEY)
            .setNotificationSilent()
            .build()
    }

    /**
     * Uses a fixed ID, so repeated calls replace the same summary instead of adding new ones.
     */
    fun showUploadingSummaryNotification() {
        if (notificationManager == null) return
        createChannel()
        notificationManager!!.notify(LIBRARY_UPLOADING_SUMMARY_ID, uploadingSummaryNotification)
    }

    // Cancels the uploading summary once at most two notifications of its group remain active
    fun cancelUploadingSummaryNotification() {
        // groupKey is the system's full key, which embeds the string given to setGroup, hence
        // contains rather than equality. The count can include the summary itself; e.g. 3 matches
        // returns early, while 2 goes on to cancel.
        notificationManager
            ?.activeNotifications
            ?.filter { it.groupKey.contains(LIBRARY_UPLOADING_GROUP_KEY) }
            ?.count()
            ?.takeIf { it <= 2 }
            ?: return
        notificationManager?.cancel(LIBRARY_UPLOADING_SUMMARY_ID) ?: return
    }

    private fun createChannel() {
        // Channels exist only from API 26; below that the builder's channel ID is ignored.
        // Creating a channel that already exists does not duplicate it, so this can run before
        // every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager?.createNotificationChannel(
                NotificationChannel(
                    LIBRARY_CHANNEL_ID,
                    "Library notifications",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            ) ?: return
        }
    }

    /**
     * setGroupSummary(true) makes the notification the group's header; it sets no text of its own.
     */
    private fun createDefaultSummaryBuilder(groupKey: String): NotificationCompat.Builder =
        NotificationCompat.Builder(context, LIBRARY_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_push_small)
            .setGroup(groupKey)
            .setGroupSummary(true)
            .setAutoCancel(true)
            .setNotificationSilent()
}
