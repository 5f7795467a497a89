/*
 * Forwards each inner scroll state save, with its key and state, to the fragment as an
 * InnerScrollStateChanged UI event.
 */
package com.alnetor.library.ui.main

import com.alnetor.recyclerview.InnerScrollStateHolder

class InnerScrollStateSaver(private val fragment: LibraryMainFragment) :
    InnerScrollStateHolder.InnerScrollStateChangedListener {
    override fun saveInnerScrollState(key: Any, scrollState: InnerScrollStateHolder.ScrollState) {
        fragment.emitUiEvent(LibraryMainFragment.UiEvent.InnerScrollStateChanged(key, scrollState))
    }

}
