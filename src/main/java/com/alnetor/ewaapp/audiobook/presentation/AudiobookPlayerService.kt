/*
 * Runs audiobook playback as a foreground service that mirrors the state of the injected
 * AudiobookControl into a media session, a notification, audio focus and usage-time tracking.
 * onCreate sets up the session, focus helper and headset receiver, then subscribes to two streams.
 * The playing flag switches the session state, the notification button and foreground status; the
 * current book refreshes the notification, the session metadata and a cover bitmap loaded through
 * Glide. Media-button intents reach the session through onStartCommand, and its callback sends
 * play, pause and stop back to AudiobookControl. Every subscription lives in one
 * CompositeDisposable that onDestroy disposes.
 */
package com.alnetor.ewaapp.audiobook.presentation

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.media.session.MediaButtonReceiver
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.AudioBookPauseHeadphonesDisconnected
import com.alnetor.ewaapp.analytics.AudioBookPauseInterruptionBegan
import com.alnetor.ewaapp.analytics.AudioBookResumeHeadphonesConnected
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl
import com.alnetor.ewaapp.audiobook.domain.AudiobookRepository
import com.alnetor.ewaapp.audiobook.presentation.helpers.AudioFocusHelper
import com.alnetor.ewaapp.audiobook.presentation.helpers.HeadsetReceiver
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookModel
import com.alnetor.ewaapp.usagetime.UsageTimeController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class AudiobookPlayerService : Service() {

    companion object {

        /**
         * Actions advertised to the system while connecting, playing or paused, packed into one
         * Long with bitwise or; STOPPED advertises none.
         */
        private const val PLAYBACK_ACTIONS =
            (PlaybackStateCompat.ACTION_PLAY_PAUSE or
                    PlaybackStateCompat.ACTION_STOP)
        private const val NOTIFICATION_ID = 1
        private const val TAG = "AudiobookPlayerService"
    }

    @Inject
    lateinit var audiobookControl: AudiobookControl

    @Inject
    lateinit var audiobookRepository: AudiobookRepository

    @Inject
    lateinit var eventLogger: EventsLogger

    @Inject
    lateinit var usageTimeController: UsageTimeController

    /**
     * Both helpers are assigned during onCreate and released in onDestroy, so onDestroy depends on
     * onCreate having completed.
     */
    private lateinit var headsetReceiver: HeadsetReceiver
    private lateinit var audioFocusHelper: AudioFocusHelper

    /**
     * Built lazily because applicationContext is not usable at field-initialisation time; it is
     * first touched in onCreate.
     */
    private val notificationBuilder by lazy {
        AudiobookPlayerNotificationBuilder(applicationContext)
    }

    /**
     * Set only when focus is lost while playing, and cleared on focus gain and on every new focus
     * request, so a stale value cannot resume a book the user paused.
     */
    private var shouldRestorePlayingOnFocusGain = false

    lateinit var mediaSession: MediaSessionCompat

    /**
     * The cover callback applies its bitmap only while get() still returns the service.
     */
    private val thisWeak = WeakReference(this)

    /**
     * The pending cover request, kept so a newer book or onDestroy can clear it and a late bitmap
     * for an earlier book is not applied.
     */
    private var coverTarget: CustomTarget<Bitmap>? = null

    private var compositeDisposable = CompositeDisposable()

    /**
     * Returns null because the service is only started, never bound; it is driven by start intents
     * and the media session.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        Timber.i("crate service")
        // Injection must come first, because every init step below uses the injected fields.
        EwaApp.appComponent.inject(this)
        super.onCreate()
        initMediaSession()
        initAudioFocusControl()
        initHeadset()
        // The action and token are set before the first startForeground, so the first notification
        // already shows a pause button linked to the session.
        notificationBuilder.setAction(Action.PAUSE)
        notificationBuilder.setMediaSessionToken(mediaSession.sessionToken)
        startForegroundNotify()
        // distinctUntilChanged drops repeated values, and debounce collapses quick toggles. For
        // example, true, false, true within 200 ms delivers only the final true. Results are
        // observed on the main thread because they touch the session and the notification.
        compositeDisposable.add(audiobookControl
            .audiobookIsPlaying()
            .distinctUntilChanged()
            .debounce(200, TimeUnit.MILLISECONDS)
            .onBackpressureLatest()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it) {
                        // Playing: publish PLAYING, show Pause, re-enter foreground, request
                        // focus, and start the usage timer keyed by TAG.
                        mediaSession.setPlaybackState(AudiobookPlaybackStates.PLAYING.buildSystemPlaybackState())
                        notificationBuilder.setAction(Action.PAUSE)
                        startForegroundNotify()
                        acquireAudioFocus()
                        usageTimeController.startCalculating(TAG)
                    } else {
                        mediaSession.setPlaybackState(AudiobookPlaybackStates.PAUSED.buildSystemPlaybackState())
                        notificationBuilder.setAction(Action.PLAY)
                        // stopForeground(false) leaves the notification up. updateNotification
                        // then re-posts it with the Play button.
                        stopForegroundNotify(false)
                        updateNotification()
                        usageTimeController.stopCalculating(TAG)
                    }
                },
                {
                    // An error ends the stream, so the timer is stopped here. Later play or pause
                    // changes are no longer reflected.
                    Timber.e(it)
                    usageTimeController.stopCalculating(TAG)
                })
        )
        // The id is looked up after observeOn, so getBook runs on the main thread. A null book
        // gives empty title and author and a null image URL.
        compositeDisposable.add(audiobookControl
            .currentAudiobook()
            .map { it.bookId }
            .debounce(200, TimeUnit.MILLISECONDS)
            .onBackpressureLatest()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ id ->
                val book = audiobookRepository.getBook(id)
                notificationBuilder.setBook(book)
                updateNotification()
                // Metadata is published first without art, so the title appears at once; the
                // bitmap replaces it when ready.
                mediaSession.setMetadata(getBookMetadata(book, null))
                // Clears the previous book's request before starting a new one.
                coverTarget?.let { Glide.with(this).clear(it) }
                coverTarget = Glide.with(this)
                    .asBitmap()
                    .load(book?.largeImageUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            thisWeak.get()?.apply {
                                notificationBuilder.setLargeIcon(resource)
                                updateNotification()
                                mediaSession.setMetadata(getBookMetadata(book, resource))
                            }
                        }

                        // Empty, so the bitmap already handed to the notification and session is
                        // left in place.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                    })
            },
                {
                    Timber.e(it)
                }))
    }

    /**
     * Each start re-enters foreground, then passes media-button key events to the session.
     * START_NOT_STICKY tells the system not to recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundNotify()
        MediaButtonReceiver.handleIntent(mediaSession, intent)
        return START_NOT_STICKY
    }

    /**
     * Disposing first stops stream callbacks from touching the session after release. The session
     * then publishes STOPPED with no actions. releaseAudioFocus deactivates the session before
     * mediaSession.release.
     */
    override fun onDestroy() {
        Timber.i("release service")
        compositeDisposable.dispose()
        mediaSession.setPlaybackState(AudiobookPlaybackStates.STOPPED.buildSystemPlaybackState())
        coverTarget?.let { Glide.with(this).clear(it) }
        releaseAudioFocus()
        mediaSession.release()
        headsetReceiver.release()
        super.onDestroy()
    }

    private fun initMediaSession() {
        // Broadcast intent aimed at MediaButtonReceiver. The explicit mutability flag is required
        // on recent Android versions.
        val mediaButtonReceiver = PendingIntent.getBroadcast(
            this,
            0,
            Intent(Intent.ACTION_MEDIA_BUTTON, null, this, MediaButtonReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
        mediaSession = MediaSessionCompat(this, "AudiobookSession").apply {
            setMediaButtonReceiver(mediaButtonReceiver)
            setRatingType(RatingCompat.RATING_THUMB_UP_DOWN)
            setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                        or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
            )

            // Transport controls go only to AudiobookControl. The session state changes later,
            // when audiobookIsPlaying emits.
            setCallback(object : MediaSessionCompat.Callback() {
                override fun onPlay() {
                    audiobookControl.play()
                }

                override fun onPause() {
                    audiobookControl.pause()
                }

                override fun onStop() {
                    audiobookControl.stop()
                }
            })
        }
        // Activated at once so media buttons reach the session before any playback starts.
        mediaSession.isActive = true
    }

    private fun initAudioFocusControl() {
        // On gain, resumes only if a loss paused playback. It always resets volume to 1, undoing a
        // duck to 0.2.
        audioFocusHelper = AudioFocusHelper(
            applicationContext,
            {
                Timber.d("gained audio focus. Need restore playing is $shouldRestorePlayingOnFocusGain")
                if (shouldRestorePlayingOnFocusGain) {
                    shouldRestorePlayingOnFocusGain = false
                    audiobookControl.play()
                }
                audiobookControl.setupVolume(1f)
            },
            { canDuck ->
                Timber.d("lost audio focus, can duck: $canDuck")
                // A duckable loss lowers volume to 20%. Any other loss pauses, remembers whether
                // it was playing, and logs an interruption event.
                if (canDuck) {
                    audiobookControl.setupVolume(0.2f)
                } else if (!canDuck) {
                    pauseAndRememberPlayState()
                    trackAudioPauseInterruptionBeganEvent()
                }
            }
        )

    }

    /**
     * Runs on every switch to playing. A failed focus request is only logged, and playback goes
     * on. The session is reactivated in case releaseAudioFocus deactivated it.
     */
    private fun acquireAudioFocus() {
        Timber.d("audio focus acquired, session activated")
        shouldRestorePlayingOnFocusGain = false
        if (!audioFocusHelper.requestFocus()) {
            Timber.d("failed requesting audio focus")
        }
        if (!mediaSession.isActive) {
            mediaSession.isActive = true
        }
    }

    private fun releaseAudioFocus() {
        Timber.d("audio focus released, session deactivated")
        if (mediaSession.isActive) {
            mediaSession.isActive = false
        }
        audioFocusHelper.abandonFocus()
    }

    /**
     * blockingFirst waits for audiobookIsPlaying to emit, so the remembered flag is the state
     * before pause is called.
     */
    private fun pauseAndRememberPlayState() {
        shouldRestorePlayingOnFocusGain = audiobookControl
            .audiobookIsPlaying()
            .blockingFirst()
        audiobookControl.pause()
        Timber.d("pausing and remember current playing as $shouldRestorePlayingOnFocusGain")
    }

    /**
     * Plug and unplug only log analytics and change no playback. The third callback pauses
     * playback.
     */
    private fun initHeadset() {
        headsetReceiver = HeadsetReceiver(
            applicationContext,
            {
                Timber.d("headset plugged")
                trackAudioBookResumeHeadphonesConnected()
            },
            {
                Timber.d("headset unplugged")
                trackAudioBookPauseHeadphonesDisconnectedEvent()
            },
            {
                Timber.d("music becoming noisy")
                audiobookControl.pause()
            }
        )
    }

    /**
     * Passing false keeps the notification visible after leaving foreground.
     */
    private fun stopForegroundNotify(fromForeground: Boolean) {
        Timber.i("stop foreground")
        stopForeground(fromForeground)
    }

    private fun startForegroundNotify() {
        Timber.i("start foreground")
        // Uses the same NOTIFICATION_ID as updateNotification, so both replace one notification.
        startForeground(NOTIFICATION_ID, notificationBuilder.build())
    }

    private fun updateNotification() {
        Timber.i("update notification")
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(NOTIFICATION_ID, notificationBuilder.build())
    }

    /**
     * A null book or field becomes an empty string. The image stays null until the cover arrives.
     */
    private fun getBookMetadata(book: BookModel?, image: Bitmap?): MediaMetadataCompat {
        return MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, book?.title ?: "")
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, book?.author ?: "")
            .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, image)
            .build()
    }

    /**
     * Each tracking method takes the current book once. It logs an event only if the repository
     * finds that book. firstOrError fails if the stream ends empty, and the error is logged.
     */
    private fun trackAudioBookPauseHeadphonesDisconnectedEvent() {
        compositeDisposable.add(
            audiobookControl.currentAudiobook()
                .firstOrError()
                .subscribe({
                    val book = audiobookRepository.getBook(it.bookId)
                    if (book != null) {
                        eventLogger.trackEvent(AudioBookPauseHeadphonesDisconnected(book.bookTypeName, book.id))
                    }
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun trackAudioBookResumeHeadphonesConnected() {
        compositeDisposable.add(
            audiobookControl.currentAudiobook()
                .firstOrError()
                .subscribe({
                    val book = audiobookRepository.getBook(it.bookId)
                    if (book != null) {
                        eventLogger.trackEvent(AudioBookResumeHeadphonesConnected(book.bookTypeName, book.id))
                    }
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun trackAudioPauseInterruptionBeganEvent() {
        compositeDisposable.add(
            audiobookControl.currentAudiobook()
                .firstOrError()
                .subscribe({
                    val book = audiobookRepository.getBook(it.bookId)
                    if (book != null) {
                        eventLogger.trackEvent(AudioBookPauseInterruptionBegan(book.bookTypeName, book.id))
                    }
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * PLAY and PAUSE both send ACTION_PLAY_PAUSE, so either button toggles; only their icon and
     * title differ.
     */
    enum class Action(
        val icon: Int,
        val title: String,
        private val actionButtonPlayback: Long
    ) {
        PLAY(
            icon = R.drawable.exo_notification_play,
            title = "Play",
            actionButtonPlayback = PlaybackStateCompat.ACTION_PLAY_PAUSE
        ),
        PAUSE(
            icon = R.drawable.exo_notification_pause,
            title = "Pause",
            actionButtonPlayback = PlaybackStateCompat.ACTION_PLAY_PAUSE
        ),
        STOP(
            icon = R.drawable.exo_notification_stop,
            title = "Stop",
            actionButtonPlayback = PlaybackStateCompat.ACTION_STOP
        );

        /**
         * The returned PendingIntent carries the media-button event for this action to
         * MediaButtonReceiver.
         */
        fun pending(context: Context): PendingIntent =
            MediaButtonReceiver.buildMediaButtonPendingIntent(
                context,
                actionButtonPlayback
            )

        fun forNotification(context: Context) = NotificationCompat.Action(
            icon,
            title,
            pending(context)
        )
    }

    private enum class AudiobookPlaybackStates(
        val state: Int,
        val actions: Long
    ) {
        CONNECTING(
            state = PlaybackStateCompat.STATE_CONNECTING,
            actions = PLAYBACK_ACTIONS
        ),
        PLAYING(
            state = PlaybackStateCompat.STATE_PLAYING,
            actions = PLAYBACK_ACTIONS
        ),
        PAUSED(
            state = PlaybackStateCompat.STATE_PAUSED,
            actions = PLAYBACK_ACTIONS
        ),
        STOPPED(
            state = PlaybackStateCompat.STATE_STOPPED,
            actions = 0L
        );

        /**
         * Position is always 0 and speed 1, so only the state and allowed actions carry meaning
         * for the system.
         */
        fun buildSystemPlaybackState(): PlaybackStateCompat {
            return PlaybackStateCompat.Builder()
                .setState(state, 0, 1f)
                .setActions(actions)
                .build()
        }
    }
}
