/*
 * Bundles one user snapshot; its equality drives the presenter's distinctUntilChanged filter.
 */
package com.alnetor.ewaapp.settings.presentation.avatar

import com.alnetor.ewa_core.domain.model.Avatar

data class SelectAvatarViewModel(val selectedName: String, val selectedAvatar: Avatar, val avatars: List<Avatar>)
