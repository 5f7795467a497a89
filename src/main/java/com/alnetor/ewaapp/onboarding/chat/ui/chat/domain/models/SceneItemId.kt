/*
 * Typed wrapper for a scene item id, compiled as a plain String where possible.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models

@JvmInline
value class SceneItemId(val id: String)
