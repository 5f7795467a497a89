/*
 * Fixed-name analytics event for the vocabulary test back tap; it adds no parameters.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class VocabularyTestBackTapped: AnalyticEvent() {
    override val eventName = "VocabularyTest_BackTapped"
    override val afEventName = "vocabulary_test"
    override val afSubtype = "backTapped"
}
