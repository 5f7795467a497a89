/*
 * Lists three page-change kinds: none, going forward, going back.
 */
package com.alnetor.ewaapp.onboarding.v2.presentation.model

enum class AnimationShowPageType { NONE, NEXT, BACK }
