package com.alnetor.ewaapp.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.advertising.strategies.rout.AdLoaderListener

/**
 * Offers to watch a rewarded ad or to subscribe; the title comes in the EXTRA_AD_DIALOG argument.
 * "Watch" keeps the dialog open with a progress bar while the ad loads; the host dismisses it.
 * Listeners are kept in fields only, so the host sets them again after a re-creation.
 */
class AdDialogueOfChoice : DialogFragment(), AdLoaderListener {

    private var watchAdClickListener: WatchAdClickListener? = null
    private var closeListener: CloseAdListener? = null
    private var progressBar: ProgressBar? = null

    fun setWatchAdClickListener(listener: WatchAdClickListener?) {
        watchAdClickListener = listener
    }

    fun setCloseListener(listener: CloseAdListener?) {
        closeListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val progress = ProgressBar(requireContext()).apply { visibility = View.GONE }
        progressBar = progress
        return AlertDialog.Builder(requireContext())
            .setMessage(arguments?.getString(EXTRA_AD_DIALOG))
            .setView(progress)
            .setPositiveButton(R.string.shell_ad_prompt_watch, null)
            .setNegativeButton(R.string.shell_ad_prompt_subscribe) { _, _ ->
                watchAdClickListener?.onClickShowSubscription()
            }
            .create()
            .apply {
                setOnShowListener {
                    getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                        watchAdClickListener?.onClickWatchAd()
                    }
                }
            }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        closeListener?.handleCloseAdDialog()
    }

    override fun onDestroyView() {
        progressBar = null
        super.onDestroyView()
    }

    override fun toggleProgress(isReady: Boolean) {
        progressBar?.visibility = if (isReady) View.VISIBLE else View.GONE
        (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = !isReady
    }

    companion object {
        const val TAG = "AdDialogueOfChoice"
        const val EXTRA_AD_DIALOG = "EXTRA_AD_DIALOG"

        @JvmStatic
        fun newInstance(): AdDialogueOfChoice = AdDialogueOfChoice()
    }
}
