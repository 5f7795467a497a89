/*
 * Library tab visit event, named "Library_Tab_Visited", with af event name "library" and subtype
 * "visited".
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class LibraryTabVisited: AnalyticEvent() {
    override val eventName: String
        get() = "Library_Tab_Visited"
    override val afEventName: String?
        get() = "library"
    override val afSubtype: String?
        get() = "visited"
}
