/*
 * Pages are built lazily by ViewPager2 through FragmentStateAdapter, which also keeps each page
 * fragment's saved state.
 */
package com.alnetor.memento.presentation.chooser

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alnetor.memento.domain.entity.Difficulty
import com.alnetor.memento.presentation.themes.ThemesFragment

/**
 * One themes page per difficulty, in the set's order.
 */
class DifficultiesViewPagerAdapter(
    fragment: Fragment,
    private val difficulties: Set<Difficulty>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = difficulties.size

    /**
     * elementAt counts through the set, so position 2 picks its third difficulty.
     */
    override fun createFragment(position: Int): Fragment =
        ThemesFragment.newInstance(difficulties.elementAt(position))
}
