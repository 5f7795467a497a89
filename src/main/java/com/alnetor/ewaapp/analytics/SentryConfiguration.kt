/*
 * Decides whether each log call goes to Sentry as a full captured event, sometimes with extra
 * data, or only as a breadcrumb. It also holds the user, advertising and oaid identifiers that
 * SentryLoggable requires. provideSentryEvent checks its cases from top to bottom, so the first
 * match wins. isLoggable accepts every tag and priority, so all filtering happens in that choice.
 */
package com.alnetor.ewaapp.analytics

import android.util.Log
import com.alnetor.ewa_core.FlavorUnsupportedException
import com.alnetor.ewa_core.network.NetworkException
import com.alnetor.ewa_core.subscription.BillingException
import com.alnetor.ewaapp.analytics.timber.SentryLoggable
import com.alnetor.ewaapp.analytics.timber.SentryLoggable.SentryEvent
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import retrofit2.HttpException

object SentryConfiguration : SentryLoggable {

    /**
     * AtomicReference lets these ids be set and read from different threads without locking, and
     * each starts as null until set.
     */
    override val userId = AtomicReference<String>()
    override val advertisingId = AtomicReference<String>()
    override val oaid = AtomicReference<String>()

    override fun provideSentryEvent(
        priority: Int,
        tag: String?,
        message: String,
        throwable: Throwable?
    ) = when {
        // The priority is checked first, so an HttpException logged at INFO only becomes a
        // breadcrumb.
        !isRecordEvent(priority) -> SentryEvent.RecordBreadcrumbEvent
        throwable == null -> SentryEvent.RecordBreadcrumbEvent
        throwable is FlavorUnsupportedException -> SentryEvent.RecordBreadcrumbEvent
        throwable is HttpException -> {
            // A missing response or error body gives an empty string, so the event is still
            // captured with empty data.
            val data = throwable.response()?.errorBody()?.string() ?: ""
            SentryEvent.CaptureWithDataEvent(data)
        }
        throwable is NetworkException -> createSentryEvent(throwable)
        throwable is BillingException -> SentryEvent.CaptureWithDataEvent(throwable.toString())
        isRecordEvent(priority) -> SentryEvent.CaptureEvent
        else -> SentryEvent.RecordBreadcrumbEvent
    }

    /**
     * Only ApiNetworkException can be captured, and every other NetworkException becomes a
     * breadcrumb. For example, an id of null or 0.5 is captured with the message, while an id of
     * 0.403 or 0.4030000001 gives a breadcrumb.
     */
    private fun createSentryEvent(throwable: NetworkException) =
        if (throwable is NetworkException.ApiNetworkException) {
            // Ids matching 0.403 (within a small tolerance) are only recorded as breadcrumbs
            if (throwable.id == null || !(abs(throwable.id!! - 0.403) < 1e-8)) {
                SentryEvent.CaptureWithDataEvent(throwable.message)
            } else {
                SentryEvent.RecordBreadcrumbEvent
            }
        } else {
            SentryEvent.RecordBreadcrumbEvent
        }

    private fun isRecordEvent(priority: Int) = priority == Log.ERROR || priority == Log.WARN

    override fun isLoggable(tag: String?, priority: Int) = true
}
