/*
 * Shows the games list and connects game taps, the rewarded-ad prompt, the ad routers and the
 * subscription screen to a Moxy presenter. Item clicks go from the adapter delegate into
 * presenter.gameClicksConsumer; the presenter answers through view methods such as showItems,
 * showAdDialog, openDialogOfChoose and showSubscriptionScreen. Ad routers and the prompt dialog
 * call back into this fragment, which logs an analytics event with "games" as the source and
 * forwards the outcome to the presenter. Injection from the parent tab's component must happen
 * before super.onCreate. The prompt dialog is kept in a field and found again by tag after
 * recreation.
 */
package com.alnetor.ewaapp.games.choosegame

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.dialogs.DialogUtils
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.advertising.strategies.AdsNetworkParams
import com.alnetor.ewaapp.advertising.strategies.ConditionAdListener
import com.alnetor.ewaapp.advertising.strategies.rout.AdDuelRouter
import com.alnetor.ewaapp.advertising.strategies.rout.AdWordCraftRouter
import com.alnetor.ewaapp.games.choosegame.adapter.delegates.GameAdapterDelegate
import com.alnetor.ewaapp.games.choosegame.di.ChooseGameDependencies
import com.alnetor.ewaapp.games.choosegame.di.DaggerChooseGameComponent
import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.ListDifferAdapter
import com.alnetor.ewaapp.settings.presentation.avatar.SelectAvatarFragment
import com.alnetor.ewaapp.subscription.presentation.container.SubscriptionActivity
import com.alnetor.ewaapp.testpackage.tabs.games.GamesBottomTabFragment
import com.alnetor.ewaapp.ui.AdDialogueOfChoice
import com.alnetor.ewaapp.ui.CloseAdListener
import com.alnetor.ewaapp.ui.WatchAdClickListener
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper
import com.alnetor.langtoolbar.LangToolbarComponentHolder
import com.alnetor.langtoolbar.ui.LangToolbar
import com.alnetor.langtoolbar.ui.LangToolbarDelegate
import com.alnetor.langtoolbar.ui.LangToolbarDelegateCallback
import com.alnetor.recyclerview.IListItem
import com.google.android.material.appbar.AppBarLayout

import java.lang.ref.WeakReference

import javax.inject.Inject
import javax.inject.Provider

import moxy.ktx.moxyPresenter

