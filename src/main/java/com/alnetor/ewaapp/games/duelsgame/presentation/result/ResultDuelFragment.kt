/*
 * Shows the end-of-duel result screen, driven by a Moxy presenter that pushes the outcome, both
 * players' stats and button states into this view. Each outcome fades in its own set of title,
 * laurel and glow views. A win also gets an infinite glow spin, confetti and sharing. Play-again
 * goes through AdDuelRouter, which either starts the game or asks for a rewarded ad through
 * AdDialogueOfChoice, with a subscription screen as the alternative. adDialogueOfChoice and
 * winGlowRotation are shared across callbacks, and onCreate must inject before anything reads the
 * presenter.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.result

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.commonui.startDefault
import com.alnetor.dialogs.DialogUtils
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.advertising.strategies.AdsNetworkParams
import com.alnetor.ewaapp.advertising.strategies.ConditionAdListener
import com.alnetor.ewaapp.advertising.strategies.rout.AdDuelRouter
import com.alnetor.ewaapp.games.duelsgame.di.DuelsGameInjector
import com.alnetor.ewaapp.games.duelsgame.domain.model.Result
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.PlayerFinishedStatDTO
import com.alnetor.ewaapp.games.duelsgame.presentation.search.SearchDuelFragment
import com.alnetor.ewaapp.leaveemail.EmailRouterDialog
import com.alnetor.ewaapp.leaveemail.LeaveEmailRouter
import com.alnetor.ewaapp.leaveemail.ShowLeaveEmailConditionListener
import com.alnetor.ewaapp.leaveemail.ui.LeaveEmailBottomDialog
import com.alnetor.ewaapp.rate.RateAppController
import com.alnetor.ewaapp.rate.RateVariant
import com.alnetor.ewaapp.subscription.presentation.container.SubscriptionActivity
import com.alnetor.ewaapp.ui.AdDialogueOfChoice
import com.alnetor.ewaapp.ui.CloseAdListener
import com.alnetor.ewaapp.ui.WatchAdClickListener
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper
import com.alnetor.share.FacebookShareContent
import com.alnetor.share.LinkShareable
import com.alnetor.share.WhatsApp
import com.alnetor.share.analytic.ShareAnalyticParams
import com.alnetor.share.socialnetworks.ShareTypes
import com.alnetor.share.ui.ShareDialogFragment
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress

import java.lang.ref.WeakReference

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.android.synthetic.main.fragment_result_duel.*

import moxy.ktx.moxyPresenter

class ResultDuelFragment : BaseMoxyFragment(), ResultDuelView, ConditionAdListener, WatchAdClickListener,
    ShowLeaveEmailConditionListener {

    /**
     * A Provider, so moxyPresenter can call get() lazily when it needs a presenter instance.
     */
    @Inject
    lateinit var presenterProvider: Provider<ResultDuelPresenter>
    @Inject
    lateinit var rateAppController: RateAppController
    @Inject
    lateinit var adAnalyticsEventHelper: AdAnalyticsEventHelper

    /**
     * Resolving this delegate needs presenterProvider, which onCreate injects first.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Per fragment instance and not put in the bundle, so a recreated fragment plays the animation
     * once more; within one instance, repeated updateResult calls animate only once.
     */
    private var alreadyStartedAnimation = false

    /**
     * Starts as an empty reference so the field is never null, even when onCreate finds no
     * activity.
     */
    private var weakActivity: WeakReference<Activity> = WeakReference(null)
    private var adDuelRouter: AdDuelRouter? = null
    private var leaveEmailRouter: LeaveEmailRouter? = null

    /**
     * Set either by showRewardedDialog or, after recreation, by the tag lookup in onCreate;
     * onClickWatchAd dereferences it with !!.
     */
    private var adDialogueOfChoice: AdDialogueOfChoice? = null

    /**
     * Holds the infinite rotation so onDestroyView can stop it.
     */
    private var winGlowRotation: Animator? = null

    /**
     * 0 ms while the presenter reports a restore, so views jump straight to their final state;
     * otherwise 200 ms. It is also the start delay of the rotation.
     */
    private val durationWinAnimation : Long get() = if (presenter.isInRestoreState(this)) 0 else 200

    companion object {
       /**
        * Request code matched in onActivityResult to resume play after a successful purchase.
        */
       private const val SUBSCRIPTION_OK = 331
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenterProvider and the other injected fields
        // are set before anything super triggers.
        DuelsGameInjector.instance.getComponent().inject(this)
        super.onCreate(savedInstanceState)
        // Without an activity no router is made, and showGameOrAd and onClickWatchAd then do
        // nothing.
        if (activity != null) {
            weakActivity = WeakReference(activity as Activity)
            adDuelRouter = AdDuelRouter(weakActivity)
            adDuelRouter?.conditionAdListener = this
        }
        // The fragment manager brings the dialog back after recreation, so it is found by the tag
        // it was shown with and this fragment is set again as its watch-ad listener.
        if (savedInstanceState != null) {
            adDialogueOfChoice =
                fragmentManager?.findFragmentByTag(AdDialogueOfChoice.TAG) as AdDialogueOfChoice?
            adDialogueOfChoice?.setWatchAdClickListener(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_result_duel, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        toolbar.setNavigationIcon(R.drawable.ic_close)

        toolbar.setNavigationOnClickListener { presenter.onCancelClick() }
        learn_incorrect_words.setOnClickListener { presenter.onClickLearnUnknownWords() }
        // Cross-fades the button text over 300 ms when progress is shown or hidden.
        learn_incorrect_words.attachTextChangeAnimator {
            fadeInMills = 300
            fadeOutMills = 300
        }
        play_again_button.setOnClickListener { presenter.onTryPlayAgain() }
        // Puts the title, laurels and glow at alpha 0 so they stay hidden until
        // showResultAnimation fades them in.
        initViewBeforeAnimation()
        share_button.setOnClickListener {
            presenter.onShareDialog()
        }
    }

    override fun onDestroyView() {
        // The rotation repeats forever, so it is cancelled here to stop it running against a
        // destroyed view.
        winGlowRotation?.cancel()
        winGlowRotation = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the subscription screen closes the ad prompt and starts a
        // new game; dismissAllowingStateLoss tolerates this running after state was saved.
        if (requestCode == SUBSCRIPTION_OK && resultCode == Activity.RESULT_OK) {
            adDialogueOfChoice?.dismissAllowingStateLoss()
            presenter.onClickPlayAgain()
        }
    }

    override fun updateResult(result: Result) {
        title.setText(
                when (result) {
                    Result.WIN -> R.string.games_result_win
                    Result.DRAW -> R.string.games_result_draw
                    Result.LOOSE -> R.string.games_result_loose
                }
        )
        showResultAnimation(result)
    }

    override fun updateCurrentPlayerStat(playerStat: PlayerFinishedStatDTO) {
        updatePlayerFinishedStat(player_stat_view, playerStat)
    }

    override fun updateOpponentStat(opponentStat: PlayerFinishedStatDTO) {
        updatePlayerFinishedStat(opponent_stat_view, opponentStat)
    }

    override fun addWordToDictionaryProgress(isInProgress: Boolean) {
        // Animates the bounds of linearLayout3's children over 300 ms as the button switches
        // between spinner and text. When the transition ends with no progress showing, the button
        // also fades to half alpha.
        TransitionManager.beginDelayedTransition(linearLayout3, ChangeBounds().setDuration(300).apply {
            addListener(object : Transition.TransitionListener {
                override fun onTransitionEnd(transition: Transition) {
                    if (!isInProgress) {
                        learn_incorrect_words.animate().setDuration(300).alpha(0.5f).start()
                    }
                }

                override fun onTransitionResume(transition: Transition) {

                }

                override fun onTransitionPause(transition: Transition) {

                }

                override fun onTransitionCancel(transition: Transition) {

                }

                override fun onTransitionStart(transition: Transition) {

                }
            })
        })
        // True shows a white spinner; false swaps it for the activity_hud_added text.
        if (isInProgress) {
            learn_incorrect_words.showProgress {
                progressColor = Color.WHITE
            }
        } else {
            learn_incorrect_words.hideProgress(R.string.activity_hud_added)
        }
    }

    override fun toggleLearnIncorrectAnswersButton(showButton: Boolean, enableButton: Boolean) {
        // INVISIBLE keeps the button's layout space. Enabled needs both flags: showButton=false
        // with enableButton=true gives a hidden, disabled button.
        learn_incorrect_words.visibility = if (showButton) View.VISIBLE else View.INVISIBLE
        learn_incorrect_words.isEnabled = showButton && enableButton
    }

    override fun showRateDialog() {
        rateAppController.showRateDialog(childFragmentManager, RateVariant.AFTER_GAME_DUEL)
    }

    /**
     * Replaces this fragment in its own container (id) with a fresh SearchDuelFragment; the safe
     * calls make this a no-op when detached.
     */
    override fun goToNewGame() {
        fragmentManager
                ?.beginTransaction()
                ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                ?.replace(id, SearchDuelFragment())
                ?.commit()
    }

    override fun cancelWithError(errorMessage: String) {
        // The lambda passed with the message presses back on the activity, if one is still
        // attached.
        DialogUtils.showErrorDialog(this, errorMessage) {
            activity?.onBackPressed()
        }
    }

    override fun cancel() {
        // requireActivity throws if the fragment is detached.
        requireActivity().onBackPressed()
    }

    override fun showGameOrAd() {
        // This fragment is the router's conditionAdListener, so the router's decision returns
        // through the overridden callbacks below.
        adDuelRouter?.showRewardedAdOrContent()
    }

    /**
     * Both stat views share one child layout, so the same ids are looked up inside whichever view
     * is passed.
     */
    private fun updatePlayerFinishedStat(view: View, playerStat: PlayerFinishedStatDTO) {
        with(view) {
            findViewById<ImageView>(R.id.avatar_player).setImageResource(playerStat.player.avatar.drawRes)
            findViewById<TextView>(R.id.player_name).text = playerStat.player.name
            findViewById<TextView>(R.id.award).text = playerStat.finishedPlayerStat.reward.toString()
            findViewById<TextView>(R.id.correct_answers).text = playerStat.finishedPlayerStat.correct.toString()
            findViewById<TextView>(R.id.incorrect_answers).text = playerStat.finishedPlayerStat.incorrect.toString()
        }
    }

    private fun showResultAnimation(result: Result) {
        if (!alreadyStartedAnimation) {
            alreadyStartedAnimation = true
            // Resets alphas to 0 again so the fade always starts from hidden.
            initViewBeforeAnimation()
            when (result) {
                Result.WIN -> {
                    showWinAnimation()
                    // The share content is only offered on a win.
                    presenter.showShareContentIfSupported()
                }
                Result.DRAW, Result.LOOSE -> {
                    // A draw or loss fades in only the title.
                    createAlphaAnimation(title)
                            .setDuration(durationWinAnimation)
                            .start()
                }
            }
        }
    }

    private fun showWinAnimation() {
        // Title fade, laurels and glow drop run together under one shared duration, 200 ms
        // normally or 0 on restore.
        AnimatorSet().apply {
            playTogether(
                    createAlphaAnimation(title),
                    createLaurelsAnimation(),
                    createAnimationWinGlow()
            )
            duration = durationWinAnimation
            start()
        }

        // Started apart from the set; its start delay equals the entrance duration, so spinning
        // begins once the glow lands.
        winGlowRotation = createAnimationWinGlowInfiniteRotation().apply { start() }
        confetti_view.startDefault()
    }

    private fun createLaurelsAnimation(): AnimatorSet {
        // Full screen width in pixels: on a 1080 px screen the left laurel moves from -1080 to 0
        // and the right from 1080 to 0, sliding in from off-screen.
        val startTransition = Resources.getSystem().displayMetrics.widthPixels.toFloat()

        val leftLaurelMove = ObjectAnimator.ofFloat(
                left_laurel,
                View.TRANSLATION_X,
                -startTransition,
                0f
        )
        val rightLaurelMove = ObjectAnimator.ofFloat(
                right_laurel,
                View.TRANSLATION_X,
                startTransition,
                0f
        )

        return AnimatorSet().apply {
            playTogether(
                    createAlphaAnimation(left_laurel),
                    createAlphaAnimation(right_laurel),
                    leftLaurelMove,
                    rightLaurelMove
            )
        }
    }

    private fun createAnimationWinGlow(): AnimatorSet {
        // Screen height, so the glow drops in from one full screen above its place.
        val startTransition = Resources.getSystem().displayMetrics.heightPixels.toFloat()
        return AnimatorSet().apply {
            playTogether(
                    createAlphaAnimation(win_glow),
                    ObjectAnimator.ofFloat(
                            win_glow,
                            View.TRANSLATION_Y,
                            -startTransition,
                            0f
                    )
            )
        }
    }

    private fun createAnimationWinGlowInfiniteRotation(): Animator {
        // With one value it rotates from the current angle to 360; 20000 ms per turn, linear and
        // restarting, gives a steady 18 degrees per second.
        return ObjectAnimator.ofFloat(win_glow, View.ROTATION, 360f).apply {
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            startDelay = durationWinAnimation
            duration = 20000
        }
    }

    private fun createAlphaAnimation(view: View): ObjectAnimator {
        // One end value animates from the view's current alpha (0 after initViewBeforeAnimation)
        // up to 1.
        return ObjectAnimator.ofFloat(view, View.ALPHA, 1f)
    }

    private fun initViewBeforeAnimation() {
        title.alpha = 0f
        left_laurel.alpha = 0f
        right_laurel.alpha = 0f
        win_glow.alpha = 0f
    }

    override fun userClosedAd() {
        presenter.onClosedAd()
    }

    /**
     * Closes any ad prompt and hands play-again to the presenter.
     */
    override fun openDuelGame() {
        adDialogueOfChoice?.dismissAllowingStateLoss()
        presenter.onClickPlayAgain()
    }

    override fun initLeaveEmailRouter(countBeforeDialog: Int) {
        val context = requireContext()
        // Passes this fragment and countBeforeDialog to EmailRouterDialog; tryShowLeaveEmailDialog
        // later asks it whether to show.
        leaveEmailRouter = EmailRouterDialog(this, context, countBeforeDialog, "")
    }

    override fun tryShowLeaveEmailDialog() {
        leaveEmailRouter?.showLeaveEmailDialogIfNeeded()
    }

    override fun showShareButton() {
        share_button.visibility = View.VISIBLE
    }

    override fun goToSubscriptionScreen() {
        startActivity(SubscriptionActivity.newIntent(requireContext(), "duelResults"))
    }

    override fun showShareDialog(shareAnalyticParams: ShareAnalyticParams) {
        // Added by class with arguments; linkedMapOf keeps the order WhatsApp, Facebook, Link.
        // Note that LinkShareable takes the link first, unlike the other two.
        parentFragmentManager.beginTransaction().apply {
            add(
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
                        ),
                    ),
                    "share_analytic_params" to shareAnalyticParams
                ),
                null
            )

            commit()
            // commit is asynchronous, so the tap is tracked when the dialog is scheduled, before
            // it appears.
            presenter.trackShareTappedEvent()
        }
    }

    override fun showLeaveEmailDialogIfNeeded() {
        LeaveEmailBottomDialog.newInstance().show(parentFragmentManager, "")
    }

    override fun showContent() {
        // The router chose to skip the ad, so play-again goes straight to the presenter.
        presenter.onClickPlayAgain()
    }

    override fun showRewardedDialog() {
        // A new dialog is built each time, given its message as an argument, and shown under TAG
        // so onCreate can find it again after recreation. The close listener is set only here and
        // not in onCreate.
        adDialogueOfChoice = AdDialogueOfChoice.newInstance()
        val message = getString(R.string.ads_ad_prompt_access_game_title)
        val bundle = Bundle()
        bundle.putString(AdDialogueOfChoice.EXTRA_AD_DIALOG, message)
        adDialogueOfChoice?.arguments = bundle
        adDialogueOfChoice?.setWatchAdClickListener(this)
        adDialogueOfChoice?.setCloseListener(object : CloseAdListener {
            override fun handleCloseAdDialog() {
                adAnalyticsEventHelper.adsPromptCloseTapped("duelResults")
            }
        })
        adDialogueOfChoice?.show(parentFragmentManager, AdDialogueOfChoice.TAG)
    }

    override fun userEarnedReward(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidReceiveReward(
            "duelResults",
            "rewardedAd",
            adsNetworkParams
        )
        // Records the earned reward on the presenter.
        presenter.isRewarded = true
    }

    override fun failedToShowAd(errorCode: String, errorText: String) {
        // After logging the failure, the user is sent to the subscription screen instead. It uses
        // plain startActivity, so onActivityResult will not see the outcome. It is skipped if
        // already detached.
        adAnalyticsEventHelper.adsAdFailed("duelResults", errorCode, errorText, "rewardedAd")
        adAnalyticsEventHelper.adsDidShowSubscriptions("duelResults", "rewardedAd")
        context?.let {
            startActivity(SubscriptionActivity.newIntent(it, "duelResults"))
        }
    }

    override fun startLoadAd() {
        adAnalyticsEventHelper.adsAdStartLoading("duelResults")
    }

    override fun adParamDisabled() {
        adAnalyticsEventHelper.adsAdDisabled("duelResults", "rewardedAd")
    }

    override fun didShowAdEvent(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidShowAd("duelResults", "rewardedAd", adsNetworkParams)
    }

    override fun didShowContentEvent(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidShowContent("duelResults", "rewardedAd", adsNetworkParams)
    }

    override fun onClickWatchAd() {
        // The !! throws if no dialog is held, so this expects the call to come from the dialog set
        // up in showRewardedDialog or in onCreate.
        adDuelRouter?.loadAdAndShow(adDialogueOfChoice!!)
    }

    override fun onClickShowSubscription() {
        adAnalyticsEventHelper.adsPromptPurchaseTapped("duelResults")
        // Started for a result with SUBSCRIPTION_OK so a successful purchase resumes play through
        // onActivityResult.
        startActivityForResult(SubscriptionActivity.newIntent(requireContext(), "duelResults"), SUBSCRIPTION_OK)
    }

    /**
     * Skipping the email dialog starts nothing on this screen.
     */
    override fun skipEmailDialog() {

    }
}
