// Stand-in for androidx datastore-rxjava2 (not served), written from the app's callers, over the served datastore-core.
package androidx.datastore.rxjava2

import androidx.datastore.core.DataStore
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** The stored data as RxJava 2 streams. */
class RxDataStore<T : Any> internal constructor(private val store: DataStore<T>, private val scope: CoroutineScope) {

    /** The current data, then each change. */
    fun data(): Flowable<T> = Flowable.create({ emitter ->
        val job = scope.launch {
            try {
                store.data.onEach { emitter.onNext(it) }.collect()
                emitter.onComplete()
            } catch (cancelled: CancellationException) {
            } catch (error: Throwable) {
                emitter.tryOnError(error)
            }
        }
        emitter.setCancellable { job.cancel() }
    }, BackpressureStrategy.LATEST)

    /** Writes what [transform] makes of the current data, atomically; gives the data written. */
    fun updateDataAsync(transform: (T) -> Single<T>): Single<T> = Single.create { emitter ->
        val job = scope.launch {
            try {
                emitter.onSuccess(store.updateData { transform(it).await() })
            } catch (cancelled: CancellationException) {
            } catch (error: Throwable) {
                emitter.tryOnError(error)
            }
        }
        emitter.setCancellable { job.cancel() }
    }

    private suspend fun Single<T>.await(): T = suspendCancellableCoroutine { continuation ->
        val subscription = subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
        continuation.invokeOnCancellation { subscription.dispose() }
    }
}
