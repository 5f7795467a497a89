/*
 * Creates a BottomNavigationFragment from the outer dependencies, and tells the FragmentBuilder
 * base which fragment class this builder produces.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.di

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.testpackage.bottomnavigation.ui.BottomNavigationFragment

class BottomNavigationBuilder(private val dependencies: BottomNavigationDependencies) :
    FragmentBuilder<BottomNavigationFragment>(BottomNavigationFragment::class) {
    override fun build(): BottomNavigationFragment {
        return BottomNavigationFragment(dependencies)
    }
}
