/*
 * Holds the state of one survey screen for a place, built on MVICore. Each wish is wrapped as an
 * Execute action, the actor turns actions into effects, and the reducer folds those effects into
 * State. AnswerReceived effects are also published as news. State is saved in the time capsule
 * under the class-name key. When a saved state is found it becomes the initial state and the
 * bootstrapper skips its start action; otherwise the survey timestamp for the place is set once at
 * start.
 */
package com.alnetor.survey.domain.feature

import android.os.Parcel
import android.os.Parcelable
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.PostProcessor
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.dagger2.PerScreen
import com.alnetor.extensions.toObservable
import com.alnetor.survey.domain.entity.QuestionGrade
import com.alnetor.survey.domain.entity.SurveyAnswer
import com.alnetor.survey_core.SurveyManager
import com.alnetor.survey_core.entity.Survey
import com.alnetor.survey_core.entity.SurveyInPlace
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.time.Instant
import javax.inject.Inject

/**
 * The time capsule is read twice: once to choose the initial state, and once to tell the
 * bootstrapper whether a saved state existed.
 */
@PerScreen
class ConcreteSurveyFeature @Inject constructor(
    surveyInPlace: SurveyInPlace,
    timeCapsule: AndroidTimeCapsule,
    surveyManager: SurveyManager
) : BaseFeature<ConcreteSurveyFeature.Wish, ConcreteSurveyFeature.Action, ConcreteSurveyFeature.Effect, ConcreteSurveyFeature.State, ConcreteSurveyFeature.News>(
    initialState = timeCapsule.get(ConcreteSurveyFeature.STATE_KEY) ?: ConcreteSurveyFeature.State(surveyInPlace, null, emptySet()),
    wishToAction = { wish: ConcreteSurveyFeature.Wish -> ConcreteSurveyFeature.Action.Execute(wish) },
    bootstrapper = ConcreteSurveyFeature.BootStrapperImpl(timeCapsule.get<ConcreteSurveyFeature.State>(ConcreteSurveyFeature.STATE_KEY) != null),
    actor = ConcreteSurveyFeature.ActorImpl(surveyManager),
    reducer = ConcreteSurveyFeature.ReducerImpl(),
    postProcessor = ConcreteSurveyFeature.PostProcessorImpl(),
    newsPublisher = ConcreteSurveyFeature.NewsPublisherImpl()
) {

    companion object {
        private val STATE_KEY = ConcreteSurveyFeature::class.java.name
    }

    init {
        // Registers a supplier rather than a value, so whenever the capsule saves, it takes the
        // state current at that moment.
        timeCapsule.register(STATE_KEY) { state }
    }

    class ReducerImpl : Reducer<State, Effect> {
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                is Effect.SurveyLoaded -> state.copy(survey = effect.survey)
                is Effect.AnswerReceived -> {
                    // Answers with the same id are removed before adding, so a new answer replaces
                    // the old one even when the two are not equal. For example, {Q1 grade 3} plus
                    // Q1 grade 5 gives {Q1 grade 5}, not both.
                    val answers = state.answers.toMutableSet()
                    answers.removeIf { it.id == effect.answer.id }
                    answers.add(effect.answer)
                    state.copy(answers = answers)
                }
                // No survey for the place leaves the state unchanged.
                Effect.NoSurveyForPlace -> state
            }
    }

    sealed class Effect {
        data class SurveyLoaded(val survey: Survey?) : Effect()
        data class AnswerReceived(val answer: SurveyAnswer) : Effect()
        object NoSurveyForPlace : Effect()
    }

    class PostProcessorImpl : PostProcessor<Action, Effect, State> {
        override fun invoke(action: Action, effect: Effect, state: State): Action? {
            // No effect leads to a further action.
            return null
        }
    }

    class BootStrapperImpl(private val isStateRestored: Boolean) :
        Function0<Observable<Action>> {
        /**
         * After a restore the state already exists, so the timestamp update runs only on a fresh
         * start.
         */
        override fun invoke(): Observable<Action> =
            if (isStateRestored) Observable.empty()
            else Action.UpdateSurveyTimestamp.toObservable()
    }

    class ActorImpl(
        private val surveyManager: SurveyManager
    ) : Actor<State, Action, Effect> {
        override fun invoke(state: State, action: Action): Observable<Effect> =
            when (action) {
                // Stamps the place with the current epoch milliseconds. The effects emitted are
                // whatever the manager's result yields through toObservable.
                Action.UpdateSurveyTimestamp -> surveyManager
                    .setSurveyTimestamp(place = state.surveyInPlace, timestamp = Instant.now().toEpochMilli())
                    .toObservable()
                is Action.Execute -> dispatchWish(wish = action.wish, state = state)
            }

        /**
         * A grade or feedback wish with no loaded survey gives an empty observable, so neither the
         * state nor the news changes.
         */
        private fun dispatchWish(wish: Wish, state: State): Observable<Effect> =
            when (wish) {
                is Wish.SaveSurvey -> Effect.SurveyLoaded(wish.survey)
                    .toObservable<Effect>()
                    .observeOn(AndroidSchedulers.mainThread())
                is Wish.ChangeGradeForQuestion -> state.survey?.let { survey ->
                    survey.questions.firstOrNull { it == wish.id }?.let {
                        Effect.AnswerReceived(
                            SurveyAnswer.QuestionWithGrade(
                                id = it,
                                npsId = survey.id,
                                questionGrade = wish.questionGrade
                            )
                        ).toObservable<Effect>()
                    }
                } ?: Observable.empty()
                is Wish.ChangeUserFeedback -> state.survey?.let { survey ->
                    survey.feedbackFieldPlaceholder?.let {
                        Effect.AnswerReceived(
                            SurveyAnswer.Feedback(
                                id = it,
                                npsId = survey.id,
                                feedback = wish.feedback
                            )
                        ).toObservable<Effect>()
                    }
                } ?: Observable.empty()
            }
    }

    sealed class News {
        data class AnswerReceived(val answer: SurveyAnswer) : News()
    }

    class NewsPublisherImpl : NewsPublisher<Action, Effect, State, News> {
        /**
         * Only answer effects become news, so listeners hear about each answer that reaches the
         * reducer.
         */
        override fun invoke(action: Action, effect: Effect, state: State): News? {
            return when (effect) {
                is Effect.AnswerReceived -> News.AnswerReceived(effect.answer)
                else -> null
            }
        }
    }

    data class State(
        val surveyInPlace: SurveyInPlace,
        val survey: Survey?,
        val answers: Set<SurveyAnswer>
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Writes the place name, the survey, the answer count and then each answer.
         * createFromParcel must read them back in this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(surveyInPlace.name)
            parcel.writeParcelable(survey, flags)
            parcel.writeInt(answers.size)
            answers.forEach { answer ->
                parcel.writeParcelable(answer, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<State> {
                override fun createFromParcel(parcel: Parcel): State =
                    State(
                        surveyInPlace = SurveyInPlace.valueOf(parcel.readString()!!),
                        survey = parcel.readParcelable(State::class.java.classLoader),
                        answers = 0.until(parcel.readInt())
                            .map { parcel.readParcelable<SurveyAnswer>(State::class.java.classLoader)!! }
                            .toSet()
                    )

                override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
            }
        }


    }

    sealed class Action {
        data class Execute(val wish: Wish) : Action()
        object UpdateSurveyTimestamp : Action()
    }

    sealed class Wish {
        data class SaveSurvey(val survey: Survey?) : Wish()
        data class ChangeUserFeedback(val id: String, val feedback: String) : Wish()
        data class ChangeGradeForQuestion(val id: String, val questionGrade: QuestionGrade) : Wish()
    }
}
