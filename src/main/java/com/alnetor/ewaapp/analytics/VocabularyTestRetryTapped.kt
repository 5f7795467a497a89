/*
 * Fixed-name analytics event for the vocabulary test retry tap; it adds no parameters.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class VocabularyTestRetryTapped: AnalyticEvent() {
    override val eventName = "VocabularyTest_RetryTapped"
    override val afEventName = "vocabulary_test"
    override val afSubtype = "retryTapped"
}
