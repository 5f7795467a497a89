/*
 * Value-compared list row bundling a scene pointer, input placeholder, two button labels and an
 * email value.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.models

import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItemPointer
import com.alnetor.recyclerview.IListItem

data class EmailItem(
    val pointer: SceneItemPointer,
    val placeholder: String,
    val nextButtonText: String,
    val skipButtonText: String,
    val email: String?
): IListItem
