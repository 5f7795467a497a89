/*
 * Turns encoded cover image bytes into a PNG of a share card. The cover is decoded and clipped to
 * a rounded rectangle. It is then placed in one of two custom views, chosen by the share source,
 * and that view is drawn at the display's size and re-encoded. The public method drives the whole
 * path and uses the private helper only for the corner clipping.
 */
package com.alnetor.share.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.widget.FrameLayout

import com.alnetor.commonui.convertToBitmap
import com.alnetor.share.InstagramExplanationShareParams
import com.alnetor.share.InstagramShareSource
import com.alnetor.share.LibraryShareInstagramParams
import com.alnetor.share.ui.custom.ShareExplainInstagramView
import com.alnetor.share.ui.custom.ShareLibraryInstagramView

import java.io.ByteArrayOutputStream

class InstagramCoverTransformer(
    private val context: Context
) {

    /**
     * The content in `transformCoverParams` must match the source. `EXPLAIN` needs
     * `InstagramExplanationShareParams` and `LIBRARY` needs `LibraryShareInstagramParams`,
     * otherwise the casts below throw.
     */
    fun prepareLibraryInstagramImage(
        bitmap: ByteArray,
        transformCoverParams: TransformCoverParams
    ): ByteArray {
        val cornerRadius = transformCoverParams.cornerRadiusParams
        val metrics = context.resources.displayMetrics
        val shareSource = transformCoverParams.shareSource
        val instagramShareContent = transformCoverParams.instagramShareContent

        val cover = BitmapFactory.decodeByteArray(bitmap, 0, bitmap.size)
        val roundedCover = createRoundedRectBitmap(cover,
                                                   cornerRadius.topLeftCorner,
                                                   cornerRadius.topRightCorner,
                                                   cornerRadius.bottomRightCorner,
                                                   cornerRadius.bottomLeftCorner)

        // This `when` covers both share sources without an else branch.
        val shareableView: FrameLayout = when(shareSource) {
            InstagramShareSource.EXPLAIN -> ShareExplainInstagramView(context).apply {
                setDescription(roundedCover, instagramShareContent as InstagramExplanationShareParams)
            }
            InstagramShareSource.LIBRARY ->  ShareLibraryInstagramView(context).apply {
                setDescription(roundedCover, instagramShareContent as LibraryShareInstagramParams)
            }
        }

        // Passes the display's pixel width and height with `EXACTLY` measure mode, so the card is
        // sized to the screen rather than to its content.
        val shareableViewBitmap: Bitmap = shareableView.convertToBitmap(
            metrics.widthPixels,
            metrics.heightPixels,
            measuredSpecMode = View.MeasureSpec.EXACTLY
        )

        val stream = ByteArrayOutputStream()
        // PNG keeps the transparent rounded corners, and Android ignores the quality value for
        // this lossless format.
        shareableViewBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }


    /**
     * Clips a bitmap to a rounded rectangle. It paints a white rounded mask, then draws the bitmap
     * over it so that only pixels inside the mask survive.
     */
    private fun createRoundedRectBitmap(
        bitmap: Bitmap,
        topLeftCorner: Float,
        topRightCorner: Float,
        bottomRightCorner: Float = 0f,
        bottomLeftCorner: Float = 0f
    ): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val color = Color.WHITE
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        val path = Path()

        // `addRoundRect` takes eight values as x/y radius pairs, in the order top-left, top-right,
        // bottom-right, bottom-left. Repeating each radius makes every corner circular, so a
        // `topLeftCorner` of 16 gives the pair (16, 16).
        val corners: FloatArray = floatArrayOf(topLeftCorner, topLeftCorner,
                                               topRightCorner, topRightCorner,
                                               bottomRightCorner, bottomRightCorner,
                                               bottomLeftCorner, bottomLeftCorner)

        paint.isAntiAlias = true
        // Clearing to fully transparent leaves pixels outside the path with zero alpha.
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        path.addRoundRect(rectF, corners, Path.Direction.CW)
        // Only the alpha of this white shape matters, because it serves as the mask.
        canvas.drawPath(path, paint)
        // `SRC_IN` keeps source pixels only where the destination already has alpha, so the cover
        // shows inside the rounded shape and the corners stay empty.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // Using the same rect for source and destination draws the bitmap at its own size, without
        // scaling.
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }
}
