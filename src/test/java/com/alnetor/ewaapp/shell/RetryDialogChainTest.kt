/*
 * Subscribes a stub to EwaApp.scaremongerRetryDialog that records each error it receives and
 * answers true. The test then sends one network error and one other error through
 * Scaremonger.onNext. Only the network error should reach the stub, but both callbacks should
 * fire: true from the stub and false for the other error. The subscriber is removed at the end
 * because EwaApp holds the dialog, not this test.
 */
package com.alnetor.ewaapp.shell

import android.app.Application
import com.alnetor.ewa_core.network.NetworkException
import com.alnetor.ewaapp.EwaApp
import com.example.utilize.scaremonger.Scaremonger
import com.example.utilize.scaremonger.ScaremongerDisposable
import com.example.utilize.scaremonger.ScaremongerSubscriber
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A failed request's network error reaches the retry dialog and the user's answer reaches the
 * request; any other error is answered "no retry" at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetryDialogChainTest {

    @Test
    fun networkErrorsReachTheRetryDialogOthersDoNot() {
        val shown = mutableListOf<Throwable>()
        EwaApp.scaremongerRetryDialog.subscribe(object : ScaremongerSubscriber {
            override fun onNext(error: Throwable, callback: (Boolean) -> Unit): ScaremongerDisposable {
                shown += error
                // Answers at once, so the request's callback receives true before onNext returns.
                callback(true)
                return ScaremongerDisposable {}
            }
        })
        val networkError = NetworkException.ConnectionNetworkException(IOException("offline"))
        val answers = mutableListOf<Boolean>()

        Scaremonger.onNext(networkError) { answers += it }
        Scaremonger.onNext(IllegalStateException("not a network error")) { answers += it }

        assertEquals(listOf<Throwable>(networkError), shown)
        // The order follows the two onNext calls: the stub's answer first, then the direct false
        // for the other error.
        assertEquals(listOf(true, false), answers)
        EwaApp.scaremongerRetryDialog.unsubscribe()
    }
}
