/*
 * A sample screen that turns each survey-placement button on or off depending on whether the
 * survey manager currently allows that survey, and opens the survey when its button is clicked.
 * Once remote config reports it is initialized, a check runs over every SurveyInPlace value in
 * parallel and sets each button's enabled state on the main thread. Clicks on a placement button
 * or on the cooldown-reset button publish to subjects, and each subject both starts its own action
 * and re-runs that check. All subscriptions share one CompositeDisposable, which is cleared when
 * the view is destroyed.
 */
package com.alnetor.surveysample

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.alnetor.survey_core.SurveyManager
import com.alnetor.survey_core.entity.SurveyInPlace
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.toFlowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SurveyLauncherFragment : Fragment(R.layout.fragment_survey_launcher) {

    @Inject
    lateinit var remoteConfigUseCase: RemoteConfigUseCase

    @Inject
    lateinit var surveyManager: SurveyManager

    /**
     * Maps a placement to the navigation screen whose fragment showSurvey adds.
     */
    @Inject
    lateinit var surveyScreenFactory: (SurveyInPlace) -> FragmentScreen

    private val compositeDisposable = CompositeDisposable()
    /**
     * Carries clicked placements, both to open the survey and to trigger a fresh button check.
     */
    private val showSurveySubject = PublishSubject.create<SurveyInPlace>()
    /**
     * Carries reset clicks, both to the reset call and to the button re-check.
     */
    private val resetSurveysCooldownSubject = PublishSubject.create<Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are injected first, so they are already set before any later lifecycle step uses
        // them.
        SurveySampleComponentHolder.component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val readerButton: MaterialButton? = view.findViewById(R.id.survey_after_reader_button)
        val courseButton: MaterialButton? = view.findViewById(R.id.survey_after_course_button)
        val lessonButton: MaterialButton? = view.findViewById(R.id.survey_after_lesson_button)
        val gameButton: MaterialButton? = view.findViewById(R.id.survey_after_game_button)

        compositeDisposable.add(
            remoteConfigUseCase.isInitializedObservable()
                .subscribeOn(Schedulers.io())
                .switchMapSingle { isInitialized ->
                    if (isInitialized) {
                        // A true value is held back one second on the io scheduler, while false
                        // passes straight through and is dropped by the filter below;
                        // switchMapSingle drops a pending delay if a newer value arrives.
                        Single.just(isInitialized).delay(1, TimeUnit.SECONDS, Schedulers.io())
                    } else {
                        Single.just(isInitialized)
                    }
                }
                .filter { it }
                .switchMapSingle {
                    // Each placement is checked on an io worker, and the result moves to the main
                    // thread to toggle its button; toList waits for every placement, so the outer
                    // chain emits once per full check.
                    SurveyInPlace.values().toFlowable()
                        .parallel()
                        .runOn(Schedulers.io())
                        .flatMap { surveyInPlace ->
                            surveyManager.canShowSurvey(surveyInPlace)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSuccess { canShowSurvey ->
                                    when (surveyInPlace) {
                                        // The when expression must cover every placement, and a
                                        // button missing from the layout is null and is skipped by
                                        // the safe call.
                                        SurveyInPlace.SHOW_AFTER_LESSON -> lessonButton
                                        SurveyInPlace.SHOW_AFTER_COURSE -> courseButton
                                        SurveyInPlace.SHOW_AFTER_READER -> readerButton
                                        SurveyInPlace.SHOW_AFTER_GAME -> gameButton
                                    }?.isEnabled = canShowSurvey
                                }
                                .toFlowable()
                        }
                        .sequential()
                        .toList()
                }
                .take(1)
                // Re-check button states after a cooldown reset or a survey being shown
                .repeatWhen {
                    // take(1) completes the chain after the first full check, and repeatWhen
                    // subscribes to it again from isInitializedObservable when either subject
                    // emits, so each re-check again waits for initialization and the one-second
                    // delay.
                    return@repeatWhen Observable.merge(
                        resetSurveysCooldownSubject,
                        showSurveySubject,
                    )
                }
                .subscribe(),
        )

        readerButton?.setOnClickListener {
            showSurveySubject.onNext(SurveyInPlace.SHOW_AFTER_READER)
        }
        courseButton?.setOnClickListener {
            showSurveySubject.onNext(SurveyInPlace.SHOW_AFTER_COURSE)
        }
        lessonButton?.setOnClickListener {
            showSurveySubject.onNext(SurveyInPlace.SHOW_AFTER_LESSON)
        }
        gameButton?.setOnClickListener {
            showSurveySubject.onNext(SurveyInPlace.SHOW_AFTER_GAME)
        }

        val resetSurveysCooldownButton: MaterialButton? =
            view.findViewById(R.id.reset_surveys_cooldown_button)
        resetSurveysCooldownButton?.setOnClickListener {
            // The cooldown reset below and the button re-check both listen to this emission.
            resetSurveysCooldownSubject.onNext(Unit)
        }
        compositeDisposable.add(
            resetSurveysCooldownSubject
                .flatMapSingle {
                    // toSingleDefault turns the completed reset into a single Unit, and
                    // flatMapSingle lets several resets run at the same time.
                    surveyManager.resetSurveysCooldown().toSingleDefault(Unit)
                }
                .subscribe(),
        )

        // Surveys are opened on the main thread, where the fragment transaction is made.
        compositeDisposable.add(
            showSurveySubject.observeOn(AndroidSchedulers.mainThread())
                .doOnNext { surveyInPlace ->
                    showSurvey(surveyInPlace)
                }
                .subscribe(),
        )

        val toolbar: MaterialToolbar? = view.findViewById(R.id.toolbar)
        toolbar?.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose keeps the container usable, so onViewCreated can add new
        // subscriptions when the view is created again.
        compositeDisposable.clear()
    }

    /**
     * Adds the survey fragment on top of the activity's whole content view instead of replacing
     * this fragment, and records it on the back stack under its class name, so going back returns
     * here.
     */
    private fun showSurvey(surveyInPlace: SurveyInPlace) {
        parentFragmentManager.beginTransaction()
            .run {
                val fragmentScreen = surveyScreenFactory(surveyInPlace)
                val fragment =
                    fragmentScreen.createFragment(parentFragmentManager.fragmentFactory)
                add(android.R.id.content, fragment, null)
                addToBackStack(fragment.javaClass.name)
            }
            .commit()
    }
}
