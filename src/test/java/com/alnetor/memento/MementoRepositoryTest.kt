/*
 * Tests MementoRepositoryImpl over an in-memory Room database and a fake API, all on the test
 * thread. First a load stores the themes and leaves out a game that fits no grid. Then a finished
 * game is posted and marked as finished. Last, a failed reload leaves the stored themes as they
 * were.
 */
package com.alnetor.memento

import android.app.Application
import androidx.room.Room
import com.alnetor.ewaapp.courses.classic.data.network.models.ResultApiResponse
import com.alnetor.memento.data.MementoDataBase
import com.alnetor.memento.data.MementoRepositoryImpl
import com.alnetor.memento.data.models.networkmodels.MementoGameResponse
import com.alnetor.memento.data.models.networkmodels.MementoResultBody
import com.alnetor.memento.data.models.networkmodels.MementoResultResponse
import com.alnetor.memento.data.network.MementoApi
import com.alnetor.memento.domain.entity.Difficulty
import com.google.gson.Gson
import io.reactivex.Single
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The themes load into the Room database, a finished game is posted and marked, and a failed
 * load keeps the stored themes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MementoRepositoryTest {

    /**
     * Builds a game through Gson, as the network would. It has exercises "$id-e1" up to
     * "$id-e$words", each with word w1 up to w$words; difficulty 1 is what the test later reads
     * back under NORMAL.
     */
    private fun game(id: String, words: Int) = Gson().fromJson(
        """{"_id":"$id","title":"$id","isComplete":false,"progress":0,"difficulty":1,"hasAdultContent":false,
           "image":{"xl":"http://x/$id.png"},"exercises":[${(1..words).joinToString { """{"_id":"$id-e$it","word":{"_id":"w$it","origin":"word$it"},"media":{"image":{"xl":"http://x/$it.png"}}}""" }}]}""",
        MementoGameResponse::class.java
    )

    /**
     * games is a var so the test can switch it to a failure. sendGameResult keeps the last body it
     * got and always answers 5.
     */
    private class FakeApi(var games: Single<List<MementoGameResponse>>) : MementoApi {
        var sent: MementoResultBody? = null
        override fun getMementoGames() = games
        override fun sendGameResult(body: MementoResultBody): Single<ResultApiResponse<MementoResultResponse>> {
            sent = body
            return Single.just(ResultApiResponse(MementoResultResponse(5)))
        }
    }

    @Test
    fun themesAreStoredAndAFinishedGameIsMarked() {
        // Main-thread queries are allowed because the test blocks on its own thread.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MementoDataBase::class.java)
            .allowMainThreadQueries().build()
        // A game of 5 words fits no grid and is left out.
        val api = FakeApi(Single.just(listOf(game("home", 4), game("odd", 5))))
        val repository = MementoRepositoryImpl(api, db.getMementoDao())

        repository.loadThemes().blockingAwait()
        assertEquals(listOf("home"), repository.getThemesByDifficulty(Difficulty.NORMAL).blockingFirst().map { it.id })

        // Only two of the four exercises get an entry, and both are sent.
        val reward = repository.finishGame("home", mapOf("home-e1" to 0, "home-e2" to 2)).blockingGet()
        assertEquals(5, reward)
        assertEquals(2, api.sent!!.exercises.size)
        assertEquals(true, repository.getGameById("home").blockingGet().isFinished)

        // A failed load leaves the stored themes as they were.
        api.games = Single.error(IOException("offline"))
        // Completable.blockingGet returns the error instead of throwing it, so its class can be
        // checked; a success would give null and the !! would fail.
        assertEquals(IOException::class.java, repository.loadThemes().blockingGet()!!::class.java)
        assertEquals(1, repository.getThemesByDifficulty(Difficulty.NORMAL).blockingFirst().size)
        db.close()
    }
}
