/*
 * Runs the word-craft game screen as the Moxy view of WordCraftPresenter, drawing the letter grid,
 * the rows of words to collect, the progress bar, the dialogs and the hint animation when the
 * presenter asks. onCreate injects dependencies before super.onCreate, wires the buttons to the
 * presenter, builds an AdWordCraftRouter and starts loading an interstitial. The router, the
 * dialogs and the grid call back into the activity through the listener interfaces it implements.
 * Most of those callbacks either forward to the presenter or log an ad analytics event under the
 * "wordcraftResults" placement. The shared mutable state is the current ad choice dialog, the list
 * of collected-word views and a main-thread handler that schedules hint replays.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import com.alnetor.arch.base.DefaultFragmentFactory
import com.alnetor.dialogs.DialogUtils
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.advertising.strategies.AdsNetworkParams
import com.alnetor.ewaapp.advertising.strategies.Advertising
import com.alnetor.ewaapp.advertising.strategies.ConditionAdListener
import com.alnetor.ewaapp.advertising.strategies.InterstitialConditionListener
import com.alnetor.ewaapp.advertising.strategies.rout.AdWordCraftRouter
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper
import com.alnetor.ewaapp.games.wordcraftgame.di.WordCraftInjector
import com.alnetor.ewaapp.games.wordcraftgame.domain.CellStateModel
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.InitGridData
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.OriginalAndTranslateWords
import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.CollectedWordsView
import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.FinishWordCraftDialog
import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.WordCraftGridAdapter
import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.WordCraftMistakeDialog
import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.WordCraftRestartGameDialog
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
import com.alnetor.ewaapp.ui.base.BehaviorLanguageMvpActivity
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.alnetor.extensions.empty
import com.alnetor.remoteconfig.WordcraftHintIconBulb

import java.lang.ref.WeakReference

import javax.inject.Inject
import javax.inject.Provider

import kotlin.math.roundToInt

import kotlinx.android.synthetic.main.activity_word_craft.*

import moxy.ktx.moxyPresenter

/**
 * Implements every listener interface itself, so it passes `this` to the router, the dialogs and
 * the email router instead of building separate listener objects.
 */
