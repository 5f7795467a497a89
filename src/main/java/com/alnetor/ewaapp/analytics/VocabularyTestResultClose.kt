/*
 * Fixed-name analytics event for closing vocabulary test results; it adds no parameters.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class VocabularyTestResultClose: AnalyticEvent() {
    override val eventName = "VocabularyTest_ResultsClosed"
    override val afEventName = "vocabulary_test"
    override val afSubtype = "resultsClosed"
}
