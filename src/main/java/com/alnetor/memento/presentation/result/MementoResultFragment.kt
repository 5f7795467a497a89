/*
 * Shows a game's result screen in a bottom sheet that opens fully expanded, with a confetti layer
 * drawn over it. In onCreate the navigation arguments (game id, reward and per-word error map) go
 * to a Moxy presenter. The presenter then fills the screen through the MementoResultView
 * callbacks: reward text, word counts, the learn-words button state and the share button. Button
 * taps go back into the presenter's consumers. Dismissing the sheet logs a close event and then
 * feeds the same play-again consumer that the play-again button uses.
 */
package com.alnetor.memento.presentation.result

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.commonui.moxy.BaseMoxyBottomSheetDialogFragment
import com.alnetor.commonui.navigateSafe
import com.alnetor.commonui.startDefault
import com.alnetor.dialogs.DialogUtils
import com.alnetor.extensions.AndroidExtensions
import com.alnetor.memento.R
import com.alnetor.memento.analytic.MementoAnalyticsEvent
import com.alnetor.share.FacebookShareContent
import com.alnetor.share.LinkShareable
import com.alnetor.share.WhatsApp
import com.alnetor.share.analytic.ShareAnalyticParams
import com.alnetor.share.socialnetworks.ShareTypes
import com.alnetor.share.ui.ShareDialogFragment
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import nl.dionsegijn.konfetti.KonfettiView

class MementoResultFragment : BaseMoxyBottomSheetDialogFragment(R.layout.fragment_memento_result),
    MementoResultView {

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    @Inject
    lateinit var eventsLogger: EventLoggerOverall

    @Inject
    lateinit var presenterProvider: Provider<MementoResultPresenter>
    /**
     * Built lazily from the injected provider, so presenterProvider must be set before the first
     * read, which happens in onCreate.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    private val args: MementoResultFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every fragment creation, before any view exists. The map argument is cast to
        // Map<String, Int> without checking its element types.
        @Suppress("UNCHECKED_CAST")
        presenter.init(args.gameId, args.reward, args.wordsWithErrors as Map<String, Int>)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Opens at full height. With skipCollapsed, a downward drag goes straight to hidden
        // instead of stopping at the collapsed state.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true

        // Runs each time the dialog is shown. The type check guards the DialogInterface that
        // addViewToRoot receives.
        dialog.setOnShowListener { di: DialogInterface ->
            if (di !is BottomSheetDialog) {
                return@setOnShowListener
            }

            val containerLayout = KonfettiView(dialog.context).apply {
                val animationContainerLayoutParams = CoordinatorLayout.LayoutParams(
                    CoordinatorLayout.LayoutParams.MATCH_PARENT,
                    CoordinatorLayout.LayoutParams.MATCH_PARENT
                )
                layoutParams = animationContainerLayoutParams
                // Not clickable or focusable, so touches and focus pass through the full-screen
                // confetti layer to the buttons underneath.
                isClickable = false
                isFocusable = false
                isFocusableInTouchMode = false
                // A 20 dp elevation places the confetti above sibling views in drawing order.
                elevation = AndroidExtensions.getDpToPx(20).toFloat()
            }

            AndroidExtensions.addViewToRoot(di, containerLayout)

            containerLayout.startDefault()
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter supplies a message, and the fragment shows it in a dialog. Closing that
        // dialog sends Unit back through dc, which tells the presenter the dialog is done.
        presenter.errorDialogControl.bindTo { message, dc ->
            DialogUtils.createMessageDialog(requireContext(), message) { dc.sendResult(Unit) }
        }

        requireView()
            .findViewById<MaterialButton>(R.id.learn_words_with_mistakes_button)
            .setOnClickListener {
                presenter.learnWordsClicksConsumer.accept(Unit)
            }

        // Uses the same button, looked up as a TextView, so text swaps made by showProgress and
        // hideProgress fade out and in over 300 ms each.
        requireView().findViewById<TextView>(R.id.learn_words_with_mistakes_button)
            .attachTextChangeAnimator {
                fadeInMills = 300L
                fadeOutMills = 300L
            }

        requireView()
            .findViewById<MaterialButton>(R.id.play_again_button)
            .setOnClickListener {
                presenter.playAgainClicksConsumer.accept(Unit)
            }

        // Finishes the whole host activity, not just this sheet.
        requireView().findViewById<MaterialButton>(R.id.back_button).setOnClickListener { requireActivity().finish() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal, whether by swipe, outside tap or back, logs CloseTapped for this game
        // and then triggers the same play-again path as the button.
        eventsLogger.trackEvent(MementoAnalyticsEvent.Results.CloseTapped(args.gameId))

        presenter.playAgainClicksConsumer.accept(Unit)
    }

    override fun backToThemes() {
        findNavController().navigateSafe(R.id.toMementoGameChooser)
    }

    override fun showReward(reward: String) {
        requireView().findViewById<AppCompatTextView>(R.id.reward_text_view).text = reward
    }

    override fun showWordsWithErrors(count: String) {
        requireView().findViewById<AppCompatTextView>(R.id.words_with_errors_text_view).text = count
    }

    override fun showWordsWithoutErrors(count: String) {
        requireView().findViewById<AppCompatTextView>(R.id.words_without_errors_text_view).text = count
    }

    override fun setLearnWordsButtonVisibility(isVisible: Boolean) {
        // Reads the nullable view, so a call made before the view exists or after it is destroyed
        // does nothing. The other callbacks use requireView and would throw in that case.
        view
            ?.findViewById<MaterialButton>(R.id.learn_words_with_mistakes_button)
            ?.run {
                visibility = if (isVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
    }

    override fun addWordToDictionaryProgress(isInProgress: Boolean) {
        val learnWordsWithMistakesButton =
            requireView().findViewById<TextView>(R.id.learn_words_with_mistakes_button)
        if (isInProgress) {
            learnWordsWithMistakesButton.showProgress {
                progressColorRes = R.color.bright_sky_blue
            }
        } else {
            // Stopping the progress replaces the button text with the activity_hud_added string,
            // not the original label.
            learnWordsWithMistakesButton.hideProgress(R.string.activity_hud_added)
        }
    }

    override fun addWordToDictionaryEnabled(enabled: Boolean) {
        requireView().findViewById<MaterialButton>(R.id.learn_words_with_mistakes_button).isEnabled =
            enabled
    }

    override fun showShareButton() {
        requireView().findViewById<AppCompatImageView>(R.id.share_button).apply {
            visibility = View.VISIBLE
            // Asks the presenter right after making the button visible. The tap handler itself is
            // installed only in showShareDialog.
            presenter.onShareDialog()
        }
    }

    override fun showShareDialog(shareAnalyticParams: ShareAnalyticParams) {
        // Each tap adds a new ShareDialogFragment to the parent fragment manager. linkedMapOf
        // keeps the order WhatsApp, Facebook, link. LinkShareable takes the link string first,
        // while the other two take it second.
        requireView().findViewById<AppCompatImageView>(R.id.share_button).setOnClickListener {
            parentFragmentManager.beginTransaction().add(
                ShareDialogFragment::class.java,
                bundleOf(
                    "share_content" to linkedMapOf(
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
                        )
                    ),
                    "share_analytic_params" to shareAnalyticParams
                ),
                null
            ).commit()
            // Tracked after the transaction commit is scheduled, on every tap.
            presenter.trackShareTappedEvent()
        }
    }

}
