/*
 * Stores and reads fragment arguments as one Parcelable keyed by the argument class's full name;
 * reading a missing entry throws.
 */
package com.alnetor.library.utils

import android.os.Bundle
import androidx.core.os.bundleOf

object ArgumentsHelper {

    inline fun <reified T> fromBundle(bundle: Bundle): T where T : FragmentArgs =
        bundle.getParcelable(T::class.java.name)!!

    inline fun <reified T> toBundle(value: T): Bundle where T : FragmentArgs =
        bundleOf(T::class.java.name to value)

}
