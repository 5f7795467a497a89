/*
 * Smoothly scrolls a RecyclerView to positions requested through scrollTo. Each position goes into
 * a relay and is debounced for 500 ms, so only the last request in a burst is used. The scroll is
 * then started on the main thread with a fixed-speed smooth scroller. Disposing stops the
 * subscription, and later requests then have no effect.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.ui

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class Scroller(private val recyclerView: RecyclerView): Disposable {

    private val scrollCommands = PublishRelay.create<Int>()

    private val disposable = scrollCommands
        .debounce(500, TimeUnit.MILLISECONDS, Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
        // A new scroller is built for each command, because each one is given a single target
        // position.
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // This returns milliseconds per pixel. At 440 dpi it is 100 / 440 ≈ 0.23 ms, so
                // one inch takes about 100 ms on any screen density.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }
        }
        scroller.targetPosition = it
        // If no layout manager is set, the command is silently skipped.
        recyclerView.layoutManager?.startSmoothScroll(scroller)
    }, {
        Timber.tag("onboarding").e(it)
    })

    override fun dispose() {
        disposable.dispose()
    }

    override fun isDisposed(): Boolean {
        return disposable.isDisposed
    }

    fun scrollTo(position: Int) {
        scrollCommands.accept(position)
    }

    companion object {
        private const val MILLISECONDS_PER_INCH = 100f
    }
}
