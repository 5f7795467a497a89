/*
 * Fixed-name analytics event for the retry tap on vocabulary test variants; it adds no parameters.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class VocabularyTestVariantsRetryTapped: AnalyticEvent() {
    override val eventName = "VocabularyTest_VariantsRetryTapped"
    override val afEventName = "vocabulary_test"
    override val afSubtype = "variantsRetryTapped"
}
