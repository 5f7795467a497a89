/*
 * Fixed-name analytics event for a visit to vocabulary test results; it adds no parameters.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class VocabularyTestResultVisited: AnalyticEvent() {
    override val eventName = "VocabularyTest_ResultsVisited"
    override val afEventName = "vocabulary_test"
    override val afSubtype = "resultsVisited"
}
