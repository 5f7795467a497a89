/*
 * Connects app-wide reactive sources to side effects. It starts remote config. Once a real user is
 * cached, it caches exercise notifications and uploads remote config. It keeps crash reporting and
 * analytics tagged with the current user id. The streams are built as fields, and their work runs
 * through the consumers bound in setupConnections.
 */
package com.alnetor.ewaapp

import com.alnetor.arch.bindings.AndroidBindings
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.SentryConfiguration
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor
import com.alnetor.ewaapp.utils.workmanager.delegates.RemoteConfigUploadingDelegate
import com.alnetor.extensions.toObservable
import com.alnetor.remoteconfig.RemoteConfigUseCase

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class EwaAppBindings @Inject constructor(
    userInteractor: UserInteractor,
    remoteConfigUseCase: RemoteConfigUseCase,
    private val remoteConfigUploadingDelegate: RemoteConfigUploadingDelegate,
    private val localNotificationExerciseInteractor: LocalNotificationExerciseInteractor,
    private val eventsLogger: EventsLogger
) : AndroidBindings<EwaApp>() {

    /**
     * Passes only the first cached user that is not default and then completes, so the consumer
     * bound to it runs at most once per subscription.
     */
    private val userObservable: Observable<User> = userInteractor.getCacheUser()
        .filter { !it.isDefault() }
        .take(1)
        .toObservable()

    /**
     * Emits the cached user's id only when it differs from the previous one, so repeated emissions
     * of the same user do not re-tag crash reporting or analytics.
     */
    private val userIdObservable: Observable<String> = userInteractor.getCacheUser()
        .map { it.id }
        .distinctUntilChanged()
        .toObservable()

    /**
     * Turns remote config init into a single flag: true after init finishes, or false in place of
     * an error, so a failed init is only logged and does not end in the error path.
     */
    private val initRemoteConfig =
        remoteConfigUseCase.init()
            .andThen(true.toObservable())
            .onErrorReturnItem(false)

    override fun setupConnections(lifecycleOwner: EwaApp) {
        createDestroyBinder.bind(
            initRemoteConfig to Consumer {
                Timber.tag("remote_config").i("RemoteConfig was inited($it) when start app")
            }
        )

        // userObservable используем исключительно как уведомление о том, что у нас инициализирован не дефолтный user,
        // а не для того, чтобы использовать в нем user
        createDestroyBinder.bind(
            userObservable to Consumer {
                localNotificationExerciseInteractor.cacheExercises()
                remoteConfigUploadingDelegate.uploadRemoteConfig()
            }
        )
        createDestroyBinder.bind(
            userIdObservable to Consumer {
                SentryConfiguration.userId.set(it)
                // Crash reporting receives every id, including a blank one, while analytics treats
                // a blank id as a reason to clear its user.
                if (it.isNotBlank()) {
                    eventsLogger.setupUserId(it)
                } else {
                    eventsLogger.clearUserId()
                }
            }
        )
    }

    /**
     * Nothing is held here that needs releasing.
     */
    override fun clear() = Unit

}
