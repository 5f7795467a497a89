/*
 * Turns any error raised by an RxJava Single or Completable into the exception that
 * ServerExceptionParser derives from it, and re-emits that error.
 */
package com.alnetor.ewaapp.data

import com.alnetor.ewa_core.network.ServerExceptionParser
import io.reactivex.Completable
import io.reactivex.Single

fun <T> Single<T>.bindWithDetails(): Single<T> = onErrorResumeNext {
    Single.error(ServerExceptionParser.parseRequestException(it))
}

fun Completable.bindWithDetails() = this.onErrorResumeNext {
    Completable.error(ServerExceptionParser.parseRequestException(it))
}
