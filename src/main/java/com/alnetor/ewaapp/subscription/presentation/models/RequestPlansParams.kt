/*
 * Carries the two languages for a plan request. The subtype, Onboarding or Usual, tells which flow
 * made the request, while shared code reads both fields through the base type.
 */
package com.alnetor.ewaapp.subscription.presentation.models

sealed class RequestPlansParams(
    open val language: String,
    open val langToLearn: String
) {

    data class Onboarding(
        override val language: String,
        override val langToLearn: String
    ) : RequestPlansParams(language, langToLearn)

    data class Usual(
        override val language: String,
        override val langToLearn: String
    ) : RequestPlansParams(language, langToLearn)

}
