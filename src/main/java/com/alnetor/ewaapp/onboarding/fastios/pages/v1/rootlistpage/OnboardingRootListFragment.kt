/*
 * An abstract screen that shows a title and a vertical list of items, and hands taps on those
 * items to subclasses through onSelectItem. The RecyclerView and its adapter are set up once the
 * view exists. After that, the Moxy view methods push the title, the items and the current
 * selection into them. Every update looks the views up again through requireView(), so calls only
 * work while the view exists.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.rootlistpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.fastios.ui.iosstyle.IosStyleItem
import com.alnetor.ewaapp.onboarding.fastios.ui.iosstyle.IosStyleRecyclerAdapter
import com.alnetor.extensions.AndroidExtensions
import com.alnetor.recyclerview.decorators.MarginsDecorator

abstract class OnboardingRootListFragment : BaseMoxyFragment(), OnboardingRootListView {

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		return inflater.inflate(R.layout.fragment_onboarding_ios_root_list, container, false)
	}

	/**
	 * The adapter is created here and not in onCreateView, so the update methods below can only
	 * reach it after this has run.
	 */
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		requireView().findViewById<RecyclerView>(R.id.recycler).run {
			layoutManager = LinearLayoutManager(context)
			setHasFixedSize(false)
			addItemDecoration(
				MarginsDecorator(
					AndroidExtensions.getDpToPx(20),
					AndroidExtensions.getDpToPx(30),
				)
			)
			// Taps are passed straight to the abstract onSelectItem. PREVENT_WHEN_EMPTY makes the
			// RecyclerView wait to restore its saved scroll position until the adapter holds
			// items.
			adapter = IosStyleRecyclerAdapter { onSelectItem(it) }
				.apply { stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY }
		}
	}

	override fun updateTitle(title: String) {
		requireView().findViewById<TextView>(R.id.title).text = title
	}

	/**
	 * If the recycler has no adapter yet, or an adapter of another type, the safe cast yields null
	 * and the items are silently dropped.
	 */
	override fun updateItems(items: List<IosStyleItem>) {
		requireView().findViewById<RecyclerView>(R.id.recycler).run {
			(adapter as? IosStyleRecyclerAdapter)?.updateItems(items)
		}
	}

	override fun updateSelectItem(selectItem: IosStyleItem?) {
		// A null selection is passed on as an empty list, which clears the selection.
		requireView().findViewById<RecyclerView>(R.id.recycler).run {
			(adapter as? IosStyleRecyclerAdapter)?.updateSelectItem(listOfNotNull(selectItem))
		}
	}

	/**
	 * Subclasses decide what a tap means, for example by forwarding it to their presenter.
	 */
	abstract fun onSelectItem(selectedItem: IosStyleItem)
}
