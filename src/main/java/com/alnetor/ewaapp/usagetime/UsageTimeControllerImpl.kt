/*
 * Measures how long callers keep at least one tag active, adding elapsed milliseconds to a counter
 * that is saved to preferences and sent to the server from time to time. Tags added and removed
 * through startCalculating and stopCalculating decide whether a 10-second interval timer runs.
 * Each tick adds the wall-clock time since the previous update to the counter, then either starts
 * an auto sync or saves locally. A sync reads the counter, posts that amount, and on completion
 * subtracts only the amount it read, so time counted while the request was in flight is kept.
 */
package com.alnetor.ewaapp.usagetime

import com.alnetor.ewa_core.network.NetworkException
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.data.network.model.UsageTimeSyncRequestModel
import com.alnetor.ewaapp.managers.PreferencesManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class UsageTimeControllerImpl(
    private val preferencesManager: PreferencesManager,
    private val apiService: ApiService
) : UsageTimeController {

    companion object {
        private const val TAG = "USAGE_TIME"
        private const val TIMER_PERIOD = 10_000L
        private const val LOCAL_SAVE_PERIOD = 30_000L
        private const val AUTO_SYNC_PERIOD = 60_000L
    }

    @Volatile
    private var timerDisposable: Disposable? = null
    @Volatile
    private var autoSyncDisposable: Disposable? = null
    private var deltaTime = AtomicLong(0)
    private var lastUpdateDeltaTime = AtomicLong(0) // time of last update delta time
    private var lastLocalSaveTime = AtomicLong(0)
    private var lastAutoSyncTime = AtomicLong(0)
    /**
     * Tags are kept in a set, so starting the same tag twice and then stopping it once stops the
     * timer.
     */
    private val actions: MutableSet<String> = mutableSetOf()

    init {
        // Resumes from the value written by localSave, so time not yet synced carries over to a
        // new instance.
        deltaTime = AtomicLong(preferencesManager.localUsageTime)
    }

    @Synchronized
    override fun startCalculating(actionTag: String) {
        actions.add(actionTag)
        toggleCalculating()
    }

    @Synchronized
    override fun stopCalculating(actionTag: String) {
        actions.remove(actionTag)
        toggleCalculating()
    }

    override fun forceSync(): Completable {
        return createSyncRequest()
    }

    override fun clear() {
        stopTimer()
        autoSyncDisposable?.dispose()
        autoSyncDisposable = null
        deltaTime.set(0)
        preferencesManager.localUsageTime = 0
        Timber.tag(TAG).d("Stop timer and clear current time")
    }

    @Synchronized
    private fun toggleCalculating() {
        if (actions.isNotEmpty())
            startTimer()
        else
            stopTimer()
    }

    private fun startTimer() {
        // A timer that is still running is kept, so repeated starts never run two intervals at
        // once.
        if (timerDisposable?.isDisposed == false)
            return
        Timber.tag(TAG).d("Start timer")
        timerDisposable = Observable.interval(
            TIMER_PERIOD, TimeUnit.MILLISECONDS, Schedulers.computation()
        )
            .doOnSubscribe {
                // Sets the baseline so that the first tick adds the time since subscription rather
                // than zero.
                lastUpdateDeltaTime.set(System.currentTimeMillis())
            }
            .doOnDispose {
                // Adds the partial interval since the last tick to the counter before the timer
                // stops, then saves it.
                updateDeltaByCurrentTime()
                localSave()
            }
            .subscribe({
                updateDeltaByCurrentTime()
                val currentTime = System.currentTimeMillis()
                // Only one branch runs per tick, and sync takes priority because its subscription
                // also saves locally. lastAutoSyncTime starts at 0, so the first tick always
                // starts a sync.
                when {
                    currentTime - lastAutoSyncTime.get() > AUTO_SYNC_PERIOD -> runAutoSync()
                    currentTime - lastLocalSaveTime.get() > LOCAL_SAVE_PERIOD -> localSave()
                }
            }, {
                Timber.e(it)
            })
    }

    private fun stopTimer() {
        if (timerDisposable?.isDisposed == false) {
            Timber.tag(TAG).d("Stop timer")
            timerDisposable?.dispose()
        }
    }

    private fun updateDeltaByCurrentTime() {
        val currentTime = System.currentTimeMillis()
        // A zero baseline means no timer has started yet, so nothing is added.
        val delta = if (lastUpdateDeltaTime.get() == 0L) 0L
        else currentTime - lastUpdateDeltaTime.get()
        lastUpdateDeltaTime.set(currentTime)
        deltaTime.addAndGet(delta)
        Timber.tag(TAG).d("Updated delta: ${deltaTime.get()}. (+$delta)")
    }

    private fun localSave() {
        preferencesManager.localUsageTime = deltaTime.get()
        lastLocalSaveTime.set(System.currentTimeMillis())
        Timber.tag(TAG).d("Local saved delta: ${deltaTime.get()}")
    }

    private fun runAutoSync() {
        if (autoSyncDisposable?.isDisposed == false)
            return
        // doOnEvent clears the reference on completion or error, which lets a later tick start a
        // new sync.
        autoSyncDisposable = createSyncRequest()
            .doOnEvent { autoSyncDisposable = null }
            .subscribe({
            }, {
                Timber.e(it)
            })
    }

    private fun createSyncRequest(): Completable {
        // The value is read when the Completable is built, not when it is subscribed. Example:
        // 25000 is read, one tick adds 10000 during the request, and completion leaves 35000 -
        // 25000 = 10000.
        val deltaSync = deltaTime.get()
        return when {
            // When nothing has been counted, no request is sent.
            deltaSync == 0L -> Completable.complete()
            else -> apiService.syncUserUsageTime(UsageTimeSyncRequestModel(deltaSync))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .onErrorResumeNext {
                    // An error answer from the server completes the chain, so doOnComplete below
                    // runs and subtracts deltaSync. A failed connection keeps it for the next sync.
                    if (it is NetworkException.ApiNetworkException) Completable.complete()
                    else Completable.error(it)
                }
                .doOnSubscribe {
                    Timber.tag(TAG).d("Start sync usage time....")
                    localSave()
                }
                .doOnComplete {
                    deltaTime.addAndGet(-deltaSync)
                    localSave()
                    lastAutoSyncTime.set(System.currentTimeMillis())
                    Timber.tag(TAG).d("Sync delta time ($deltaSync) was success finished")
                }
                .doOnError {
                    Timber.tag(TAG).e(it, "Error when sync usage time")
                }
        }
    }
}
