/*
 * Shows a bottom-sheet error dialog with close, retry and send-feedback buttons and keeps no model
 * state. Close and retry are handled directly in onViewCreated: both dismiss, and retry then calls
 * retryCallback with true. Feedback instead emits FeedBackClicked into the MVI event stream.
 * ErrorDialogBinding maps that event to ToFeedBack, and commandsConsumer then opens the feedback
 * screen.
 */
package com.alnetor.ewaapp.errordialog

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageButton

import com.badoo.mvicore.ModelWatcher
import com.alnetor.arch.base.BottomSheetDialogMviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.errordialog.ui.ErrorDialogBinding
import com.alnetor.ewaapp.testpackage.Screens
import com.google.android.material.button.MaterialButton

import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * The dialog holds no model (state Unit), so its model watcher watches nothing.
 */
class ErrorDialogFragment : BottomSheetDialogMviFragment<ErrorDialogFragment.UiEvent, Unit, ErrorDialogFragment.Command>(R.layout.error_dialog_layout) {
    /**
     * The creator sets this before showing the dialog. When it is null, the retry button only
     * dismisses.
     */
    var retryCallback: ((Boolean) -> Unit)? = null
    override val commandsConsumer: Consumer<Command> = Consumer { command ->
        when (command) {
            is Command.CloseDialog -> {
                dismiss()
            }
            is Command.ToFeedBack -> {
                // Starts the feedback activity with two fixed string arguments. This branch leaves
                // the dialog open.
                val screen = Screens.NewFeedbackScreen("errorPopUp", "support")
                val context = requireContext()
                val intent = screen.createIntent(context)
                startActivity(intent)
            }
        }
    }

    override fun provideBindings(): FragmentBindings<out BottomSheetDialogMviFragment<UiEvent, Unit, Command>> =
        ErrorDialogBinding()

    override fun getModelWatcher(): ModelWatcher<Unit> = com.badoo.mvicore.modelWatcher {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatImageButton>(R.id.close_button).setOnClickListener {
            dismiss()
        }
        view.findViewById<MaterialButton>(R.id.try_again).setOnClickListener {
            // The dialog is dismissed before the callback runs, so the retry begins with the
            // dialog already closing.
            dismiss()
            retryCallback?.invoke(true)
        }
        view.findViewById<MaterialButton>(R.id.send_feedback).setOnClickListener {
            // Wraps the single click in an Observable so it joins the bound UI event stream that
            // the binding maps to commands.
            Observable.just<UiEvent>(UiEvent.FeedBackClicked).bindToUiEvents()
        }
    }
    /**
     * These are the events the view can send. The binding gives commands only for CloseClicked and
     * FeedBackClicked.
     */
    sealed class UiEvent {
        object RetryClicked : UiEvent()
        object CloseClicked : UiEvent()
        object FeedBackClicked : UiEvent()
    }
    sealed class Command {
        object CloseDialog : Command()
        object ToFeedBack : Command()
    }
}
