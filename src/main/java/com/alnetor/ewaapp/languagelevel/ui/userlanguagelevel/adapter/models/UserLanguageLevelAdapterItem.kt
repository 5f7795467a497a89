/*
 * Immutable list row for one language-level option, holding its title, checked and animate flags,
 * and lesson id.
 */
package com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.adapter.models

import com.alnetor.ewaapp.languagelevel.domain.entity.LanguageLevel
import com.alnetor.recyclerview.IListItem

data class UserLanguageLevelAdapterItem(
    val languageLevel: LanguageLevel,
    val title: String,
    val isChecked: Boolean,
    val animate: Boolean,
    val lessonId: String
) : IListItem
