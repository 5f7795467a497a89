/*
 * Presents the final score of a wordcraft round and turns each button tap into a
 * RestartGameListener call followed by dismissal. createDialog puts the score in the fragment
 * arguments, which survive recreation, but keeps the listener only in a field, which does not, so
 * onCreate falls back to the activity. The share button only notifies the presenter;
 * showShareDialog then opens the share sheet and reports the tap back through the presenter.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation.views

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import com.alnetor.commonui.moxy.BaseMoxyBottomSheetDialogFragment
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.games.wordcraftgame.di.WordCraftInjector
import com.alnetor.ewaapp.games.wordcraftgame.presentation.RestartGameListener
import com.alnetor.ewaapp.games.wordcraftgame.presentation.WordCraftResultPresenter
import com.alnetor.ewaapp.games.wordcraftgame.presentation.finish.FinishWordCraftView
import com.alnetor.share.FacebookShareContent
import com.alnetor.share.LinkShareable
import com.alnetor.share.WhatsApp
import com.alnetor.share.analytic.ShareAnalyticParams
import com.alnetor.share.socialnetworks.ShareTypes
import com.alnetor.share.ui.ShareDialogFragment
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

/**
 * Result of a wordcraft game: the score, play again, stop playing and (when supported) share.
 * Choices go to the activity as RestartGameListener.
 */
class FinishWordCraftDialog : BaseMoxyBottomSheetDialogFragment(R.layout.dialog_finish_wordcraft), FinishWordCraftView {

    @Inject
    lateinit var presenterProvider: Provider<WordCraftResultPresenter>

    /**
     * The delegate's factory lambda reads presenterProvider, so the provider must be injected
     * before the presenter is first built. Reading a lateinit property before it is set throws
     * UninitializedPropertyAccessException.
     */
    private val presenter: WordCraftResultPresenter by moxyPresenter { presenterProvider.get() }

    private var listener: RestartGameListener? = null

    companion object {
        private const val SCORES = "SCORES"

        fun createDialog(scores: Int, listener: RestartGameListener): FinishWordCraftDialog =
            FinishWordCraftDialog().apply {
                arguments = bundleOf(SCORES to scores)
                this.listener = listener
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // After recreation the listener is the activity again.
        listener = listener ?: activity as? RestartGameListener
        // Injection runs before super.onCreate, so presenterProvider is already set when
        // base-class creation code, which may build the presenter, runs.
        WordCraftInjector.getInstance().getComponent().inject(this)
        super.onCreate(savedInstanceState)
        // Only the buttons close the result.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment has no arguments at all. A bundle without the
        // SCORES key shows 0.
        view.findViewById<TextView>(R.id.scores).text = requireArguments().getInt(SCORES).toString()
        view.findViewById<Button>(R.id.play_again_button).setOnClickListener {
            // The listener is told before dismiss. A null listener still lets the dialog close.
            listener?.onRestartWithGameCounter()
            dismiss()
        }
        view.findViewById<Button>(R.id.back_button).setOnClickListener {
            listener?.onDialogBackButtonClick()
            dismiss()
        }
        view.findViewById<Button>(R.id.share_button).setOnClickListener { presenter.onShareDialog() }
    }

    override fun showShareButtonIfSupported() {
        requireView().findViewById<Button>(R.id.share_button).visibility = View.VISIBLE
    }

    override fun showShareDialog(shareAnalyticParams: ShareAnalyticParams) {
        // Uses the parent fragment manager, so the share sheet is a sibling of this dialog rather
        // than a child that would be torn down with it.
        parentFragmentManager.beginTransaction().apply {
            // linkedMapOf keeps the order WhatsApp, Facebook, link. The first two take the
            // call-to-action text and then the link, while LinkShareable takes them in the
            // opposite order. The tag is null, so the sheet cannot be found by tag later.
            add(
                ShareDialogFragment::class.java,
                bundleOf(
                    ShareDialogFragment.SHARE_CONTENT to linkedMapOf(
                        ShareTypes.WHATSAPP to WhatsApp.GamesOrLibraryWhatsApp(
                            getString(R.string.check_online_games),
                            getString(R.string.share_game_link)
                        ),
                        ShareTypes.FACEBOOK to FacebookShareContent(
                            getString(R.string.check_online_games),
                            getString(R.string.share_game_link)
                        ),
                        ShareTypes.LINK to LinkShareable(
                            getString(R.string.share_game_link),
                            getString(R.string.check_online_games)
                        ),
                    ),
                    ShareDialogFragment.SHARE_ANALYTIC_PARAMS to shareAnalyticParams
                ),
                null
            )
            commit()
        }
        // Tracking runs as soon as the transaction is scheduled, before the share sheet is
        // actually on screen.
        presenter.trackShareTappedEvent()
    }
}
