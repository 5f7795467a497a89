/*
 * Shows the rate prompt as an expanded bottom sheet with like and dislike buttons, and sends taps
 * and cancellation out as UiEvents. Commands that come back through RateDialogBindings open
 * feedback, the store or in-app review, or close the sheet. Dagger injection in onCreate builds a
 * component from the constructor dependencies and three fragment arguments. It runs before
 * super.onCreate, so bindingsProvider is already set when base-class setup begins. The fragment
 * renders no state: its model type is Unit and it supplies no ModelWatcher.
 */
package com.alnetor.ewaapp.rate.newdialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import com.badoo.mvicore.ModelWatcher
import com.alnetor.arch.base.BottomSheetDialogMviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.rate.RateVariant
import com.alnetor.ewaapp.rate.newdialog.di.DaggerRateDialogComponent
import com.alnetor.ewaapp.rate.newdialog.di.RateDialogDependencies
import com.alnetor.ewaapp.testpackage.Screens
import com.alnetor.ewaapp.utils.extensions.showInAppReview
import com.alnetor.remoteconfig.RateReviewScript
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider

class RateDialogFragment(private val dependencies: RateDialogDependencies) :
    BottomSheetDialogMviFragment<RateDialogFragment.UiEvent, Unit, RateDialogFragment.Command>(R.layout.fragment_rate_ewa_app) {
    @Inject
    lateinit var bindingsProvider: Provider<RateDialogBindings>

    /**
     * Receives the commands that RateDialogBindings maps from RateFeature news.
     */
    override val commandsConsumer: Consumer<Command> = Consumer {
        when (it) {
            Command.OpenFeedback -> {
                // Dismissing before starting the activity keeps the sheet from staying open under
                // the feedback screen.
                dismiss()
                startActivity(
                    Screens.NewFeedbackScreen(
                        sourcePage = FEATURE_NAME,
                        category = SCREEN_NAME
                    ).createIntent(requireContext())
                )
            }
            // Unlike OpenFeedback, this only launches the store intent and leaves the sheet open.
            Command.OpenStore -> startActivity(Screens.PlayStoreScreen().createIntent(requireContext()))
            Command.OpenInAppReview -> {
                // When the review flow completes, the store page is still opened. On fallback,
                // CancelDialog is emitted, and the bindings turn it into a CancelEvent wish, so
                // the feature decides what follows.
                requireActivity().showInAppReview(
                    onComplete = {
                        startActivity(Screens.PlayStoreScreen().createIntent(requireContext()))
                    },
                    fallback = {
                        emitUiEvent(UiEvent.CancelDialog)
                    }
                )
            }
            Command.CloseDialog -> {
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // All three arguments must be present with these exact types; a missing one makes its cast
        // fail and onCreate throws.
        DaggerRateDialogComponent.factory()
            .create(
                dependencies = dependencies,
                rateVariants = arguments?.get(RATE_VARIANT) as RateVariant,
                googleReviewPopup = arguments?.get(GOOGLE_REVIEW_POPUP) as Boolean,
                rateReviewScript = arguments?.get(REVIEW_SCRIPT) as RateReviewScript
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Opening fully expanded shows the whole content at once instead of a peeking half sheet.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    /**
     * Read by onCreateDialog when it builds the BottomSheetDialog.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    /**
     * No watcher is needed, because the model type is Unit and nothing is rendered from state.
     */
    override fun getModelWatcher(): ModelWatcher<*>? = null

    override fun provideBindings(): FragmentBindings<out BottomSheetDialogMviFragment<UiEvent, Unit, Command>> {
        return bindingsProvider.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Button taps only emit events; the feature chooses the resulting command.
        requireView().findViewById<AppCompatImageButton>(R.id.like_button).setOnClickListener {
            emitUiEvent(UiEvent.LikeClicked)
        }

        requireView().findViewById<AppCompatImageButton>(R.id.dislike_button).setOnClickListener {
            emitUiEvent(UiEvent.DislikeClicked)
        }

        // The title is built in code by appending the heart symbol string to the main text.
        val titleText =
            getString(R.string.review_do_a_good_deed) + getString(R.string.rate_dialog_heart_symbol)
        requireView().findViewById<AppCompatTextView>(R.id.title).text = titleText
    }

    /**
     * Called when the user cancels the sheet, for example by back press or an outside touch. It is
     * not called by the dismiss() calls in commandsConsumer.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        emitUiEvent(UiEvent.CancelDialog)
    }

    /**
     * RateDialogBindings handles these exhaustively, so each new event needs a branch there.
     */
    sealed class UiEvent {
        object LikeClicked : UiEvent()
        object DislikeClicked : UiEvent()
        object CancelDialog : UiEvent()
    }

    /**
     * commandsConsumer and RateDialogBindings both match these exhaustively.
     */
    sealed class Command {
        object OpenStore : Command()
        object OpenInAppReview : Command()
        object OpenFeedback : Command()
        object CloseDialog : Command()
    }

    companion object {
        /**
         * Argument keys that onCreate reads back; callers must put values of the matching types
         * under them.
         */
        const val RATE_VARIANT = "rate_variant"
        const val GOOGLE_REVIEW_POPUP = "google_review_popup"
        const val REVIEW_SCRIPT = "review_script"

        /**
         * Passed to the feedback screen as sourcePage and category respectively.
         */
        private const val FEATURE_NAME = "AppReview"
        private const val SCREEN_NAME = "assessment"
    }
}
