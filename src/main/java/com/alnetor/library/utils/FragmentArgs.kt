/*
 * Fragment argument objects must be Parcelable to go into a Bundle.
 */
package com.alnetor.library.utils

import android.os.Parcelable

interface FragmentArgs : Parcelable
