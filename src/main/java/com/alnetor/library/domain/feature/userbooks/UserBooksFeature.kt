/*
 * Bootstraps with a refresh. Uploading caches a placeholder book and starts the background upload;
 * refreshing loads, saves and cleans the list, then repeats every REFRESH_DELAY_SECONDS while any
 * book is processing; removing cancels the upload and deletes the book. The post-processor turns a
 * started upload into a refresh, and the news publisher reports duplicates and errors. State is
 * only the refreshing flag.
 */
package com.alnetor.library.domain.feature.userbooks

import android.net.Uri
import com.alnetor.dagger2.PerScreen
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library.utils.delegates.RemoveUserBooksDelegate
import com.alnetor.library.utils.delegates.UploadBookDelegate
import com.alnetor.library_domain.entity.UserBookStatus
import com.badoo.mvicore.feature.BaseFeature
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The user's own books: uploading a chosen file, refreshing the list from the server (again and
 * again while a book is still being processed), removing a book. The list itself is read from the
 * cache by LibraryMainFeature.
 */
@PerScreen
class UserBooksFeature @Inject constructor(
    libraryRepository: LibraryRepository,
    removeUserBooksDelegate: RemoveUserBooksDelegate,
    uploadBookDelegate: UploadBookDelegate
) : BaseFeature<UserBooksFeature.Wish, UserBooksFeature.Action, UserBooksFeature.Effect, UserBooksFeature.State, UserBooksFeature.News>(
    initialState = State(isRefreshing = false),
    bootstrapper = { Observable.just(Action.Execute(Wish.RefreshUserBooks)) },
    wishToAction = { Action.Execute(it) },
    actor = ActorImpl(libraryRepository, removeUserBooksDelegate, uploadBookDelegate),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    data class State(val isRefreshing: Boolean)

    sealed class Wish {
        data class UploadBook(val fileUri: Uri, val fileName: String?) : Wish()
        object RefreshUserBooks : Wish()
        data class RemoveUserBook(val id: String) : Wish()
    }

    sealed class Action {
        data class Execute(val wish: Wish) : Action()
    }

    sealed class Effect {
        object RefreshStarted : Effect()
        /**
         * True makes refresh schedule another round after the pause.
         */
        data class RefreshFinished(val hasBooksInProcessing: Boolean) : Effect()
        object UploadStarted : Effect()
        object BookAlreadyUploaded : Effect()
        data class ErrorOccurred(val error: Throwable) : Effect()
    }

    sealed class News {
        object BookAlreadyUploaded : News()
        data class ErrorOccurred(val error: Throwable) : News()
    }

    class ActorImpl(
        private val libraryRepository: LibraryRepository,
        private val removeUserBooksDelegate: RemoveUserBooksDelegate,
        private val uploadBookDelegate: UploadBookDelegate
    ) : (State, Action) -> Observable<out Effect> {

        override fun invoke(state: State, action: Action): Observable<out Effect> =
            when (action) {
                is Action.Execute -> when (val wish = action.wish) {
                    is Wish.UploadBook -> upload(wish.fileUri, wish.fileName)
                    // Only a refresh in flight blocks another: RefreshFinished clears the flag
                    // before the pause, and each polling round sets it again through its own
                    // RefreshStarted.
                    Wish.RefreshUserBooks -> if (state.isRefreshing) Observable.empty() else refresh()
                    is Wish.RemoveUserBook -> remove(wish.id)
                }
            }

        /**
         * The book is cached as processing first (a file of the same name is not uploaded twice),
         * then the upload runs in the background under the book's id.
         */
        private fun upload(fileUri: Uri, fileName: String?): Observable<out Effect> {
            // A new random id per call; whether a book is a duplicate is decided by the repository
            // through the returned flag, not by this id.
            val uuid = UUID.randomUUID()
            // added false means the cache already had the book, so nothing is uploaded and
            // BookAlreadyUploaded goes out as news. doOnSuccess sits before observeOn, so the
            // upload is started on the io thread.
            return libraryRepository.addUserBookToCache(uuid, fileName)
                .doOnSuccess { added -> if (added) uploadBookDelegate.uploadUserBook(uuid.toString(), fileUri) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map<Effect> { added -> if (added) Effect.UploadStarted else Effect.BookAlreadyUploaded }
                .onErrorReturn { Effect.ErrorOccurred(it) }
                .toObservable()
        }

        /**
         * Books the server failed to process are removed in the background.
         */
        private fun refresh(): Observable<Effect> =
            libraryRepository.loadUserBooks()
                .flatMap { userBooks ->
                    libraryRepository.saveUserBooks(userBooks)
                        .andThen(Completable.fromAction {
                            // Runs on the list just loaded and saved, before the processing check,
                            // so failed books are cleaned while processing ones keep the polling
                            // going.
                            if (userBooks.any { it.status == UserBookStatus.ERROR }) {
                                removeUserBooksDelegate.removeUserBooksWithErrors()
                            }
                        })
                        .andThen(libraryRepository.checkUserBooksInProcessingState())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapObservable<Effect> { hasBooksInProcessing ->
                    val finished = Observable.just<Effect>(Effect.RefreshFinished(hasBooksInProcessing))
                    // While the server still processes a book, the list is refreshed again after
                    // a pause, until every book is ready or failed.
                    if (hasBooksInProcessing) {
                        // defer builds the next round only when its turn comes, after the delay,
                        // and that round emits its own RefreshStarted and runs load, save, clean
                        // and check again. A book still processing on two rounds gives two pauses
                        // before the third finds it ready. An error in any round ends the polling
                        // with ErrorOccurred, which clears isRefreshing.
                        finished.concatWith(Observable.defer { refresh() }.delaySubscription(REFRESH_DELAY_SECONDS, TimeUnit.SECONDS))
                    } else {
                        finished
                    }
                }
                .onErrorReturn { Effect.ErrorOccurred(it) }
                .startWith(Effect.RefreshStarted)

        private fun remove(id: String): Observable<out Effect> {
            // The upload is cancelled at once on the caller's thread, before removal runs on io;
            // removal success emits no effect, only a failure gives ErrorOccurred.
            uploadBookDelegate.cancelUploadingTask(id)
            return libraryRepository.removeUserBookById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable<Effect>()
                .onErrorReturn { Effect.ErrorOccurred(it) }
        }
    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                // RefreshFinished and ErrorOccurred both clear the flag, so a failed refresh does
                // not block the next one.
                Effect.RefreshStarted -> state.copy(isRefreshing = true)
                is Effect.RefreshFinished, is Effect.ErrorOccurred -> state.copy(isRefreshing = false)
                // Upload outcomes leave State alone; the post-processor's refresh and the news
                // carry them.
                Effect.UploadStarted, Effect.BookAlreadyUploaded -> state
            }
    }

    // An upload refreshes the list, which then follows the book's processing.
    class PostProcessorImpl : (Action, Effect, State) -> Action? {
        override fun invoke(action: Action, effect: Effect, state: State): Action? =
            if (effect is Effect.UploadStarted) Action.Execute(Wish.RefreshUserBooks) else null
    }

    // RefreshStarted, RefreshFinished and UploadStarted give no news; the screen follows
    // refreshing through State.
    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        override fun invoke(action: Action, effect: Effect, state: State): News? =
            when (effect) {
                Effect.BookAlreadyUploaded -> News.BookAlreadyUploaded
                is Effect.ErrorOccurred -> News.ErrorOccurred(effect.error)
                else -> null
            }
    }

    companion object {
        /**
         * Pause between polling rounds, counted from the previous round's RefreshFinished.
         */
        private const val REFRESH_DELAY_SECONDS = 5L
    }
}
