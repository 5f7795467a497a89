/*
 * A page whose selection must be one of its own list of values; the list is kept private and
 * handed out as a copy.
 */
package com.alnetor.ewaapp.onboarding.fastios.domain.entity

import java.io.Serializable

class OnboardingListPage(
    id: OnboardingPageId,
    isCompleted: Boolean = false,
    canSkip: Boolean = false,
    values: List<String> = mutableListOf(),
    currentValue: String? = null
) : OnboardingPage(id, isCompleted, canSkip), Serializable {

    private val mutableValues = mutableListOf<String>()
    val values: List<String>
        get() = mutableValues.toList()

    var currentValue: String? = currentValue
        private set

    /**
     * Values are copied in before the check, so with values [a, b] a currentValue of b is kept and
     * c becomes null.
     */
    init {
        mutableValues.addAll(values)
        updateCurrentValue(currentValue)
    }

    fun updateValues(values: List<String>, currentValue: String? = null) {
        mutableValues.clear()
        mutableValues.addAll(values)
        updateCurrentValue(currentValue)
    }

    // A value that is not among the page's values resets the selection to null
    fun updateCurrentValue(value: String?) {
        currentValue = value.takeIf { mutableValues.contains(it) }
    }
}
