/*
 * Builds the debug-only developer settings screen hosted by DevMenuActivity. It renders setting
 * rows through a delegate-based list adapter and forwards checks, clicks, experiment overrides and
 * language changes to a Moxy presenter. The presenter answers through the DevSettingsView methods,
 * which show items, toasts, the rate dialog and sub-screens. Each sub-screen replaces
 * R.id.container in the parent fragment manager and goes on the back stack. A materials dialog
 * follows the presenter's DialogControl stream, which is subscribed in onViewCreated and handed to
 * untilDestroyView.
 */
package com.alnetor.ewaapp.devsettings.ui.settings

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.commonui.moxy.DialogControl
import com.alnetor.ewaapp.BuildConfig
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.devsettings.container.DevMenuActivity
import com.alnetor.ewaapp.devsettings.ui.experiments.DevExperimentsFragment
import com.alnetor.ewaapp.devsettings.ui.notifications.DevNotificationsListFragment
import com.alnetor.ewaapp.devsettings.ui.remoteconfig.RemoteConfigFragment
import com.alnetor.ewaapp.devsettings.ui.settings.adapter.DevSettingsDiffCallback
import com.alnetor.ewaapp.devsettings.ui.settings.adapter.delegates.ChangeLangAdapterDelegate
import com.alnetor.ewaapp.devsettings.ui.settings.adapter.delegates.DeeplinkAdapterDelegate
import com.alnetor.ewaapp.devsettings.ui.settings.adapter.delegates.DividerAdapterDelegate
import com.alnetor.ewaapp.devsettings.ui.settings.adapter.delegates.ExperimentAdapterDelegate
import com.alnetor.ewaapp.devsettings.ui.settings.adapter.delegates.SwitchSettingsAdapterDelegate
import com.alnetor.ewaapp.devsettings.ui.settings.adapter.delegates.TextSettingAdapterDelegate
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.ListDifferAdapter
import com.alnetor.ewaapp.rate.RateAppController
import com.alnetor.ewaapp.rate.RateVariant
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.adapter.delegates.ProgressAdapterDelegate
import com.alnetor.remoteconfig.SourceType
import com.alnetor.surveysample.SurveySampleComponentHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import timber.log.Timber

class DevSettingsFragment : BaseMoxyFragment(layoutResId = R.layout.fragment_dev_settings), DevSettingsView {

    /**
     * A Provider rather than an instance, so moxyPresenter can call get() whenever Moxy needs to
     * build the presenter.
     */
    @Inject
    lateinit var presenterProvider: Provider<DevSettingsPresenter>

    @Inject
    lateinit var rateAppController: RateAppController

    @Inject
    lateinit var paymentControllerUi: PaymentControllerUi

    /**
     * Created through Moxy from the injected provider, so the injection in onCreate must already
     * have happened before the first access.
     */
    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * Built lazily on first access, which is the assignment in onViewCreated, so the click lambdas
     * only reach the presenter once it exists.
     */
    private val adapter by lazy {
        ListDifferAdapter(
            diffCallback = DevSettingsDiffCallback(),
            delegates = setOf(
                SwitchSettingsAdapterDelegate(
                    onCheck = { action, isChecked ->
                        presenter.itemChecked(action = action, isChecked = isChecked)
                    },
                    onClick = {
                        presenter.itemClicked(action = it)
                    }
                ),
                TextSettingAdapterDelegate(
                    onClick = { presenter.itemClicked(action = it) }
                ),
                DividerAdapterDelegate(),
                ProgressAdapterDelegate(),
                DeeplinkAdapterDelegate(onEndIconClick = { deepLink ->
                    requireActivity().finish()
                    requireContext().startActivity(Intent(requireContext(), AppActivity::class.java).apply {
                        // The link is trimmed before parsing, so stray whitespace around an
                        // entered deeplink does not end up in the Uri handed to AppActivity; the
                        // dev activity is finished first, and the context stays usable because the
                        // fragment is still attached.
                        data = Uri.parse(deepLink.trim())
                    })
                }),
                ExperimentAdapterDelegate(onEndIconClick = { item, state ->
                    presenter.overrideExperimentValue(item, state)
                }),
                DividerAdapterDelegate(),
                ChangeLangAdapterDelegate(
                    onLanguageChange = { lang ->
                        presenter.changeUserLang(lang)
                    }
                )
            )
        )
    }

