/*
 * Fixed-name analytics event for the retry tap on vocabulary test results; it adds no parameters.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class VocabularyTestResultRetryTapped: AnalyticEvent() {
    override val eventName = "VocabularyTest_ResultsRetryTapped"
    override val afEventName = "vocabulary_test"
    override val afSubtype = "resultsRetryTapped"
}
