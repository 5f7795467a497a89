/*
 * Forwards a section click, together with the section's title string, to the fragment as a
 * SectionClicked UI event.
 */
package com.alnetor.library.ui.main

import com.alnetor.library.ui.main.LibraryMainFragment.UiEvent
import com.alnetor.library.ui.main.models.LibrarySection

internal class SectionClickListener(private val fragment: LibraryMainFragment) :
    (LibrarySection, String) -> Unit {
    override fun invoke(section: LibrarySection, title: String) {
        fragment.emitUiEvent(UiEvent.SectionClicked(section, title))
    }

}
