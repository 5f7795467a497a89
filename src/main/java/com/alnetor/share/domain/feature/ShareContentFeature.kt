/*
 * Runs a share dialog as an MVICore feature. Each wish enters the actor wrapped in Action.Execute.
 * Instagram content takes a chained path: a Prepare effect makes the post processor issue a Load
 * cover action. The actor then loads a cover image path and emits a CoverLoaded effect. The post
 * processor turns that effect into Action.CoverLoaded, with the path copied into the content, and
 * the actor shares it. All other content is shared at once. The reducer only toggles the
 * in-progress flag of the Instagram entries in the state map, and news tells the UI to close, show
 * an error or show loading.
 */
package com.alnetor.share.domain.feature

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.PostProcessor
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.extensions.dpToPx
import com.alnetor.share.InstagramExplanationShareParams
import com.alnetor.share.InstagramShareContent
import com.alnetor.share.InstagramShareSource
import com.alnetor.share.LibraryShareInstagramParams
import com.alnetor.share.ShareContentService
import com.alnetor.share.ShareableContent
import com.alnetor.share.analytic.ShareAnalyticParams
import com.alnetor.share.di.ShareContentScope
import com.alnetor.share.domain.feature.ShareContentFeature.Action
import com.alnetor.share.domain.feature.ShareContentFeature.Effect
import com.alnetor.share.domain.feature.ShareContentFeature.News
import com.alnetor.share.domain.feature.ShareContentFeature.State
import com.alnetor.share.domain.feature.ShareContentFeature.Wish
import com.alnetor.share.services.InstagramImageLoader
import com.alnetor.share.socialnetworks.ShareTypes
import com.alnetor.share.ui.CornerRoundParams
import com.alnetor.share.ui.TransformCoverParams
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * The initial state comes from the injected analytics params and content map. Using
 * Action::Execute as wishToAction means wishes and internal follow-up actions share one actor.
 */
