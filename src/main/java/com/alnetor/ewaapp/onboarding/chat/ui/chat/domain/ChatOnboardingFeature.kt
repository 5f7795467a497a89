/*
 * Runs a chat-style onboarding story as an MVICore feature: the bootstrapper starts it, the actor
 * turns each action into effects, the reducer folds effects into State, the post processor picks
 * the next action, and the news publisher tells the UI what to show. Control loops through
 * StartStory, RequestNextScene, InvokeScene and MarkCompletedSceneItem, item by item, until no
 * scene is found and CompleteChat emits EndChat. UI and block items produce no follow-up action,
 * so the loop pauses until a Wish resumes it. All steps share the ChatStory progress sets in
 * State, and each actor step reads the state it was given rather than re-reading it later.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain

import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.ewaapp.onboarding.chat.domain.models.OnboardingResult
import com.alnetor.ewaapp.onboarding.chat.ui.chat.di.ChatOnboardingScope
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.AnswerPointer
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.ChatProgress
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.ChatStory
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.Scene
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneId
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItem
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItemId
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItemPointer
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.SceneFactory
import com.alnetor.extensions.empty
import com.alnetor.extensions.toObservable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Starts with no story and canCloseChat false; every Wish is wrapped in Action.Execute so the
 * actor handles wishes and internal actions through one entry point.
 */
