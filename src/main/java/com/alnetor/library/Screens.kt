/*
 * Builds the Cicerone navigation destinations for the library screens. Each public function
 * captures its parameters and returns a FragmentScreen. The screen's lambda runs only when the
 * router shows that screen, and it receives the host's FragmentFactory. Every screen except the
 * main one goes through newFragment, which stores a typed args object in the fragment's arguments.
 * Because the key is the args class's name, the receiving fragment must read its args with that
 * same key.
 */
package com.alnetor.library

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.alnetor.library.domain.entity.FilterType
import com.alnetor.library.ui.collection.CollectionFragment
import com.alnetor.library.ui.favorites.container.FavoritesContainerFragment
import com.alnetor.library.ui.filters.FiltersFragment
import com.alnetor.library.ui.history.container.HistoryContainerFragment
import com.alnetor.library.ui.main.LibraryMainFragment
import com.alnetor.library.ui.preview.MaterialPreviewFragment
import com.alnetor.library.ui.search.container.SearchContainerFragment
import com.alnetor.library.ui.simplesearch.SimpleSearchFragment
import com.alnetor.library.utils.FragmentArgs
import com.alnetor.library_domain.BookType
import com.alnetor.library_domain.entity.Filter
import com.github.terrakok.cicerone.androidx.FragmentScreen

object Screens {

    // Creates the fragment through the factory and puts the args into its bundle, keyed by the args class name
    private inline fun <reified T : Fragment, reified A : FragmentArgs> FragmentFactory.newFragment(args: A): Fragment {
        // The key is the JVM name of the args class, so for MaterialPreviewFragment.Args it is
        // "com.alnetor.library.ui.preview.MaterialPreviewFragment$Args". bundleOf throws
        // IllegalArgumentException for a value type it cannot store, so each args class must be a
        // bundle-storable type such as Parcelable or Serializable.
        val bundle = bundleOf(A::class.java.name to args)
        // Both type parameters are reified, so the class name and class loader come from T and no
        // Class object has to be passed in. The !! throws if T has no class loader.
        val fragment = instantiate(T::class.java.classLoader!!, T::class.java.name)
        // The args are attached to the new instance before it is returned, so they are in place
        // before the router adds the fragment.
        fragment.arguments = bundle
        return fragment
    }

    /**
     * The main screen is built straight from the factory and gets no args bundle.
     */
    fun LibraryMainScreen() = FragmentScreen { fragmentFactory ->
        fragmentFactory.instantiate(
            LibraryMainFragment::class.java.classLoader!!,
            LibraryMainFragment::class.java.name
        )
    }

    /**
     * Three values are copied into the args object: materialId, the BookType, and the page the
     * user came from.
     */
    fun MaterialPreviewScreen(
        materialId: String,
        type: BookType,
        librarySourcePage: String,
    ) = FragmentScreen { fragmentFactory ->
                fragmentFactory.newFragment<MaterialPreviewFragment, MaterialPreviewFragment.Args>(
                    MaterialPreviewFragment.Args(
                        materialId = materialId,
                        type = type,
                        librarySourcePage = librarySourcePage
                    )
                )
    }

    fun FavoritesScreen(
        userLang: String,
        activeProfile: String,
        librarySourcePage: String,
    ) = FragmentScreen { fragmentFactory ->
            fragmentFactory.newFragment<FavoritesContainerFragment, FavoritesContainerFragment.Args>(
                FavoritesContainerFragment.Args(
                    userLang = userLang,
                    activeProfile = activeProfile,
                    librarySourcePage = librarySourcePage
                )
            )
    }

    fun FiltersScreen(
        filterType: FilterType,
        userLang: String,
    ) = FragmentScreen { fragmentFactory ->
                fragmentFactory.newFragment<FiltersFragment, FiltersFragment.Args>(
                    FiltersFragment.Args(
                        filterType = filterType,
                        userLang = userLang
                    )
                )
    }

    /**
     * This function returns a screen for SearchContainerFragment, even though the function itself
     * is named SearchFragment.
     */
    fun SearchFragment(
        materialType: BookType,
        userLang: String
    ) = FragmentScreen { fragmentFactory ->
        fragmentFactory.newFragment<SearchContainerFragment, SearchContainerFragment.Args>(
            SearchContainerFragment.Args(
                materialType = materialType,
                userLang = userLang
            )
        )
    }

    fun SimpleSearchScreen(
        filter: Filter,
        userLang: String
    ) = FragmentScreen { fragmentFactory ->
        fragmentFactory.newFragment<SimpleSearchFragment, SimpleSearchFragment.Args>(
            SimpleSearchFragment.Args(
                filter = filter,
                userLang = userLang
            )
        )
    }

    fun HistoryScreen(
        userLang: String
    ) = FragmentScreen { fragmentFactory ->
            fragmentFactory.newFragment<HistoryContainerFragment, HistoryContainerFragment.Args>(
                HistoryContainerFragment.Args(
                    userLang = userLang
                )
            )
    }

    /**
     * The collection screen needs only a catalog id and, unlike most screens here, takes no
     * userLang.
     */
    fun CollectionScreen(
        catalogId: String
    ) = FragmentScreen { fragmentFactory ->
        fragmentFactory.newFragment<CollectionFragment, CollectionFragment.Args>(
            CollectionFragment.Args(
                catalogId = catalogId
            )
        )
    }

}
