package com.alnetor.extensions

import com.example.utilize.scaremonger.Scaremonger
import com.example.utilize.scaremonger.ScaremongerDisposable
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/* #region Observable/Flowable */

fun <T: Any> ObservableSource<T>.wrap(): Observable<T> =
    Observable.wrap(this)

/**
 * Converts an object into an [Observable].
 */
@Suppress("FunctionName")
fun <T: Any> T.toObservable(): Observable<T> = Observable.just(this)


@Suppress("FunctionName")
fun <T1: Any, T2: Any> ObservableSource<T1>.combineWithLatestFrom(
    source2: ObservableSource<T2>
): Observable<Pair<T1, T2>>
{
    // Emits a pair whenever either source emits, once both have emitted at least once.
    return Observables.combineLatest(wrap(), source2.wrap())
}

/**
 * Transforms and filters out null values resulting from the source [Observable].
 *
 * Uses the provided [mapper] to transform the value of the source [Observable].
 *
 * @param mapper A transform function to apply to each element of the source [Observable].
 * @return A new [Observable] which emits the non-null resulting value of the [mapper].
 */
inline fun <T: Any, R: Any> Observable<T>.mapNotNull(crossinline mapper: (T) -> R?): Observable<R> {
    // Null results become empty, so they are dropped; non-null results are emitted synchronously
    // in source order.
    return flatMap {
        mapper(it)?.toObservable() ?: Observable.empty()
    }
}

/**
 * Returns a [Consumer] which passes any value emitted to its [Subject.onNext] method.
 */
fun <T: Any> Subject<T>.toConsumer(): Consumer<T>
{
    return Consumer { this.onNext(it) }
}

/* #endregion Observable/Flowable */





/* #region Single/Maybe */

/**
 * Converts an object into a [Single].
 */
@Suppress("FunctionName")
fun <T: Any> T.toSingle(): Single<T> = Single.just(this)

/**
 * Converts an object into a [Maybe].
 */
@Suppress("FunctionName")
fun <T: Any> T.toMaybe(): Maybe<T> = Maybe.just(this)

/**
 * Re-subscribes to the current [Single] if the current [Single] emits an error.
 *
 * Once the attempts are used up, the last error received is emitted.
 *
 * Re-subscription will occur at the specified interval [interval].
 */
fun <T: Any> Single<T>.retry(attempts: Int, interval: Long): Single<T>
{
    var lastError: Throwable? = null

    // Each error is paired with the next value of range(1, attempts + 1) and resubscribes after
    // interval milliseconds. Once the attempts are used up, the next error is thrown and the Single
    // ends with it.
    return retryWhen {
        it.zipWith(Flowable.range(1, attempts + 1)) { error, retryCount ->

            lastError = error

            if (retryCount > attempts) throw error
            else retryCount
        }.flatMap { Flowable.timer(interval, TimeUnit.MILLISECONDS) }
    }.onErrorResumeNext { Single.error(lastError ?: it) }
}

/**
 * Re-subscribes to the current [Completable] if the current [Completable] emits an error.
 *
 * Re-subscription will occur at the specified interval [interval].
 */
fun Completable.retry(attempts: Int, interval: Long): Completable
{
    return retryWhen { errors ->

        val counter = AtomicInteger()
        // The counter is created per subscription of the handler. With attempts = 2, the first two
        // errors each retry after interval milliseconds, and the third is rethrown so the
        // Completable fails with it. With attempts = 0, the first error passes straight through.
        errors.takeWhile { e ->
            when
            {
                counter.getAndIncrement() < attempts -> true
                else                                 -> throw e
            }
        }.flatMap {
            Flowable.timer(interval, TimeUnit.MILLISECONDS, Schedulers.computation())
        }
    }
}

/* #endregion Single/Maybe */





fun <T: Any> Single<T>.scaremonger(showCustomErrorPopUp: Boolean = false)
        : Single<T> {
    return retryWhen { it.handleErrors(showCustomErrorPopUp) }
}

fun <T: Any> Maybe<T>.scaremonger(showCustomErrorPopUp: Boolean = false)
        : Maybe<T>{
    return retryWhen { it.handleErrors(showCustomErrorPopUp) }
}

fun Completable.scaremonger(showCustomErrorPopUp: Boolean = false)
        : Completable {
    return retryWhen { it.handleErrors(showCustomErrorPopUp) }
}

fun <T : Any> Flowable<T>.scaremonger(showCustomErrorPopUp: Boolean)
        : Flowable<T> {
    return retryWhen { it.handleErrors(showCustomErrorPopUp) }
}

fun <T: Any> Observable<T>.scaremonger(showCustomErrorPopUp: Boolean)
        : Observable<T> {
    // handleErrors works on Flowable; with LATEST only the newest queued error is kept.
    return retryWhen { it.toFlowable(BackpressureStrategy.LATEST)
        .handleErrors(showCustomErrorPopUp).toObservable()
    }
}

/**
 * With [showCustomErrorPopUp], reports each error to [Scaremonger] and retries when the
 * user chooses to; otherwise the error is passed on.
 */
private fun Flowable<Throwable>.handleErrors(showCustomErrorPopUp: Boolean)
        : Flowable<Unit> {
    // Errors are handled on the main thread because Scaremonger may show a pop-up.
    return observeOn(AndroidSchedulers.mainThread())
        .flatMapSingle { err ->
            return@flatMapSingle Single.create<Unit> { s ->
                val disposable: ScaremongerDisposable? = when {
                    // Success resubscribes the source; an error ends the stream with the original
                    // error.
                    showCustomErrorPopUp -> Scaremonger.onNext(err) { retry ->
                        if (retry) {
                            s.onSuccess(Unit)
                        } else {
                            s.onError(err)
                        }
                    }
                    else -> {
                        // Without the pop-up, every error ends the stream on first occurrence.
                        s.onError(err)
                        null
                    }
                }
                // Disposing the subscription also disposes whatever Scaremonger returned for this
                // error.
                s.setDisposable(object : Disposable {
                    private var disposed: Boolean = false
                    override fun isDisposed() = disposed
                    override fun dispose() {
                        disposed = true
                        disposable?.dispose()
                    }
                })
            }
        }
}
