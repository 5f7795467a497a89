/*
 * Fixed-name analytics event for the vocabulary test QA back tap; it adds no parameters.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class VocabularyTestQABackTapped: AnalyticEvent() {
    override val eventName = "VocabularyTest_QABackTapped"
    override val afEventName = "vocabulary_test"
    override val afSubtype = "qaBackTapped"
}
