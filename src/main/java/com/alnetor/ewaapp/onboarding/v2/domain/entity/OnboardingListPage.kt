/*
 * Models a page offering a list of options with at most one chosen. A selection is kept only when
 * it is among the current options, otherwise it becomes null, and every option change rechecks it.
 */
package com.alnetor.ewaapp.onboarding.v2.domain.entity

import java.io.Serializable

class OnboardingListPage(
    id: OnboardingPageId,
    isCompleted: Boolean = false,
    canSkip: Boolean = false,
    values: List<String> = mutableListOf(),
    currentValue: String? = null
) : OnboardingPage(id, isCompleted, canSkip), Serializable {
    private val mutableValues = mutableListOf<String>()
    val values
        get() = mutableValues.toList()

    private var _currentValue: String? = null
    val currentValue
        get() = _currentValue

    init {
        // Options must be filled first, or the selection would always reset to null.
        mutableValues.addAll(values)
        updateCurrentValue(currentValue)
    }

    fun updateValues(values: List<String>, currentValue: String? = null) {
        mutableValues.clear()
        mutableValues.addAll(values)
        updateCurrentValue(currentValue)
    }

    fun updateCurrentValue(value: String?) {
        _currentValue = if (value in mutableValues) {
            value
        } else {
            null
        }
    }
}
