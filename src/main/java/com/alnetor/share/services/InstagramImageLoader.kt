/*
 * Downloads a cover image, passes it through InstagramCoverTransformer and saves the result as a
 * file for Instagram sharing. getCoverPath chains the download, the transform and the write into
 * one Single that runs on the io scheduler and emits the saved file's path. Files go into a share
 * folder under the app's filesDir, each with a random UUID name, so calls never overwrite each
 * other.
 */
package com.alnetor.share.services

import android.content.Context
import com.alnetor.share.ui.InstagramCoverTransformer
import com.alnetor.share.ui.TransformCoverParams
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.BufferedInputStream
import java.io.File
import java.net.URL
import java.util.UUID
import okio.buffer
import okio.sink

class InstagramImageLoader(
    context: Context,
    private val instagramCoverTransformer: InstagramCoverTransformer
) {

    /**
     * Example: for a filesDir of /data/app/files this gives /data/app/files/share/.
     */
    private val rootImagesDir: String =
        context.filesDir.absoluteFile.toString() + "/" + "share" + "/"

    /**
     * Checks for the directory on every access and creates it, with its parents, if missing. It
     * throws if creation fails, and inside map that error reaches the subscriber as onError.
     */
    private val orCreateRootDir: File
        get() {
            val file = File(rootImagesDir)
            if (!file.exists() && !file.mkdirs()) {
                throw Exception("Can't create share image cache root dir")
            }
            return file
        }

    /**
     * fromCallable defers the network read until subscription, and any IOException becomes an
     * error signal. The whole body is read into memory.
     */
    fun loadCoverForInstagramSharing(urlImg: String): Single<ByteArray> =
        Single.fromCallable { URL(urlImg).openStream().use { BufferedInputStream(it).buffered().readBytes() } }

    /**
     * Because subscribeOn applies to the whole chain, the download, the transform and the file
     * write all run on the io scheduler. The emitted path is absolute, for example
     * <filesDir>/share/<uuid>.
     */
    fun getCoverPath(
        transformCoverParams: TransformCoverParams
    ): Single<String> =
        loadCoverForInstagramSharing(transformCoverParams.instagramShareContent.uriImage)
            .map {
                val coverName = UUID.randomUUID().toString()
                val path = "${orCreateRootDir.path}/$coverName"
                File(path)
                    .sink()
                    .buffer()
                    .use { sink ->
                        sink.write(
                            instagramCoverTransformer.prepareLibraryInstagramImage(
                                it,
                                transformCoverParams
                            )
                        )
                    }
                path
            }
            .subscribeOn(Schedulers.io())
}