class WordCraftActivity : BehaviorLanguageMvpActivity(),
    WordCraftView,
    RestartGameListener,
    CancelTappedEventListener,
    WrongCombinationListener,
    ConditionAdListener,
    WatchAdClickListener,
    InterstitialConditionListener,
    ShowLeaveEmailConditionListener,
    DialogInterface.OnDismissListener {

    @Inject
    lateinit var presenterProvider: Provider<WordCraftPresenter>

    /**
     * The factory lambda reads presenterProvider, so the presenter can only be built after
     * inject(this) in onCreate has filled the provider.
     */
    private val presenter: WordCraftPresenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var adAnalyticsEventHelper: AdAnalyticsEventHelper

    @Inject
    lateinit var defaultFragmentFactory: DefaultFragmentFactory

    @Inject
    lateinit var installDateStorageHelper: InstallDateStorageHelper

    /**
     * The ad choice dialog currently in use. showRewardedDialog creates it, and onCreate finds it
     * again by tag after recreation. onClickWatchAd dereferences it with !!, so a watch-ad click
     * needs one of those two paths to have run.
     */
    private var adDialogueOfChoice: AdDialogueOfChoice? = null

    /**
     * Starts with no referent and is set in onCreate before the router receives it, so the router
     * reaches the activity only through a weak reference.
     */
    private var weakActivity: WeakReference<Activity> = WeakReference<Activity>(null)

    @Inject
    lateinit var rateAppController: RateAppController

    private var adWordcraftRouter: AdWordCraftRouter? = null

    /**
     * Every CollectedWordsView built by fillToGuestedWords, each tagged with its original word;
     * updateGuestedWords and showHint find views by comparing that tag.
     */
    private val allWordsView = mutableListOf<CollectedWordsView>()

    /**
     * Runs the delayed hint replays on the main thread; stopHintAnimation removes every pending
     * callback from it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Stays null until the presenter calls initRouter, so tryShowLeaveDialog does nothing before
     * that.
     */
    private var leaveEmailRouter: LeaveEmailRouter? = null

    companion object {
        /**
         * Request code for the subscription screen opened from onClickShowSubscription;
         * onActivityResult restarts the game only for this code with RESULT_OK.
         */
        private const val SUBSCRIPTION_OK = 331
        /**
         * Delay in milliseconds before the first hint animation and between each replay.
         */
        private const val DELAY_HINT = 10000L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because the fragment factory and the presenter
        // provider must already exist when super.onCreate restores fragments and the presenter is
        // created.
        WordCraftInjector.getInstance().getComponent().inject(this)
        supportFragmentManager.fragmentFactory = defaultFragmentFactory
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_word_craft)
        weakActivity = WeakReference(this)
        backButton.setOnClickListener { onBackPressed() }
        try_again.setOnClickListener { presenter.onRestartGameDialog() }
        learn_button.setOnClickListener { presenter.onHintClick() }

        val installedDateTime = installDateStorageHelper.getInstalledDateTime()

        // The router receives the weak activity reference and the activity as its ad listener, and
        // the apply block also makes the activity its interstitial listener.
        adWordcraftRouter = AdWordCraftRouter(weakActivity, this)
            .apply {
                interstitialConditionListener = this@WordCraftActivity
            }

        // The install date is set before interstitialLoad is called.
        adWordcraftRouter?.installedDate = installedDateTime
        adWordcraftRouter?.interstitialLoad()

        // Runs only when the activity is being recreated. The restored dialog is found by tag and
        // its click and close listeners are set again here, because the dialog only gets them
        // through the setter calls on its instance.
        savedInstanceState?.apply {
            adDialogueOfChoice = supportFragmentManager.findFragmentByTag(AdDialogueOfChoice.TAG) as? AdDialogueOfChoice
            adDialogueOfChoice?.setWatchAdClickListener(this@WordCraftActivity)
            adDialogueOfChoice?.setCloseListener(object : CloseAdListener {
                override fun handleCloseAdDialog() {
                    presenter.onAdsBoth()
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        Advertising.ironSourceOnResume(this)
    }

    override fun onPause() {
        super.onPause()
        Advertising.ironSourceOnPause(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SUBSCRIPTION_OK && resultCode == RESULT_OK) {
            // The close listener is cleared before dismissing, so the close handler no longer
            // points at presenter.onAdsBoth(); after a successful purchase the game restarts
            // instead.
            adDialogueOfChoice?.setCloseListener(null)
            adDialogueOfChoice?.dismissAllowingStateLoss()

            presenter.onRepeatGame()
        }
    }

    override fun toggleProgress(show: Boolean) {
        loader_view.setVisible(show)
    }

    override fun showMessage() {
        // The activity is passed as the last argument; its onDismiss below restarts the game and
        // logs the retry tap.
        DialogUtils.showMessageDialog(this, getString(R.string.alert_something_went_wrong), this@WordCraftActivity)
    }

    override fun showRepaetSendResultDialog() {
        // The error dialog's callback asks the presenter to send the game result again.
        DialogUtils.showErrorDialog(this, getString(R.string.alert_something_went_wrong)) {
            presenter.wordcraftResultRetryOnErrorTapped()
        }
    }

    /**
     * The grid is filled first, and then the adapter gets the letters and the screen diagonal from
     * dimension(). The presenter listens to both game events and cell-state changes.
     */
    override fun initGrid(gridData: InitGridData, languageToLearnCode: String) {
        grid_view.fillGrid(gridData, languageToLearnCode)

        grid_view.adapter = WordCraftGridAdapter(gridData.letters, dimension())
        grid_view.gameListener = presenter
        with(grid_view) {
            cellsStateListener = presenter
        }
    }

    override fun initGuessedWords(originalAndTransLateWords: List<OriginalAndTranslateWords>, languageToLearnCode: String) {
        fillToGuestedWords(originalAndTransLateWords, languageToLearnCode)
    }

    override fun updateWordsOnGrid(cellsState: List<CellStateModel>) {
        grid_view.updateWordsOnGrid(cellsState)
    }

    /**
     * Removes the collected-word rows and clears the grid; allWordsView keeps its old views until
     * the next fillToGuestedWords clears it.
     */
    override fun refreshGridViewAndCellsView() {
        vertical_collect_view.removeAllViews()
        grid_view.clearView()
    }

    override fun updateProgressViews(progress: Float, guestedWords: Int, allWords: Int) {
        progress_game_view.increaseProgress(progress, guestedWords, allWords)
    }

    /**
     * Called by the restart dialog, whose listener is set in showRestartGameDialog.
     */
    override fun onRestartGame(view: View) {
        presenter.onRepeatGame()
    }

    override fun onRestartWithGameCounter() {
        presenter.onRestartGame()
    }

    override fun showAdDialog() {
        adWordcraftRouter?.showRewardedAdOrContent()
    }

    /**
     * The interstitial callbacks below log analytics with placement "wordcraftResults" and ad type
     * "interstitialAd".
     */
    override fun failedToLoadInterstitialEvent(errorCode: String, errorText: String) {
        adAnalyticsEventHelper.adsAdFailed("wordcraftResults", errorCode, errorText, "interstitialAd")
    }

    override fun adsInterstitialDisabledByParamsEvent() {
        adAnalyticsEventHelper.adsAdDisabled("wordcraftResults", "interstitialAd")
    }

    override fun didShowInterstitialAdsEvent(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidShowAd("wordcraftResults", "interstitialAd", adsNetworkParams)
    }

    override fun didShowInterstitialContentEvent(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidShowContent("wordcraftResults", "interstitialAd", adsNetworkParams)
    }

    override fun showInterstitialAds() {
        // The router's request to show an interstitial is handed to the presenter, which decides
        // whether showInterstitialAdvertising runs.
        presenter.onInterstitial()
    }

    override fun showInterstitialAdvertising() {
        adWordcraftRouter?.showInterstitialAds()
    }

    override fun showInterstitialAdsIfReady() {
        adWordcraftRouter?.interstitialAdsOrSkip()
    }

    // Lays the words out in horizontal rows, starting a new row when the next word would not fit the screen width.
    private fun fillToGuestedWords(originalAndTransLateWords: List<OriginalAndTranslateWords>, languageToLearnCode: String) {
        // Views from an earlier game are dropped, so lookups by tag only see the current words.
        allWordsView.clear()

        // lineWidth is a scratch sum, verticalWidth is the width already used in the current row,
        // and verticalLayout is the row that new words are appended to.
        var lineWidth = 0
        var verticalWidth = -1
        var verticalLayout: LinearLayout? = null

        originalAndTransLateWords.withIndex()
            .forEach { words ->
                val wordCraftedWord = CollectedWordsView(this).apply {
                    allWordsView.add(this)
                    tag = words.value.original
                    setWordCountAndTitle(
                        originalAndTransLateWords[words.index].original,
                        words.value.translation, dimension(),
                        languageToLearnCode
                    )
                }

                val width = wordCraftedWord.getViewWidth()
                val maxLineWidth = getLineWidth()
                // A fresh row layout is built for every word but is attached only when that word
                // starts a new row.
                val verticalLine = LinearLayout(this)
                val paramsTest = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                verticalLine.orientation = LinearLayout.HORIZONTAL
                verticalLine.layoutParams = paramsTest
                verticalLine.clipChildren = false
                verticalLine.clipToPadding = false

                // Margins count as 0 when the view's layout params are not margin params.
                val leftMargin = (wordCraftedWord.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0

                val rightMargin = (wordCraftedWord.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0

                when (words.index) {
                    // The first word always opens the first row and sets the used width to its
                    // full width, margins and padding included.
                    0 -> {
                        verticalLine.addView(wordCraftedWord)
                        vertical_collect_view.addView(verticalLine)

                        lineWidth += width + leftMargin + rightMargin +
                            wordCraftedWord.paddingLeft + wordCraftedWord.paddingRight
                        verticalWidth = lineWidth
                        verticalLayout = verticalLine
                    }
                    else -> {

                        // Adds the word's width to the used width and checks it together with the
                        // word's margins and padding. Example with a screen width of 1080: a row
                        // using 900 and a word of 150 plus 20 gives 1070, so the word joins the
                        // row; a word of 170 plus 20 gives 1090, so it starts a new row.
                        lineWidth = verticalWidth + width
                        val localWidth = lineWidth +
                            (leftMargin + rightMargin + wordCraftedWord.paddingLeft + wordCraftedWord.paddingRight)

                        if (localWidth >= maxLineWidth) {
                            // A word wider than the screen still gets a row of its own, because
                            // this branch does not check the word against the limit again.
                            verticalLine.addView(wordCraftedWord)
                            vertical_collect_view.addView(verticalLine)
                            lineWidth = width + leftMargin + rightMargin +
                                wordCraftedWord.paddingLeft + wordCraftedWord.paddingRight
                            verticalWidth = lineWidth
                            verticalLayout = verticalLine
                        } else {
                            // Cannot be null here, because index 0 always sets verticalLayout
                            // before any later index runs.
                            verticalLayout!!.addView(wordCraftedWord)
                            verticalWidth +=
                                width + leftMargin + rightMargin +
                                wordCraftedWord.paddingLeft + wordCraftedWord.paddingRight
                        }
                    }
                }
            }
    }

    /**
     * Width in pixels from Display.getSize, used as the limit for each row of words.
     */
    private fun getLineWidth(): Int {
        val display = Point()
        windowManager.defaultDisplay.getSize(display)
        return display.x
    }

    override fun updateGuestedWords(guestedWords: List<String>) {
        // Every view is checked against every guessed word, which posts one check per pair. Each
        // check is posted to the view's queue so it runs on the UI thread, and only a view whose
        // tag equals a guessed word is marked as guessed.
        allWordsView.forEach { word ->
            guestedWords.forEach {
                word.post {
                    if (word.tag == it) word.wordGuested()
                }
            }
        }
    }

    override fun showFinishDialog(scores: Int) {
        FinishWordCraftDialog.createDialog(scores, this).show(supportFragmentManager, String.empty)
    }

    override fun showWrongWordDialog(word: String) {
        WordCraftMistakeDialog.newInstance(word).show(supportFragmentManager, String.empty)
    }

    override fun showHint(origin: String) {
        // Blinks the first view tagged with the given word; nothing happens if no view matches.
        allWordsView.find { it.tag == origin }?.blink()
    }

    override fun showRateDialog() {
        rateAppController.showRateDialog(supportFragmentManager, RateVariant.AFTER_GAME_WORDCRAFT)
    }

    override fun showRestartGameDialog() {
        val restartDialog = WordCraftRestartGameDialog()

        // The dialog's confirm action reaches onRestartGame, and its cancel action reaches
        // sendTapEvent.
        restartDialog.listener = this
        restartDialog.cancelTappedEventListener = this
        restartDialog.show(supportFragmentManager, "")
    }

    // Screen diagonal in inches, rounded to one decimal.
    private fun dimension(): Float {
        val realSize = Point()
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(
            realSize
        )
        val metric = resources.displayMetrics
        val width = realSize.x
        val height = realSize.y
        val wi = width.toDouble() / metric.xdpi.toDouble()
        val hi = height.toDouble() / metric.ydpi.toDouble()
        val diagon = Math.sqrt(Math.pow(wi, 2.0) + Math.pow(hi, 2.0))

        return ((diagon * 10).roundToInt() / 10.0).toFloat()
    }

    /**
     * The message dialog from showMessage ends here: the game restarts and the retry-OK tap is
     * logged.
     */
    override fun onDismiss(dialog: DialogInterface) {
        presenter.onRepeatGame()
        presenter.wordcraftRetryOkTapped()
    }

    override fun sendTapEvent() {
        presenter.wordcraftRetryCancelTapped()
    }

    override fun wrongCombinationListener() {
        presenter.wordcraftWrongCombinationCloseTapped()
    }

    override fun onDialogBackButtonClick() {
        presenter.wordcraftResultStopPlayingTapped()
    }

    override fun closeScreen() {
        finish()
    }

    override fun tryShowLeaveDialog() {
        leaveEmailRouter?.showLeaveEmailDialogIfNeeded()
    }

    override fun initRouter(countBeforeEmailDialog: Int) {
        // The email router gets the activity as both context and listener, the count from the
        // presenter and this class's simple name.
        leaveEmailRouter = EmailRouterDialog(
            this,
            this,
            countBeforeEmailDialog,
            this::class.java.simpleName
        )
    }

    override fun skipInterstitialAds() {

    }

    override fun rodeToNextStep() {

    }

    override fun skipEmailDialog() {

    }

    override fun showSubscriptionScreen() {
        startActivity(SubscriptionActivity.newIntent(this, "wordcraftResults"))
    }

    override fun showHintVariant(wordcraftHintIconBulb: WordcraftHintIconBulb) {
        // QUESTION shows the learn button and BULB shows the bulb container; any other value shows
        // neither.
        when (wordcraftHintIconBulb) {
            WordcraftHintIconBulb.QUESTION -> {
                learn_button.setVisible(true)
            }
            WordcraftHintIconBulb.BULB -> {
                bulb_container.setVisible(true)
            }
            else -> {}
        }
    }

    override fun animateHint() {
        // Each time the animation ends, another play is scheduled DELAY_HINT later, so the hint
        // repeats until stopHintAnimation runs.
        lottie_hint.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                handler.postDelayed({
                    lottie_hint.playAnimation()
                }, DELAY_HINT)
            }
        })
        lottie_hint.setOnClickListener {
            presenter.onHintClick()
        }
        // The first play also waits DELAY_HINT after this call.
        handler.postDelayed({
            lottie_hint.playAnimation()
        }, DELAY_HINT)
    }

    override fun showLeaveEmailDialogIfNeeded() {
        LeaveEmailBottomDialog
            .newInstance()
            .show(supportFragmentManager, "")
    }

    override fun stopHintAnimation() {
        // The animation is cancelled and its listeners are removed first, and the handler is
        // cleared last so that any replay already scheduled is dropped too.
        lottie_hint
            .apply {
                cancelAnimation()
                removeAllAnimatorListeners()
            }
        handler.removeCallbacksAndMessages(null)
    }

    override fun userClosedAd() {
        // Closing the ad is reported to the presenter as onUserRewarded.
        presenter.onUserRewarded()
    }

    override fun showContent() {
        // Restarts the game and logs the play-again tap.
        presenter.onRepeatGame()
        presenter.wordcraftResultPlayAgainTapped()
    }

    override fun showRewardedDialog() {
        // The dialog is kept in adDialogueOfChoice so that onClickWatchAd and hideDialogOfChose
        // can reach it. It is shown under TAG so that onCreate can find it after recreation.
        adDialogueOfChoice = AdDialogueOfChoice.newInstance()

        val rewardedAdMessage = getString(R.string.ads_ad_prompt_access_game_title)
        val bundle = Bundle()
        bundle.putString(AdDialogueOfChoice.EXTRA_AD_DIALOG, rewardedAdMessage)
        adDialogueOfChoice?.arguments = bundle
        adDialogueOfChoice?.setWatchAdClickListener(this)

        // Closing the ad choice without picking an option is logged as a closed prompt and goes to
        // presenter.onAdsBoth().
        adDialogueOfChoice?.setCloseListener(object : CloseAdListener {
            override fun handleCloseAdDialog() {
                adAnalyticsEventHelper.adsPromptCloseTapped("wordcraftResults")
                presenter.onAdsBoth()
            }
        })
        adDialogueOfChoice?.show(supportFragmentManager, AdDialogueOfChoice.TAG)
    }

    override fun hideDialogOfChose() {
        adDialogueOfChoice?.dismissAllowingStateLoss()
    }

    override fun userEarnedReward(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidReceiveReward("wordcraftResults", "rewardedAd", adsNetworkParams)

        // The analytics event is logged first, and then the presenter is told the reward was
        // earned.
        presenter.setRewarded(true)
    }

    /**
     * When the rewarded ad fails, the failure and a subscriptions display are logged and the
     * subscription screen opens with no request code, so its result does not restart the game.
     */
    override fun failedToShowAd(errorCode: String, errorText: String) {
        adAnalyticsEventHelper.adsAdFailed("wordcraftResults", errorCode, errorText, "rewardedAd")
        adAnalyticsEventHelper.adsDidShowSubscriptions("wordcraftResults", "rewardedAd")
        startActivity(SubscriptionActivity.newIntent(this, "wordcraftResults"))
    }

    override fun startLoadAd() {
        adAnalyticsEventHelper.adsAdStartLoading("wordcraftResults")
    }

    override fun adParamDisabled() {
        adAnalyticsEventHelper.adsAdDisabled("wordcraftResults", "rewardedAd")
    }

    override fun didShowAdEvent(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidShowAd("wordcraftResults", "rewardedAd", adsNetworkParams)
    }

    override fun didShowContentEvent(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidShowContent("wordcraftResults", "rewardedAd", adsNetworkParams)
    }

    override fun onClickWatchAd() {
        // The router loads and shows the rewarded ad, and receives the current choice dialog.
        adWordcraftRouter?.loadAdAndShow(adDialogueOfChoice!!)
    }

    override fun onClickShowSubscription() {
        adAnalyticsEventHelper.adsPromptPurchaseTapped("wordcraftResults")
        // Opens the subscription screen with SUBSCRIPTION_OK, so a successful purchase restarts
        // the game through onActivityResult.
        startActivityForResult(SubscriptionActivity.newIntent(this, "wordcraftResults"), SUBSCRIPTION_OK)
    }

}
