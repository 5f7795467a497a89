/*
 * Gift popup close-tap event, named "Knocker_GiftPopupCloseTapped", with af event name "knocker"
 * and subtype "giftPopupCloseTapped".
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class KnockerGiftCloseTapped: AnalyticEvent() {
    override val eventName: String
        get() = "Knocker_GiftPopupCloseTapped"
    override val afEventName: String?
        get() = "knocker"
    override val afSubtype: String?
        get() = "giftPopupCloseTapped"
}
