/*
 * Hosts a two-tab pager of history pages, one per book type, under a toolbar whose back button
 * goes through the library coordinator. onCreate uses the lazily built Dagger component to inject
 * the bindings provider and coordinator, and does so before super.onCreate. onViewCreated then
 * sets the pager adapter. The adapter builds each page from its tab's type and the user language
 * in the Args bundle. Last, it attaches the tab mediator, which labels each tab from the same tabs
 * list.
 */
package com.alnetor.library.ui.history.container

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.badoo.mvicore.ModelWatcher
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.library.R
import com.alnetor.library.ui.container.LibraryCoordinator
import com.alnetor.library.ui.history.container.di.DaggerHistoryContainerComponent
import com.alnetor.library.ui.history.container.di.HistoryContainerDependencies
import com.alnetor.library.ui.history.page.HistoryPageFragment
import com.alnetor.library.utils.FragmentArgs
import com.alnetor.library_domain.BookType
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.transition.MaterialSharedAxis
import io.reactivex.functions.Consumer
import kotlinx.parcelize.Parcelize
import javax.inject.Inject
import javax.inject.Provider

class HistoryContainerFragment(
    private val dependencies: HistoryContainerDependencies
) : MviFragment<Nothing, Nothing, Nothing>(R.layout.fragment_library_history_container) {

    @Inject lateinit var bindingsProvider: Provider<HistoryContainerBindings>
    @Inject lateinit var coordinator: LibraryCoordinator

    /**
     * Reads the lateinit provider, so this throws if called before inject has run in onCreate.
     */
    override fun provideBindings(): FragmentBindings<out MviFragment<Nothing, Nothing, Nothing>> {
        return bindingsProvider.get()
    }

    /**
     * Built once, on first access, from the constructor-supplied dependencies; the component also
     * implements HistoryPageDependencies.
     */
    val component by lazy {
        DaggerHistoryContainerComponent.factory().create(dependencies)
    }

    //Do nothing
    override val commandsConsumer: Consumer<*>? = null

    override fun getModelWatcher(): ModelWatcher<*>? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so both lateinit fields are set before any
        // base-class code can read them.
        component.inject(this)
        super.onCreate(savedInstanceState)
        // Uses the Z axis: forward (true) for exit and enter, backward (false) for reenter and
        // return.
        setExitTransition(MaterialSharedAxis(MaterialSharedAxis.Z, true))
        setEnterTransition(MaterialSharedAxis(MaterialSharedAxis.Z, true))
        setReenterTransition(MaterialSharedAxis(MaterialSharedAxis.Z, false))
        setReturnTransition(MaterialSharedAxis(MaterialSharedAxis.Z, false))
    }

    /**
     * Fixes the tab and page order: position 0 is BOOK and position 1 is ARTICLE. Both the
     * mediator and the adapter index into this list.
     */
    val tabs = listOf(BookType.BOOK, BookType.ARTICLE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialToolbar>(R.id.toolbar)
            .setNavigationOnClickListener {
                coordinator.back()
            }

        val tabLayoutMediator =
            TabLayoutMediator(
                requireView().findViewById(R.id.type_tabs),
                requireView().findViewById(R.id.type_pager)
            ) { tab, position ->
                tab.text = when (tabs[position]) {
                    BookType.BOOK -> requireContext().getString(R.string.tab_books)
                    BookType.ARTICLE -> requireContext().getString(R.string.label_short_stories)
                }
            }
        requireView().findViewById<ViewPager2>(R.id.type_pager)
            .apply {
                // Tied to this fragment, so each page is a child fragment.
                adapter = object : FragmentStateAdapter(this@HistoryContainerFragment) {
                    override fun getItemCount() = tabs.size

                    override fun createFragment(position: Int): Fragment {
                        val type = tabs[position]
                        // Throws if the fragment has no arguments or if Args is missing under its
                        // class-name key.
                        val args = requireArguments().getParcelable<Args>(Args::class.java.name)!!
                        return HistoryPageFragment.newInstance(
                            type = type,
                            userLang = args.userLang
                        )
                    }
                }
            }
        // Must run after the adapter is set, because attach needs an adapter; it then creates one
        // tab per adapter item.
        tabLayoutMediator.attach()
    }

    /**
     * Parcelable arguments holding the user language that is passed to every history page.
     */
    @Parcelize
    data class Args(
        val userLang: String
    ) : FragmentArgs
}
