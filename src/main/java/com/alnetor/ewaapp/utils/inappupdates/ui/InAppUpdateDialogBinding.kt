/*
 * Wires the restart dialog to analytics and to the update handle. On setup it logs a visit, then
 * routes each RestartApp UI event to a consumer that logs an install tap and completes the update.
 * When the update type is null, both analytics events are skipped, but completing the update still
 * runs.
 */
package com.alnetor.ewaapp.utils.inappupdates.ui

import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.utils.inappupdates.InAppUpdate
import com.alnetor.ewaapp.utils.inappupdates.InAppUpdateEvents
import com.alnetor.extensions.wrap
import com.alnetor.remoteconfig.InAppUpdateType
import com.alnetor.remoteconfig.nameToLowerCase
import io.reactivex.functions.Consumer
import javax.inject.Inject

class InAppUpdateDialogBinding @Inject constructor(
    private val inAppUpdate: InAppUpdate,
    private val eventsLogger: EventsLogger,
    private val inAppUpdateType: InAppUpdateType?
) : FragmentBindings<InAppUpdateRestartDialog>() {
    override fun clear() {}

    override fun setupConnections(lifecycleOwner: InAppUpdateRestartDialog) {

        inAppUpdateType?.let {
            eventsLogger.trackEvent(InAppUpdateEvents.Visited(it.nameToLowerCase()))
        }

        val outputConsumer = Consumer<InAppUpdateRestartDialog.UiEvent.RestartApp> {
            inAppUpdateType?.let {
                eventsLogger.trackEvent(InAppUpdateEvents.InstallTapped(it.nameToLowerCase()))
            }

            inAppUpdate.completeInAppUpdate()
        }

        // Narrows the wrapped UI event stream to RestartApp before binding it to the consumer.
        viewBinder.bind(lifecycleOwner.wrap()
                .ofType(InAppUpdateRestartDialog.UiEvent.RestartApp::class.java) to outputConsumer)

    }
}
