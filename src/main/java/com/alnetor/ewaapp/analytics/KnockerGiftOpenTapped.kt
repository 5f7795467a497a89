/*
 * Gift popup open-tap event, named "Knocker_GiftPopupOpenTapped", with af event name "knocker" and
 * subtype "giftPopupOpenTapped".
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class KnockerGiftOpenTapped: AnalyticEvent() {
    override val eventName: String
        get() = "Knocker_GiftPopupOpenTapped"
    override val afEventName: String?
        get() = "knocker"
    override val afSubtype: String?
        get() = "giftPopupOpenTapped"
}
