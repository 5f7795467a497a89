package com.alnetor.ewaapp.games

import android.app.Application
import com.alnetor.ewa_core.di.network.providers.EndpointProvider
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.domain.repository.UserRepository
import com.alnetor.ewaapp.games.wordcraftgame.data.WordCraftAnalytics
import com.alnetor.ewaapp.games.wordcraftgame.domain.GameEvent
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordCraftInteractor
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordCraftRepository
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordOnGridState
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.FinishStats
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.GameState
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.OriginalAndTranslateWords
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.TranslateModel
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.WordCraftModel
import com.alnetor.ewaapp.managers.PreferencesManager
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
 * J59: a wordcraft game is played to its end: a wrong combination is reported, both words are
 * found, and the finish sends the game's words and hints for the score.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WordCraftGameTest {

    private inline fun <reified T> fake(user: User): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        when (method.returnType) {
            Maybe::class.java -> Maybe.just(user)
            Single::class.java -> Single.just(user)
            Completable::class.java -> Completable.complete()
            else -> null
        }
    } as T

    @Test
    fun aGameIsPlayedToItsScore() {
        val user = User(id = "u1", languageCode = "ru")
        var finished: FinishStats? = null
        val repository = object : WordCraftRepository {
            override fun wordCraftStart() = Single.just(GameState(
                wordGameModel = WordCraftModel("g1", words = listOf(TranslateModel("w1", "cat", listOf("кот")), TranslateModel("w2", "dog", listOf("пёс")))),
                originalAndTranslate = listOf(OriginalAndTranslateWords("w1", "cat", "кот"), OriginalAndTranslateWords("w2", "dog", "пёс"))
            ))
            override fun wordCraftFinish(wordCraftFinishBody: FinishStats): Single<Int> {
                finished = wordCraftFinishBody
                return Single.just(20)
            }
        }
        val userInteractor = UserInteractor(fake<UserRepository>(user), PreferencesManager(RuntimeEnvironment.getApplication()))
        val interactor = WordCraftInteractor(repository, WordCraftAnalytics(fake<EventsLogger>(user)), userInteractor,
            object : EndpointProvider {
                override fun provideEndpoint() = "https://127.0.0.1:8080"
            })

        interactor.startNewGame().blockingFirst()
        // Letters of two words in one line: the wrong move is reported.
        assertEquals(WordOnGridState.WRONG_WORD, interactor.checkWord("cat", WordOnGridState.WRONG_WORD))
        assertEquals(WordOnGridState.APPROPRIATE_WORD, interactor.checkWord("cat", WordOnGridState.APPROPRIATE_WORD))
        assertEquals(GameEvent.IN_PROCCESS, interactor.gameEvent().blockingFirst())
        assertEquals("dog", interactor.useHint()!!.original)
        assertEquals(WordOnGridState.APPROPRIATE_WORD, interactor.checkWord("dog", WordOnGridState.APPROPRIATE_WORD))
        assertEquals(GameEvent.FINISH, interactor.gameEvent().blockingFirst())

        assertEquals(20, interactor.endGame().blockingGet())
        assertEquals(listOf("w1", "w2"), finished!!.payload.matchedWords)
        assertEquals(1, finished!!.payload.usedHints)
    }
}
