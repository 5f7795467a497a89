/*
 * Downloads a URL into a given file on the IO scheduler and emits that file, returning an existing
 * file at once. Bytes go first to a temporary file beside the target, which is renamed onto the
 * target only after a complete, non-cancelled read, so a partial download never appears under the
 * target name.
 */
package com.alnetor.ewaapp.data.network

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL

object FileLoader {
    /**
     * Single.create runs this block once per subscription, so each subscriber triggers its own
     * existence check and, if needed, its own download.
     */
    fun downloadFile(url: URL, futureFile: File) : Single<File> = Single.create<File> {
        try {
            // Any existing file counts as finished; its contents are not checked.
            if (futureFile.exists()) {
                it.onSuccess(futureFile)
            } else {
                var outputFile: File? = null
                var inStream: InputStream? = null
                var outStream: OutputStream? = null

                try {
                    // Appending the current milliseconds to the target path gives each attempt its
                    // own temporary file in the same directory as the target.
                    val tempFile = File(futureFile.absolutePath + System.currentTimeMillis().toString())
                    outputFile = tempFile
                    if (tempFile.exists())
                        tempFile.delete()

                    tempFile.createNewFile()

                    inStream = BufferedInputStream(url.openStream())
                    outStream = FileOutputStream(tempFile)
                    val fileReader = ByteArray(4096)

                    while (true) {
                        val read = inStream.read(fileReader)
                        // Disposal is checked before each 4096-byte chunk is written, so
                        // cancelling stops the copy after at most one more read.
                        if (read == -1 || it.isDisposed) {
                            break
                        }
                        outStream.write(fileReader, 0, read)
                    }

                    outStream.flush()

                    // A cancelled download must not be stored as the finished file
                    if (it.isDisposed) {
                        tempFile.delete()
                    } else {
                        if (!tempFile.renameTo(futureFile))
                            throw IOException("Could not move downloaded file to " + futureFile.absolutePath)
                        it.onSuccess(futureFile)
                    }
                } catch (e: Throwable) {
                    // On any failure the temporary file is deleted, and the error is reported only
                    // while the subscriber is still attached.
                    this.let{ outputFile?.delete()}
                    it.takeIf { !it.isDisposed }?.onError(e)
                } finally {
                    inStream?.close()
                    outStream?.close()
                }
            }
        } catch (e: Throwable) {
            it.takeIf { !it.isDisposed }?.onError(e)
        }
    }.subscribeOn(Schedulers.io())
}
