/*
 * Wires the local notification feature for Dagger. Four category interactors are each built around
 * their own repository over the shared NotificationDao. They are gathered into one
 * LocalNotificationInteractor, which LocalAlarmManager then receives together with the system
 * AlarmManager. Repositories are created inline and never exposed to the graph, so each interactor
 * holds the only instance of its repository. Every binding is a singleton, so the aggregate
 * interactor and the alarm manager see the same category instances as any other class that injects
 * those types.
 */
package com.alnetor.ewaapp.notifications.local.di

import android.app.AlarmManager
import android.content.Context
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.data.database.room.dao.NotificationDao
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.notifications.local.LocalAlarmManager
import com.alnetor.ewaapp.notifications.local.data.exercise.LocalNotificationExerciseRepositoryImpl
import com.alnetor.ewaapp.notifications.local.data.onboarding.LocalNotificationOnboardingRepositoryImpl
import com.alnetor.ewaapp.notifications.local.data.regular.LocalNotificationRegularRepositoryImpl
import com.alnetor.ewaapp.notifications.local.data.sale.LocalNotificationSaleRepositoryImpl
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationInteractor
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationProvider
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingInteractor
import com.alnetor.ewaapp.notifications.local.domain.regular.LocalNotificationRegularInteractor
import com.alnetor.ewaapp.notifications.local.domain.sale.LocalNotificationSaleInteractor
import com.alnetor.ewaapp.presentation.lesson.domain.LessonRepository
import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider
import com.alnetor.ewaapp.utils.appstate.AppStateManager
import com.alnetor.remoteconfig.RemoteConfigUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object LocalNotificationModule {

    /**
     * Only the exercise repository receives ApiService besides the DAO, and only this interactor
     * also gets LessonRepository.
     */
    @Provides
    @Singleton
    fun provideLocalNotificationExerciseInteractor(
        lessonRepository: LessonRepository,
        apiService: ApiService,
        userInteractor: UserInteractor,
        notificationDao: NotificationDao,
    ): LocalNotificationExerciseInteractor =
        LocalNotificationExerciseRepositoryImpl(
            apiService = apiService,
            notificationDao = notificationDao,
        ).let { repository ->
            LocalNotificationExerciseInteractor(
                localLessonRepository = lessonRepository,
                localNotificationExerciseRepository = repository,
                userInteractor = userInteractor
            )
        }

    /**
     * The onboarding interactor also depends on RemoteConfigUseCase and AppStateManager; its
     * repository is built here and passed only to this interactor, so it is not shared with other
     * categories even though they all use the same DAO.
     */
    @Provides
    @Singleton
    fun localNotificationOnboardingInteractor(
        remoteConfigUseCase: RemoteConfigUseCase,
        userInteractor: UserInteractor,
        appStateManager: AppStateManager,
        notificationDao: NotificationDao
    ): LocalNotificationOnboardingInteractor =
        LocalNotificationOnboardingRepositoryImpl(
            notificationDao = notificationDao,
        ).let { repository ->
            LocalNotificationOnboardingInteractor(
                repository = repository,
                remoteConfigUseCase = remoteConfigUseCase,
                userInteractor = userInteractor,
                appStateManager = appStateManager
            )
        }

    /**
     * The sale interactor additionally receives AppInfoProvider; its repository wraps the same
     * singleton NotificationDao as the other categories.
     */
    @Provides
    @Singleton
    fun localNotificationSaleInteractor(
        appInfoProvider: AppInfoProvider,
        remoteConfigUseCase: RemoteConfigUseCase,
        userInteractor: UserInteractor,
        notificationDao: NotificationDao
    ): LocalNotificationSaleInteractor =
        LocalNotificationSaleRepositoryImpl(
            notificationDao = notificationDao,
        ).let { repository ->
            LocalNotificationSaleInteractor(
                appInfoProvider = appInfoProvider,
                remoteConfigUseCase = remoteConfigUseCase,
                repository = repository,
                userInteractor = userInteractor,
            )
        }

    /**
     * The regular interactor has the smallest dependency set here: its repository, remote config
     * and user state.
     */
    @Provides
    @Singleton
    fun localNotificationRegularInteractor(
        remoteConfigUseCase: RemoteConfigUseCase,
        userInteractor: UserInteractor,
        notificationDao: NotificationDao
    ): LocalNotificationRegularInteractor =
        LocalNotificationRegularRepositoryImpl(
            notificationDao = notificationDao,
        ).let { repository ->
            LocalNotificationRegularInteractor(
                repository = repository,
                remoteConfigUseCase = remoteConfigUseCase,
                userInteractor = userInteractor,
            )
        }

    /**
     * List order sets the order of the values combineLatest hands to the aggregate and the order
     * in which calculateSchedules builds its Completables. When two providers report the same type
     * with the same date, minByOrNull keeps the first, so the provider listed earlier wins. A
     * category missing from this list is never combined or scheduled.
     */
    @Provides
    @Singleton
    fun provideLocalNotificationInteractor(
        localNotificationExerciseInteractor: LocalNotificationExerciseInteractor,
        localNotificationOnboardingInteractor: LocalNotificationOnboardingInteractor,
        localNotificationSaleInteractor: LocalNotificationSaleInteractor,
        localNotificationRegularInteractor: LocalNotificationRegularInteractor
    ): LocalNotificationInteractor =
        LocalNotificationInteractor(
            listOf<LocalNotificationProvider>(
                localNotificationExerciseInteractor,
                localNotificationOnboardingInteractor,
                localNotificationSaleInteractor,
                localNotificationRegularInteractor,
            )
        )

    /**
     * Fetches the platform AlarmManager from the given Context and hands it, with the aggregate
     * interactor, to LocalAlarmManager; the as cast throws if getSystemService returns null or
     * another type, which fails creation of this binding.
     */
    @Provides
    @Singleton
    fun providesManager(
        context: Context,
        interactor: LocalNotificationInteractor,
        eventsLogger: EventsLogger
    ) : LocalAlarmManager =
        context
            .getSystemService(Context.ALARM_SERVICE)
            .let {
                (it as AlarmManager)
                    .let { alarmManager ->
                        LocalAlarmManager(
                            context = context,
                            alarmManager = alarmManager,
                            interactor = interactor,
                            eventsLogger = eventsLogger
                        )
                    }
            }
}
