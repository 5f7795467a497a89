package com.alnetor.ewaapp.testpackage.utils

import androidx.fragment.app.Fragment
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import com.alnetor.ewaapp.testpackage.appfragment.AppFragment

/**
 * The AppFragment this fragment is nested in (itself included). Throws when there is none.
 */
fun Fragment.requireAppFragment(): AppFragment =
    generateSequence(this) { it.parentFragment }
        .filterIsInstance<AppFragment>()
        .firstOrNull()
        ?: throw IllegalStateException("Fragment $this is not hosted by an AppFragment")

@JvmName("requireAppFragmentOf")
fun requireAppFragment(fragment: Fragment): AppFragment = fragment.requireAppFragment()

/**
 * Throws when the fragment is not attached to AppActivity.
 */
fun Fragment.requireAppActivity(): AppActivity = requireActivity() as AppActivity
