package com.brinofen.sportreview.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.brinofen.sportreview.R

/** A bar split into wins, draws and losses in proportion to the matches played. */
class ProgressRectanglesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var win = 0
    private var draw = 0
    private var total = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setMatchParams(win: Int, draw: Int, total: Int) {
        this.win = win
        this.draw = draw
        this.total = total
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (total <= 0) return
        val winEnd = width * win.toFloat() / total
        val drawEnd = winEnd + width * draw.toFloat() / total
        paint.color = ContextCompat.getColor(context, R.color.colorGreenMain)
        canvas.drawRect(0f, 0f, winEnd, height.toFloat(), paint)
        paint.color = ContextCompat.getColor(context, R.color.white_60)
        canvas.drawRect(winEnd, 0f, drawEnd, height.toFloat(), paint)
        paint.color = ContextCompat.getColor(context, R.color.colorOrangeMain)
        canvas.drawRect(drawEnd, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
