/*
 * Shows a bottom sheet that offers to restart the word-craft game and passes the user's choice to
 * listeners supplied by the hosting activity. onCreateDialog picks the listeners up from the owner
 * activity when the sheet is shown. onViewCreated wires the three buttons so that each tap
 * notifies the matching listener, if one is set, and then dismisses the sheet.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation.views

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.games.wordcraftgame.presentation.CancelTappedEventListener
import com.alnetor.ewaapp.games.wordcraftgame.presentation.RestartGameListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class WordCraftRestartGameDialog : BottomSheetDialogFragment() {

    /**
     * Stays null until the sheet is shown by an owner activity that implements the interface;
     * while it is null, the repeat button only dismisses the sheet.
     */
    var listener: RestartGameListener? = null
    var cancelTappedEventListener: CancelTappedEventListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.word_craft_restar_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Blocks dismissal by back press or by tapping outside, so the sheet closes only through
        // one of the three buttons below.
        isCancelable = false

        // The back button dismisses without notifying either listener.
        requireView().findViewById<AppCompatButton>(R.id.back).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<AppCompatImageView>(R.id.close).setOnClickListener {
            cancelTappedEventListener?.sendTapEvent()
            dismiss()
        }
        requireView().findViewById<AppCompatButton>(R.id.repeat).setOnClickListener {
            listener?.onRestartGame(it)
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The owner activity provides the listeners once the dialog is shown
        dialog.setOnShowListener {
            // Each cast runs only after its type check passes, so an activity that implements
            // neither interface leaves both fields as they were.
            if (dialog.ownerActivity is RestartGameListener) {
                listener = dialog.ownerActivity as RestartGameListener
            }
            if (dialog.ownerActivity is CancelTappedEventListener) {
                cancelTappedEventListener = dialog.ownerActivity as CancelTappedEventListener
            }
        }
        return dialog
    }
}
