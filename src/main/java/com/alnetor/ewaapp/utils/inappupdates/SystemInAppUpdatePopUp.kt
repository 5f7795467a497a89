/*
 * Sealed analytics events for the stages of the system in-app update popup. The base class fixes
 * both event names and builds params from the subclass's type. Each data class only adds a
 * caller-supplied type and its own fixed afSubtype.
 */
package com.alnetor.ewaapp.utils.inappupdates

import com.alnetor.commonanalytic.AnalyticEvent

sealed class SystemInAppUpdatePopUp : AnalyticEvent() {

    /**
     * Both event names are final, so subclasses differ only in afSubtype and type.
     */
    final override val eventName: String = "updateAppPopup"
    /**
     * The map always holds two entries, for example Failed("a") yields {type=a,
     * version=android_system}.
     */
    override fun params(): Map<String, Any> {
        return buildMap {
            put("type", type)
            put("version", "android_system")
        }
    }

    /**
     * Each data class supplies this through its constructor, so two events of the same subclass
     * are equal exactly when their type strings match.
     */
    protected abstract val type: String

    final override val afEventName: String = "update_app_popup"

    data class Failed(override val type: String): SystemInAppUpdatePopUp() {
        override val afSubtype: String = "FAILED"
    }

    data class Installed(override val type: String): SystemInAppUpdatePopUp() {
        override val afSubtype: String = "INSTALLED"
    }
    data class Canceled(override val type: String): SystemInAppUpdatePopUp() {
        override val afSubtype: String = "CANCELED"
    }
    data class Downloading(override val type: String): SystemInAppUpdatePopUp() {
        override val afSubtype: String = "DOWNLOADING"
    }
    data class Downloaded(override val type: String): SystemInAppUpdatePopUp() {
        override val afSubtype: String = "DOWNLOADED"
    }
    data class Installing(override val type: String): SystemInAppUpdatePopUp() {
        override val afSubtype: String = "INSTALLING"
    }
    data class Pending(override val type: String): SystemInAppUpdatePopUp() {
        override val afSubtype: String = "PENDING"
    }

    data class UpdateAvailable(override val type: String): SystemInAppUpdatePopUp() {
        override val afSubtype: String = "UPDATE_AVAILABLE"
    }

    data class UpdateNotAvailable(override val type: String): SystemInAppUpdatePopUp() {
        override val afSubtype: String = "UPDATE_NOT_AVAILABLE"
    }
}
