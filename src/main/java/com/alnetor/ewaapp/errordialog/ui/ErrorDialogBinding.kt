package com.alnetor.ewaapp.errordialog.ui

import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.errordialog.ErrorDialogFragment

import javax.inject.Inject

class ErrorDialogBinding @Inject constructor() : FragmentBindings<ErrorDialogFragment>() {
    override fun setupConnections(lifecycleOwner: ErrorDialogFragment) {
        // Ties the event-to-command mapping to the fragment's lifecycle. Events not listed map to
        // null and send no command.
        viewBinder.bind(
            using(lifecycleOwner to lifecycleOwner.commandsConsumer) { event ->
                when (event) {
                    is ErrorDialogFragment.UiEvent.CloseClicked -> ErrorDialogFragment.Command.CloseDialog
                    is ErrorDialogFragment.UiEvent.FeedBackClicked -> ErrorDialogFragment.Command.ToFeedBack
                    else -> null
                }
            }
        )
    }

    /**
     * Nothing to release.
     */
    override fun clear() {
    }

}
