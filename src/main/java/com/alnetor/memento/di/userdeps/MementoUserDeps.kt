/*
 * Contract for the user data memento reads: a cached user stream and a language code.
 */
package com.alnetor.memento.di.userdeps

import com.alnetor.ewa_core.domain.User
import io.reactivex.Flowable

interface MementoUserDeps {

    val cacheUser: Flowable<User>

    val userLanguageCode: String
}
