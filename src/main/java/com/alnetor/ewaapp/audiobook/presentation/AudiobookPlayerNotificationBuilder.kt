/*
 * Keeps the media notification's contents in mutable fields that the setters update, and build()
 * renders them. The constructor registers the low-importance channel on Android O and later, so
 * notifications built with CHANNEL_ID have a channel from the very first build.
 */
package com.alnetor.ewaapp.audiobook.presentation

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookModel

/**
 * The audiobook player's media notification: the book's title, author and cover, the play or
 * pause button and stop, linked to the media session.
 */
class AudiobookPlayerNotificationBuilder(private val context: Context) {

    private var action = AudiobookPlayerService.Action.PLAY
    /**
     * Stays null until setMediaSessionToken is called; build() passes whatever is set, null
     * included, to the media style.
     */
    private var token: MediaSessionCompat.Token? = null
    private var title: String? = null
    private var author: String? = null
    private var largeIcon: Bitmap? = null

    init {
        // Notification channels exist only from API 26. Creating a channel whose id is already
        // registered does not add a second one, so each new builder may run this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Audiobook", NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    fun setAction(action: AudiobookPlayerService.Action) {
        this.action = action
    }

    fun setMediaSessionToken(token: MediaSessionCompat.Token) {
        this.token = token
    }

    /**
     * A new book drops the old book's cover until its own is loaded.
     */
    fun setBook(book: BookModel?) {
        title = book?.title
        author = book?.author
        largeIcon = null
    }

    fun setLargeIcon(icon: Bitmap) {
        largeIcon = icon
    }

    /**
     * Each call makes a new Notification from the current fields. The compact-view indices 0 and 1
     * point at the two actions added here, play or pause first and stop second, so reordering or
     * adding actions changes what shows there. Swiping the notification away sends STOP.
     */
    fun build(): Notification =
        NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.exo_notification_small_icon)
            .setContentTitle(title)
            .setContentText(author)
            .setLargeIcon(largeIcon)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(true)
            .setDeleteIntent(AudiobookPlayerService.Action.STOP.pending(context))
            .addAction(action.forNotification(context))
            .addAction(AudiobookPlayerService.Action.STOP.forNotification(context))
            .setStyle(MediaStyle().setMediaSession(token).setShowActionsInCompactView(0, 1))
            .build()

    companion object {
        private const val CHANNEL_ID = "AUDIOBOOK_PLAYER_CHANNEL"
    }
}
