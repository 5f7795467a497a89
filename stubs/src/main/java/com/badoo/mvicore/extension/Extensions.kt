// Stand-in for MVICore's extensions (library not served), written from the app's callers.
package com.badoo.mvicore.extension

import io.reactivex.Observer
import io.reactivex.functions.Consumer

fun <T : Any> Observer<T>.asConsumer(): Consumer<T> = Consumer { onNext(it) }
