/*
 * Runs a language-level lesson as an MVI fragment that shows one exercise child fragment at a
 * time, with a progress bar and a loading overlay driven by ViewState. Commands either launch the
 * feedback screen or navigate to the lesson results. onCreate builds the Dagger component from the
 * lessonId navigation argument and configures the child fragment manager before super.onCreate, so
 * restored children already get the injected factory and listener. The fragment emits UI events
 * for the feedback menu and for skipping all exercises. It hands skipping one exercise, and a
 * confirmed feedback send, straight to the current child, which it finds by a fixed tag.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.badoo.mvicore.ModelWatcher
import com.alnetor.arch.base.DefaultFragmentFactory
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.commonui.navigateSafe
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.feedback.presentation.NewFeedbackContract
import com.alnetor.ewaapp.languagelevel.ui.lesson.di.DaggerLanguageLevelLessonContainerComponent
import com.alnetor.ewaapp.languagelevel.ui.lesson.di.LanguageLevelLessonContainerDependencies
import com.alnetor.ewaapp.presentation.lesson.data.model.Exercise
import com.alnetor.ewaapp.presentation.lesson.domain.LessonInteractor
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.BaseExerciseFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.ExerciseFragmentFactory
import com.alnetor.extensions.exhaustive
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.transition.MaterialSharedAxis
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider

class LanguageLevelLessonContainerFragment(
    private val dependencies: LanguageLevelLessonContainerDependencies,
) : MviFragment<
        LanguageLevelLessonContainerFragment.UiEvent,
        LanguageLevelLessonContainerFragment.ViewState,
        LanguageLevelLessonContainerFragment.Command>(R.layout.fragment_language_level_lesson_container) {

    @Inject
    lateinit var bindingsProvider: Provider<LanguageLevelLessonContainerBindings>

    @Inject
    lateinit var exerciseInteractionListener: ExerciseInteractionListenerImpl

    @Inject
    lateinit var fragmentFactory: DefaultFragmentFactory

    @Inject
    lateinit var exerciseFragmentFactory: ExerciseFragmentFactory

    @Inject
    lateinit var lessonInteractor: LessonInteractor

    @Inject
    lateinit var userInteractor: UserInteractor

    /**
     * Registered as a field initializer, so it exists before the fragment is created. A true
     * result is forwarded to the current exercise fragment; false, or no exercise fragment, does
     * nothing.
     */
    private val feedback = registerForActivityResult(NewFeedbackContract()) { isFeedbackSent ->
        if (isFeedbackSent) {
            getCurrentFragment()?.onFeedBackSent()
        }
    }


    override val commandsConsumer = Consumer<Command> {
        when (it) {
            is Command.SendFeedback -> {
                // The contract's input is the lessonId from the navigation arguments, not a value
                // from the command.
                feedback.launch(navArgs<LanguageLevelLessonContainerFragmentArgs>().value.lessonId)
            }
            is Command.OpenResults -> {
                findNavController().navigateSafe(
                    LanguageLevelLessonContainerFragmentDirections.toLessonResultFragment(
                        it.lessonId,
                        it.completedExercisesWeightSum,
                    )
                )
            }
        }.exhaustive
    }

    override fun provideBindings(): FragmentBindings<out MviFragment<UiEvent, ViewState, Command>> =
        bindingsProvider.get()

    /**
     * Each watch runs its block only when old and new values differ. The views are looked up once
     * while the watcher is built, so the fragment's view must already exist.
     */
    override fun getModelWatcher(): ModelWatcher<ViewState> {
        return ModelWatcher.Builder<ViewState>().apply {
            val maxProgressIndicator =
                requireView().findViewById<LinearProgressIndicator>(R.id.language_level_test_progress)
            watch(ViewState::maxProgress, { old, new -> old != new }) {
                maxProgressIndicator.max = it
            }
            val progressIndicator =
                requireView().findViewById<LinearProgressIndicator>(R.id.language_level_test_progress)
            watch(ViewState::progress, { old, new -> old != new }) {
                progressIndicator.progress = it
            }
            // A null exercise leaves the displayed child fragment in place; only a new non-null
            // exercise replaces it.
            watch(ViewState::exercise, { old, new -> old != new }) { exercise ->
                exercise?.let {
                    showExerciseFragment(exercise)
                }
            }
            val progressContainer = requireView().findViewById<View>(R.id.progress_container)
            watch(ViewState::isLoading, { old, new -> old != new }) {
                progressContainer.isVisible = it
            }
        }.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, because the child manager setup below reads
        // injected fields.
        DaggerLanguageLevelLessonContainerComponent.factory()
            .create(
                dependencies = dependencies,
                lessonId = navArgs<LanguageLevelLessonContainerFragmentArgs>().value.lessonId,
            ).inject(this)

        // Must be set before super.onCreate, which restores child fragments using this factory.
        childFragmentManager.fragmentFactory = fragmentFactory
        // Covers both newly added and restored children, so each exercise fragment receives the
        // shared listener.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is BaseExerciseFragment<*>) {
                fragment.setInteractionListener(exerciseInteractionListener)
            }
        }

        super.onCreate(savedInstanceState)

        // Forward navigation slides along X in one direction; reenter and return use false to
        // slide the other way.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)

        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireView()) {
            findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
                findNavController().popBackStack()
            }
            // The safe call skips wiring if the menu lacks the feedback item; returning true marks
            // the click as handled.
            findViewById<MaterialToolbar>(R.id.toolbar).menu.findItem(R.id.feedback_item)?.setOnMenuItemClickListener {
                emitUiEvent(UiEvent.SendFeedbackClicked)
                true
            }
        }
    }

    /**
     * Does nothing when no exercise fragment is showing.
     */
    private fun onSkipExerciseClicked(view: View) {
        getCurrentFragment()?.skipExercise()
    }

    private fun onSkipAllClicked(view: View) {
        emitUiEvent(UiEvent.SkipAllClicked)
    }

    private fun showExerciseFragment(exercise: Exercise) {
        // The factory yields null for exercise types it cannot build; a toast naming the type is
        // shown instead.
        exerciseFragmentFactory.create(exercise)?.let { (fragmentClass, args) ->
            showFragment(fragmentClass, args)
        } ?: Toast.makeText(
            requireContext(),
            "Exercise type ${exercise.type} is coming soon",
            Toast.LENGTH_LONG
        ).show()
    }

    private fun showFragment(fragmentClass: Class<out Fragment>, args: Bundle) {
        // Replacing under one tag keeps at most one exercise child; the transaction is committed
        // asynchronously, so the child is not yet findable right after this call.
        childFragmentManager.commit {
            replace(R.id.fragment_container, fragmentClass, args, CURRENT_FRAGMENT_TAG)
        }
    }

    /**
     * Returns null when nothing carries the tag or the tagged fragment is not a
     * BaseExerciseFragment.
     */
    private fun getCurrentFragment() =
        childFragmentManager.findFragmentByTag(CURRENT_FRAGMENT_TAG) as? BaseExerciseFragment<in Exercise>?

    sealed class UiEvent {
        object SkipAllClicked : UiEvent()
        object SendFeedbackClicked : UiEvent()
    }

    data class ViewState(
        val progress: Int,
        val maxProgress: Int,
        val exercise: Exercise?,
        val isLoading: Boolean,
    )

    sealed class Command {
        object SendFeedback : Command()
        /**
         * Both values are passed unchanged as arguments to the results destination.
         */
        data class OpenResults(
            val lessonId: String,
            val completedExercisesWeightSum: Int,
            ) : Command()
    }

    companion object {
        /**
         * Shared by showFragment and getCurrentFragment so lookups find the fragment last placed
         * in the container.
         */
        private const val CURRENT_FRAGMENT_TAG = "CURRENT_FRAGMENT"
    }
}
