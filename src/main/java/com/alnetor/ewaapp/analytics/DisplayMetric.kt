/*
 * Groups screen height, width, density and density DPI into one value.
 */
package com.alnetor.ewaapp.analytics

data class DisplayMetric(
    val screenHeight : Int,
    val screenWidth : Int,
    val screenDensity : Float,
    val screenDensityDpi : Int
)