    /**
     * Injection runs before super.onCreate, so the lateinit fields are set before the base class
     * starts; if the host is not a DevMenuActivity nothing is injected and the first field access
     * throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as? DevMenuActivity)?.component?.inject(this)
        super.onCreate(savedInstanceState)
        // Any non-debug build fails as soon as the screen is created.
        if (!BuildConfig.DEBUG) throw RuntimeException("DevSettings for only debug build!")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Paired with paymentControllerUi.onDestroy below; the call is skipped when no activity is
        // attached.
        activity?.let { paymentControllerUi.onCreate(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        paymentControllerUi.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        // Holds the dialog that is currently shown, and both the stream handler and closeDialog
        // share it.
        var dialog: AlertDialog? = null
        val materialsDialogControl = presenter.materialsDialogControl
        fun closeDialog() {
            // The dismiss listener is removed first, so a dismissal made by the code does not
            // report back through materialsDialogControl.dismiss(); only a user dismissal does.
            dialog?.setOnDismissListener(null)
            dialog?.dismiss()
            dialog = null
        }

        // Switched to the main thread because the AlertDialog is built and shown in the handler.
        val disposable = materialsDialogControl.displayed
            .observeOn(AndroidSchedulers.mainThread())

            .doFinally {
                // Runs when the stream ends, fails or is disposed, so no dialog outlives the
                // subscription.
                closeDialog()
            }
            .subscribe({
                when (it) {
                    is DialogControl.Display.Displayed<*> -> {
                        // Unchecked cast: the payload is assumed to be the list of option labels.
                        val data = it.data as Array<String>
                        // Tapping an option sends its index, so the third label sends result 2.
                        dialog = AlertDialog.Builder(requireContext())
                            .setTitle("Change dev material view mode")
                            .setItems(data) { _, which ->
                                materialsDialogControl.sendResult(result = which)
                            }
                            .create()
                        // Covers back presses and outside taps, letting the control know the
                        // dialog is gone.
                        dialog?.setOnDismissListener {
                            materialsDialogControl.dismiss()
                        }
                        dialog?.show()
                    }
                    // Closes any dialog still open when the control reports that none should be
                    // shown.
                    DialogControl.Display.Absent -> closeDialog()
                }
            }, {
                // Errors are only logged; the stream then ends and doFinally closes the dialog.
                Timber.e(it)
            })
        disposable.untilDestroyView()

    }

    override fun showItems(items: List<IListItem>) {
        // The whole list is replaced, and DevSettingsDiffCallback decides which rows change.
        adapter.items = items
    }

    override fun showToast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Added to the back stack, so Back returns to this settings list.
     */
    override fun openCachedDialogs() {
        parentFragmentManager
            .beginTransaction()
            .replace(R.id.container, DevNotificationsListFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    override fun showRateDialog() {
        rateAppController.showRateDialog(parentFragmentManager, RateVariant.DEBUG)
    }

    override fun copyValue(value: String) {
        // Does nothing when the fragment has no context, or when the clipboard service is
        // unavailable.
        context?.let {
            val clipboard = ContextCompat.getSystemService(it, ClipboardManager::class.java)
            val clip = ClipData.newPlainText(null, value)
            clipboard?.setPrimaryClip(clip)
        }
    }

    override fun openRemoteConfig(sourceType: SourceType) {
        parentFragmentManager
            .beginTransaction()
            .replace(R.id.container, RemoteConfigFragment.newInstance(sourceType = sourceType))
            .addToBackStack(null)
            .commit()
    }

    override fun openExperiments() {
        parentFragmentManager
            .beginTransaction()
            .replace(R.id.container, DevExperimentsFragment())
            .addToBackStack(null)
            .commit()
    }

    override fun openSurveysLauncher() {
        // Skipped once state is saved, because committing a transaction after onSaveInstanceState
        // throws IllegalStateException.
        if (parentFragmentManager.isStateSaved) return

        // The fragment comes from the survey sample holder, and its class name becomes the back
        // stack entry name.
        val surveyLauncherFragment = SurveySampleComponentHolder.get().surveyLauncherFragment
        parentFragmentManager
            .beginTransaction()
            .replace(R.id.container, surveyLauncherFragment)
            .addToBackStack(surveyLauncherFragment.javaClass.name)
            .commit()
    }

    companion object {

        /**
         * Returns a plain instance; everything it needs is injected later in onCreate.
         */
        fun newInstance(): Fragment {
            return DevSettingsFragment()
        }
    }
}
