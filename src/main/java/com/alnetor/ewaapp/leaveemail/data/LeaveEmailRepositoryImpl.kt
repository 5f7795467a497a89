/*
 * Sends the email to the API on the io scheduler, then emits the same address once the call
 * finishes.
 */
package com.alnetor.ewaapp.leaveemail.data

import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.leaveemail.domain.LeaveEmailRepository
import com.alnetor.extensions.toSingle

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class LeaveEmailRepositoryImpl @Inject constructor(
    private val apiService: ApiService
) : LeaveEmailRepository {

    override fun sendEmail(email: String): Single<String> {
        val sendEmailRequestModel = SendEmailRequestModel(email)
        // The address is emitted only after the send call finishes, so an error from that call
        // ends the chain first.
        return apiService.sendEmailData(sendEmailRequestModel)
            .subscribeOn(Schedulers.io())
            .andThen(email.toSingle())
    }

}
