/*
 * Runs a LessonInteractor inside an MVICore feature, turning the interactor's callbacks into
 * effects that track progress, the current exercise and a running sum of exercise weights. The
 * bootstrapper installs the callback, and the post-processor then starts lesson loading unless
 * restored state shows loading had already finished. Moving to the next exercise credits the
 * exercise's difficulty only when it had no failures. When the lesson completes, that sum is
 * published as news. Feature state and the interactor's own saved bundle are stored together in
 * the time capsule and read back during construction.
 */
package com.alnetor.ewaapp.languagelevel.domain.feature

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.bundleOf

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.PostProcessor
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.ewa_core.network.NetworkException
import com.alnetor.ewaapp.languagelevel.ui.lesson.di.LanguageLevelLessonContainerScope
import com.alnetor.ewaapp.presentation.lesson.data.model.DialogSection
import com.alnetor.ewaapp.presentation.lesson.data.model.Exercise
import com.alnetor.ewaapp.presentation.lesson.data.model.ExplainSection
import com.alnetor.ewaapp.presentation.lesson.domain.LessonInteractor
import com.alnetor.ewaapp.utils.InternetState
import com.alnetor.extensions.toObservable

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * lessonId is only used when the time capsule holds no saved State; otherwise the restored State's
 * lessonId wins.
 */