@ChatOnboardingScope
class ChatOnboardingFeature @Inject constructor(
    sceneFactory: SceneFactory
) : BaseFeature<
        ChatOnboardingFeature.Wish,
        ChatOnboardingFeature.Action,
        ChatOnboardingFeature.Effect,
        ChatOnboardingFeature.State,
        ChatOnboardingFeature.News
        >(
    initialState = State(canCloseChat = false),
    bootstrapper = BootStrapperImpl(),
    wishToAction = { wish -> Action.Execute(wish = wish) },
    actor = ActorImpl(sceneFactory = sceneFactory),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    // story stays null until StartedStory is reduced; nextSceneId is set only by PushSceneId and
    // cleared when a scene is received or none is found, so a push steers just the next scene
    // request; canCloseChat changes only through SetupCanCloseChat.
    data class State(
        val story: ChatStory? = null,
        val nextSceneId: SceneId? = null,
        val canCloseChat: Boolean
    )

    // Inputs from the UI; any of them can arrive while an internal action chain is running, since
    // each is handled against the state current at that moment.
    sealed class Wish {
        object ShownUiSceneItem : Wish()
        data class ApplyAnswer(val pointer: AnswerPointer) : Wish()
        /**
         * ApplyEmail and SkipEmail both go through applyEmail; the skip path stores an empty
         * string, so a skipped email still counts as applied for that item.
         */
        data class ApplyEmail(val pointer: SceneItemPointer, val email: String) : Wish()
        data class SkipEmail(val pointer: SceneItemPointer) : Wish()
        object SolvedBlockSceneItem : Wish()

        object CloseChat : Wish()
    }

    // Execute carries a Wish; StartStory comes from the bootstrapper and the remaining actions are
    // only produced by PostProcessorImpl.
    sealed class Action {
        data class Execute(val wish: Wish) : Action()
        object StartStory : Action()
        object RequestNextScene : Action()
        object InvokeScene : Action()
        object InvokeAnswerTapped : Action()
        object InvokeEmailActions : Action()
        object MarkCompletedSceneItem : Action()
        object MarkCompletedAnswerTapped : Action()
        object MarkCompletedEmailAction : Action()
        object CompleteChat : Action()
    }

    // Each effect is reduced into State and also seen by the post processor and news publisher, so
    // one effect can both change progress and trigger the next step.
    sealed class Effect {
        data class StartedStory(val chatStory: ChatStory) : Effect()
        data class ReceivedScene(val scene: Scene) : Effect()
        /**
         * The two flags record which loop produced the item, scene, answer-tapped or email, so the
         * post processor can chain the matching completion action.
         */
        data class SaveValue(
            val saveValueItem: SceneItem.ComputationSceneItem.SaveValue,
            val isAnswerTapped: Boolean,
            val isEmail: Boolean
        ) : Effect()

        data class PushSceneId(
            val pushSceneItem: SceneItem.ComputationSceneItem.Push,
            val isAnswerTapped: Boolean,
            val isEmail: Boolean
        ) : Effect()

        data class AddUiSceneItem(val uiSceneItem: SceneItem.UiSceneItem) : Effect()
        data class CheckBlockSceneItem(val blockSceneItem: SceneItem.BlockSceneItem) : Effect()
        /**
         * sceneId is non-null only when completing this item finishes its whole scene; the reducer
         * then adds the scene to sceneCompleted as well.
         */
        data class CompleteSceneItem(val sceneId: SceneId?, val sceneItemId: SceneItemId) : Effect()
        data class CompleteAnswerTapped(val answerTappedId: SceneItemId) : Effect()
        data class SetupCanCloseChat(val canCloseChat: Boolean) : Effect()
        object CompletedAllAnswerTapped : Effect()
        object CompletedAllEmailActions : Effect()
        data class CompleteEmailAction(val emailActionId: SceneItemId) : Effect()
        object CompletedFullScene : Effect()
        data class SaveAnswerVariant(val pointer: AnswerPointer) : Effect()
        data class SaveEmail(val pointer: SceneItemPointer, val email: String) : Effect()
        object NextSceneNotFound : Effect()
        data class CompletedStory(val progress: OnboardingResult) : Effect()
        object NoEffect : Effect()
    }

    // Events for the UI layer; they carry no state back into the feature, which moves on only when
    // a Wish arrives.
    sealed class News {
        object StartChat : News()
        data class AddNewUiSceneItem(val uiSceneItem: SceneItem.UiSceneItem) : News()
        data class CheckBlockSceneItem(val blockSceneItem: SceneItem.BlockSceneItem) : News()
        object UpdateUiChangeValues : News()
        data class SaveOnboardingLanguage(val onboardingLang: String) : News()
        data class EndChat(val progress: OnboardingResult) : News()
    }

    // Emits a single StartStory when the feature is created, which begins the whole action chain.
    class BootStrapperImpl : () -> Observable<Action> {
        override fun invoke(): Observable<Action> {
            return Action.StartStory.toObservable()
        }
    }

    // Each action reads the State it was given; every async branch runs on the io scheduler and
    // delivers effects on the Android main thread.
    class ActorImpl(
        private val sceneFactory: SceneFactory
    ) : (State, Action) -> Observable<out Effect> {
        /**
         * The when is exhaustive over Action, so adding an action requires a branch here and in
         * the post processor's mapping of its effects.
         */
        override fun invoke(state: State, action: Action): Observable<out Effect> {
            return when (action) {
                is Action.Execute -> dispatchWish(action.wish, state)
                Action.StartStory -> startStory(state)
                Action.RequestNextScene -> requestNextScene(state)
                Action.InvokeScene -> invokeScene(state)
                Action.InvokeAnswerTapped -> invokeAnswerTapped(state)
                Action.InvokeEmailActions -> invokeEmailActions(state)
                Action.MarkCompletedSceneItem -> markCompletedSceneItem(state)
                Action.MarkCompletedAnswerTapped -> markCompletedAnswerTapped(state)
                Action.MarkCompletedEmailAction -> markCompletedEmailAction(state)
                Action.CompleteChat -> completeChat(state)
            }
        }

        /**
         * Translates UI wishes into the same internal steps the post processor uses, so a wish
         * either resumes the scene loop or records an input.
         */
        private fun dispatchWish(
            wish: Wish,
            state: State
        ) : Observable<Effect>{
            return when (wish) {
                // Both wishes mean the paused UI or block item is done; they complete whichever
                // item is first not completed, which relies on that item still being the one
                // shown.
                Wish.ShownUiSceneItem,
                Wish.SolvedBlockSceneItem -> markCompletedSceneItem(state)

                is Wish.ApplyAnswer -> applyAnswer(wish.pointer, state)
                is Wish.ApplyEmail -> applyEmail(wish.pointer, wish.email, state)
                is Wish.SkipEmail -> applyEmail(wish.pointer, String.empty, state)

                // Ends the chat at once with the progress gathered so far, skipping any scenes and
                // items that remain.
                Wish.CloseChat -> completeChat(state)
            }
        }

        /**
         * The null check keeps a repeated StartStory from replacing an existing story and wiping
         * its progress.
         */
        private fun startStory(state: State): Observable<Effect> {
            return if (state.story != null) {
                Effect.NoEffect.toObservable()
            } else {
                Observable
                    .fromCallable {
                        // The new story has no scenes and empty progress, so the post processor
                        // answers StartedStory with RequestNextScene.
                        ChatStory(
                            scenes = emptyList(),
                            progress = ChatProgress(
                                savedValues = emptyMap(),
                                answers = emptyMap(),
                                emails = emptyMap(),
                                sceneCompleted = emptySet(),
                                sceneItemCompleted = emptySet(),
                                answerTappedCompleted = emptySet(),
                                emailActionCompleted = emptySet()
                            )
                        )
                    }
                    .map<Effect> { story -> Effect.StartedStory(story) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
        }

        /**
         * Prefers the scene named by a Push item, falls back to the factory's default next scene,
         * and turns both an empty result and any error into NextSceneNotFound, which ends the
         * chat.
         */
        private fun requestNextScene(state: State): Observable<Effect> {
            // Maybe.fromCallable completes empty when nextSceneId is null, so the flatMap is
            // skipped and switchIfEmpty goes straight to createNextScene.
            return Maybe
                .fromCallable { state.nextSceneId }
                .flatMap { nextSceneId ->
                    sceneFactory.createNextSceneById(
                        nextSceneId,
                        state.story!!
                    )
                }
                .switchIfEmpty(
                    Maybe.defer {
                        // switchIfEmpty also catches an empty createNextSceneById, so an unknown
                        // pushed id falls back to the default scene; defer keeps the fallback from
                        // being built unless needed.
                        sceneFactory.createNextScene(state.story!!)
                    }
                )
                .map<Effect> { scene -> Effect.ReceivedScene(scene) }
                .defaultIfEmpty(Effect.NextSceneNotFound)
                .onErrorReturnItem(Effect.NextSceneNotFound)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Handles the first item not yet completed across the story's scenes; the effect chosen
         * for it decides whether the loop goes on through the post processor or pauses for the UI.
         */
        private fun invokeScene(state: State): Observable<Effect> {
            return state
                .toObservable()
                .flatMap { it ->
                    val story = it.story ?: return@flatMap Effect.NoEffect.toObservable()

                    // When every item is completed, CompletedFullScene makes the post processor
                    // request the next scene.
                    val notCompleted =
                        story.findFirstNotCompletedSceneItem()
                            ?: return@flatMap Effect.CompletedFullScene.toObservable()

                    val scene = notCompleted.first
                    val sceneItem = notCompleted.second
                    // Only the Runner branches use this pointer, because they complete the item
                    // directly instead of going through MarkCompletedSceneItem.
                    val pointer = SceneItemPointer(
                        sceneId = scene.id,
                        sceneItemId = sceneItem.id
                    )

                    // UI and block items produce effects with no post action, so the chain stops
                    // here until ShownUiSceneItem or SolvedBlockSceneItem arrives.
                    when (sceneItem) {
                        is SceneItem.UiSceneItem -> {
                            Effect.AddUiSceneItem(uiSceneItem = sceneItem).toObservable()
                        }

                        is SceneItem.ComputationSceneItem.SaveValue -> {
                            Effect.SaveValue(
                                saveValueItem = sceneItem,
                                isAnswerTapped = false,
                                isEmail = false
                            ).toObservable()
                        }

                        is SceneItem.ComputationSceneItem.Push -> {
                            Effect.PushSceneId(
                                pushSceneItem = sceneItem,
                                isAnswerTapped = false,
                                isEmail = false
                            ).toObservable()
                        }

                        is SceneItem.ComputationSceneItem.Runner -> {
                            // andThen emits the completion effect only after run finishes; if run
                            // fails the error ends this chain and no completion is recorded.
                            sceneItem
                                .run
                                .andThen(markCompletedSceneItem(pointer, state))
                        }

                        is SceneItem.ComputationSceneItem.RunnerWithStory -> {
                            // Same as Runner, except the item's work receives the current story,
                            // for example to read saved values or answers.
                            sceneItem
                                .run(story)
                                .andThen(markCompletedSceneItem(pointer, state))
                        }

                        is SceneItem.BlockSceneItem.CheckSubscriptionPlans -> {
                            Effect.CheckBlockSceneItem(blockSceneItem = sceneItem)
                                .toObservable()
                        }

                        is SceneItem.ComputationSceneItem.CanCloseChat -> {
                            // The post processor sees this effect with action InvokeScene, so it
                            // falls to the else branch and completes the scene item.
                            Effect.SetupCanCloseChat(canCloseChat = sceneItem.canCloseChat)
                                .toObservable()
                        }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Records the chosen answer only the first time its answerItemId is applied; later taps
         * yield NoEffect, which has no post action, so the answer-tapped loop runs at most once
         * per answer item.
         */
        private fun applyAnswer(
            pointer: AnswerPointer,
            state: State
        ): Observable<Effect> {
            return Observable
                .fromCallable<Effect> {
                    // With no story, the chain yields false, so nothing is saved before the story
                    // starts.
                    val isFirstAttemptToApply = state
                        .story
                        ?.progress
                        ?.answers
                        ?.containsKey(pointer.answerItemId)
                        ?.not()
                        ?: false

                    if (isFirstAttemptToApply) {
                        Effect.SaveAnswerVariant(pointer)
                    } else {
                        Effect.NoEffect
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Same first-time rule as applyAnswer, keyed by the scene item id, so a second ApplyEmail
         * or a SkipEmail after an ApplyEmail is ignored.
         */
        private fun applyEmail(
            pointer: SceneItemPointer,
            email: String,
            state: State
        ): Observable<Effect> {
            return Observable
                .fromCallable<Effect> {
                    val isFirstAttemptToApply = state
                        .story
                        ?.progress
                        ?.emails
                        ?.containsKey(pointer.sceneItemId)
                        ?.not()
                        ?: false

                    if (isFirstAttemptToApply) {
                        Effect.SaveEmail(pointer = pointer, email = email)
                    } else {
                        Effect.NoEffect
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Works through the answer-tapped computation items one at a time: each one leads to a
         * completion that sends InvokeAnswerTapped again, until none remain and
         * CompletedAllAnswerTapped completes the question item and resumes the scene.
         */
        private fun invokeAnswerTapped(state: State): Observable<Effect> {
            return state
                .toObservable()
                .flatMap {
                    // A missing story is treated like "all done", which hands control back to
                    // MarkCompletedSceneItem.
                    val story = it.story ?: return@flatMap Effect.CompletedAllAnswerTapped.toObservable()

                    val answerTapped = story
                        .findFirstNotCompletedAnswerTapped()
                        ?: return@flatMap Effect.CompletedAllAnswerTapped.toObservable()

                    when (answerTapped) {
                        is SceneItem.ComputationSceneItem.SaveValue -> {
                            // SaveValue and Push are completed later by markCompletedAnswerTapped,
                            // which re-finds the first not-completed item rather than using this
                            // id.
                            Effect.SaveValue(
                                saveValueItem = answerTapped,
                                isAnswerTapped = true,
                                isEmail = false
                            ).toObservable()
                        }

                        is SceneItem.ComputationSceneItem.Push -> {
                            Effect.PushSceneId(
                                pushSceneItem = answerTapped,
                                isAnswerTapped = true,
                                isEmail = false
                            ).toObservable()
                        }

                        is SceneItem.ComputationSceneItem.Runner -> {
                            // Runners carry their own id into CompleteAnswerTapped, so completion
                            // does not depend on searching the story again.
                            answerTapped
                                .run
                                .andThen<Effect>(
                                    Effect.CompleteAnswerTapped(
                                        answerTappedId = answerTapped.id
                                    ).toObservable()
                                )
                        }

                        is SceneItem.ComputationSceneItem.RunnerWithStory -> {
                            answerTapped
                                .run(story)
                                .andThen<Effect>(
                                    Effect.CompleteAnswerTapped(
                                        answerTappedId = answerTapped.id
                                    ).toObservable()
                                )
                        }

                        is SceneItem.ComputationSceneItem.CanCloseChat -> {
                            Effect.SetupCanCloseChat(canCloseChat = answerTapped.canCloseChat)
                                .toObservable()
                        }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * The email counterpart of invokeAnswerTapped: runs the email action items in order after
         * SaveEmail and returns to the scene loop through CompletedAllEmailActions.
         */
        private fun invokeEmailActions(state: State): Observable<Effect> {
            return state
                .toObservable()
                .flatMap {
                    // A null story ends the email loop at once, just as an empty list of pending
                    // actions does.
                    val story = it.story ?: return@flatMap Effect.CompletedAllEmailActions.toObservable()
                    val emailAction = story
                        .findFirstNotCompletedEmailAction()
                        ?: return@flatMap Effect.CompletedAllEmailActions.toObservable()

                    when (emailAction) {
                        is SceneItem.ComputationSceneItem.SaveValue -> {
                            Effect.SaveValue(
                                saveValueItem = emailAction,
                                isAnswerTapped = false,
                                isEmail = true
                            ).toObservable()
                        }

                        is SceneItem.ComputationSceneItem.Push -> {
                            Effect.PushSceneId(
                                pushSceneItem = emailAction,
                                isAnswerTapped = false,
                                isEmail = true
                            ).toObservable()
                        }

                        is SceneItem.ComputationSceneItem.Runner -> {
                            emailAction
                                .run
                                .andThen<Effect>(
                                    Effect.CompleteEmailAction(
                                        emailActionId = emailAction.id
                                    ).toObservable()
                                )
                        }

                        is SceneItem.ComputationSceneItem.RunnerWithStory -> {
                            emailAction
                                .run(story)
                                .andThen<Effect>(
                                    Effect.CompleteEmailAction(
                                        emailActionId = emailAction.id
                                    ).toObservable()
                                )
                        }

                        is SceneItem.ComputationSceneItem.CanCloseChat -> {
                            Effect.SetupCanCloseChat(canCloseChat = emailAction.canCloseChat)
                                .toObservable()
                        }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Completes whatever item is first not completed; a missing story or no pending item gives
         * NoEffect, which stops the chain.
         */
        private fun markCompletedSceneItem(state: State): Observable<Effect> {
            return state
                .toObservable()
                .flatMap {
                    val sceneItem = it
                        .story
                        ?.findFirstNotCompletedSceneItem()
                        ?: return@flatMap Effect.NoEffect.toObservable()

                    markCompletedSceneItem(
                        pointer = SceneItemPointer(
                            sceneId = sceneItem.first.id,
                            sceneItemId = sceneItem.second.id
                        ),
                        state = state
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Records one item as completed and marks its scene done too when this item is the last
         * one missing.
         */
        private fun markCompletedSceneItem(
            pointer: SceneItemPointer,
            state: State
        ): Observable<Effect> {
            return Observable
                .fromCallable<Effect> {
                    val markerSceneItemId = pointer.sceneItemId
                    val scene = state
                        .story
                        ?.scenes
                        ?.find { scene -> scene.id == pointer.sceneId }

                    // The scene is marked completed only once all of its items are completed
                    val markerSceneId = scene?.let { s ->
                        val sceneItemsIds = s.items.map(SceneItem::id)
                        // The story cannot be null here, since the scene was found through it; the
                        // marker id is added before checking because the reducer has not stored it
                        // yet.
                        val isSceneCompleted = state
                            .story!!
                            .progress
                            .sceneItemCompleted.plus(markerSceneItemId)
                            .containsAll(sceneItemsIds)
                        // Example: scene items a, b, c with a and b completed; marking c gives {a,
                        // b, c}, which contains all three, so the scene id is set; with only a
                        // completed, {a, c} does not, so it stays null.
                        if (isSceneCompleted) {
                            s.id
                        } else {
                            null
                        }
                    }

                    // If the pointer's scene is not found, the item is still recorded but no scene
                    // is marked complete.
                    Effect.CompleteSceneItem(
                        sceneId = markerSceneId,
                        sceneItemId = markerSceneItemId
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Assumes the item just saved or pushed is still the first pending answer-tapped item;
         * when none is pending it reports CompletedAllAnswerTapped instead.
         */
        private fun markCompletedAnswerTapped(state: State): Observable<Effect> {
            return Observable
                .fromCallable {
                    val answerTapped = state
                        .story
                        ?.findFirstNotCompletedAnswerTapped()
                        ?: return@fromCallable Effect.CompletedAllAnswerTapped

                    Effect.CompleteAnswerTapped(answerTappedId = answerTapped.id)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Mirrors markCompletedAnswerTapped for email actions, falling back to
         * CompletedAllEmailActions when none is pending.
         */
        private fun markCompletedEmailAction(state: State): Observable<Effect> {
            return Observable
                .fromCallable {
                    val emailAction = state
                        .story
                        ?.findFirstNotCompletedEmailAction()
                        ?: return@fromCallable Effect.CompletedAllEmailActions

                    Effect.CompleteEmailAction(emailActionId = emailAction.id)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Builds the final result from progressData of the current progress, or an empty result
         * when no story exists; CompletedStory has no post action, so the chain ends there.
         */
        private fun completeChat(state: State): Observable<Effect> {
            return Observable
                .fromCallable {
                    state
                        .story
                        ?.progress
                        ?.progressData() ?: OnboardingResult(data = emptyMap())
                }
                .map<Effect> { Effect.CompletedStory(progress = it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    // Pure state update; the non-null assertions on story assume these effects only occur after
    // StartedStory has been reduced.
    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                is Effect.StartedStory -> state.copy(story = effect.chatStory)

                is Effect.ReceivedScene -> {
                    // Appends the scene rather than replacing, so earlier scenes and their
                    // completion state stay in the story.
                    val story = state.story!!
                    state.copy(
                        story = story.copy(
                            scenes = story.scenes + effect.scene
                        ),
                        nextSceneId = null
                    )
                }

                // Clears a pushed id that led to no scene so it cannot affect a later request.
                Effect.NextSceneNotFound -> {
                    state.copy(nextSceneId = null)
                }

                is Effect.SaveValue -> {
                    // Adding a pair to the map overwrites an existing key, so the latest SaveValue
                    // for a key wins.
                    val saveValueItem = effect.saveValueItem
                    val story = state.story!!
                    val progress = story.progress
                    state.copy(
                        story = story.copy(
                            progress = progress.copy(
                                savedValues = progress.savedValues + Pair(
                                    saveValueItem.key,
                                    saveValueItem.value
                                )
                            )
                        )
                    )
                }

                is Effect.PushSceneId -> {
                    // Only stores the target; it is used when the post processor later issues
                    // RequestNextScene after the current scene completes.
                    state.copy(nextSceneId = effect.pushSceneItem.sceneId)
                }

                is Effect.CompleteSceneItem -> {
                    // Adding to sets makes repeated completion of the same item or scene harmless;
                    // a null sceneId leaves sceneCompleted unchanged.
                    val story = state.story!!
                    val progress = story.progress
                    state.copy(
                        story = story.copy(
                            progress = progress.copy(
                                sceneCompleted = effect
                                    .sceneId
                                    ?.let { progress.sceneCompleted + it }
                                    ?: progress.sceneCompleted,
                                sceneItemCompleted = progress.sceneItemCompleted + effect.sceneItemId
                            )
                        )
                    )
                }

                is Effect.CompleteAnswerTapped -> {
                    // The id joins answerTappedCompleted, so the next invokeAnswerTapped search
                    // skips it.
                    val story = state.story!!
                    val progress = story.progress
                    state.copy(
                        story = story.copy(
                            progress = progress.copy(
                                answerTappedCompleted = progress.answerTappedCompleted
                                        + effect.answerTappedId
                            )
                        )
                    )
                }

                is Effect.CompleteEmailAction -> {
                    // Marks the email action done so findFirstNotCompletedEmailAction moves to the
                    // next one.
                    val story = state.story!!
                    val progress = story.progress
                    state.copy(
                        story = story.copy(
                            progress = progress.copy(
                                emailActionCompleted = progress.emailActionCompleted
                                        + effect.emailActionId
                            )
                        )
                    )
                }

                is Effect.SaveAnswerVariant -> {
                    // Stores the answer value under its answer item id; applyAnswer checks this
                    // key to ignore repeat answers.
                    val story = state.story!!
                    val progress = story.progress
                    state.copy(
                        story = story.copy(
                            progress = progress.copy(
                                answers = progress.answers
                                        + Pair(effect.pointer.answerItemId, effect.pointer.value)
                            )
                        )
                    )
                }

                is Effect.SaveEmail -> {
                    // Stores the email, or the empty string from SkipEmail, under the scene item
                    // id that applyEmail checks.
                    val story = state.story!!
                    val progress = story.progress
                    state.copy(
                        story = story.copy(
                            progress = progress.copy(
                                emails = progress.emails
                                        + Pair(effect.pointer.sceneItemId, effect.email)
                            )
                        )
                    )
                }

                is Effect.SetupCanCloseChat -> state.copy(canCloseChat = effect.canCloseChat)

                is Effect.AddUiSceneItem,
                is Effect.CheckBlockSceneItem,
                Effect.CompletedAllAnswerTapped,
                Effect.CompletedAllEmailActions,
                Effect.CompletedFullScene,
                Effect.NoEffect,
                is Effect.CompletedStory -> state
            }
        }
    }

    // Feeds each effect's follow-up action back into the actor; returning null ends the current
    // chain until a new Wish or action arrives.
    class PostProcessorImpl : (Action, Effect, State) -> Action? {
        override fun invoke(action: Action, effect: Effect, state: State): Action? {
            return when (effect) {
                is Effect.StartedStory -> {
                    // startStory always creates an empty story, so this branch requests the first
                    // scene.
                    if (effect.chatStory.scenes.isEmpty()) {
                        Action.RequestNextScene
                    } else {
                        null
                    }
                }

                is Effect.ReceivedScene -> Action.InvokeScene
                is Effect.SaveValue -> {
                    // The answer-tapped flag is checked first, so an effect with both flags set is
                    // treated as an answer-tapped completion.
                    when {
                        effect.isAnswerTapped -> Action.MarkCompletedAnswerTapped
                        effect.isEmail -> Action.MarkCompletedEmailAction
                        else -> Action.MarkCompletedSceneItem
                    }
                }
                is Effect.PushSceneId -> {
                    when {
                        effect.isAnswerTapped -> Action.MarkCompletedAnswerTapped
                        effect.isEmail -> Action.MarkCompletedEmailAction
                        else -> Action.MarkCompletedSceneItem
                    }
                }
                is Effect.SetupCanCloseChat -> {
                    // The effect carries no loop flag, so the action that produced it decides
                    // which completion follows; InvokeScene and any other action fall to
                    // MarkCompletedSceneItem.
                    when (action) {
                        Action.InvokeAnswerTapped -> Action.MarkCompletedAnswerTapped
                        Action.InvokeEmailActions -> Action.MarkCompletedEmailAction
                        else -> Action.MarkCompletedSceneItem
                    }
                }
                is Effect.SaveAnswerVariant -> Action.InvokeAnswerTapped
                is Effect.CompleteAnswerTapped -> Action.InvokeAnswerTapped
                // After all answer-tapped items are done, the item holding the question is
                // completed, which leads back to InvokeScene.
                Effect.CompletedAllAnswerTapped -> Action.MarkCompletedSceneItem
                is Effect.SaveEmail -> Action.InvokeEmailActions
                is Effect.CompleteEmailAction -> Action.InvokeEmailActions
                // Likewise the email input item is completed once its actions are finished.
                Effect.CompletedAllEmailActions -> Action.MarkCompletedSceneItem
                is Effect.CompleteSceneItem -> Action.InvokeScene
                // A finished scene triggers the next scene request, which may use a nextSceneId
                // set by a Push item.
                Effect.CompletedFullScene -> Action.RequestNextScene
                // No further scene ends the story and produces the final result.
                Effect.NextSceneNotFound -> Action.CompleteChat
                is Effect.AddUiSceneItem,
                is Effect.CheckBlockSceneItem,
                is Effect.CompletedStory,
                Effect.NoEffect -> null
            }
        }
    }

    // Only effects the UI must react to produce news; progress bookkeeping and loop control
    // effects produce none.
    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        override fun invoke(action: Action, effect: Effect, state: State): News? {
            return when (effect) {
                is Effect.StartedStory -> News.StartChat
                is Effect.AddUiSceneItem -> News.AddNewUiSceneItem(effect.uiSceneItem)
                is Effect.CheckBlockSceneItem -> News.CheckBlockSceneItem(effect.blockSceneItem)
                is Effect.SaveAnswerVariant,
                is Effect.SaveEmail,
                is Effect.SetupCanCloseChat -> News.UpdateUiChangeValues
                is Effect.SaveValue -> {
                    // Only a SaveValue with the key "language" is reported, carrying its value as
                    // the onboarding language; other saved values produce no news.
                    effect.saveValueItem
                        .takeIf { it.key == "language" }
                        ?.let { News.SaveOnboardingLanguage(onboardingLang = it.value) }
                }
                is Effect.CompletedStory -> News.EndChat(progress = effect.progress)
                is Effect.CompleteAnswerTapped,
                is Effect.CompleteEmailAction,
                is Effect.CompleteSceneItem,
                is Effect.PushSceneId,
                is Effect.ReceivedScene,
                Effect.CompletedAllEmailActions,
                Effect.CompletedAllAnswerTapped,
                Effect.CompletedFullScene,
                Effect.NextSceneNotFound,
                Effect.NoEffect -> null
            }
        }
    }
}