class ChooseGameFragment : BaseMoxyFragment(R.layout.choose_games_layout),
        ChooseGameView, ConditionAdListener, WatchAdClickListener {

    @Inject
    lateinit var adAnalyticsEventHelper: AdAnalyticsEventHelper

    /**
     * Both routers are created only when an activity exists in onCreate; every call uses ?. so ad
     * actions do nothing while they are null.
     */
    private var adDuelRouter: AdDuelRouter? = null
    private var adWordCraftRouter: AdWordCraftRouter? = null
    private var adDialogueOfChoice: AdDialogueOfChoice? = null

    /**
     * Starts empty and is shared by both routers, so they reach the activity without holding it
     * strongly.
     */
    private var weakActivity: WeakReference<Activity> = WeakReference(null)

    @Inject
    lateinit var presenterProvider: Provider<ChooseGamePresenter>
    /**
     * presenterProvider is read lazily here, so injection has to be complete before the presenter
     * is first accessed.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }
    /**
     * Built on first access in onViewCreated; EqualsDiffCallback decides which rows change when a
     * new list is assigned.
     */
    private val adapter by lazy {
        ListDifferAdapter(
            EqualsDiffCallback(), setOf(
                GameAdapterDelegate(presenter.gameClicksConsumer::accept)
            )
        )
    }

    @Inject
    lateinit var langToolbarDelegateFactory: () -> LangToolbarDelegate
    /**
     * The factory runs once, when onViewCreated first touches the delegate.
     */
    private val langToolbarDelegate: LangToolbarDelegate by lazy { langToolbarDelegateFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The casts throw ClassCastException unless the parent fragment is a
        // GamesBottomTabFragment whose component implements ChooseGameDependencies. Injecting
        // before super.onCreate sets the lateinit fields before the base class can reach the
        // presenter.
        DaggerChooseGameComponent.factory()
            .create(
                (requireParentFragment() as GamesBottomTabFragment).component as ChooseGameDependencies,
                LangToolbarComponentHolder.get().langToolbarDelegateFactory
            )
            .inject(this)
        super.onCreate(savedInstanceState)

        activity?.let {
            weakActivity = WeakReference(it)
            // The duel router gets its ConditionAdListener through a property, while the word
            // craft router takes it in its constructor.
            adDuelRouter = AdDuelRouter(weakActivity).apply { conditionAdListener = this@ChooseGameFragment }
            adWordCraftRouter = AdWordCraftRouter(weakActivity, this)
        }
        if (savedInstanceState != null) {
            // After recreation the fragment manager restores the dialog, but not its click
            // listener, so the listener is set again to point at this new fragment.
            adDialogueOfChoice = fragmentManager?.findFragmentByTag(AdDialogueOfChoice.TAG) as AdDialogueOfChoice?
            adDialogueOfChoice?.setWatchAdClickListener(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each callback looks the toolbar up through requireView, so it must fire only while the
        // view exists; registering on viewLifecycleOwner ties the delegate to that view lifecycle.
        langToolbarDelegate.callback = object : LangToolbarDelegateCallback {
            override fun enableLangSwitcher() {
                requireView().findViewById<LangToolbar>(R.id.toolbar).enableLangSwitcher()
            }

            override fun disableLangSwitcher() {
                requireView().findViewById<LangToolbar>(R.id.toolbar).disableLangSwitcher()
            }
        }
        viewLifecycleOwner.lifecycle.addObserver(langToolbarDelegate)
        requireView().findViewById<RecyclerView>(R.id.games_recycler_view).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.games_recycler_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The app bar is marked selected whenever the list can still scroll up. For
                // example, after scrolling 1px down canScrollVertically(-1) is true; back at the
                // top it becomes false.
                this@ChooseGameFragment.view?.findViewById<AppBarLayout>(R.id.appbar)
                        ?.isSelected = recyclerView.canScrollVertically(-1)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<RecyclerView>(R.id.games_recycler_view).clearOnScrollListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful purchase (request code 335, RESULT_OK) closes any open ad prompt.
        // dismissAllowingStateLoss does not throw if state was already saved while the
        // subscription activity was on top.
        if (requestCode == SUBSCRIPTION_OK && resultCode == Activity.RESULT_OK) {
            adDialogueOfChoice?.dismissAllowingStateLoss()
        }
    }

    override fun showItems(items: List<IListItem>) {
        // Assigning a new list lets the differ compute the row changes.
        adapter.items = items
    }

    override fun openDialogOfChoose() {
        adDuelRouter?.showRewardedAdOrContent()
    }

    override fun openWordCraftDialogOfChoose() {
        adWordCraftRouter?.showRewardedAdOrContent()
    }

    override fun openChooseAvatar() {
        val dialog = SelectAvatarFragment.newInstance(true)
        dialog.show(parentFragmentManager, null)
    }

    override fun showError(errorMessage: String) {
        DialogUtils.showErrorDialog(this, errorMessage)
    }

    override fun onClickWatchAd() {
        presenter.onWatchAd()
    }

    override fun watchOnWordCraftAd() {
        adAnalyticsEventHelper.adsPromptWatchAdTapped("games")
        // Needs adDialogueOfChoice to be set by showAdDialog or by the restore in onCreate;
        // otherwise !! throws NullPointerException.
        adWordCraftRouter?.loadAdAndShow(adDialogueOfChoice!!)
    }

    override fun watchOnDuelAd() {
        adAnalyticsEventHelper.adsPromptWatchAdTapped("games")
        // Same precondition as the word craft path: the prompt dialog must already exist.
        adDuelRouter?.loadAdAndShow(adDialogueOfChoice!!)
    }

    override fun onClickShowSubscription() {
        adAnalyticsEventHelper.adsPromptPurchaseTapped("games")
        presenter.onSubscriptionScreen()
    }

    override fun userClosedAd() {
        presenter.onClosedAdvertising()
    }

    override fun showSubscriptionScreen() {
        adAnalyticsEventHelper.adsDidShowSubscriptions("games", "rewardedAd")
        val context = requireContext()
        // The result comes back through onActivityResult under the same request code.
        startActivityForResult(SubscriptionActivity.newIntent(context, "games"), SUBSCRIPTION_OK)
    }

    override fun openGame() {
        // The prompt is closed before the presenter is told to start the game.
        adDialogueOfChoice?.dismissAllowingStateLoss()
        showContent()
    }

    override fun showContent() {
        presenter.onStartGame()
    }

    override fun showStartDuel() {
        presenter.onStartDuel()
    }

    override fun showStartWorCraftGame() {
        presenter.onStartWordCraftGame()
    }

    override fun showAdDialog() {
        adAnalyticsEventHelper.adsPromptVisited("games")
        // Each call creates a fresh dialog and replaces the field, so later callbacks act on the
        // newest prompt.
        adDialogueOfChoice = AdDialogueOfChoice.newInstance()
        val adTitle = getString(R.string.ads_ad_prompt_access_game_title)
        val arguments = Bundle()
        // The title travels in the arguments bundle, which also survives recreation, unlike the
        // listeners set below.
        arguments.putString(AdDialogueOfChoice.EXTRA_AD_DIALOG, adTitle)
        adDialogueOfChoice?.arguments = arguments
        adDialogueOfChoice?.setWatchAdClickListener(this)
        // Closing the dialog (back or a tap outside) is logged as a close tap.
        adDialogueOfChoice?.setCloseListener(object : CloseAdListener {
            override fun handleCloseAdDialog() {
                adAnalyticsEventHelper.adsPromptCloseTapped("games")
            }
        })
        // Showing it under TAG is what lets onCreate find it again after recreation.
        adDialogueOfChoice?.show(parentFragmentManager, AdDialogueOfChoice.TAG)
    }

    override fun showRewardedDialog() {
        presenter.onAdDialog()
    }

    override fun userEarnedReward(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidReceiveReward("games", "rewardedAd", adsNetworkParams)
        // Only sets a flag on the presenter; what happens next is decided there.
        presenter.isRewarded = true
    }

    override fun failedToShowAd(errorCode: String, errorText: String) {
        adAnalyticsEventHelper.adsAdFailed("games", errorCode, errorText, "rewardedAd")
        // When the ad cannot be shown, the flow falls back to the subscription path.
        presenter.onSubscriptionScreen()
    }

    override fun startLoadAd() {
        adAnalyticsEventHelper.adsAdStartLoading("games")
    }

    override fun adParamDisabled() {
        adAnalyticsEventHelper.adsAdDisabled("games", "rewardedAd")
    }

    override fun didShowAdEvent(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidShowAd("games", "rewardedAd", adsNetworkParams)
    }

    override fun didShowContentEvent(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidShowContent("games", "rewardedAd", adsNetworkParams)
    }

    companion object {
        // Request code for the subscription screen
        private const val SUBSCRIPTION_OK = 335
    }
}
