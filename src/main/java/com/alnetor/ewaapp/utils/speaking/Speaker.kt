/*
 * Contract for preloading remote audio, playing one clip, and freeing resources.
 */
package com.alnetor.ewaapp.utils.speaking

import io.reactivex.Completable
import java.net.URL

interface Speaker {

    fun prepare(mediaPaths: List<URL>): Completable

    fun speak(mediaPath: URL): Completable

    fun release()
}
