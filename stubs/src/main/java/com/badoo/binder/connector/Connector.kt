// Stand-in for MVICore Binder's Connector (library not served), written from the app's callers.
package com.badoo.binder.connector

import io.reactivex.ObservableSource

/** Turns the source of a binder connection into what its consumer takes. */
interface Connector<Out, In> : (ObservableSource<out Out>) -> ObservableSource<In>
