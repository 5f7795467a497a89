/*
 * Hosts a bottom navigation bar and one child fragment per tab, driven in MVI style: the tab list
 * and the selected tab arrive in ViewState, and item clicks leave as TabClicked events. The model
 * watcher adds one menu item per tab and attaches the Tab to it through a reflected menu-info
 * setter. When the selection changes, selectTab shows and hides child fragments by tag instead of
 * replacing them. Injection in onCreate runs before super.onCreate so the child fragment factory
 * is in place when restored children are recreated. Back presses go to the visible child, and
 * in-app update state follows the lifecycle and the saved bundle.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextMenu
import android.view.ContextMenu.ContextMenuInfo
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.badoo.mvicore.ModelWatcher
import com.badoo.mvicore.modelWatcher
import com.alnetor.arch.base.DefaultFragmentFactory
import com.alnetor.arch.base.MviFragment
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.testpackage.bottomnavigation.BottomNavigationCoordinator
import com.alnetor.ewaapp.testpackage.bottomnavigation.di.BottomNavigationDependencies
import com.alnetor.ewaapp.testpackage.bottomnavigation.di.DaggerBottomNavigationComponent
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.entity.Tab
import com.alnetor.ewaapp.utils.extensions.disableTooltip
import com.alnetor.ewaapp.utils.inappupdates.InAppUpdate
import com.alnetor.navigation.BackPressedHandler
import dev.chrisbanes.insetter.applyInsetter
import io.reactivex.functions.Consumer
import java.lang.reflect.Method
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_bottom_navigation.*

class BottomNavigationFragment(
    private val dependencies: BottomNavigationDependencies
) : MviFragment<BottomNavigationFragment.UiEvent, BottomNavigationFragment.ViewState, Unit>(
    R.layout.fragment_bottom_navigation
), BackPressedHandler {

    @Inject
    lateinit var bindingsProvider: Provider<BottomNavigationBindings>

    @Inject
    lateinit var bottomNavigationCoordinator: BottomNavigationCoordinator

    @Inject
    lateinit var fragmentFactory: DefaultFragmentFactory

    @Inject
    lateinit var inAppUpdate: InAppUpdate

    override fun provideBindings(): BottomNavigationBindings = bindingsProvider.get()

    // The screen takes no commands.
    override val commandsConsumer: Consumer<Unit> = Consumer {}

    override fun getModelWatcher(): ModelWatcher<ViewState> {
        return com.badoo.mvicore.modelWatcher<ViewState> {
            // Runs only when the new list differs from the previous one, and it appends to the
            // menu without clearing it first; each item's id is its list index, so the third tab
            // gets id 2.
            watch(ViewState::tabs, { a, b -> b != a }) { tabs ->
                tabs.forEachIndexed { index, tab ->
                    val menuItem =
                        bottom_navigation_view.menu.add(0, index, 0, tab.titleRes)
                    // Attaching the Tab lets requireBottomNavigationInfo map an item back to its
                    // Tab when it is clicked or checked, so this must happen for every item before
                    // either occurs.
                    menuItem.setMenuInfo(BottomNavigationMenuInfo(tab))
                    menuItem.setIcon(tab.iconRes)
                }
                bottom_navigation_view.disableTooltip()
            }
            // A null selection leaves the shown content as it is; only a non-null Tab reaches
            // selectTab.
            watch(ViewState::selectedTab, { a, b -> b != a }) { tab ->
                tab?.let { selectTab(it) }
            }
            (ViewState::selectedTab or ViewState::tabs) { state ->
                state.selectedTab?.let { selectedTab ->
                    val menu = bottom_navigation_view.menu
                    (0 until menu.size())
                        .map { menu.getItem(it) }
                        .find { it.requireBottomNavigationInfo().tab.key == selectedTab.key }
                        ?.isChecked = true
                }
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerBottomNavigationComponent
            .factory()
            .create(dependencies)
            .inject(this)

        // Must come before super.onCreate, which recreates saved child fragments through this
        // factory.
        childFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
        // The coordinator is started only on a fresh creation, not when the fragment is restored
        // from saved state.
        if (savedInstanceState == null){
            bottomNavigationCoordinator.start()
        }
        lifecycle.addObserver(inAppUpdate)
        // The observer is registered first, then state saved by onSaveInstanceState is handed back
        // (null on a fresh start).
        inAppUpdate.restoreState(savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Removes any inset listener on the bar so that inset handling is left to the code below.
        bottom_navigation_view.setOnApplyWindowInsetsListener(null)

        // The root view gets top padding equal to the status bar height; consume(false) passes the
        // insets on, so content_container still receives the IME insets.
        view.applyInsetter {
            type(statusBars = true) {
                padding(top = true)
            }
            consume(false)
        }

        ViewCompat.setOnApplyWindowInsetsListener(content_container, object :
            OnApplyWindowInsetsListener {
            // Captured once when the listener is created, so repeated inset passes start from the
            // same base instead of stacking padding.
            val initialPadding =
                Rect(
                    content_container.paddingLeft,
                    content_container.paddingTop,
                    content_container.paddingRight,
                    content_container.paddingBottom
                )

            override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
                // The bar's height is subtracted because the keyboard first covers the bar.
                // Example: IME bottom 800, bar height 150, initial bottom 20 gives 800 - 150 + 20
                // = 670. A hidden keyboard, or one shorter than the bar, restores the initial
                // padding.
                val bottomPaddingByIme = if (ime.bottom > bottom_navigation_view.measuredHeight) {
                    ime.bottom - bottom_navigation_view.measuredHeight + initialPadding.bottom
                } else {
                    initialPadding.bottom
                }
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottomPaddingByIme)
                return insets
            }
        })

        // Returning true lets the bar accept the click; the fragment swap itself happens only when
        // a new selectedTab arrives in ViewState.
        bottom_navigation_view.setOnNavigationItemSelectedListener { item ->
            item.requireBottomNavigationInfo().tab.let { tab ->
                emitUiEvent(UiEvent.TabClicked(tab))
            }
            true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes into the same bundle that restoreState reads in onCreate.
        inAppUpdate.saveState(outState)
    }

    // Returns false, meaning not handled, when no child is visible or the visible child is not a
    // BackPressedHandler.
    override fun onBackPressed(): Boolean =
        (getCurrentFragment() as? BackPressedHandler)?.onBackPressed() ?: false

    private fun getCurrentFragment(): Fragment? =
        childFragmentManager.fragments.firstOrNull { it.isVisible }

    protected fun setupSystemUiVisibility() {
        activity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun onResume() {
        super.onResume()
        // The layout flags are applied only while this fragment is not hidden.
        if (!isHidden) setupSystemUiVisibility()
    }

    private fun selectTab(tab: Tab) {
        // commitNow throws IllegalStateException once state is saved, so the switch is skipped
        // entirely.
        if (childFragmentManager.isStateSaved) return
        val currentFragment = getCurrentFragment()
        // Children are tagged with tab.key, so a matching tag means the tab is already on screen.
        if (currentFragment?.tag == tab.key) return

        val nextFragment = childFragmentManager.findFragmentByTag(tab.key)
        val transaction = childFragmentManager.beginTransaction()
        // Add the tab fragment if it isn't there yet, otherwise show it with its children
        if (nextFragment == null) {
            // Adding by class uses the child manager's factory; tab.key as tag is what later
            // findFragmentByTag and the check above rely on.
            transaction.add(
                R.id.content_container,
                tab.fragmentClass,
                null,
                tab.key
            )
        } else {
            // The outer transaction is still empty at this point, so committing it changes nothing
            // and the current fragment stays shown.
            if (nextFragment.childFragmentManager.isStateSaved) {
                transaction.commitNow()
                return
            }

            // showing fragments
            val childTransaction = nextFragment.childFragmentManager.beginTransaction()

            // The children are shown synchronously with commitNow before their parent is shown by
            // the outer transaction.
            nextFragment
                .childFragmentManager
                .fragments.forEach { childFragment ->
                    childTransaction.show(childFragment)
                }
            childTransaction.commitNow()
            transaction.show(nextFragment)
        }
        // Hiding, of both the children and the current fragment, is skipped when the current
        // fragment's child manager has already saved state.
        if (currentFragment != null && !currentFragment.childFragmentManager.isStateSaved) {
            // hiding fragments
            val childTransaction = currentFragment.childFragmentManager.beginTransaction()
            currentFragment
                .childFragmentManager
                .fragments.forEach { childFragment ->
                    childTransaction.hide(childFragment)

                }
            childTransaction.commitNow()
            transaction.hide(currentFragment)
        }
        // Applies the add or show of the next fragment and the hide of the current one in a single
        // synchronous step.
        transaction.commitNow()
    }

    // Throws if the item was not given a BottomNavigationMenuInfo through setMenuInfo.
    private fun MenuItem.requireBottomNavigationInfo() =
        menuInfo as BottomNavigationMenuInfo

    // MenuItemImpl has no public setter for the menu info, so it is set through reflection
    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun MenuItem.setMenuInfo(menuInfo: ContextMenuInfo) {
        // invoke only succeeds when this item is a MenuItemImpl instance; otherwise reflection
        // throws.
        val method: Method = MenuItemImpl::class.java.getDeclaredMethod(
            "setMenuInfo",
            ContextMenuInfo::class.java
        )
        method.isAccessible = true
        method.invoke(this, menuInfo)
    }

    // Data
    private class BottomNavigationMenuInfo(val tab: Tab) : ContextMenu.ContextMenuInfo

    // Both fields are watched separately in getModelWatcher; selectedTab may be null.
    data class ViewState(
        val selectedTab: Tab?,
        val tabs: List<Tab>
    )

    // Presentation logic
    sealed class UiEvent {
        /**
         * Emitted from the item-selected listener with the Tab attached to the clicked item.
         */
        data class TabClicked(val tab: Tab) : UiEvent()
    }

}
