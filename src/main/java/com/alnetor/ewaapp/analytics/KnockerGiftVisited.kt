/*
 * Gift popup visit event, named "Knocker_GiftPopupVisited", with af event name "knocker" and
 * subtype "giftPopupVisited".
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class KnockerGiftVisited: AnalyticEvent() {
    override val eventName: String
        get() = "Knocker_GiftPopupVisited"
    override val afEventName: String?
        get() = "knocker"
    override val afSubtype: String?
        get() = "giftPopupVisited"
}
