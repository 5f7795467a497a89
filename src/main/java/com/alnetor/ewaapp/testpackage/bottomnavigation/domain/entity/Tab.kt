/*
 * Holds one tab's fragment class, title and icon resource ids, and a parcelable key.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.domain.entity

import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * key defaults to the fragment class name, so tabs sharing a class share a key unless one is
 * passed.
 */
abstract class Tab(
    val fragmentClass: Class<out Fragment>,
    val titleRes: Int,
    val iconRes: Int,
    val key: String = fragmentClass.name
) : Parcelable
