/*
 * Shows the settings screen as a list of items and turns commands from a Moxy presenter into
 * activities, dialogs, bottom sheets and pickers. In onCreate the fragment builds its Dagger
 * component from the parent tab fragment's component and injects itself before calling super, so
 * the presenter provider and the child fragment factory are ready when state is restored.
 * onViewCreated wires the toolbar delegate, the auth controller, pull-to-refresh, the list and the
 * retry dialog subscriber, and list items send their actions back to the presenter. Launched
 * activities report back through onActivityResult, keyed by the request codes in the companion
 * object, and every result is also passed to the auth controller.
 */
package com.alnetor.ewaapp.settings.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.dialogs.DialogUtils.show
import com.alnetor.dialogs.DialogUtils.showErrorDialog
import com.alnetor.ewa_core.auth.AuthServiceId
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.auth.AuthControllerUi
import com.alnetor.ewaapp.auth.AuthListView
import com.alnetor.ewaapp.chooselanguage.presentation.ChooseLanguageActivity
import com.alnetor.ewaapp.errordialog.RetryDialogSubscriber
import com.alnetor.ewaapp.sales.presentation.container.SaleActivity
import com.alnetor.ewaapp.settings.di.DaggerMainSettingsComponent
import com.alnetor.ewaapp.settings.di.MainSettingsDependencies
import com.alnetor.ewaapp.settings.presentation.coursesview.ui.CoursesViewFragment
import com.alnetor.ewaapp.subscription.presentation.container.SubscriptionActivity
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import com.alnetor.ewaapp.testpackage.tabs.settings.SettingsBottomTabFragment
import com.alnetor.ewaapp.testpackage.tabs.settings.SettingsCoordinator
import com.alnetor.ewaapp.ui.activities.SettingsNewPasswordActivity
import com.alnetor.ewaapp.utils.IntentUtils
import com.alnetor.ewaapp.utils.extensions.getFlavorStringRes
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.alnetor.ewaapp.utils.extensions.showInAppReview
import com.alnetor.langtoolbar.LangToolbarComponentHolder
import com.alnetor.langtoolbar.ui.LangToolbar
import com.alnetor.langtoolbar.ui.LangToolbarDelegate
import com.alnetor.langtoolbar.ui.LangToolbarDelegateCallback
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

class MainSettingsFragment : BaseMoxyFragment(), MainSettingsView, LangToolbarDelegateCallback {
    companion object {
        /**
         * The subscription screen and the sales screen both launch with this code, so an OK result
         * from either one triggers the same refresh.
         */
        private const val SUBSCRIPTION_REQUEST_CODE = 234
        private const val LANG_TO_LEARN_REQUEST_CODE = 235
        private const val CHANGE_LANGUAGE_REQUEST_CODE = 236
        /**
         * The time picker is shown in childFragmentManager under this tag, and onDestroyView finds
         * it by the same tag.
         */
        private const val TIME_PICKER = "TIME_PICKER"
    }

    @Inject
    lateinit var authControllerUi: AuthControllerUi

    @Inject
    lateinit var presenterProvider: Provider<MainSettingsPresenter>
    /**
     * Moxy creates the presenter lazily from the provider, so presenterProvider must already be
     * injected, which onCreate ensures.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Holds the open auth sheet so that a repeated openAuth call, or picking an auth way, can
     * dismiss it.
     */
    private var bottomDialog: BottomSheetDialog? = null

    @Inject
    lateinit var langToolbarDelegateFactory: () -> LangToolbarDelegate

    @Inject
    lateinit var coursesViewBuilder: FragmentBuilder<CoursesViewFragment>

    /**
     * Lazy so the injected factory is called only after injection; onViewCreated makes the first
     * access.
     */
    private val langToolbarDelegate: LangToolbarDelegate by lazy { langToolbarDelegateFactory() }

    @Inject
    lateinit var coordinator: SettingsCoordinator

    private var retryDialogSubscriber: RetryDialogSubscriber? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the factory setup run before super.onCreate, which may restore child
        // fragments and the presenter. The cast throws if the parent fragment is not a
        // SettingsBottomTabFragment or its component does not implement MainSettingsDependencies.
        DaggerMainSettingsComponent.factory()
            .create(
                (requireParentFragment() as SettingsBottomTabFragment)
                    .component as MainSettingsDependencies,
                LangToolbarComponentHolder.get().langToolbarDelegateFactory
            )
            .inject(this)