@LanguageLevelLessonContainerScope
class LessonInteractorWrapperFeature @Inject constructor(
  timeCapsule: AndroidTimeCapsule,
  lessonId: String,
  private val lessonInteractor: LessonInteractor,
  internetState: InternetState
) :
  BaseFeature<LessonInteractorWrapperFeature.Wish, LessonInteractorWrapperFeature.Action, LessonInteractorWrapperFeature.Effect, LessonInteractorWrapperFeature.State, LessonInteractorWrapperFeature.News>(
    initialState = initialState(timeCapsule, lessonId),
    actor = ActorImpl(lessonInteractor, internetState),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
    postProcessor = PostProcessorImpl(),
    bootstrapper = BootStrapperImpl(isStateRestored(timeCapsule)),
    wishToAction = { wish -> Action.Execute(wish) }
  ) {

  companion object {
    /**
     * One capsule entry per feature class, holding a Bundle with the two keys below.
     */
    private val STATE_KEY = LessonInteractorWrapperFeature::class.java.name

    private const val STATE_KEY_STATE = "state"
    private const val STATE_KEY_INTERACTOR_STATE = "interactorState"

    /**
     * Falls back to a fresh State: not loading, zero max progress and progress, no exercise,
     * weight sum 0.
     */
    private fun initialState(timeCapsule: AndroidTimeCapsule, lessonId: String): State {
      val bundle = timeCapsule.get<Bundle>(STATE_KEY)
      return bundle?.getParcelable<State>(STATE_KEY_STATE)
        ?: State(lessonId, false, 0, 0, null, 0)
    }

    /**
     * Checks the interactor's sub-bundle rather than the saved State, so restoration counts only
     * if the interactor itself saved something.
     */
    private fun isStateRestored(timeCapsule: AndroidTimeCapsule): Boolean {
      return timeCapsule.get<Bundle>(STATE_KEY)
        ?.getBundle(STATE_KEY_INTERACTOR_STATE) != null
    }
  }

  init {
    // The supplier runs when the capsule saves, capturing the feature state at that moment plus
    // the interactor's own state under the keys read back in initialState and isStateRestored.
    timeCapsule.register(STATE_KEY) {
      bundleOf(
        STATE_KEY_STATE to state,
        STATE_KEY_INTERACTOR_STATE to lessonInteractor.saveState()
      )
    }

    val bundle = timeCapsule.get<Bundle>(STATE_KEY)
    bundle?.getBundle(STATE_KEY_INTERACTOR_STATE)?.let { lessonInteractor.restoreState(it) }
  }

  sealed class Wish {
    object CompleteLesson : Wish()
    object GoToNextExercise : Wish()
  }

  // Execute wraps every wish via wishToAction; the other two actions are only produced by the
  // bootstrapper and the post-processor.
  sealed class Action {
    data class Execute(val wish: Wish) : Action()
    data class SetInteractorCallback(val isStateRestored: Boolean) : Action()
    data class LoadLesson(val lessonId: String) : Action()
  }

  // maxProgress, progress and exercise come from interactor callbacks; completedExercisesWeightSum
  // accumulates difficulties of exercises finished without failures.
  data class State(
    val lessonId: String,
    val isLoading: Boolean,
    val maxProgress: Int,
    val progress: Int,
    val exercise: Exercise?,
    val completedExercisesWeightSum: Int
  ) : Parcelable {

    override fun describeContents() = 0

    /**
     * Write order must match the read order in createFromParcel; the boolean is stored as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(lessonId)
      parcel.writeInt(if (isLoading) 1 else 0)
      parcel.writeInt(maxProgress)
      parcel.writeInt(progress)
      parcel.writeParcelable(exercise, flags)
      parcel.writeInt(completedExercisesWeightSum)
    }

    companion object CREATOR : Parcelable.Creator<State> {
      override fun createFromParcel(parcel: Parcel) = State(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(State::class.java.classLoader),
        parcel.readInt()
      )

      override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
    }
  }

  sealed class Effect {
    object LessonCompleted : Effect()
    object CallbackSet : Effect()
    object Loading : Effect()
    data class MaxProgressChanged(val maxProgress: Int) : Effect()
    data class ProgressChanged(val progress: Int) : Effect()
    data class ExerciseChanged(val exercise: Exercise) : Effect()
    data class CorrectAnswerReceived(val exerciseWeight: Int) : Effect()
  }

  sealed class News {
    data class LessonCompleted(val completedExercisesWeightSum: Int) : News()
  }

  class BootStrapperImpl(private val isStateRestored: Boolean) : Bootstrapper<Action> {
    override fun invoke(): Observable<Action> =
      Action.SetInteractorCallback(isStateRestored).toObservable()
  }

  class ActorImpl(
    private val lessonInteractor: LessonInteractor,
    val internetState: InternetState
  ) : Actor<State, Action, Effect> {

    /**
     * Relays interactor callbacks into the actor's output stream; being a PublishSubject, it
     * delivers events only to subscribers present when they are emitted.
     */
    private val lessonInteractorCallbackSubject: PublishSubject<Effect> = PublishSubject.create()

    override fun invoke(state: State, action: Action): Observable<out Effect> = when (action) {
      is Action.Execute -> dispatchWish(action.wish, state)
      is Action.SetInteractorCallback -> {
        // Only max progress, progress, exercise and completion become effects; sections and errors
        // are ignored, and showErrorForResult completes empty.
        lessonInteractor.setCallBack(object : LessonInteractor.LessonInteractorCallback {
          override fun provideProgressMax(progressMax: Int) {
            lessonInteractorCallbackSubject.onNext(Effect.MaxProgressChanged(progressMax))
          }

          override fun provideProgressState(progress: Int) {
            lessonInteractorCallbackSubject.onNext(Effect.ProgressChanged(progress))
          }

          override fun provideExplainSection(section: ExplainSection?) = Unit

          override fun provideDialogSection(section: DialogSection?) = Unit

          override fun provideExercise(exercise: Exercise) {
            lessonInteractorCallbackSubject.onNext(Effect.ExerciseChanged(exercise))
          }

          override fun finishWithError() = Unit

          override fun lessonCompleted(starsEarned: Int) {
            lessonInteractorCallbackSubject.onNext(Effect.LessonCompleted)
          }

          override fun showErrorForResult(error: Throwable?): Maybe<Any> = Maybe.empty()
        })
        // CallbackSet is emitted first so the post-processor can decide on loading right after the
        // callback is installed; later effects arrive on the main thread.
        lessonInteractorCallbackSubject
          .startWith(Effect.CallbackSet)
          .observeOn(AndroidSchedulers.mainThread())
      }
      is Action.LoadLesson -> {
        // Loading is emitted first and sets isLoading, which stays true until a callback effect
        // clears it. Failures are retried with no limit, so this stream only terminates on
        // success.
        lessonInteractor.getLessonWithExercises(action.lessonId, false)
          .subscribeOn(Schedulers.io())
          .toObservable<Effect>()
          // Network failures wait for connectivity, other errors retry after a delay
          .retryWhen { errors ->
            errors.concatMap { error ->
              when (error) {
                is NetworkException.TimeoutNetworkException,
                is NetworkException.ConnectionNetworkException,
                is NetworkException.UnknownNetworkException -> internetState.getObservable().filter { isAvailable -> isAvailable }.take(1)
                else -> Observable.timer(3000, TimeUnit.MILLISECONDS, Schedulers.io())
              }
            }
          }
          .observeOn(AndroidSchedulers.mainThread())
          .startWith(Effect.Loading)
      }
    }

    /**
     * CompleteLesson emits no effect itself; the LessonCompleted effect arrives through the
     * interactor callback. For GoToNextExercise, the current exercise is marked complete when this
     * observable is built. With weight sum 5 and a difficulty-3 exercise with failsCount 0,
     * CorrectAnswerReceived(3) makes it 8; with failsCount 1 nothing is credited. With no
     * exercise, only the advance runs. Concat ensures the credit is reduced before the interactor
     * advances.
     */
    private fun dispatchWish(wish: Wish, state: State): Observable<Effect> = when(wish) {
      is Wish.CompleteLesson -> Completable.fromAction { lessonInteractor.completeLesson() }.toObservable()
      is Wish.GoToNextExercise -> Observable.concat(
        state.exercise
          ?.apply { complete() }
          ?.takeIf { it.failsCount == 0 }
          ?.difficulty
          ?.let { Effect.CorrectAnswerReceived(it).toObservable() } ?: Observable.empty(),
        Completable.fromAction {
          // Progress is incremented before moving on, so the ProgressChanged callback reflects the
          // finished exercise.
          lessonInteractor.incrementProgress()
          lessonInteractor.goToNextItem()
        }.toObservable()
      )
    }
  }

  class ReducerImpl : Reducer<State, Effect> {
    /**
     * Callback-driven effects clear isLoading; CorrectAnswerReceived and LessonCompleted leave it
     * as is.
     */
    override fun invoke(state: State, effect: Effect): State = when (effect) {
      is Effect.LessonCompleted,
      is Effect.CallbackSet -> state
      is Effect.MaxProgressChanged -> state.copy(isLoading = false, maxProgress = effect.maxProgress)
      is Effect.ProgressChanged -> state.copy(isLoading = false, progress = effect.progress)
      is Effect.ExerciseChanged -> state.copy(isLoading = false, exercise = effect.exercise)
      is Effect.CorrectAnswerReceived -> state.copy(
        completedExercisesWeightSum = state.completedExercisesWeightSum + effect.exerciseWeight
      )
      is Effect.Loading -> state.copy(isLoading = true)
    }
  }

  class PostProcessorImpl : PostProcessor<Action, Effect, State> {
    override fun invoke(action: Action, effect: Effect, state: State): Action? =
      when {
        (action is Action.SetInteractorCallback) && (effect is Effect.CallbackSet) -> {
            // Loads on a fresh start, or after restoration if the saved state was still loading,
            // meaning the earlier load never delivered; otherwise the restored interactor resumes
            // without reloading.
            when {
                !action.isStateRestored -> Action.LoadLesson(state.lessonId)
                state.isLoading -> Action.LoadLesson(state.lessonId)
                else -> null
            }
        }
        else -> null
      }
  }

  // LessonCompleted leaves state unchanged in the reducer, so the news carries the weight sum
  // accumulated up to completion.
  class NewsPublisherImpl : NewsPublisher<Action, Effect, State, News> {
    override fun invoke(action: Action, effect: Effect, state: State): News? =
      when (effect) {
        is Effect.LessonCompleted -> News.LessonCompleted(state.completedExercisesWeightSum)
        else -> null
      }
  }
}
