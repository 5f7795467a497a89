/*
 * Contract that maps a Throwable to a message, a numeric code, or both as a pair.
 */
package com.alnetor.ewa_core.domain.handlers

interface ErrorHandlerOverall {
    /**
     * This is the only method that accepts a null error.
     */
    fun getMessageByError(error: Throwable?, defaultErrorMessage: String? = null) : String
    fun getMessageAndCodeByError(error: Throwable, defaultErrorMessage: String? = null) : Pair<String, Int?>
    fun getCodeByError(error: Throwable): Int?
}
