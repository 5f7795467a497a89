/*
 * Fixed-name analytics event for a vocabulary test QA visit; it adds no parameters.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class VocabularyTestQAVisited: AnalyticEvent() {
    override val eventName = "VocabularyTest_QAVisited"
    override val afEventName = "vocabulary_test"
    override val afSubtype = "qaVisited"
}
