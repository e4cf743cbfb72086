/*
 * Paints a filled button inside a rectangle the caller supplies, with rounded right-hand corners
 * and either centered white text or a centered drawable. It later tests touches against that same
 * rectangle. onDraw must run before onClick can succeed, because onDraw records the drawn area and
 * the position that onClick checks and passes on to the listener.
 */
package com.brinofen.sportreview.helper

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.brinofen.sportreview.listener.MyButtonClickListener

class MyButton (private val context: Context,
                private val text: String,
                private val textSize: Int,
                private val imageResId: Int,
                private val color: Int,
                private val topLeftCornerRadius: Float = 0f,
                private val bottomLeftCornerRadius: Float =0f,
                private val topRightCornerRadius: Float,
                private val bottomRightCornerRadius: Float,
                private val listener: MyButtonClickListener){
    private var pos = 0
    private val resources: Resources = context.resources
    /**
     * Null until the first onDraw, so onClick returns false before anything has been drawn.
     */
    private var clickRegion: RectF? = null
    fun onClick(x: Float, y: Float): Boolean{
        if (clickRegion != null && clickRegion!!.contains(x,y)){
            listener.onClick(pos)
            return true
        }
        return false
    }

    fun onDraw(c: Canvas, rectF: RectF, pos: Int) {

        val p = Paint()
        p.color = color
        val path = Path()
        path.moveTo(rectF.left, rectF.top)

        // Top side and Top-right corner
        path.lineTo(rectF.right - topRightCornerRadius, rectF.top)
        // The oval is a 2r square in the top-right corner, so with r = 10 it spans right-20 to
        // right. Starting at -90 degrees (the top) and sweeping 90 degrees clockwise, the arc ends
        // at (right, top + r).
        path.arcTo(
            RectF(rectF.right - 2 * topRightCornerRadius, rectF.top, rectF.right, rectF.top + 2 * topRightCornerRadius),
            -90f, 90f, false
        )

        // Right side and Bottom-right corner
        path.lineTo(rectF.right, rectF.bottom - bottomRightCornerRadius)
        // The arc starts at 0 degrees, which is the point (right, bottom - r) the line just
        // reached, and ends at the bottom, at (right - r, bottom).
        path.arcTo(
            RectF(rectF.right - 2 * bottomRightCornerRadius, rectF.bottom - 2 * bottomRightCornerRadius, rectF.right, rectF.bottom),
            0f, 90f, false
        )

        // Bottom side and Close the path
        path.lineTo(rectF.left, rectF.bottom)
        path.lineTo(rectF.left, rectF.top)

        c.drawPath(path, p)
        p.color = Color.WHITE
        p.textSize = textSize.toFloat()

        val rect = Rect()
        val cHeight = rectF.height()
        val cWidth = rectF.width()
        p.textAlign = Paint.Align.LEFT
        p.getTextBounds(text, 0, text.length, rect)

        if (imageResId == 0) { // Center the text if no image
            // Subtracting rect.left and rect.bottom corrects for the glyph offsets. With a width
            // of 200, a text width of 60 and a left of 2, x = 100 - 30 - 2 = 68. With a height of
            // 80, a text height of 20 and a bottom of 4, the baseline y = 40 + 10 - 4 = 46.
            val x: Float = (cWidth / 2f) - (rect.width() / 2f) - rect.left
            val y: Float = (cHeight / 2f) + (rect.height() / 2f) - rect.bottom
            c.drawText(text, rectF.left + x, rectF.top + y, p)
        } else {
            val d = ContextCompat.getDrawable(context, imageResId)
            // The bitmap is drawn at its own pixel size, centered on the rectangle, and is not
            // scaled to fit.
            val bitmap = drawableToBitmap(d)
            c.drawBitmap(bitmap, (rectF.left + rectF.right) / 2 - bitmap.width / 2f, (rectF.top + rectF.bottom) / 2 - bitmap.height / 2f, p)
        }

        // This stores a reference to the caller's RectF, not a copy, so later changes the caller
        // makes to it also move the click region.
        clickRegion = rectF
        this.pos = pos
    }

    private fun drawableToBitmap(d: Drawable?): Bitmap {
        if (d is BitmapDrawable) {
            return (d as BitmapDrawable).getBitmap()
        }
        // Other drawables are drawn into a new ARGB_8888 bitmap at their intrinsic size, so d must
        // be non-null and both dimensions must be positive.
        val bitmap: Bitmap = Bitmap.createBitmap(
            d!!.intrinsicWidth,
            d.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas: Canvas = Canvas(bitmap)
        d.setBounds(0, 0, canvas.width, canvas.height)
        d.draw(canvas)
        return bitmap
    }

}
