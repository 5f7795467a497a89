/*
 * Shows a message dialog whose text comes from the fragment arguments. Build those arguments with
 * createArguments so the message is stored under the key that onCreateDialog reads back.
 */
package com.alnetor.ewaapp.subscription.presentation.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.alnetor.dialogs.DialogUtils

class PaymentErrorDialogFragment : AppCompatDialogFragment() {

    companion object {

        private const val MESSAGE = "message"

        fun createArguments(message: String): Bundle {
            return Bundle().apply {
                putString(MESSAGE, message)
            }
        }
    }

    /**
     * The fragment must get arguments from createArguments: if the arguments or the message are
     * missing, the cast of null to String throws.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = DialogUtils.createMessageDialog(
        requireContext(),
        arguments?.get(MESSAGE) as String
    )
}
