/*
 * Hosts the favorites screen: a toolbar plus book and short-story tabs, each backed by a
 * FavoritesPageFragment in a ViewPager2. Its Args are read from the arguments bundle under the
 * class name of Args and supply the values that build the Dagger component. That component then
 * injects the bindings provider and the coordinator in onCreate. The screen has no model or
 * commands of its own, so both MVI hooks return null.
 */
package com.alnetor.library.ui.favorites.container

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.badoo.mvicore.ModelWatcher
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.library.R
import com.alnetor.library.ui.container.LibraryCoordinator
import com.alnetor.library.ui.favorites.container.di.DaggerFavoritesContainerComponent
import com.alnetor.library.ui.favorites.container.di.FavoritesContainerComponent
import com.alnetor.library.ui.favorites.container.di.FavoritesContainerDependencies
import com.alnetor.library.ui.favorites.page.FavoritesPageFragment
import com.alnetor.library.utils.FragmentArgs
import com.alnetor.library_domain.BookType
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.transition.MaterialSharedAxis
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider

class FavoritesContainerFragment(
    private val dependencies: FavoritesContainerDependencies
) : MviFragment<Nothing, Nothing, Nothing>(R.layout.fragment_library_favorites_container) {

    data class Args(
        val userLang: String,
        val activeProfile: String,
        val librarySourcePage: String
    ) : FragmentArgs, Parcelable {

        /**
         * The write order must match the read order in createFromParcel, because swapping two
         * writes would silently swap those fields on restore.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(userLang)
            parcel.writeString(activeProfile)
            parcel.writeString(librarySourcePage)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel): Args {
                return Args(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Inject
    lateinit var bindingsProvider: Provider<FavoritesContainerBindings>

    @Inject
    lateinit var coordinator: LibraryCoordinator

    override val commandsConsumer: Consumer<*>? = null

    override fun getModelWatcher(): ModelWatcher<*>? = null

    /**
     * Built lazily, at the latest by the inject call in onCreate. The arguments must already hold
     * Args under Args::class.java.name, or requireArguments and !! throw.
     */
    val component: FavoritesContainerComponent by lazy {
        DaggerFavoritesContainerComponent.factory().create(
            userLang = requireArguments().getParcelable<Args>(Args::class.java.name)!!.userLang,
            activeProfile = requireArguments().getParcelable<Args>(Args::class.java.name)!!.activeProfile,
            librarySourcePage = requireArguments().getParcelable<Args>(Args::class.java.name)!!.librarySourcePage,
            dependencies = dependencies
        )
    }

    /**
     * This order sets both the tab titles and the page contents: position 0 is BOOK and position 1
     * is ARTICLE.
     */
    internal val tabs = listOf(BookType.BOOK, BookType.ARTICLE)

    override fun provideBindings(): FragmentBindings<out MviFragment<Nothing, Nothing, Nothing>> = bindingsProvider.get()

    /**
     * Injection runs before super.onCreate, so bindingsProvider and coordinator are already set
     * when the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        component.inject(this)
        super.onCreate(savedInstanceState)
        // Exit and enter move along Z in the forward direction, while reenter and return, used
        // when going back, move in reverse.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            coordinator.back()
        }
        // The mediator asks for a title for each position. The when needs no else because it is
        // exhaustive over BookType.
        TabLayoutMediator(view.findViewById(R.id.type_tabs),
            view.findViewById<ViewPager2>(R.id.type_pager)) { tab, position ->
            val textRes = when (tabs[position]) {
                BookType.BOOK -> requireContext().getString(R.string.tab_books)
                BookType.ARTICLE -> requireContext().getString(R.string.label_short_stories)
            }
            tab.text = textRes
        }.also {
            // The adapter is set inside also, before attach, because TabLayoutMediator.attach
            // requires the ViewPager2 to already have an adapter.
            view.findViewById<ViewPager2>(R.id.type_pager).apply {
                // Hosting the adapter on this fragment ties the page fragments to its child
                // fragment manager and lifecycle, and the item count follows tabs.
                adapter = object : FragmentStateAdapter(this@FavoritesContainerFragment) {
                    override fun getItemCount(): Int = tabs.size

                    override fun createFragment(position: Int): Fragment {
                        return FavoritesPageFragment.newInstance(
                            type = tabs[position],
                            librarySourcePage = requireArguments()
                                .getParcelable<Args>(Args::class.java.name)!!.librarySourcePage
                        )
                    }
                }
            }
        }.attach()
    }

}
