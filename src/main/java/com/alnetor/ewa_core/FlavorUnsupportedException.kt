/*
 * A checked exception that only forwards each constructor to Exception and adds no state of its
 * own.
 */
package com.alnetor.ewa_core

class FlavorUnsupportedException : Exception {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
    /**
     * Passes the suppression and stack trace flags straight through.
     */
    constructor(
        message: String?,
        cause: Throwable?,
        enableSuppression: Boolean,
        writableStackTrace: Boolean,
    ) : super(message, cause, enableSuppression, writableStackTrace)
}
