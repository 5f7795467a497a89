/*
 * Wraps the Firebase messaging token task and the installation id task as RxJava Singles that
 * subscribe on the IO scheduler. Each listener checks isDisposed before emitting, so a subscriber
 * that has already disposed receives nothing.
 */
package com.alnetor.ewaapp.utils.deviceinfo

import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.NoSuchElementException

internal object FirebaseIdProvider {

    fun firebaseId(): Single<String> {
        return Single.create<String> { emitter ->
            FirebaseMessaging.getInstance().token
                .addOnFailureListener {
                    if (!emitter.isDisposed) {
                        emitter.onError(it)
                    }
                }
                .addOnCompleteListener { task ->
                    if (!emitter.isDisposed) {
                        // A task that succeeds but has a null result is reported as a
                        // NoSuchElementException rather than emitted.
                        if (task.isSuccessful && task.result != null) {
                            emitter.onSuccess(task.result!!)
                        } else {
                            emitter.onError(NoSuchElementException("Error occurred while receiving FirebaseToken: Result is ${task.result}"))
                        }
                    }
                }
        }.subscribeOn(Schedulers.io())
    }

    fun getFirebaseInstallationsId(): Single<String> {
        // Success emits the installation id unchanged, and failure forwards the task's exception.
        return Single.create<String> { emitter ->
            FirebaseInstallations.getInstance().id
                .addOnSuccessListener { id ->
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(id)
                    }
                }
                .addOnFailureListener {
                    if (!emitter.isDisposed) {
                        emitter.onError(it)
                    }
                }
        }.subscribeOn(Schedulers.io())
    }
}
