/*
 * Shows the result screen of a language level test: an image and two texts driven by the MVI view
 * state, and a button that emits an event with the lesson test id from the navigation arguments.
 * The fragment builds its Dagger component in onCreate before calling super, so the injected
 * bindings provider is ready for the base class. One ValueAnimator per fragment instance slides
 * the dialog layer from off-screen to zero. It starts when the shared-axis enter transition ends,
 * and its view update listener is added in onViewCreated and removed in onDestroyView.
 */
package com.alnetor.ewaapp.languagelevel.ui.result

import android.animation.ValueAnimator
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.helper.widget.Layer
import androidx.navigation.fragment.navArgs
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import com.badoo.mvicore.ModelWatcher
import com.badoo.mvicore.modelWatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.alnetor.arch.base.MviFragment
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.languagelevel.ui.result.di.DaggerLanguageLevelResultComponent
import com.alnetor.ewaapp.languagelevel.ui.result.di.LanguageLevelResultDependencies
import com.alnetor.ewaapp.utils.extensions.isRTL
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.transition.MaterialSharedAxis
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider

class LanguageLevelResultFragment(
    private val dependencies: LanguageLevelResultDependencies
) : MviFragment<LanguageLevelResultFragment.UiEvent, LanguageLevelResultFragment.ViewState, Nothing>(R.layout.fragment_language_level_result) {

    @Inject
    lateinit var bindingsProvider: Provider<LanguageLevelResultBindings>

    /**
     * The command type is Nothing, so there are no commands to consume.
     */
    override val commandsConsumer: Consumer<Nothing>? = null

    private var dialogAnimator: ValueAnimator? = null

    // Off-screen start position of the dialog, on the side the layout direction comes from
    private val dialogTranslationX: Float
        get() {
            // API levels below N expose only the single deprecated locale, so the first entry of
            // the locale list is used where it exists.
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                requireContext().resources.configuration.locales[0]
            } else {
                @Suppress("DEPRECATION")
                requireContext().resources.configuration.locale
            }
            // On a screen 1080 px wide, RTL gives 1080, which is past the right edge, and LTR
            // gives -1080, which is past the left edge.
            return if (locale.isRTL) {
                requireContext().resources.displayMetrics.widthPixels.toFloat()
            } else {
                -requireContext().resources.displayMetrics.widthPixels.toFloat()
            }
        }

    override fun provideBindings() = bindingsProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so bindingsProvider is set before the base class
        // can reach it through provideBindings.
        DaggerLanguageLevelResultComponent
            .factory()
            .create(
                dependencies,
                navArgs<LanguageLevelResultFragmentArgs>().value.completedExercisesWeightSum
            ).inject(this)
        super.onCreate(savedInstanceState)

        // The animator lives on the fragment rather than on the view, so its progress is kept when
        // the view is destroyed and recreated, for example on back navigation.
        dialogAnimator = ValueAnimator.ofFloat(dialogTranslationX, 0F).apply {
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
        }

        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        val enter = MaterialSharedAxis(MaterialSharedAxis.X, true)
        // On a restore no listener is added, so the dialog does not slide in; onViewCreated ends
        // the animator instead.
        if (savedInstanceState == null) {
            // The dialog slides in once the enter transition is over
            enter.addListener(object : TransitionListenerAdapter() {
                override fun onTransitionEnd(transition: Transition) {
                    dialogAnimator?.start()
                    // Removing itself makes the listener fire at most once.
                    enter.removeListener(this)
                }

                override fun onTransitionCancel(transition: Transition) {
                    // end() jumps to the final value of 0, so a cancelled transition still leaves
                    // the dialog on screen.
                    dialogAnimator?.end()
                    enter.removeListener(this)
                }
            })
        }
        enterTransition = enter
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<MaterialButton>(R.id.button_start_learning).setOnClickListener {
            val lessonTestId = navArgs<LanguageLevelResultFragmentArgs>().value.lessonTestId
            emitUiEvent(UiEvent.StartLearningClicked(lessonTestId))
        }

        // The layer is placed off-screen before the first frame, so it does not show at its
        // laid-out position during the enter transition.
        view.findViewById<Layer>(R.id.dialog_layer).translationX = dialogTranslationX

        // The listener captures this view. onDestroyView removes the listener so the view is not
        // kept after it is destroyed.
        dialogAnimator?.addUpdateListener {
            with(view.findViewById<Layer>(R.id.dialog_layer)) {
                translationX = it.animatedValue as Float
            }
        }

        // After a restore, or when the slide already finished before the view was recreated, end()
        // pushes the final value of 0 through the listener just added, so the layer appears in
        // place.
        if (savedInstanceState != null || dialogAnimator?.animatedFraction == 1F) {
            dialogAnimator?.end()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ending before removing the listeners stops a running slide and leaves the fraction at 1,
        // so the next view skips the animation.
        dialogAnimator?.end()
        dialogAnimator?.removeAllUpdateListeners()
    }

    /**
     * Each property block runs only when that field changes. The text views are looked up when the
     * watcher is built, so the watcher needs a live view. SIZE_ORIGINAL loads the image at full
     * size instead of the view's size.
     */
    override fun getModelWatcher(): ModelWatcher<ViewState> = modelWatcher<ViewState> {
        ViewState::imageUri { imageUri ->
            Glide.with(requireContext())
                .load(imageUri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL)
                .into(requireView().findViewById<ImageView>(R.id.language_level_image_view))
        }
        val primaryTextView = requireView().findViewById<MaterialTextView>(R.id.primary_text_view)
        ViewState::primaryText { primaryText ->
            primaryTextView.text = primaryText
        }
        val secondaryTextView = requireView().findViewById<MaterialTextView>(R.id.secondary_text_view)
        ViewState::secondaryText { secondaryText ->
            secondaryTextView.text = secondaryText
        }
    }

    data class ViewState(
        val imageUri: Uri,
        val primaryText: String,
        val secondaryText: String,
    )

    sealed class UiEvent {
        data class StartLearningClicked(val lessonTestId: String) : UiEvent()
    }
}
