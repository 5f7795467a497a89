/*
 * Pauses audiobook playback while a text selection is in progress and resumes it once the
 * selection ends, but only if this handler did the pausing. Each change of the inProcess flag is
 * paired with the first playing state and handled on the main thread. The subscription starts at
 * construction and ends on dispose.
 */
package com.alnetor.ewaapp.books_old.reader.selectable

import com.alnetor.ewaapp.audiobook.domain.AudiobookControl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber

class SelectionAudioHandler(
    selectionController: SelectionController,
    audiobookControl: AudiobookControl
 ) : Disposable {

    private val disposable: Disposable

    private var audioWasPlaying = false

    init {
        // Because of distinctUntilChanged, repeated emissions of the same inProcess value are
        // ignored.
        disposable = selectionController
            .map { it.inProcess }
            .distinctUntilChanged()
            .flatMapSingle { selectionProcess ->
                audiobookControl
                    .audiobookIsPlaying()
                    .first(false)
                    .map { playing -> playing to selectionProcess }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val (playing, selectionProcess) = it
                    when {
                        selectionProcess && playing -> {
                            audioWasPlaying = true
                            audiobookControl.pause()
                        }
                        // This branch runs when a selection starts while audio is stopped, or when
                        // a selection ends. The flag clears either way, and playback resumes only
                        // when the selection has ended.
                        audioWasPlaying -> {
                            audioWasPlaying = false
                            if (!selectionProcess) {
                                audiobookControl.play()
                            }
                        }
                    }
                },
                {
                    Timber.e(it)
                }
            )
    }

    override fun isDisposed(): Boolean {
        return disposable.isDisposed
    }

    override fun dispose() {
        disposable.dispose()
    }
}