@ShareContentScope
class ShareContentFeature @Inject constructor(
    shareContentService: ShareContentService,
    shareAnalyticParams: ShareAnalyticParams,
    imageLoader: InstagramImageLoader,
    shareableContent: Map<ShareTypes, ShareableContent>
) : BaseFeature<Wish, Action, Effect, State, News>(
    initialState = State(
        shareAnalyticParams = shareAnalyticParams,
        shareableContent = shareableContent
    ),
    bootstrapper = BootStrapperImpl(),
    wishToAction = Action::Execute,
    actor = ActorImpl(
        shareContentService = shareContentService,
        instagramImageLoader = imageLoader
    ),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    /**
     * shareAnalyticParams is carried through copy() but never changed by the reducer; only the
     * map's Instagram entries change.
     */
    data class State(
        val shareAnalyticParams: ShareAnalyticParams,
        val shareableContent: Map<ShareTypes, ShareableContent>,
    )

    sealed class Wish {
        class ShareContent(val shareableContent: ShareableContent) : Wish()
        object CloseDialog : Wish()
    }

    sealed class Action {
        class Execute(val wish: Wish) : Action()

        /**
         * Created only by the post processor from a Prepare effect, never directly from a wish.
         */
        data class LoadExplainInstagramCover(
            val shareParams: InstagramExplanationShareParams
        ) : Action()

        data class LoadBookInstagramCover(
            val shareParams: LibraryShareInstagramParams
        ) : Action()

        /**
         * Its content already has uriImage set to the loaded cover path, so the actor can share it
         * without further work.
         */
        data class CoverLoaded(val instagramShareContent: InstagramShareContent) : Action()
    }

    sealed class Effect {
        object ContentShared : Effect()
        object DialogClosed : Effect()
        object ShowError : Effect()
        object LoadingShareInstagramContent : Effect()

        data class PrepareExplainShareInstagramContent(
            val explainShareContent: InstagramExplanationShareParams
        ) : Effect()

        data class PrepareBookSharingInstagramContent(
            val libraryShareInstagramParams: LibraryShareInstagramParams
        ) : Effect()

        /**
         * coverType is the content being shared, and imagePath comes from the loader; the post
         * processor merges the two into one copy.
         */
        data class CoverLoaded(
            val coverType: InstagramShareContent,
            val imagePath: String
        ) : Effect()
    }

    sealed class News {
        object CloseDialog : News()
        object ShowError : News()
        object LoadContent : News()
    }

    class ActorImpl(
        private val instagramImageLoader: InstagramImageLoader,
        private val shareContentService: ShareContentService
    ) : Actor<State, Action, Effect> {
        /**
         * Explain covers round only the top corners with a fixed 60f radius. Library covers round
         * all four corners with 6dp converted to pixels.
         */
        override fun invoke(state: State, action: Action): Observable<Effect> = when (action) {
            is Action.Execute -> dispatchWish(action.wish)
            is Action.LoadExplainInstagramCover -> loadCover(
                TransformCoverParams(
                    shareSource = InstagramShareSource.EXPLAIN,
                    // only the top corners are rounded
                    cornerRadiusParams = CornerRoundParams(
                        topLeftCorner = 60f,
                        topRightCorner = 60f
                    ),
                    instagramShareContent = action.shareParams
                )
            )
            is Action.LoadBookInstagramCover -> loadCover(
                TransformCoverParams(
                    shareSource = InstagramShareSource.LIBRARY,
                    cornerRadiusParams = CornerRoundParams(
                        topLeftCorner = 6.dpToPx.toFloat(),
                        topRightCorner = 6.dpToPx.toFloat(),
                        bottomRightCorner = 6.dpToPx.toFloat(),
                        bottomLeftCorner = 6.dpToPx.toFloat()
                    ),
                    instagramShareContent = action.shareParams
                )
            )
            is Action.CoverLoaded -> shareInstagramContent(action.instagramShareContent)
        }

        /**
         * fromCallable delays the service call until subscription and discards its result. Any
         * successful call maps to ContentShared, which news turns into CloseDialog.
         */
        private fun shareInstagramContent(shareableContent: ShareableContent): Observable<Effect> {
            return Observable.fromCallable {
                shareContentService.shareContent(shareableContent)
            }.map { Effect.ContentShared }
        }

        /**
         * startWith places LoadingShareInstagramContent before the loader's result, so the reducer
         * sets in-progress before CoverLoaded clears it. onErrorReturnItem comes last, so a loader
         * failure becomes ShowError, which also clears the flag instead of ending the stream with
         * an error.
         */
        private fun loadCover(transformCoverParams: TransformCoverParams): Observable<Effect> {
            return instagramImageLoader.getCoverPath(transformCoverParams)
                .toObservable()
                .map<Effect> { Effect.CoverLoaded(transformCoverParams.instagramShareContent, it) }
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Effect.LoadingShareInstagramContent)
                .onErrorReturnItem(Effect.ShowError)
        }

        /**
         * Only the two Instagram param types go down the prepare and load path. Any other
         * ShareableContent is handed to the service immediately.
         */
        private fun dispatchWish(wish: Wish): Observable<Effect> = when (wish) {
            is Wish.ShareContent -> when (wish.shareableContent) {
                is LibraryShareInstagramParams -> Observable.just(
                    Effect.PrepareBookSharingInstagramContent(
                        wish.shareableContent
                    )
                )
                is InstagramExplanationShareParams -> Observable.just(
                    Effect.PrepareExplainShareInstagramContent(
                        wish.shareableContent
                    )
                )
                else -> Observable.fromCallable {
                    shareContentService.shareContent(wish.shareableContent)
                }.map { Effect.ContentShared }
            }
            is Wish.CloseDialog -> Observable.just(Effect.DialogClosed)
        }
    }

    class ReducerImpl : Reducer<State, Effect> {
        /**
         * LoadingShareInstagramContent sets the flag to true, and ShowError or CoverLoaded set it
         * back to false. Every other effect returns the same state.
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.LoadingShareInstagramContent -> state.copy(
                shareableContent = prepareLoadingState(state.shareableContent, true)
            )
            is Effect.ShowError, is Effect.CoverLoaded -> state.copy(
                shareableContent = prepareLoadingState(state.shareableContent, false)
            )
            else -> state
        }

        private fun prepareLoadingState(
            shareableContent: Map<ShareTypes, ShareableContent>,
            isLoading: Boolean
        ): Map<ShareTypes, ShareableContent> {
            // mapValues keeps every key and copies only the two Instagram types with the new flag.
            // So a load marks every Instagram entry in the map as in progress, not just the one
            // being shared. Other entries are passed through as they are.
            return shareableContent.mapValues { (_, content) ->
                when (content) {
                    is InstagramExplanationShareParams -> content.copy(isInProgress = isLoading)
                    is LibraryShareInstagramParams -> content.copy(isInProgress = isLoading)
                    else -> content
                }
            }
        }
    }

    class BootStrapperImpl : Bootstrapper<Action> {
        /**
         * There are no startup actions, so the feature stays idle until the first wish.
         */
        override fun invoke(): Observable<Action> = Observable.empty()
    }

    class PostProcessorImpl : PostProcessor<Action, Effect, State> {
        /**
         * Returning an action here feeds it back into the actor, which chains the steps, and null
         * ends the chain. For example, PrepareBookSharingInstagramContent leads to
         * LoadBookInstagramCover. CoverLoaded with a library cover and a path leads to
         * Action.CoverLoaded with a copy whose uriImage is that path.
         */
        override fun invoke(action: Action, effect: Effect, state: State): Action? {
            return when (effect) {
                is Effect.PrepareExplainShareInstagramContent -> Action.LoadExplainInstagramCover(
                    effect.explainShareContent
                )
                is Effect.PrepareBookSharingInstagramContent -> Action.LoadBookInstagramCover(
                    effect.libraryShareInstagramParams
                )
                is Effect.CoverLoaded -> when (effect.coverType) {
                    is LibraryShareInstagramParams -> Action.CoverLoaded(
                        effect.coverType.copy(uriImage = effect.imagePath)
                    )
                    is InstagramExplanationShareParams -> Action.CoverLoaded(
                        effect.coverType.copy(uriImage = effect.imagePath)
                    )
                }
                else -> null
            }
        }
    }

    class NewsPublisherImpl : NewsPublisher<Action, Effect, State, News> {
        /**
         * ContentShared and DialogClosed both close the dialog, and the loading effect asks the UI
         * to show loading. Prepare and CoverLoaded effects publish nothing, since they only drive
         * the next action.
         */
        override fun invoke(action: Action, effect: Effect, state: State): News? = when (effect) {
            is Effect.ContentShared -> News.CloseDialog
            is Effect.DialogClosed -> News.CloseDialog
            is Effect.ShowError -> News.ShowError
            is Effect.LoadingShareInstagramContent -> News.LoadContent
            else -> null
        }
    }
}
