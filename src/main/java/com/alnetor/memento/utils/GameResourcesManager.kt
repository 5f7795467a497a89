package com.alnetor.memento.utils

import android.content.Context
import com.alnetor.memento.domain.entity.MementoGame
import com.alnetor.memento.presentation.game.utils.MementoHelper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Keeps each game's word images in the app's files folder (memento/<game id>/<word id>), so the
 * game reads its cards from local files. A game is ready once every word has its file.
 */
class GameResourcesManager(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
    mementoHelper: MementoHelper,
) {

    fun getLocalImageUrl(game: MementoGame, word: MementoGame.Word): String =
        File(gameFolder(game), word.id).path

    fun checkResourcesForGame(game: MementoGame): Single<Boolean> =
        Single.fromCallable { game.getWords().all { File(getLocalImageUrl(game, it)).exists() } }
            .subscribeOn(Schedulers.io())

    /**
     * Fetches the missing images one by one; each goes to a temporary file first, so a failed
     * download never leaves a broken image behind.
     */
    fun downloadResourcesForGame(game: MementoGame): Completable =
        Completable.fromAction {
            gameFolder(game).mkdirs()
            game.getWords()
                .filterNot { File(getLocalImageUrl(game, it)).exists() }
                .forEach { word ->
                    okHttpClient.newCall(Request.Builder().url(word.image).build()).execute().use { response ->
                        if (!response.isSuccessful) throw IOException("Image ${word.image}: HTTP ${response.code}")
                        val temp = File(getLocalImageUrl(game, word) + ".tmp")
                        temp.outputStream().use { response.body!!.byteStream().copyTo(it) }
                        temp.renameTo(File(getLocalImageUrl(game, word)))
                    }
                }
        }.subscribeOn(Schedulers.io())

    private fun gameFolder(game: MementoGame) = File(context.filesDir, "memento/${game.id}")
}
