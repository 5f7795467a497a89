/*
 * Downloads audio from URLs into a cache folder and plays it through a single-stream SoundPool.
 * Each file is fetched with FileLoader and loaded into the pool. Its sample id is stored per URL
 * once the pool's load-complete callback, relayed through a shared subject, reports success. speak
 * reuses a stored id, or downloads and loads the clip first. release clears stored ids and
 * replaces both the pool and the subject.
 */
package com.alnetor.ewaapp.utils.speaking

import android.content.Context
import android.media.SoundPool
import com.alnetor.ewaapp.data.network.FileLoader
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.io.File
import java.net.URL
import java.util.Collections

class SpeakerImpl(
    context: Context
) : Speaker {

    /**
     * Holds sample ids by source URL, only for successful loads; release clears it under the map's
     * own lock.
     */
    private val soundIds = Collections.synchronizedMap<URL, Int>(mutableMapOf())
    private lateinit var soundPool: SoundPool
    /**
     * Carries (sampleId, succeeded) pairs from the pool's load callback, and is replaced whenever
     * the pool is recreated.
     */
    private lateinit var loadedToPoolBuffer: PublishSubject<Pair<Int, Boolean>>
    private val parentPath: String = context.cacheDir.path + "/speaker/"

    init {
        createSoundPool()
        File(parentPath)
            .takeIf { !it.exists() }
            ?.mkdir()
    }

    override fun prepare(mediaPaths: List<URL>): Completable {
        // A failed URL becomes a false pair instead of an error, so preparation completes even if
        // some files fail to load.
        return Flowable.fromIterable(mediaPaths)
            .flatMap { mediaPath ->
                downloadSoundToFile(mediaPath)
                    .flatMap { loadFileAsSound(mediaPath, it).map { mediaPath to true } }
                    .onErrorReturn { mediaPath to false }
                    .toFlowable()
            }
            .toList()
            .doOnSuccess { Timber.i("Prepared media. Success loaded: ${it.count { it.second }}/${mediaPaths.size}") }
            .doOnError { Timber.i(it, "Failed to prepare media files") }
            .toCompletable()
    }

    override fun speak(mediaPath: URL): Completable {
        Timber.i("Start speak $mediaPath")
        // A stored id plays at once; otherwise the clip is downloaded and loaded first.
        return (soundIds[mediaPath]?.let { Single.just(it) }
            ?: Timber.i("Not found sound for $mediaPath. Start loading").let {
                downloadSoundToFile(mediaPath)
                    .flatMap { loadFileAsSound(mediaPath, it) }
            })
            .doOnSuccess {
                Timber.i("Speaking: #$it, $mediaPath")
                soundPool.play(it, 1f, 1f, 0, 0, 1f)
            }
            .doOnError { Timber.i("Failed speaking: $mediaPath") }
            .toCompletable()
    }

    override fun release() {
        synchronized(soundIds) {
            soundIds.clear()
            // A fresh pool is built right after, so later prepare or speak calls still have a pool
            // to use.
            soundPool.release()
            soundPool.setOnLoadCompleteListener(null)
            createSoundPool()
        }
    }

    private fun downloadSoundToFile(mediaPath: URL): Single<File> {
        return Single.just(mediaPath)
            .map(::getFile)
            .flatMap { FileLoader.downloadFile(mediaPath, it) }
    }

    private fun getFile(mediaPath: URL) =
        File(getFilePath(mediaPath))

    /**
     * Keeps only the last path segment, so the path /a/b/hello.mp3 maps to speaker/hello.mp3, and
     * URLs ending in the same name share one cache file.
     */
    private fun getFilePath(mediaPath: URL) =
        parentPath + mediaPath.path.let { it.substring(it.lastIndexOf('/') + 1) }

    // Starts loading on subscribe and waits for the matching load-complete event from the pool
    private fun loadFileAsSound(mediaPath: URL, file: File): Single<Int> {
        var soundId = 0
        return loadedToPoolBuffer
            .doOnSubscribe { soundId = soundPool.load(file.path, 0) }
            .mergeWith(Observable.defer<Pair<Int, Boolean>> {
                // If load returned 0, no matching callback is awaited; a failure pair is emitted
                // instead.
                if (soundId == 0) Observable.just(0 to false) else Observable.empty()
            })
            .filter { it.first == soundId }
            .firstOrError()
            .map {
                if (it.first != 0 && it.second) {
                    soundIds[mediaPath] = it.first
                    it.first
                } else {
                    throw Exception("Failed loading sample to SoundPool. $mediaPath")
                }
            }
    }

    private fun createSoundPool() {
        loadedToPoolBuffer = PublishSubject.create()
        soundPool = SoundPool.Builder()
            .setMaxStreams(1)
            .build()
        soundPool.setOnLoadCompleteListener { _, sampleId, status ->
            loadedToPoolBuffer.onNext(sampleId to (status == 0))
        }
    }
}
