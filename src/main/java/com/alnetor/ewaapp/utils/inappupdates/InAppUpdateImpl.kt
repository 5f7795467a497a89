/*
 * Drives Google Play in-app updates from a fragment's lifecycle, using the update mode (immediate
 * or flexible) from an injected InAppUpdateType that may be null. onCreate builds an
 * AppUpdateManager and asks Play for update info. If an update is available and Play allows the
 * configured mode, it starts the update flow and registers an install-state listener. That
 * listener logs analytics events and, once the download finishes, routes to a restart dialog.
 * onResume re-checks for a finished flexible download or an immediate update already in progress,
 * guarded by isTryToUpdate, which saveState and restoreState carry across recreation.
 */
package com.alnetor.ewaapp.utils.inappupdates

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.testpackage.appfragment.AppCoordinator
import com.alnetor.remoteconfig.InAppUpdateType
import com.alnetor.remoteconfig.nameToLowerCase
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import javax.inject.Inject
import timber.log.Timber

class InAppUpdateImpl @Inject constructor(
    private val inAppUpdateType: InAppUpdateType?,
    private val eventsLogger: EventsLogger,
    private val context: Context,
    private val appCoordinator: AppCoordinator,
) : InAppUpdate {

    /**
     * Null until onCreate runs with a Fragment owner. Every later use is null-safe, so earlier
     * calls, or calls for a non-Fragment owner, do nothing.
     */
    private var appUpdateManager: AppUpdateManager? = null

    /**
     * Set once a restart dialog has been routed to or an immediate flow resumed. While it is true,
     * onResume skips its re-check, so the same prompt is not raised on every resume.
     */
    private var isTryToUpdate: Boolean = false

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Only a Fragment owner triggers the check; any other owner leaves appUpdateManager null.
        if (owner is Fragment) {
            val activity = owner.requireActivity()
            checkInAppUpdates(activity)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (owner is Fragment) {
            if (!isTryToUpdate) {
                this.appUpdateManager?.run {
                    // Offer a restart for a finished flexible download, or resume an interrupted immediate update
                    appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED && inAppUpdateType == InAppUpdateType.FLEXIBLE) {
                            trackEvent(inAppUpdateType) { SystemInAppUpdatePopUp.Downloaded(it) }
                            routeToRestartDialog()
                            isTryToUpdate = true
                        } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                            && inAppUpdateType == InAppUpdateType.IMMEDIATE
                        ) {
                            // Passes IMMEDIATE directly instead of mapping the configured type;
                            // the two are equal here because this branch requires IMMEDIATE.
                            startUpdateFlow(
                                appUpdateManager = this,
                                appUpdateInfo = appUpdateInfo,
                                updateType = AppUpdateType.IMMEDIATE,
                                activity = owner.requireActivity()
                            )
                            isTryToUpdate = true
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Pairs with the registration in checkUpdate, and does nothing when no manager was
        // created.
        appUpdateManager?.unregisterListener(inAppUpdateStateListener)
    }

    override fun completeInAppUpdate() {
        // Has an effect only after a flexible update has been downloaded; it does nothing while
        // the manager is null.
        appUpdateManager?.completeUpdate()
    }

    override fun saveState(bundle: Bundle) {
        bundle.putBoolean(SAVE_STATE, isTryToUpdate)
    }

    override fun restoreState(bundle: Bundle?) {
        // A null bundle, as on a first launch, resets the flag to false.
        isTryToUpdate = bundle?.getBoolean(SAVE_STATE) ?: false
    }

    private fun checkInAppUpdates(activity: Activity) {
        // A new manager is created on every onCreate and replaces any earlier one.
        appUpdateManager = AppUpdateManagerFactory.create(context)
        checkUpdate(activity)
    }

    private fun checkUpdate(activity: Activity) {
        appUpdateManager?.let { manager ->
            val appUpdateInfoTask = manager.appUpdateInfo
            appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
                inAppUpdateType?.let { type ->
                    when (appUpdateInfo.updateAvailability()) {
                        UpdateAvailability.UPDATE_AVAILABLE -> {
                            // isUpdateTypeAllowed gates the configured mode. For example, if the
                            // config says FLEXIBLE but Play allows only IMMEDIATE, the result is
                            // null, so no flow starts and no event is logged.
                            val availableUpdateType =
                                if (appUpdateInfo.isUpdateTypeAllowed(mapToInAppUpdateType(type))) {
                                    mapToInAppUpdateType(type)
                                } else {
                                    null
                                }
                            availableUpdateType?.let { updateType ->
                                startUpdateFlow(
                                    appUpdateManager = appUpdateManager!!,
                                    appUpdateInfo = appUpdateInfo,
                                    updateType = mapToInAppUpdateType(type),
                                    activity = activity
                                )
                                // Registered right after the flow starts, so the status changes of
                                // this update session reach inAppUpdateStateListener.
                                appUpdateManager?.registerListener(
                                    inAppUpdateStateListener
                                )
                                trackEvent(inAppUpdateType) { SystemInAppUpdatePopUp.UpdateAvailable(it) }
                            }
                        }
                        UpdateAvailability.UPDATE_NOT_AVAILABLE -> {
                            trackEvent(inAppUpdateType) { SystemInAppUpdatePopUp.UpdateNotAvailable(it) }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun startUpdateFlow(
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: AppUpdateInfo,
        updateType: Int,
        activity: Activity
    ) {
        // IN_APP_UPDATE_RESULT_CODE only tags the result delivered back to the activity; nothing
        // in this class reads it.
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            updateType,
            activity,
            IN_APP_UPDATE_RESULT_CODE
        )
    }

    /**
     * Held as a single property so that registerListener and unregisterListener receive the same
     * instance.
     */
    private val inAppUpdateStateListener = InstallStateUpdatedListener { state ->
        when (state.installStatus()) {
            InstallStatus.PENDING -> {
                trackEvent(inAppUpdateType) { SystemInAppUpdatePopUp.Pending(it) }
                Timber.i("GoogleInAppUpdate INSTALLING")
            }
            InstallStatus.DOWNLOADING -> {
                trackEvent(inAppUpdateType) { SystemInAppUpdatePopUp.Downloading(it) }
                Timber.i("GoogleInAppUpdate DOWNLOADING")
            }
            // Routes to the restart dialog whatever the configured type is. It also sets
            // isTryToUpdate so the next onResume does not route there a second time.
            InstallStatus.DOWNLOADED -> {
                routeToRestartDialog()
                isTryToUpdate = true
                trackEvent(inAppUpdateType) { SystemInAppUpdatePopUp.Downloaded(it) }
            }
            InstallStatus.INSTALLING -> {
                trackEvent(inAppUpdateType) { SystemInAppUpdatePopUp.Installing(it) }
                Timber.i("GoogleInAppUpdate INSTALLING")
            }
            InstallStatus.INSTALLED -> {
                trackEvent(inAppUpdateType) { SystemInAppUpdatePopUp.Installed(it) }
                Timber.i("GoogleInAppUpdate INSTALLED")
            }
            InstallStatus.FAILED -> {
                trackEvent(inAppUpdateType) { SystemInAppUpdatePopUp.Failed(it) }
                Timber.i("GoogleInAppUpdate FAILED")
            }
            InstallStatus.CANCELED -> {
                trackEvent(inAppUpdateType) { SystemInAppUpdatePopUp.Canceled(it) }
                Timber.i("GoogleInAppUpdate CANCELED")
            }
            // Only logged to Timber; no analytics event is sent for this status.
            InstallStatus.REQUIRES_UI_INTENT -> {
                Timber.i("GoogleInAppUpdate REQUIRES_UI_INTENT")
            }
            InstallStatus.UNKNOWN -> Timber.i("GoogleInAppUpdate UNKNOWN")
        }
    }

    private fun routeToRestartDialog() = appCoordinator.openInAppUpdate()

    /**
     * Logs only when the type is non-null. The factory receives the type's nameToLowerCase value
     * as its parameter, and a null result from the factory logs nothing.
     */
    private fun trackEvent(inAppUpdateType: InAppUpdateType?, event: (String) -> AnalyticEvent?) {
        inAppUpdateType?.nameToLowerCase()?.let { eventParameterValue ->
            event(eventParameterValue)?.let { eventsLogger.trackEvent(it) }
        }
    }

    /**
     * Converts the config enum into Play's integer AppUpdateType constants. The when covers both
     * enum values, so every configured type maps to a constant.
     */
    private fun mapToInAppUpdateType(inAppUpdateType: InAppUpdateType) =
        when (inAppUpdateType) {
            InAppUpdateType.IMMEDIATE -> AppUpdateType.IMMEDIATE
            InAppUpdateType.FLEXIBLE -> AppUpdateType.FLEXIBLE
        }

    companion object {
        /**
         * The request code passed to startUpdateFlowForResult.
         */
        private const val IN_APP_UPDATE_RESULT_CODE = 101
        /**
         * The bundle key under which isTryToUpdate is saved and restored.
         */
        private const val SAVE_STATE = "save_state_update"
    }
}
