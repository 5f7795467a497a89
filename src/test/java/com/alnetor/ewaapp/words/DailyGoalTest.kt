package com.alnetor.ewaapp.words

import android.app.Application
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewa_core.domain.UserProgress
import com.alnetor.ewa_core.domain.UserSettings
import com.alnetor.ewa_core.domain.UserWordsStatistics
import com.alnetor.ewa_core.domain.UserWordsStats
import com.alnetor.ewa_core.domain.model.Avatar
import com.alnetor.ewa_core.domain.model.UserProgressPeriod
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.domain.repository.UserRepository
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.presentation.dashboard.domain.MainDashboardInteractor
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The dashboard reads the all-time progress, and a new daily goal is sent in milliseconds
 * and shows at once in the cached progress.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DailyGoalTest {

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun newDailyGoalIsSentAndShownInTheProgress() {
        // Trampoline runs work scheduled on io on the calling thread, so results are there when
        // the next lines check them.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val sent = mutableListOf<Long>()
        val periods = mutableListOf<UserProgressPeriod>()
        val repository = object : UserRepository {
            override fun loadUserProgress(period: UserProgressPeriod): Single<UserProgress> {
                periods += period
                // Fixed progress: a 300,000 ms (5-minute) goal and 10 learning words, which the
                // first load must return.
                return Single.just(UserProgress(dailyActivityGoalTime = 300_000L, wordStat = UserWordsStats(learning = 10, repeat = 3)))
            }

            override fun setDailyGoalTime(dailyGoalTime: Long): Single<UserSettings> {
                sent += dailyGoalTime
                // Sends the received goal back as the new settings.
                return Single.just(UserSettings(dailyActivityGoalTime = dailyGoalTime))
            }

            override fun getCacheUser(): Maybe<User> = Maybe.empty()
            override fun loadUser(): Single<User> = TODO()
            override fun uploadConfig(revision: Int, publishedAt: String, remoteConfig: Map<String, String>): Completable = TODO()
            override fun putParams(params: Map<String, String>): Completable = TODO()
            override fun changeUserLanguages(languageCode: String?, languageToLearnCode: String?): Completable = TODO()
            override fun changeUserNameAndAvatar(newName: String, newAvatar: Avatar): Single<UserSettings> = TODO()
            override fun setWordSet(wordsCount: Int): Single<UserSettings> = TODO()
            override fun enableAdultContent(enable: Boolean): Single<UserSettings> = TODO()
            override fun saveCacheUser(user: User): Completable = TODO()
            override fun loadUserStatistic(): Single<UserWordsStatistics> = TODO()
            override fun saveUserRatingAboutApp(rating: Int) = TODO()
            override fun getUserRatingAboutApp(): Int = TODO()
            override fun loadWordsStatsByPeriod(dateFrom: Date, dateTo: Date): Single<Map<Date, Int>> = TODO()
        }
        val userInteractor = UserInteractor(repository, PreferencesManager(RuntimeEnvironment.getApplication()))
        val interactor = MainDashboardInteractor(userInteractor, repository)

        val progress = interactor.loadUserProgress().blockingFirst()
        // single() also fails if progress was requested more than once.
        assertEquals(UserProgressPeriod.ALL_TIME, periods.single())
        assertEquals(10, progress.wordStat.learning)

        // 15 minutes is 15 × 60,000 = 900,000 ms, the value sent must hold.
        interactor.updateDailyGoal(TimeUnit.MINUTES.toMillis(15))

        assertEquals(listOf(900_000L), sent)
        // The cached progress must now hold 900,000 instead of the stub's 300,000.
        assertEquals(900_000L, interactor.getUserProgress().blockingFirst().dailyActivityGoalTime)
        // Still one ALL_TIME request, which shows the goal update did not reload progress from the
        // repository.
        assertEquals(listOf(UserProgressPeriod.ALL_TIME), periods)
    }
}
