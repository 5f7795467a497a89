/*
 * Abstract screen that shows a title and a vertical list of white-style items, and leaves the
 * handling of a tap on an item to subclasses through onSelectItem. The recycler and its adapter
 * are set up in onActivityCreated. After that, the presenter's view-state commands push the title,
 * the items and the current selection into the views. Each update method looks the adapter up
 * again by view id, so it holds no reference to the adapter between calls.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.rootlistpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.ui.whitestyle.WhiteStyleItem
import com.alnetor.ewaapp.ui.whitestyle.WhiteStyleRecyclerAdapter
import com.alnetor.extensions.dpToPx
import com.alnetor.recyclerview.decorators.MarginsDecorator

abstract class OnboardingRootListFragment : BaseMoxyFragment(), OnboardingRootListView {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_onboarding_root_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val recycler = requireView().findViewById<RecyclerView>(R.id.recycler)
        with(recycler) {
            layoutManager = LinearLayoutManager(recycler.context)
            setHasFixedSize(false)
            addItemDecoration(
                MarginsDecorator(
                    16.dpToPx,
                    24.dpToPx
                )
            )
            // The adapter reports taps through the abstract onSelectItem, so each subclass decides
            // what choosing an item does.
            val adapter = WhiteStyleRecyclerAdapter(::onSelectItem)
            // PREVENT_WHEN_EMPTY delays restoring the saved scroll position until the adapter has
            // items, because the items only arrive later through updateItems.
            adapter.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            this.adapter = adapter
        }
    }

    override fun updateTitle(title: String) {
        requireView().findViewById<TextView>(R.id.title).text = title
    }

    override fun updateItems(items: List<WhiteStyleItem>) {
        // The safe cast makes this call do nothing when the recycler has no
        // WhiteStyleRecyclerAdapter set, instead of throwing.
        val adapter =
            requireView().findViewById<RecyclerView>(R.id.recycler).adapter as? WhiteStyleRecyclerAdapter
        adapter?.updateItems(items)
    }

    override fun updateSelectItem(selectItem: WhiteStyleItem?) {
        val adapter =
            requireView().findViewById<RecyclerView>(R.id.recycler).adapter as? WhiteStyleRecyclerAdapter
        // A null selection is passed as an empty list, which clears the selection.
        adapter?.updateSelectItem(listOfNotNull(selectItem))
    }

    abstract fun onSelectItem(selectedItem: WhiteStyleItem)
}
