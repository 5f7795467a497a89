/*
 * Enumerates the three transition kinds that OpenPageModel pairs with a page.
 */
package com.alnetor.ewaapp.onboarding.fastios.presentation.model

enum class AnimationShowPageType {
    NONE, NEXT, BACK
}
