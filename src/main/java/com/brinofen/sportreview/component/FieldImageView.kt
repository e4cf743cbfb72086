/*
 * Draws a field bitmap scaled to the view and marks players on it row by row from one of two
 * formation lists. setImageBitmap supplies the field, both lists and the list selector, and must
 * be called before the first draw. setReDraw empties both lists and asks for a redraw. onDraw
 * spreads the rows down the height and the players of each row evenly across the width. Each
 * player's number goes inside a black circle and the first word of the name below it.
 */
package com.brinofen.sportreview.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.brinofen.sportreview.model.PositionPlayer

class FieldImageView : View {
    /**
     * A value of 0 selects the zd rows for drawing; any other value selects kd.
     */
    private var position = 0

    //主球场
    private lateinit var fieldImage: Bitmap

    //最终绘制的图片
    private lateinit var drawBitmap: Bitmap

    //球员号码和姓名 画笔
    private val paintText = Paint().apply {
        color = Color.WHITE
        textSize = 24f
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
    }

    //圆圈 画笔
    private val paintCircle = Paint().apply {
        color = Color.BLACK //填充色
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * Each entry is one formation row holding its player count and its players.
     */
    private val zd = ArrayList<PositionPlayer.Zd>()
    private val kd = ArrayList<PositionPlayer.Kd>()
    /**
     * onDraw paints while this is true or once the field image is set, and then clears it. Only
     * setReDraw sets it back.
     */
    private var reset = true

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas) // 先调用父类onDraw

        val viewWidth = this.width // 获取宽度
        val viewHeight = this.height // 获取高度
        //把主球场重绘成这么大
        if (reset || ::fieldImage.isInitialized) {
            // The field is rescaled to the view's current size, without filtering, on every draw.
            drawBitmap = Bitmap.createScaledBitmap(fieldImage, viewWidth, viewHeight, false)
            val imagePaint = Paint()
            canvas.drawBitmap(drawBitmap, 0f, 0f, imagePaint)

            //先遍历阵型列表 共有多行要遍历
            val rowsNum = if (position == 0) zd.size else kd.size
            val totalRowList = if (position == 0) zd else kd
            // The height is split into equal bands, one per row, and the radius is a sixth of a
            // band. With an 800-pixel view and 4 rows, each band is 200 and the radius about 33.3.
            var initHeight = viewHeight.toFloat() / rowsNum
            val circleRadis = initHeight / 6
            //绘制出每行每个圆心
            val multiple = totalRowList.size
            // Only the selected list is indexed by row, so the other list may have fewer rows.
            for (i in 0..<multiple) {
                val currentRowZd = zd.getOrNull(i)
                val currentRowKd = kd.getOrNull(i)
                val rows =
                    if (position == 0) currentRowZd!!.zdLineUpsCount else currentRowKd!!.kdLineUpsCount
                // Each player gets an equal slot of width / rows, centred in that slot. With a
                // 600-pixel view and 3 players the slot is 200, so circles land at 100, 300 and
                // 500.
                var initCircleWidth = viewWidth.toFloat() / rows
                // 每个球员所占宽度的一半
                val halfCircleWidth = initCircleWidth / 2
                // Only the first row is lifted by 140, and initHeight then grows by a fixed 200
                // after each row. With the 800-pixel, 4-row example the rows sit at 60, 260, 460
                // and 660, whatever the band height.
                if (i == 0) {
                    initHeight -= 140
                }
                for (j in 0..<rows) {
                    val player = if (position == 0) {
                        currentRowZd!!.zdLineUps[j].number
                    } else {
                        currentRowKd!!.kdLineUps[j].number
                    }
                    val name = if (position == 0) {
                        // Only the part of the name before the first space is drawn. split always
                        // returns at least one element, so name[0] exists even for a name with no
                        // spaces.
                        currentRowZd!!.zdLineUps[j].playerName.split(" ")
                    } else {
                        currentRowKd!!.kdLineUps[j].playerName.split(" ")
                    }
                    if (j == 0) {
                        // 绘制圆形
                        canvas.drawCircle(
                            halfCircleWidth,
                            initHeight.toFloat(),
                            circleRadis,
                            paintCircle
                        )
                        // 绘制球员号码文字
                        // 绘制文字的X坐标和Y坐标，Y坐标是基线
                        canvas.drawText(
                            player,
                            halfCircleWidth,
                            (initHeight.toFloat() + paintText.textSize / 2),
                            paintText
                        )

                        // 绘制球员姓名文字
                        // 绘制文字的X坐标和Y坐标，Y坐标是基线
                        canvas.drawText(
                            name[0],
                            halfCircleWidth,
                            ((initHeight + (paintText.textSize * 3)).toFloat()),
                            paintText
                        )
                        initCircleWidth += halfCircleWidth
                    } else {
                        // 绘制圆形
                        canvas.drawCircle(
                            initCircleWidth,
                            initHeight.toFloat(),
                            circleRadis,
                            paintCircle
                        )
                        // 绘制球员号码文字
                        // 绘制文字的X坐标和Y坐标，Y坐标是基线
                        canvas.drawText(
                            player,
                            initCircleWidth,
                            (initHeight.toFloat() + paintText.textSize / 2),
                            paintText
                        )

                        // 绘制球员姓名文字
                        // 绘制文字的X坐标和Y坐标，Y坐标是基线
                        canvas.drawText(
                            name[0],
                            initCircleWidth,
                            ((initHeight + (paintText.textSize * 3)).toFloat()),
                            paintText
                        )
                        initCircleWidth += halfCircleWidth * 2
                    }
                }
                initHeight += 200
            }
            reset = false
        }
    }

    fun setImageBitmap(
        fieldImage: Bitmap,
        zd: ArrayList<PositionPlayer.Zd>,
        kd: ArrayList<PositionPlayer.Kd>,
        position: Int
    ) {
        this.fieldImage = fieldImage
        // Rows are appended, not replaced, so two calls without setReDraw in between repeat the
        // rows. No invalidate is made here, so new data shows on the next draw.
        this.zd.addAll(zd)
        this.kd.addAll(kd)
        this.position = position
    }

    fun setReDraw() {
        reset = true
        // With both lists empty, the next onDraw paints only the field until setImageBitmap
        // supplies new rows.
        zd.clear()
        kd.clear()
        invalidate() // 重新绘制视图
    }

    //根据宽度切割文字
    private fun splitTextIntoLines(
        text: String,
        paint: Paint,
        width: Float
    ): MutableList<String> {
        // Splits the text greedily. breakText counts how many characters from start fit within
        // width, that run becomes one line, and the next line starts right after it, with no
        // regard for word boundaries.
        val lines: MutableList<String> = ArrayList()
        var start = 0
        while (start < text.length) {
            val end = start + paint.breakText(
                text,
                start,
                text.length,
                true,
                width,
                null
            )
            val line = text.substring(start, end)
            lines.add(line)
            start = end
        }
        return lines
    }
}
