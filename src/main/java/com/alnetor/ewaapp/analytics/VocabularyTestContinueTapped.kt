/*
 * Fixed-name analytics event for the vocabulary test continue tap; it adds no parameters.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class VocabularyTestContinueTapped: AnalyticEvent() {
    override val eventName = "VocabularyTest_ContinueTapped"
    override val afEventName = "vocabulary_test"
    override val afSubtype = "continueTapped"
}
