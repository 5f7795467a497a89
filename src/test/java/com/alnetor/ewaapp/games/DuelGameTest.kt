package com.alnetor.ewaapp.games

import android.app.Application
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewa_core.domain.model.Avatar
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.domain.repository.UserRepository
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameInteractor
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameRepository
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsNetworkController
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsNetworkListener
import com.alnetor.ewaapp.games.duelsgame.domain.model.AnswerCorrectness
import com.alnetor.ewaapp.games.duelsgame.domain.model.DuelState
import com.alnetor.ewaapp.games.duelsgame.domain.model.FinishedPlayerStat
import com.alnetor.ewaapp.games.duelsgame.domain.model.GameFinished
import com.alnetor.ewaapp.games.duelsgame.domain.model.GameStarted
import com.alnetor.ewaapp.games.duelsgame.domain.model.Player
import com.alnetor.ewaapp.games.duelsgame.domain.model.Result
import com.alnetor.ewaapp.games.duelsgame.domain.model.Word
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.remoteconfig.RemoteConfig
import com.alnetor.remoteconfig.RemoteConfigUseCase
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J58: a duel against a bot is played over two questions to its result; the wrong answer counts
 * against the player and its word is sent to learning.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DuelGameTest {

    private inline fun <reified T> fake(user: User): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        when (method.returnType) {
            Maybe::class.java -> Maybe.just(user)
            Single::class.java -> Single.just(user)
            Completable::class.java -> Completable.complete()
            RemoteConfig::class.java -> RemoteConfig.defaultConfig
            else -> null
        }
    } as T

    @Test
    fun aDuelIsPlayedToItsResult() {
        val me = User(id = "me", languageCode = "ru")
        var connected: DuelsNetworkListener? = null
        val sent = mutableListOf<String>()
        val network = object : DuelsNetworkController {
            override fun connect(listener: DuelsNetworkListener) {
                connected = listener
                listener.onConnected()
            }
            override fun sendAnswer(answer: String) { sent.add(answer) }
            override fun disconnect() {}
            override fun release() {}
        }
        val learned = mutableListOf<String>()
        val repository = object : DuelsGameRepository {
            override fun addWordsToLearn(wordIds: List<String>): Completable = Completable.fromAction { learned.addAll(wordIds) }
        }
        val userInteractor = UserInteractor(fake<UserRepository>(me), PreferencesManager(RuntimeEnvironment.getApplication()))
        val interactor = DuelsGameInteractor(network, userInteractor, fake<RemoteConfigUseCase>(me), repository, fake<EventsLogger>(me))

        interactor.startDuel()
        val avatar = Avatar.getAvatarByName(null)
        connected!!.onMessage(GameStarted("d1", true, 60_000, listOf(Player("me", "Me", avatar), Player("bot", "Bot", avatar)),
            listOf(Word("w1", "cat", listOf("пёс", "кот"), "кот"), Word("w2", "dog", listOf("пёс", "кот"), "пёс"))))
        assertEquals(DuelState.Challenge, interactor.duelState.filter { it == DuelState.Challenge }.blockingFirst())
        assertEquals("cat", interactor.questions.blockingFirst().origin)

        interactor.applyAnswer("пёс")
        connected!!.onMessage(AnswerCorrectness("bot", true, 1))
        assertEquals("dog", interactor.questions.filter { it.id == "w2" }.blockingFirst().origin)
        interactor.applyAnswer("пёс")
        connected!!.onMessage(GameFinished(Result.LOOSE, listOf(FinishedPlayerStat("me", 1, 1, 1), FinishedPlayerStat("bot", 3, 2, 0))))

        interactor.duelState.filter { it is DuelState.Result }.blockingFirst()
        val stats = interactor.finishedStats.blockingGet()
        assertEquals(Result.LOOSE, stats.resultCurrentPlayer)
        assertEquals(1, stats.currentPlayerStat.finishedPlayerStat.incorrect)
        assertEquals(listOf("пёс", "пёс"), sent)
        interactor.sentIncorrectAnswersToLearn().blockingAwait()
        assertEquals(listOf("w1"), learned)
    }
}
