/*
 * Sealed, parcelable root of the content types matched when sharing.
 */
package com.alnetor.share

import android.os.Parcelable

sealed class ShareableContent : Parcelable
