/*
 * Sends an email address asynchronously, emitting a string the presenter saves.
 */
package com.alnetor.ewaapp.leaveemail.domain

import io.reactivex.Single

interface LeaveEmailRepository {
    fun sendEmail(email: String): Single<String>
}