        // Child CoursesViewFragment instances are created through the injected builder
        childFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Only CoursesViewFragment is built through the injected builder, including when it is
            // recreated after restore. Every other class falls back to the default no-argument
            // instantiation.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                    when (loadFragmentClass(classLoader, className)) {
                        CoursesViewFragment::class.java -> coursesViewBuilder.build()
                        else -> super.instantiate(classLoader, className)
                    }
            }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_main_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is set before the delegate starts observing the view lifecycle, so
        // lifecycle events already reach this fragment.
        langToolbarDelegate.callback = this
        viewLifecycleOwner.lifecycle.addObserver(langToolbarDelegate)
        // Bound per view and released in onDestroyView.
        authControllerUi.create(this)
        view.findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
            .setOnRefreshListener {
                presenter.refresh()
            }

        val recycler = requireView().findViewById<RecyclerView>(R.id.recycler)
        // Vertical scrolling can be locked while an item is being updated
        val lm = object : LinearLayoutManager(recycler.context) {
            // Toggled by the adapter's interceptScrollCallback.
            var canScroll = true
            // Scrolling is allowed only when the flag and the default behaviour both permit it.
            override fun canScrollVertically() = canScroll && super.canScrollVertically()
        }
        recycler.layoutManager = lm
        // Item sizes can change when items are updated, so the size is not fixed.
        recycler.setHasFixedSize(false)
        recycler.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The app bar is marked selected whenever the list can still scroll up
                    // (direction -1), that is, whenever it is not at the top.
                    this@MainSettingsFragment.view?.findViewById<AppBarLayout>(R.id.appbar)?.isSelected =
                        recyclerView.canScrollVertically(-1)
                }
            }
        )

        // When an item reports true, both list scrolling and pull-to-refresh are disabled.
        // Reporting false turns both back on.
        recycler.adapter = MainSettingsAdapter(
            actionCallback = { action ->
                presenter.onItemAction(action)
            },
            interceptScrollCallback = {
                lm.canScroll = !it
                requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isEnabled = !it
            }
        )

        // Registered on the view lifecycle, so it follows the view rather than the fragment.
        retryDialogSubscriber = RetryDialogSubscriber(
            childFragmentManager,
            EwaApp.scaremongerRetryDialog
        ).also(viewLifecycleOwner.lifecycle::addObserver)
    }

    /**
     * Each request code is checked on its own, and the auth controller receives every result,
     * including ones handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SUBSCRIPTION_REQUEST_CODE
            && resultCode == Activity.RESULT_OK) {
            presenter.refresh()
        }
        // After the language to learn changes, only the RATING item is rebound; the rest of the
        // list stays as it is.
        if (requestCode == LANG_TO_LEARN_REQUEST_CODE
            && resultCode == Activity.RESULT_OK) {
            (view!!.findViewById<RecyclerView>(R.id.recycler).adapter as? MainSettingsAdapter)
                ?.rebindItems(listOf(MainSettingsItemId.RATING))
        }
        if (requestCode == CHANGE_LANGUAGE_REQUEST_CODE
            && resultCode == Activity.RESULT_OK) {
            // The host activity is finished and AppActivity is started again, so the whole UI is
            // rebuilt after the language change.
            activity?.finish()
            startActivity(Intent(requireContext(), AppActivity::class.java))
        }
        authControllerUi.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        authControllerUi.destroy()
        // The scroll listener refers back to this fragment's view. A picker that is still shown
        // loses its positive listener, which captured the presenter.
        view!!.findViewById<RecyclerView>(R.id.recycler).clearOnScrollListeners()
        (childFragmentManager.findFragmentByTag(TIME_PICKER) as? MaterialTimePicker)?.clearOnPositiveButtonClickListeners()
    }

    /**
     * Showing progress affects only the progress bar. Hiding it also stops the pull-to-refresh
     * spinner.
     */
    override fun toggleProgress(show: Boolean) {
        requireView().findViewById<View>(R.id.progress_bar).setVisible(show)
        if (!show) {
            view!!.findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isRefreshing = show
        }
    }

    override fun showError(errorMessage: String) {
        showErrorDialog(errorMessage)
    }

    override fun updateSettings(settingsItems: List<MainSettingsItem>) {
        (view!!.findViewById<RecyclerView>(R.id.recycler).adapter as? MainSettingsAdapter)
            ?.updateItems(settingsItems)
    }

    override fun openSubscriptionsScreen() {
        startActivityForResult(
            SubscriptionActivity.newIntent(requireContext(), "Settings"),
            SUBSCRIPTION_REQUEST_CODE
        )
    }

    override fun openSalesScreen() {
        startActivityForResult(
            SaleActivity.newIntent(requireContext(), "Settings"),
            SUBSCRIPTION_REQUEST_CODE
        )
    }

    override fun showRateDialog() {
        requireActivity().showInAppReview({ coordinator.openPlayStore() })
    }

    override fun openBrowserUrl(url: String) {
        IntentUtils.tryOpenBrowser(requireContext(), url)
    }

    /**
     * Any previous sheet is dismissed so that only one is ever shown. Tapping an auth way
     * dismisses the sheet first and then passes the chosen service to the presenter.
     */
    override fun openAuth(authWays: List<AuthServiceId>) {
        bottomDialog?.dismiss()

        bottomDialog = BottomSheetDialog(requireContext())
            .apply { setContentView(AuthListView(requireContext()).apply {
                setupAuthWays(authWays) {
                    bottomDialog?.dismiss()
                    presenter.selectAuthWay(it)
                }
            }) }
            .apply { show(this@MainSettingsFragment) }
    }

    override fun openChangePassword() {
        SettingsNewPasswordActivity.start(context)
    }

    override fun openChangeLanguageScreen() {
        startActivityForResult(
            ChooseLanguageActivity.createIntentForUserLanguages(requireContext()),
            CHANGE_LANGUAGE_REQUEST_CODE
        )
    }

    override fun openChooseLanguageToLearnScreen() {
        startActivityForResult(
            ChooseLanguageActivity.createIntentForLearnLanguages(requireContext()),
            LANG_TO_LEARN_REQUEST_CODE
        )
    }

    /**
     * The clock format follows the device's 24-hour setting. Pressing OK sends the picked hour
     * (0–23) and minute to the presenter.
     */
    override fun openNotificationTimePicker(hours: Int, minutes: Int) {
        MaterialTimePicker.Builder()
            .setTimeFormat(
                if (DateFormat.is24HourFormat(requireContext())) {
                    TimeFormat.CLOCK_24H
                } else {
                    TimeFormat.CLOCK_12H
                }
            )
            .setHour(hours)
            .setMinute(minutes)
            .build()
            .apply {
                addOnPositiveButtonClickListener {
                    presenter.updateNotificationTime(hour, minute)
                }
                show(this@MainSettingsFragment.childFragmentManager, TIME_PICKER)
            }
    }

    /**
     * Each count is formatted with the plural resource, and the tapped index maps back into
     * countWords. For example, with [10, 20], tapping the second row calls selectCountWords(20).
     */
    override fun openWordSet(countWords: List<Int>) {
        val items = countWords.map {
            resources.getQuantityString(
                R.plurals.dashboard_words_plural,
                it,
                it
            )
        }.toTypedArray()

        AlertDialog.Builder(requireContext()).apply {
            setItems(items) { dialog, which ->
                dialog.dismiss()
                presenter.selectCountWords(countWords[which])
            }
        }.show(this)
    }

    /**
     * The flavor-specific resource id is resolved first and then turned into the link string.
     */
    override fun openTerms() {
        requireContext()
            .getFlavorStringRes(R.string.terms_link)
            .let { getString(it) }
            .let { IntentUtils.tryOpenDocument(requireContext(), it) }
    }

    override fun openPrivacyPolicy() {
        requireContext().getFlavorStringRes(R.string.privacy_policy_link)
            .let { getString(it) }
            .let { IntentUtils.tryOpenDocument(requireContext(), it) }
    }

    override fun enableLangSwitcher() {
        view!!.findViewById<LangToolbar>(R.id.toolbar).enableLangSwitcher()
    }

    override fun disableLangSwitcher() {
        view!!.findViewById<LangToolbar>(R.id.toolbar).disableLangSwitcher()
    }

    /**
     * Added with no container and no tag. The child fragment factory set in onCreate builds it
     * through coursesViewBuilder.
     */
    override fun openCourseViewChooser() {
        childFragmentManager.commit { add(CoursesViewFragment::class.java, null, null) }
    }

}
