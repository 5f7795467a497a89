/*
 * Lets the user pick a book file with the system document picker and checks that its extension is
 * txt, fb2 or epub. Every wish becomes an Execute action. The actor turns actions into effects,
 * and the reducer keeps one openPending flag. The post-processor turns a choose wish, or a pending
 * opening that was found, into a ChooseBook action that launches the picker. The news publisher
 * reports the chosen file or an unknown format. The screen must attach a launch callback before
 * choosing and must feed picker results back as a DispatchResult wish.
 */
package com.alnetor.library.ui.container.feature

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.webkit.MimeTypeMap
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.PostProcessor
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.dagger2.PerScreen
import com.alnetor.extensions.AndroidExtensions
import io.reactivex.Observable
import javax.inject.Inject

@PerScreen
class BookChooserFeature private constructor(
    timeCapsule: AndroidTimeCapsule,
    private val actor: ActorImpl
) : BaseFeature<BookChooserFeature.Wish, BookChooserFeature.Action, BookChooserFeature.Effect, BookChooserFeature.State, BookChooserFeature.News>(
    initialState = timeCapsule[STATE_KEY] ?: State(false),
    actor = actor,
    reducer = ReducerImpl(),
    wishToAction = { Action.Execute(it) },
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    @Inject
    constructor(context: Context, timeCapsule: AndroidTimeCapsule) : this(
        timeCapsule, ActorImpl(context)
    ) {
        // Only this injected constructor registers the save supplier, so the current state is
        // stored under STATE_KEY whenever the capsule saves.
        timeCapsule.register(STATE_KEY) { state }
    }

    // The callback receives the picker intent and SELECT_BOOK_CODE. Without it, ChooseBook
    // launches nothing but still emits NoEffect, which clears openPending.
    fun attachStartForResultCallback(startForResult: ((Intent, Int) -> Unit)) {
        actor.startForResult = startForResult
    }

    fun detachStartForResultCallback() {
        actor.startForResult = null
    }

    sealed class Wish {
        object ChooseBook : Wish()

        object ChooseBookPending : Wish()

        object CheckForPendingOpening : Wish()

        object CancelPendingOpening : Wish()

        /**
         * Carries the raw activity-result values. They are only acted on when the request code and
         * result code match in validateResult.
         */
        data class DispatchResult(val requestCode: Int, val resultCode: Int, val data: Intent?) : Wish()
    }

    sealed class Action {
        object ChooseBook : Action()

        data class Execute(val wish: Wish) : Action()
    }

    sealed class Effect {
        object NoEffect : Effect()

        data class FileUriValidated(val fileUri: Uri, val fileName: String?) : Effect()

        object UnsupportedFileFormat : Effect()

        object NothingWasChosen : Effect()

        object PendingOpeningReceived : Effect()

        object PendingOpeningExists : Effect()

        object PendingOpeningCancelled : Effect()
    }

    data class State(
        val openPending: Boolean
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (openPending) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<State> {
                override fun createFromParcel(parcel: Parcel): State {
                    // Any nonzero int reads as true, matching the 1/0 written by writeToParcel.
                    return State(parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<State?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    sealed class News {
        data class FileChosen(val fileUri: Uri, val fileName: String?) : News()

        object UnknownFormat : News()
    }

    class ReducerImpl : Reducer<State, Effect> {

        /**
         * Every effect except PendingOpeningReceived clears the flag. So a pending opening lasts
         * only until the next effect of any kind.
         */
        override fun invoke(state: State, effect: Effect): State {
            val newState = when (effect) {
                is Effect.NoEffect,
                is Effect.NothingWasChosen,
                is Effect.UnsupportedFileFormat,
                is Effect.FileUriValidated -> state.copy(
                    openPending = false
                )
                is Effect.PendingOpeningReceived -> state.copy(
                    openPending = true
                )
                is Effect.PendingOpeningCancelled,
                is Effect.PendingOpeningExists -> state.copy(
                    openPending = false
                )
            }
            // Copies the flag into the companion field, which is shared by all instances in the
            // process. CheckForPendingOpening reads it as well as the state.
            openPending = newState.openPending
            return newState
        }
    }

    class ActorImpl(private val context: Context) : Actor<State, Action, Effect> {

        /**
         * Built once in init and reused for every launch. The wildcard type lets the user pick any
         * file, and validation happens afterwards.
         */
        private val intent: Intent

        private val supportedTypes = listOf("txt", "fb2", "epub")

        var startForResult: ((Intent, Int) -> Unit)? = null

        init {
            intent = Intent()
                .apply {
                    type = "*/*"
                    action = Intent.ACTION_OPEN_DOCUMENT
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
        }

        override fun invoke(state: State, action: Action): Observable<Effect> {
            return when (action) {
                is Action.Execute -> dispatchWish(action.wish, state)
                is Action.ChooseBook -> {
                    chooseBook()
                }
            }
        }

        private fun dispatchWish(wish: Wish, state: State): Observable<Effect> {
            return when (wish) {
                is Wish.DispatchResult -> {
                    validateResult(wish.requestCode, wish.resultCode, wish.data)
                }
                is Wish.ChooseBook -> {
                    Observable.just<Effect>(Effect.NoEffect)
                }
                is Wish.ChooseBookPending -> {
                    Observable.just<Effect>(Effect.PendingOpeningReceived)
                }
                is Wish.CheckForPendingOpening -> {
                    // A pending opening recorded by another instance is honoured through the
                    // companion flag. When nothing is pending, nothing is emitted and the picker
                    // is not opened.
                    if (state.openPending || openPending) {
                        Observable.just<Effect>(Effect.PendingOpeningExists)
                    } else Observable.empty()
                }
                is Wish.CancelPendingOpening -> {
                    Observable.just<Effect>(Effect.PendingOpeningCancelled)
                }
            }
        }

        /**
         * Results with another request code, or not RESULT_OK, emit nothing. A missing URI emits
         * NothingWasChosen. If the resolver is null or no extension can be found, the inner let
         * returns null, so NothingWasChosen is emitted rather than UnsupportedFileFormat. Example:
         * a picked file named "Story.FB2" yields the extension "FB2", which matches "fb2" ignoring
         * case and gives FileUriValidated.
         */
        private fun validateResult(requestCode: Int, resultCode: Int, data: Intent?): Observable<Effect> {
            return if (requestCode == SELECT_BOOK_CODE && resultCode == Activity.RESULT_OK) {
                data?.data
                    ?.let { uri ->
                        context.contentResolver?.let { resolver ->
                            // Extension from the URI, then from the file name, then from the MIME type
                            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                                .takeIf { it.isNotBlank() }
                                ?: AndroidExtensions.getFileNameFromUri(resolver, uri)
                                    ?.let(::getFileExtension)
                                    ?.takeIf { it.isNotBlank() }
                                ?: MimeTypeMap.getSingleton()
                                    .getExtensionFromMimeType(resolver.getType(uri))
                                    ?: return@let null
                            // The comparison ignores case, so "EPUB" and "epub" are both accepted.
                            if (supportedTypes.any { supportedType ->
                                    supportedType.equals(
                                        extension,
                                        true
                                    )
                                }) {
                                // The file name is queried again so the news can show it. It may
                                // be null even though an extension was found from the MIME type.
                                Observable.just<Effect>(
                                    Effect.FileUriValidated(
                                        uri,
                                        AndroidExtensions.getFileNameFromUri(resolver, uri)
                                    )
                                )
                            } else Observable.just<Effect>(Effect.UnsupportedFileFormat)
                        }
                    }
                    ?: Observable.just<Effect>(Effect.NothingWasChosen)
            } else Observable.empty<Effect>()
        }

        /**
         * Returns NoEffect whether or not a callback was attached. NoEffect matches neither
         * post-processor condition, so ChooseBook never triggers itself again.
         */
        private fun chooseBook(): Observable<Effect> {
            startForResult?.invoke(intent, SELECT_BOOK_CODE)
            return Observable.just<Effect>(Effect.NoEffect)
        }

        /**
         * For "book.epub" this returns "epub". For "README" substringAfterLast returns the whole
         * string, so it returns null. For "book." it returns "", which the caller drops through
         * isNotBlank.
         */
        private fun getFileExtension(filePath: String): String? {
            val extension = filePath.substringAfterLast('.')
            return if (extension == filePath) null else extension
        }
    }

    class PostProcessorImpl :
        PostProcessor<Action, Effect, State> {
        /**
         * Runs after each action's effect. A PendingOpeningExists effect both clears the flag in
         * the reducer and opens the picker here.
         */
        override fun invoke(action: Action, effect: Effect, state: State): Action? {
            // Open the picker for a choose wish or when a pending opening was found
            return if (action is Action.Execute && action.wish is Wish.ChooseBook
                || effect is Effect.PendingOpeningExists) Action.ChooseBook else null
        }
    }

    class NewsPublisherImpl : NewsPublisher<Action, Effect, State, News> {
        /**
         * Only FileUriValidated and UnsupportedFileFormat produce news. NothingWasChosen and the
         * pending-related effects stay internal.
         */
        override fun invoke(action: Action, effect: Effect, state: State): News? {
            return when (effect) {
                is Effect.FileUriValidated ->
                    News.FileChosen(effect.fileUri, effect.fileName)
                is Effect.UnsupportedFileFormat ->
                    News.UnknownFormat
                else -> null
            }
        }
    }

    companion object {
        /**
         * The class name doubles as the time capsule key.
         */
        private val STATE_KEY: String = BookChooserFeature::class.java.name
        /**
         * Passed to the launch callback and required again in validateResult, so both must agree.
         */
        const val SELECT_BOOK_CODE = 33
        /**
         * Process-wide copy of openPending, written on every reducer call. It can outlive the time
         * capsule state of any single instance.
         */
        private var openPending = false
    }
}
