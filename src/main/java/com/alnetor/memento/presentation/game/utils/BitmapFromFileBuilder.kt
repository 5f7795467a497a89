/*
 * Decodes an image file into a Bitmap, optionally downsampled toward a requested size;
 * createBitmapFromFile configures a fresh builder inside a lambda and then calls create.
 */
package com.alnetor.memento.presentation.game.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

class BitmapFromFileBuilder {
    private var width: Int = 0
    private var height: Int = 0
    /**
     * Must be set before create, or reading this lateinit property throws.
     */
    private lateinit var imagePath: String

    fun width(width: Int) {
        this.width = width
    }

    fun height(height: Int) {
        this.height = height
    }

    fun imagePath(imagePath: String) {
        this.imagePath = imagePath
    }

    fun create() : Bitmap {
        val bitmapOptions = BitmapFactory.Options()
        // When either dimension is zero or negative, including when it was never set, the file is
        // decoded at full size.
        if (width > 0 && height > 0) {
            // Reads the bounds first, then decodes at the largest power-of-two reduction that
            // still covers width by height.
            bitmapOptions.inJustDecodeBounds = true
            BitmapFactory.decodeFile(imagePath, bitmapOptions)
            bitmapOptions.inSampleSize = 1
            // Example: a 1000x800 file with a 200x200 request steps to 2, then to 4 (250 and 200
            // still cover it), then stops because 125 is below 200, so the file decodes at
            // 250x200.
            while (bitmapOptions.outWidth / (bitmapOptions.inSampleSize * 2) >= width &&
                bitmapOptions.outHeight / (bitmapOptions.inSampleSize * 2) >= height
            ) bitmapOptions.inSampleSize *= 2
            bitmapOptions.inJustDecodeBounds = false
        }
        return BitmapFactory.decodeFile(imagePath, bitmapOptions)
    }
}

fun createBitmapFromFile(init: BitmapFromFileBuilder.() -> Unit): Bitmap =
    BitmapFromFileBuilder().apply(init).create()
