package com.brinofen.sportreview.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.brinofen.sportreview.R

/** A bar split into wins, draws and losses, each as wide as its share of the matches. */
class ProgressRectanglesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var win = 0
    private var draw = 0
    private var total = 0

    fun setMatchParams(win: Int, draw: Int, total: Int) {
        this.win = win
        this.draw = draw
        this.total = total
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (total <= 0) return
        val unit = width.toFloat() / total
        val parts = listOf(win to R.color.colorGreenMain, draw to R.color.white_60, total - win - draw to R.color.colorOrangeMain)
        var left = 0f
        for ((count, color) in parts) {
            paint.color = ContextCompat.getColor(context, color)
            canvas.drawRect(left, 0f, left + count * unit, height.toFloat(), paint)
            left += count * unit
        }
    }
}
