package com.alnetor.ewaapp.usagetime

import io.reactivex.Completable

/**
 * Tags form a set: one stopCalculating undoes any number of starts with that tag.
 */
interface UsageTimeController {

    /**
     * Starts to calculate user usage time
     */
    fun startCalculating(actionTag: String)

    /**
     * Stops calculating of user usage time
     */
    fun stopCalculating(actionTag: String)

    /**
     * Forces sync current delta time of user usage time calculating
     */
    fun forceSync(): Completable

    /**
     * Clear time calculating
     */
    fun clear()
}
