/*
 * Fixed-name analytics event for a vocabulary test visit; it adds no parameters.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class VocabularyTestVisited: AnalyticEvent() {
    override val eventName = "VocabularyTest_Visited"
    override val afEventName = "vocabulary_test"
    override val afSubtype = "visited"
}
