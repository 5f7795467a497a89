/*
 * Defines paired conversions: from turns T into R, and to turns R back into T.
 */
package com.alnetor.ewaapp.courses.roadmap.data.database.converters

interface RoomTypeConverter<T : Any, R : Any> {

    fun from(value: T): R

    fun to(value: R): T
}
