/*
 * Sends Timber log calls to Sentry. The SentryLoggable decides which calls pass and whether each
 * becomes a breadcrumb, a captured event, or a captured event with extra data. Captured events are
 * built from the message, a level mapped from the log priority, the throwable, the optional tag
 * and a transaction naming the first calling frame in the app package outside the analytics
 * package. Before each build the Sentry user context is overwritten with the ids currently held by
 * the SentryLoggable.
 */
package com.alnetor.ewaapp.analytics.timber

import android.content.Context
import android.util.Log
import com.alnetor.ewaapp.analytics.timber.SentryLoggable.SentryEvent.CaptureEvent
import com.alnetor.ewaapp.analytics.timber.SentryLoggable.SentryEvent.CaptureWithDataEvent
import com.alnetor.ewaapp.analytics.timber.SentryLoggable.SentryEvent.RecordBreadcrumbEvent
import io.sentry.Sentry
import io.sentry.android.AndroidSentryClientFactory
import io.sentry.event.BreadcrumbBuilder
import io.sentry.event.Event
import io.sentry.event.EventBuilder
import io.sentry.event.UserBuilder
import io.sentry.event.interfaces.ExceptionInterface
import timber.log.Timber

class EwaSentryLoggingTree(
    context: Context,
    private val sentryLoggable: SentryLoggable,
) : Timber.DebugTree() {
    /**
     * Sentry is set up when the tree is constructed, so it is ready before the tree receives any
     * log call.
     */
    init {
        val sentryDsn = "https://SENTRY_PUBLIC_KEY@sentry.io/SENTRY_PROJECT_ID"
        Sentry.init(sentryDsn, AndroidSentryClientFactory(context))
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return sentryLoggable.isLoggable(tag, priority)
    }

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        when (val event = sentryLoggable.provideSentryEvent(priority, tag, message, throwable)) {
            CaptureEvent -> sendEvent(priority, tag, message, throwable)
            RecordBreadcrumbEvent -> recordBreadcrumb(message)
            is CaptureWithDataEvent -> sendEventWithData(priority, tag, message, throwable, event)
        }
    }

    /**
     * Returning null means DebugTree does not derive a tag from the class name, so the story tag
     * is added only when the caller set a tag explicitly.
     */
    override fun createStackElementTag(element: StackTraceElement): String? = null

    private fun recordBreadcrumb(message: String) {
        BreadcrumbBuilder()
            .setMessage(message)
            .build()
            .apply(Sentry.getContext()::recordBreadcrumb)
    }

    private fun sendEvent(
        priority: Int,
        tag: String?,
        message: String,
        throwable: Throwable?,
    ) {
        generateSentryEvent(priority, tag, message, throwable)
            .apply(Sentry::capture)
    }

    private fun sendEventWithData(
        priority: Int,
        tag: String?,
        message: String,
        throwable: Throwable?,
        event: CaptureWithDataEvent,
    ) {
        val sentryEvent = generateSentryEvent(priority, tag, message, throwable)
        sentryEvent.withExtra(ERROR_EXTRA_DATA, event.data)
        Sentry.capture(sentryEvent)
    }

    private fun generateSentryEvent(
        priority: Int,
        tag: String?,
        message: String,
        throwable: Throwable?,
    ): EventBuilder {
        // The ids are read from the atomic references on every event, so updates made after
        // construction show up in later events.
        val user = UserBuilder()
            .setId(sentryLoggable.userId.get())
            .withData(USER_ADVERTISING_ID, sentryLoggable.advertisingId.get())
            .withData(USER_OAID, sentryLoggable.oaid.get())
            .build()
        Sentry.getContext().user = user
        val level = getSentryLevelByLogPriority(priority)
        val exceptionInterface = ExceptionInterface(throwable)
        return EventBuilder()
            .withMessage(message)
            .withLevel(level)
            .withSentryInterface(exceptionInterface)
            .withTransaction(createTransactionTag())
            .withTag(FLAVOR_TAG, "ewa")
            .apply {
                if (tag != null) withTag(STORY_TAG, tag)
            }
    }

    /**
     * Verbose and debug both map to DEBUG; any priority not listed here, such as ASSERT, also
     * falls back to DEBUG.
     */
    private fun getSentryLevelByLogPriority(priority: Int): Event.Level {
        return when (priority) {
            Log.DEBUG,
            Log.VERBOSE -> Event.Level.DEBUG
            Log.INFO -> Event.Level.INFO
            Log.WARN -> Event.Level.WARNING
            Log.ERROR -> Event.Level.ERROR
            else -> Event.Level.DEBUG
        }
    }

    private fun createTransactionTag(): String {
        var caller: StackTraceElement? = null
        for (element: StackTraceElement in Throwable().stackTrace) {
            val fullPackageName = element.className
            if (!fullPackageName.startsWith(EWA_PACKAGE_ANALYTICS) &&
                fullPackageName.startsWith(EWA_PACKAGE)
            ) {
                caller = element
                break
            }
        }
        // If the frame lacks a file name or a method name, the frame's own text is used instead;
        // "undefined" is returned when no frame matches.
        return caller?.let { stackTraceElement ->
            stackTraceElement.fileName.takeIf { !it.isNullOrBlank() }
                ?.takeIf { !stackTraceElement.methodName.isNullOrBlank() }
                ?.let {
                    "(${stackTraceElement.fileName}:${stackTraceElement.lineNumber})" +
                        "#${stackTraceElement.methodName}"
                } ?: stackTraceElement.toString()
        } ?: "undefined"
    }
}
