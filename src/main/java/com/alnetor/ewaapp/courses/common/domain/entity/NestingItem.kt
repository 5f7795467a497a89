/*
 * Parcelable marker type, which Lesson implements to travel in Parcels.
 */
package com.alnetor.ewaapp.courses.common.domain.entity

import android.os.Parcelable

interface NestingItem : Parcelable
