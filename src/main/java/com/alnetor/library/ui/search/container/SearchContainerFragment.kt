/*
 * Hosts a search screen with a toolbar search field above a two-tab pager, one page per book type.
 * The fragment builds its Dagger component from the dependencies it was given and injects itself
 * before the base onCreate. It then hands the injected bindings to the MVI base class. Each text
 * change in the search field is emitted as a UiEvent, which the bindings turn into a search wish.
 * Each page is a SearchPageFragment built from the arguments' user language and one filter. The
 * screen renders no model and consumes no commands.
 */
package com.alnetor.library.ui.search.container

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.badoo.mvicore.ModelWatcher
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.extensions.empty
import com.alnetor.library.R
import com.alnetor.library.ui.container.LibraryCoordinator
import com.alnetor.library.ui.search.container.di.DaggerSearchContainerComponent
import com.alnetor.library.ui.search.container.di.SearchContainerComponent
import com.alnetor.library.ui.search.container.di.SearchContainerDependencies
import com.alnetor.library.ui.search.page.SearchPageFragment
import com.alnetor.library.utils.FragmentArgs
import com.alnetor.library_domain.BookType
import com.alnetor.library_domain.entity.Filter
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.transition.MaterialSharedAxis
import io.reactivex.functions.Consumer
import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.fragment_library_search_container.*
import javax.inject.Inject
import javax.inject.Provider

class SearchContainerFragment(private val dependencies: SearchContainerDependencies) :
    MviFragment<SearchContainerFragment.UiEvent, Nothing, Nothing>(R.layout.fragment_library_search_container) {

    /**
     * Stored in the fragment arguments under the class name of Args; materialType chooses the tab
     * shown first.
     */
    @Parcelize
    data class Args(
        val materialType: BookType,
        val userLang: String
    ) : FragmentArgs, Parcelable

    @Inject lateinit var bindingsProvider: Provider<SearchContainerBindings>
    @Inject lateinit var coordinator: LibraryCoordinator

    /**
     * SearchContainerBindings carries SearchContainerScope, so within this fragment's component
     * the provider returns the same instance on every call.
     */
    override fun provideBindings(): FragmentBindings<out MviFragment<UiEvent, Nothing, Nothing>> = bindingsProvider.get()

    override fun getModelWatcher(): ModelWatcher<*>? = null

    override val commandsConsumer: Consumer<*>? = null

    val component: SearchContainerComponent by lazy {
        DaggerSearchContainerComponent.factory().create(dependencies)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are already set while the
        // base class's onCreate runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
        // Shared-axis Z motion: forward for enter and exit, backward for reenter and return.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setNavigationOnClickListener { coordinator.back() }

        // The search field must be the first menu item; if its action view is not a SearchView, no
        // query events are ever emitted.
        val searchActionItem = toolbar.menu.getItem(0)
        val searchView = searchActionItem.actionView as? SearchView
        searchView?.run {
            // The query is reset before the listener is attached, so this reset emits no event.
            setQuery(String.empty, true)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // do nothing
                    return false
                }

                // Every edit, including clearing the field, emits an event; returning true marks
                // the change as handled.
                override fun onQueryTextChange(newText: String?): Boolean {
                    emitUiEvent(UiEvent.SearchQueryChanged(newText))
                    return true
                }
            })
        }

        val tabLayoutMediator = TabLayoutMediator(
            type_tabs,
            type_pager
        ) { tab, position ->
            val type = filters[position].type
            tab.text = when (type) {
                BookType.BOOK -> requireContext().getString(R.string.tab_books)
                BookType.ARTICLE -> requireContext().getString(R.string.label_short_stories)
            }
        }

        type_pager.adapter = object : FragmentStateAdapter(this@SearchContainerFragment) {
            override fun getItemCount(): Int {
                return filters.size
            }

            override fun createFragment(position: Int): Fragment {
                // Missing arguments make the non-null assertion throw instead of creating a page.
                val args = requireArguments().getParcelable<Args>(Args::class.java.name)!!
                return SearchPageFragment.newInstance(args.userLang, filters[position])
            }
        }

        val args = requireArguments().getParcelable<Args>(Args::class.java.name)!!
        // The enum ordinal is used directly as the page index, so filters must list the types in
        // BookType declaration order.
        type_pager.setCurrentItem(args.materialType.ordinal, false)
        tabLayoutMediator.attach()
    }

    /**
     * Initialised at construction, before onViewCreated; its order sets the order of both the tabs
     * and the pages.
     */
    private val filters: List<Filter.Default> = listOf(
        Filter.Default(BookType.BOOK),
        Filter.Default(BookType.ARTICLE)
    )

    sealed class UiEvent {
        // The query is nullable because the listener callback may receive null text.
        class SearchQueryChanged(val query: String?) : UiEvent()
    }
}
