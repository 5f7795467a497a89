/*
 * Keeps one onboarding reminder scheduled while the app is in the onboarding state and a language
 * is set. App state and the language pushed through a subject are combined into a
 * NotificationState. That state is turned into a schedule using remote config texts, saved to the
 * repository, then read back and emitted as an enable or disable model. calculateSchedule rebuilds
 * the saved schedule from a given begin date and hands that date to the stream through a shared
 * one-shot field, while getNotificationData returns the saved texts for a matching date.
 */
package com.alnetor.ewaapp.notifications.local.domain.onboarding

import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationProvider
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationModel
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationType
import com.alnetor.ewaapp.utils.appstate.AppState
import com.alnetor.ewaapp.utils.appstate.AppStateManager
import com.alnetor.remoteconfig.RemoteConfigUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Flowable
import java.util.Date

class LocalNotificationOnboardingInteractor(
    private val repository: LocalNotificationOnboardingRepository,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val userInteractor: UserInteractor,
    appStateManager: AppStateManager,
) : LocalNotificationProvider {

    /**
     * Holds the current language; the empty default, and the empty string pushed by
     * cancelNotification, both lead to a disabled schedule.
     */
    private val toggleLangCodeNotificationSubject = BehaviorSubject.createDefault("")

    /**
     * Begin date handed from calculateSchedule to the next combined emission; it is read once and
     * reset to null, so later emissions use the current time.
     */
    @Volatile
    private var scheduleBeginDate: Date? = null

    /**
     * Each change of app state or language saves a new schedule and then emits the model built
     * from what is saved; the final distinctUntilChanged drops repeats such as two disable models
     * in a row.
     */
    override val notification: Flowable<NotificationModel> =
        Flowables.combineLatest(
            appStateManager.appStateObservable.toFlowable(BackpressureStrategy.LATEST),
            toggleLangCodeNotificationSubject.toFlowable(BackpressureStrategy.LATEST)
        ) { appState, langCode ->
            NotificationState(appState, langCode, scheduleBeginDate?.also { scheduleBeginDate = null } ?: Date())
        }.distinctUntilChanged()
            .map { notificationState -> createNotificationSchedule(notificationState) }
            .flatMapSingle { notificationSchedule -> repository.setScheduleNotification(notificationSchedule).andThen(createNotification()) }
            .distinctUntilChanged()

    /**
     * Completes without saving anything when no schedule is saved or the saved one is disabled;
     * otherwise the saved language is rescheduled as if the app were onboarding, starting at
     * beginDate.
     */
    override fun calculateSchedule(beginDate: Date): Completable =
        getSavedNotificationSchedule()
            .flatMap { notificationSchedule ->
                notificationSchedule.takeIf { it.enable }?.language
                    ?.let { language ->
                        NotificationState(
                            AppState.ONBOARDING, //fake state for create schedule
                            language, beginDate
                        )
                    }
                    ?.let { Maybe.just(it) }
                    ?: Maybe.empty()
            }
            .map { notificationState -> createNotificationSchedule(notificationState) }
            .flatMapCompletable { notificationSchedule ->
                repository.setScheduleNotification(notificationSchedule)
                    .doOnComplete {
                        // Set before the language is pushed, so the combiner run that this push
                        // triggers picks up beginDate instead of the current time.
                        scheduleBeginDate = beginDate
                        toggleLangCodeNotificationSubject.onNext(notificationSchedule.language)
                    }
            }

    /**
     * Pushing a non-blank code schedules the reminder while the app state is onboarding.
     */
    fun startNotification(langCode: String) {
        toggleLangCodeNotificationSubject.onNext(langCode)
    }

    fun cancelNotification() {
        toggleLangCodeNotificationSubject.onNext("")//clear
    }

    /**
     * Reads the saved schedule only when the cached user's language code is blank; otherwise the
     * result is empty. The saved schedule must also be enabled and its date must equal date to the
     * millisecond.
     */
    fun getNotificationData(date: Date): Maybe<OnboardingNotificationData> =
        userInteractor.getCacheUser()
            .firstOrError()
            .map { it.languageCode }
            .flatMapMaybe { userLangCode ->
                userLangCode.takeIf { it.isBlank() }
                    ?.let { getSavedNotificationSchedule() }
                    ?: Maybe.empty()
            }
            .flatMap { notificationSchedule ->
                if (notificationSchedule.enable && notificationSchedule.date == date)
                    Maybe.just(OnboardingNotificationData(notificationSchedule.title, notificationSchedule.body))
                else
                    Maybe.empty()
            }

    /**
     * Enabled only for the onboarding state, a non-blank language and a remote config message for
     * that language; any other case gives the disabled default. The timeout is added to the
     * millisecond time: a date of 1,000 with a timeout of 60,000 gives 61,000.
     */
    private fun createNotificationSchedule(notificationState: NotificationState): OnboardingNotificationSchedule {
        return if (notificationState.appState == AppState.ONBOARDING && !notificationState.langCode.isBlank()) {
            val notificationOnboardingNotFinished = remoteConfigUseCase.config()
                .notificationOnboardingNotFinished
            val message = notificationOnboardingNotFinished.messagesByLanCode[notificationState.langCode]
            message?.let {
                OnboardingNotificationSchedule(
                    true,
                    Date(notificationState.date.time + notificationOnboardingNotFinished.timeout),
                    it.title,
                    it.body,
                    notificationState.langCode
                )
            } ?: createDefaultNotificationSchedule()
        } else createDefaultNotificationSchedule()
    }

    /**
     * Builds the model from storage, not from the schedule just computed; an enabled schedule
     * gives an onboarding model with its saved date and no id, while a disabled or missing one
     * gives the disable model.
     */
    private fun createNotification(): Single<NotificationModel> =
        getSavedNotificationSchedule()
            .map { notificationSchedule ->
                notificationSchedule.takeIf { it.enable }
                    ?.let {
                        NotificationModel.EnableNotificationModel(
                            date = notificationSchedule.date,
                            id = null,
                            type = NotificationType.ONBOARDING
                        )
                    } ?: NotificationModel.DisableNotificationModel
            }
            .toSingle(NotificationModel.DisableNotificationModel)

    /**
     * Disabled placeholder with the current time and empty texts and language.
     */
    private fun createDefaultNotificationSchedule(): OnboardingNotificationSchedule =
        OnboardingNotificationSchedule(false, Date(), "", "", "")

    private fun getSavedNotificationSchedule(): Maybe<OnboardingNotificationSchedule> =
        repository.getScheduleNotification()
}
