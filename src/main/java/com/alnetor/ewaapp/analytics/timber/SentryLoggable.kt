/*
 * Defines what the Sentry tree depends on: a filter for log calls, a choice of how each call is
 * sent, and user ids held in atomic references that are read again for each event. SentryEvent has
 * three cases, choosing capture, breadcrumb only, or capture with an extra data string.
 */
package com.alnetor.ewaapp.analytics.timber

import java.util.concurrent.atomic.AtomicReference

interface SentryLoggable {
    val userId: AtomicReference<String>
    val advertisingId: AtomicReference<String>
    val oaid: AtomicReference<String>

    fun isLoggable(tag: String?, priority: Int): Boolean
    fun provideSentryEvent(
        priority: Int,
        tag: String?,
        message: String,
        throwable: Throwable?,
    ): SentryEvent

    sealed class SentryEvent {
        object CaptureEvent : SentryEvent()
        object RecordBreadcrumbEvent : SentryEvent()
        class CaptureWithDataEvent(val data: String) : SentryEvent()
    }
}
