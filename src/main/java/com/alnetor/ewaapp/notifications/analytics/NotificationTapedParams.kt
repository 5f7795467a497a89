/*
 * Carries the details of a tapped notification across Parcels and turns them into a
 * NotificationTapped analytic event. createAsLocal and createAsRemote fix isLocalNotification and
 * fill only the fields that fit their source, leaving the rest null. writeToParcel and CREATOR
 * share one layout in which the nullable enum and the nested PushAnalyticParams are each preceded
 * by an int presence flag.
 */
package com.alnetor.ewaapp.notifications.analytics

import android.os.Parcel
import android.os.Parcelable
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationType
import com.alnetor.ewaapp.utils.extensions.toAnalyticType
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

data class NotificationTapedParams(
    val isLocalNotification: Boolean,
    val isPromoEvent: Boolean,
    val localNotificationType: NotificationType? = null,
    val remoteEventId: String? = null,
    val remoteMessageId: String? = null,
    val handleDeepLink: String? = null,
    val pushAnalyticParams: PushAnalyticParams? = null,
): Parcelable {

    /**
     * The type comes from toAnalyticType, which is called even when localNotificationType is null,
     * as on every remote tap.
     */
    fun createEvent() = NotificationTapped(
        type = localNotificationType.toAnalyticType(),
        isLocalNotification = isLocalNotification,
        isPromoEvent = isPromoEvent,
        remoteEventId = remoteEventId,
        remoteMessageId = remoteMessageId,
        handleDeepLink = handleDeepLink,
    )

    companion object {

        // A local tap counts as promo only for NotificationType.SALE, and the remote ids stay
        // null.
        @JvmStatic
        fun createAsLocal(
            notificationType: NotificationType,
            deeplink: String? = null
        ): NotificationTapedParams = NotificationTapedParams(
            isLocalNotification = true,
            isPromoEvent = notificationType == NotificationType.SALE,
            localNotificationType = notificationType,
            handleDeepLink = deeplink,
        )

        // A remote tap keeps localNotificationType null, and the caller decides whether it is
        // promo.
        @JvmStatic
        fun createAsRemote(
            isPromoEvent: Boolean,
            remoteEventId: String? = null,
            remoteMessageId: String? = null,
            deeplink: String? = null,
            pushAnalyticParams: PushAnalyticParams? = null
        ): NotificationTapedParams = NotificationTapedParams(
            isLocalNotification = false,
            isPromoEvent = isPromoEvent,
            remoteEventId = remoteEventId,
            remoteMessageId = remoteMessageId,
            handleDeepLink = deeplink,
            pushAnalyticParams = pushAnalyticParams,
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationTapedParams> {
            // Booleans come back as ints, where nonzero means true. A flag of 0 means a null type;
            // otherwise the name is read and passed to valueOf, which throws for a name no
            // constant has. For example, SALE is stored as 1 followed by the string SALE.
            override fun createFromParcel(parcel: Parcel) = NotificationTapedParams(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else NotificationType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) PushAnalyticParams.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int): Array<NotificationTapedParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The order of these writes must match the reads in CREATOR one for one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(if (isLocalNotification) 1 else 0)
            writeInt(if (isPromoEvent) 1 else 0)
            writeLocalNotificationType(localNotificationType)
            writeString(remoteEventId)
            writeString(remoteMessageId)
            writeString(handleDeepLink)
            writePushAnalyticParams(pushAnalyticParams, flags)
        }
    }

    override fun describeContents()  = 0

    /**
     * The enum is stored by name, not by ordinal, so reordering the constants keeps old parcels
     * readable but renaming one does not.
     */
    private fun Parcel.writeLocalNotificationType(localNotificationType: NotificationType?) {
        if (localNotificationType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(localNotificationType.name)
        }
    }

    /**
     * The nested params are written inline after a flag of 1 and read back by
     * PushAnalyticParams.CREATOR on the same parcel.
     */
    private fun Parcel.writePushAnalyticParams(pushAnalyticParams: PushAnalyticParams?, flags: Int) {
        if (pushAnalyticParams == null) writeInt(0) else {
            writeInt(1)
            pushAnalyticParams.writeToParcel(this, flags)
        }
    }
}
