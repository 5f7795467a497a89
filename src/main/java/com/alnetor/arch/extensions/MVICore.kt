/*
 * Builds a binder Connector from a function over Observables, passing each incoming source through
 * wrap before the function maps it.
 */
package com.alnetor.arch.extensions

import com.badoo.binder.connector.Connector
import com.alnetor.extensions.wrap

import io.reactivex.Observable
import io.reactivex.ObservableSource

fun <Out, In> connectorOf(reducer: (Observable<out Out>) -> Observable<In>): Connector<Out, In> =
    object : Connector<Out, In> {
        override fun invoke(p1: ObservableSource<out Out>): ObservableSource<In> =
            reducer(p1.wrap())
    }
