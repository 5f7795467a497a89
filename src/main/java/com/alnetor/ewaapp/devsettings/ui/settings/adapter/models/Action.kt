/*
 * Defines, as a sealed hierarchy, the commands a settings row can send, so handlers can match them
 * exhaustively with when. Most commands are data-free singletons, and the config ones carry a
 * SourceType.
 */
package com.alnetor.ewaapp.devsettings.ui.settings.adapter.models

import com.alnetor.remoteconfig.SourceType

/**
 * Only the copy commands set payload, which holds the value to copy, and it is null for every
 * other command.
 */
sealed class Action(open val payload: Any? = null) {
    object ChangeServer : Action()
    object CancelPurchases : Action()
    object ChooseMaterials : Action()
    object UseFirebase : Action()
    object SetFakeDeviceId : Action()
    object NotificationsInterval : Action()
    object OpenCachedDialogs : Action()
    object DeleteAllLocalBooks : Action()
    object ShowRateDialog : Action()
    object ShowSurveysLauncher : Action()
    class OpenConfig(val sourceType: SourceType) : Action()
    class ToggleConfig(val sourceType: SourceType) : Action()
    object OpenExperiments : Action()
    class CopyFirebaseId(override val payload: String) : Action(payload)
    /**
     * Payload may be null here, unlike in CopyFirebaseId.
     */
    class CopySessionId(override val payload: String?) : Action(payload)
    class CopyAdvertisingId(override val payload: String?) : Action(payload)
    object ToggleSmartlookEnable: Action(null)
}
