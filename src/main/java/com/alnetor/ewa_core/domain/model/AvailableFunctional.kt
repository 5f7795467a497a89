/*
 * Pairs a language with the Functional features listed for it, and answers whether one feature is
 * among them.
 */
package com.alnetor.ewa_core.domain.model

data class AvailableFunctional(
    val language: String,
    val functional: List<Functional>
) {
    /**
     * Scans the list in order, so duplicate entries make no difference and an empty list yields
     * false.
     */
    fun isFunctionalAvailable(functional: Functional) : Boolean {
        return this.functional.contains(functional)
    }

    enum class Functional {
        VOCABULARY,
        COURSES,
        BOOKS
    }
}
