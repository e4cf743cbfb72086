package com.brinofen.sportreview.ui.matchdetail

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.brinofen.sportreview.R
import com.brinofen.sportreview.model.PositionPlayer
import com.brinofen.sportreview.response.LineUp
import kotlinx.coroutines.launch

class TeamLineUpFragment : Fragment() {

    private fun initViewModel() {
        lifecycleScope.launch {
            // The block is cancelled when the fragment drops below STARTED and runs again each
            // time it returns, so observeLineUp restarts on every start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeLineUp()
            }
        }
    }

    /**
     * Renders one team's formation onto a 300x380 pitch bitmap. A position of 0 draws the zd rows
     * in green; any other value draws the kd rows in orange.
     */
    fun drawBitmap(team: PositionPlayer.Team, position: Int): Bitmap {
        val textPaint = Paint()
        textPaint.color = resources.getColor(R.color.white, requireContext().theme)
        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        val kdPainter = Paint()
        kdPainter.color = resources.getColor(R.color.colorOrangeMain, requireContext().theme)
        kdPainter.style = Paint.Style.FILL
        kdPainter.isAntiAlias = true
        val zdPainter = Paint()
        zdPainter.color = resources.getColor(R.color.colorGreenMain, requireContext().theme)
        zdPainter.style = Paint.Style.FILL
        zdPainter.isAntiAlias = true
        val textColor = Paint()
        textColor.color = Color.WHITE
        textColor.textSize = 12F
        textColor.textAlign = Paint.Align.CENTER
        textColor.isAntiAlias = true

        val drawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.svg_field,
            requireContext().theme
        )

        var bitMapBattleGround = drawable!!.toBitmap()
        // Scaling is done without filtering. The 300 and 380 here must match canvasWith and the
        // initial marginTop, or the layout leaves the bitmap.
        bitMapBattleGround = Bitmap.createScaledBitmap(
            bitMapBattleGround, 300,
            380, false
        )

        // Must equal the scaled bitmap width above.
        val canvasWith = 300
        val battleGround = Canvas(bitMapBattleGround)
        val paint = Paint()
        paint.isAntiAlias = true

        battleGround.drawBitmap(bitMapBattleGround, 0f, 0f, paint)

        var marginTop = 380f
        if(position == 0){
            // Float division, so an empty row list gives Infinity instead of throwing, and no rows
            // are drawn. With 4 rows this gives 95.
            marginTop /= team.zd.size
        }
        else{
            marginTop /= team.kd.size
        }
        // The radius follows the row count: 4 rows give 95 / 6 ≈ 15.8 px, and 5 rows give 76 / 6 ≈
        // 12.7 px.
        val circleRadius = marginTop / 6
        if (position == 0) {
            team.zd.forEachIndexed { indexTeam, zd ->
                var marginLeft = canvasWith.toFloat() / zd.zdLineUpsCount
                val turningLeft = marginLeft / 2

                if (indexTeam == 0)
                    // Only the first row is shifted up. With 4 rows the row centres land at 45,
                    // 115, 185 and 255; with 5 rows they start at 26.
                    marginTop -= 50f

                // Inside this loop, position is the player index in the row and hides the
                // function's position parameter, so team selection cannot be read here.
                for (position in 0 until zd.zdLineUpsCount) {
                    // zdLineUps must hold at least zdLineUpsCount entries, otherwise this index
                    // throws.
                    val name = zd.zdLineUps[position].number
                    val fullName = zd.zdLineUps[position].playerName
                    // split always returns at least one element, so a name without a space is
                    // drawn whole and an empty name draws an empty string.
                    val splitFullName = fullName.split(" ")

                    if (position == 0) {
                        // First player of the row
                        // Draw player circle, number and first name
                        battleGround.drawCircle(
                            turningLeft,
                            marginTop,
                            circleRadius + 1,
                            textPaint
                        )
                        // Drawn after the white circle that is 1 px larger, leaving a white ring.
                        // Swapping the two calls would hide the team colour.
                        battleGround.drawCircle(turningLeft, marginTop, circleRadius, zdPainter)
                        // Shifts the baseline down by half the 12 px text size so the number sits
                        // roughly centred in the circle.
                        battleGround.drawText(
                            name,
                            turningLeft,
                            marginTop + textColor.textSize / 2,
                            textColor
                        )
                        // The first word goes 36 px below the centre, under the circle.
                        battleGround.drawText(
                            splitFullName[0],
                            turningLeft,
                            marginTop + textColor.textSize * 3,
                            textColor
                        )
                        /*
                        *  Logic Draw Status Event Goal, Change Player, Red Card etc.
                        *  Status Event position X,Y
                        * */
                        var statusMarginTop =
                            25 //Offset of Y above the player circle, starting at 25

                        var statusMarginLeft =
                            10 //Offset of X right of the player, starting at 10

                        // Null events draw nothing. groupBy keeps first-appearance order, so each
                        // event type is drawn once, in the order it first occurs.
                        zd.zdLineUps[position].events?.let { listEvent ->
                            val uniqueList = listEvent.groupBy { it.type }.map { it.value.first() }
                            for (index in uniqueList.indices) {
                                val eventType = uniqueList[index].type  // List Type Event
                                //Draw Event Goal, Change Player, Red Card etc.
                                battleGround.drawBitmap(
                                    statusEventBitmap(eventType),
                                    statusMarginLeft + turningLeft,// Cord X
                                    marginTop - statusMarginTop, // Cord Y
                                    Paint()
                                )
                                // Icons are 16 px tall and step 18 px down, leaving a 2 px gap.
                                // Relative to the circle centre the first column's top edges are
                                // at -25, -7 and +11.
                                statusMarginTop -= 18

                                // After three events, start a second column
                                if (index == 2) {
                                    // Overrides the decrement above. Icons four to six go in a
                                    // second column at -20, -2 and +16. No further reset follows,
                                    // so a seventh type keeps going down the same column.
                                    statusMarginTop = 20
                                    statusMarginLeft = 30
                                }
                            }
                        }

                        // Each player sits at the centre of its own slot, x = (i + 0.5) * 300 /
                        // count. With 4 players that is 37.5, 112.5, 187.5 and 262.5.
                        marginLeft += turningLeft
                    }
                    else {
                        // Other players of the row
                        // Draw player circle, number and first name
                        battleGround.drawCircle(marginLeft, marginTop, circleRadius + 1, textPaint)
                        battleGround.drawCircle(marginLeft, marginTop, circleRadius, zdPainter)
                        battleGround.drawText(
                            name,
                            marginLeft,
                            marginTop + textColor.textSize / 2,
                            textColor
                        )
                        battleGround.drawText(
                            splitFullName[0],
                            marginLeft,
                            marginTop + textColor.textSize * 3,
                            textColor
                        )

                        /*
                        *  Logic Draw Status Event Goal, Change Player, Red Card etc.
                        *  Status Event position X,Y
                        * */
                        var statusMarginTop =
                            25 //Offset of Y above the player circle, starting at 25
                        var statusMarginLeft =
                            10 //Offset of X right of the player, starting at 10

                        zd.zdLineUps[position].events?.let { listEvent ->
                            val uniqueList = listEvent.groupBy { it.type }.map { it.value.first() }
                            for (index in uniqueList.indices) {
                                val eventType = uniqueList[index].type  // List Type Event
                                //Draw Event Goal, Change Player, Red Card etc.
                                battleGround.drawBitmap(
                                    statusEventBitmap(eventType),
                                    statusMarginLeft + marginLeft,
                                    marginTop - statusMarginTop,
                                    Paint()
                                )
                                statusMarginTop -= 18
                                if (index == 2) {
                                    statusMarginTop = 20
                                    // For players after the first, the second column sits 25 px
                                    // right of the centre; for the first player it sits 30 px
                                    // right.
                                    statusMarginLeft = 25
                                }
                            }
                        }
                        // Moves one whole slot width to the next player's centre.
                        marginLeft += 2 * turningLeft
                    }
                }
                // The row step is a fixed 70 px whatever the row count, so only the first row and
                // the radius depend on team.zd.size.
                marginTop += 70
            }
        }
        else {
            // Same layout as the zd branch, using the kd rows and the orange paint.
            team.kd.forEachIndexed { indexTeam, kd ->
                var marginLeft = canvasWith.toFloat() / kd.kdLineUpsCount
                val turningLeft = marginLeft / 2

                if (indexTeam == 0)
                    marginTop -= 50f

                for (position in 0 until kd.kdLineUpsCount) {
                    val name = kd.kdLineUps[position].number
                    val fullName = kd.kdLineUps[position].playerName
                    val splitFullName = fullName.split(" ")

                    if (position == 0) {
                        // First player of the row
                        // Draw player circle, number and first name
                        battleGround.drawCircle(
                            turningLeft,
                            marginTop,
                            circleRadius + 1,
                            textPaint
                        )
                        battleGround.drawCircle(
                            turningLeft,
                            marginTop,
                            circleRadius,
                            kdPainter
                        )
                        battleGround.drawText(
                            name,
                            turningLeft,
                            marginTop + textColor.textSize / 2,
                            textColor
                        )
                        battleGround.drawText(
                            splitFullName[0],
                            turningLeft,
                            marginTop + textColor.textSize * 3,
                            textColor
                        )
                        /*
                        *  Logic Draw Status Event Goal, Change Player, Red Card etc.
                        *  Status Event position X,Y
                        * */
                        var statusMarginTop =
                            25 //Offset of Y above the player circle, starting at 25
                        var statusMarginLeft =
                            10 //Offset of X right of the player, starting at 10
                        kd.kdLineUps[position].events?.let { listEvent ->
                            val uniqueList = listEvent.groupBy { it.type }.map { it.value.first() }
                            for (index in uniqueList.indices) {
                                val eventType = uniqueList[index].type  // List Type Event
                                //Draw Event Goal, Change Player, Red Card etc.
                                battleGround.drawBitmap(
                                    statusEventBitmap(eventType),
                                    statusMarginLeft + turningLeft,
                                    marginTop - statusMarginTop,
                                    Paint()
                                )
                                statusMarginTop -= 18
                                if (index == 2) {
                                    statusMarginTop = 20
                                    statusMarginLeft = 30
                                }
                            }
                        }
                        marginLeft += turningLeft
                    }
                    else {
                        // Other players of the row
                        // Draw player circle, number and first name
                        battleGround.drawCircle(marginLeft, marginTop, circleRadius + 1, textPaint)
                        battleGround.drawCircle(marginLeft, marginTop, circleRadius, kdPainter)
                        battleGround.drawText(
                            name,
                            marginLeft,
                            marginTop + textColor.textSize / 2,
                            textColor
                        )
                        battleGround.drawText(
                            splitFullName[0],
                            marginLeft,
                            marginTop + textColor.textSize * 3,
                            textColor
                        )
                        /*
                        *  Logic Draw Status Event Goal, Change Player, Red Card etc.
                        *  Status Event position X,Y
                        * */
                        var statusMarginTop =
                            25 //Offset of Y above the player circle, starting at 25
                        var statusMarginLeft =
                            10 //Offset of X right of the player, starting at 10

                        kd.kdLineUps[position].events?.let { listEvent ->
                            val uniqueList = listEvent.groupBy { it.type }.map { it.value.first() }
                            for (index in uniqueList.indices) {
                                val eventType = uniqueList[index].type  // List Type Event
                                //Draw Event Goal, Change Player, Red Card etc.
                                battleGround.drawBitmap(
                                    statusEventBitmap(eventType),
                                    statusMarginLeft + marginLeft,
                                    marginTop - statusMarginTop,
                                    Paint()
                                )
                                statusMarginTop -= 18
                                if (index == 2) {
                                    statusMarginTop = 20
                                    statusMarginLeft = 25
                                }
                            }
                        }
                        marginLeft += 2 * turningLeft
                    }
                }
                marginTop += 70
            }
        }
        return bitMapBattleGround
    }

    //Set Bitmap for Event Goal, Yellow Card, Red Card etc.
    private fun statusEventBitmap(type: Int): Bitmap {
        val drawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.svg_status_event_goal,
            requireContext().theme
        )
        // All five icons are decoded and scaled to 16x16 on every call, whatever the type, and
        // this happens once per drawn event. Each !! throws if its drawable is missing.
        var bitMapstatusEvent = Bitmap.createScaledBitmap(drawable!!.toBitmap(), 16, 16, false)
        var changePlayer = Bitmap.createScaledBitmap(ResourcesCompat.getDrawable(
            resources,
            R.drawable.svg_status_event_change_player,
            requireContext().theme
        )!!.toBitmap(), 16, 16, false)

        var redCard = Bitmap.createScaledBitmap(ResourcesCompat.getDrawable(
            resources,
            R.drawable.svg_status_event_red_card,
            requireContext().theme
        )!!.toBitmap(), 16, 16, false)

        var yellowCard = Bitmap.createScaledBitmap(ResourcesCompat.getDrawable(
            resources,
            R.drawable.svg_status_event_yellow_card,
            requireContext().theme
        )!!.toBitmap(), 16, 16, false)

        var redYellowCard = Bitmap.createScaledBitmap(ResourcesCompat.getDrawable(
            resources,
            R.drawable.svg_status_red_yellow_card,
            requireContext().theme
        )!!.toBitmap(), 16, 16, false)

        val statusEvent: Bitmap


        // Type 1 is a goal, 2 a red card, 3 a yellow card and 9 a red-yellow card. Every other
        // value, including unknown ones, gets the change-player icon.
        when(type){
            1 -> statusEvent = bitMapstatusEvent
            2 -> statusEvent = redCard
            3 -> statusEvent = yellowCard
            9 -> statusEvent = redYellowCard
            else -> statusEvent = changePlayer
        }

        return statusEvent
    }

    private fun displayIcon(typeEvent: Int, image: ImageFilterView) {
        // This has no case for 9, so a red-yellow event shows the change-player icon here while
        // statusEventBitmap shows the red-yellow icon.
        when (typeEvent) {
            1 -> {
                Glide.with(requireActivity())
                    .load(resources.getDrawable(R.drawable.svg_status_event_goal))
                    .into(image)
            }
            2 -> {
                Glide.with(requireActivity())
                    .load(resources.getDrawable(R.drawable.svg_status_event_red_card))
                    .into(image)
            }
            3 -> {
                Glide.with(requireActivity())
                    .load(resources.getDrawable(R.drawable.svg_status_event_yellow_card))
                    .into(image)
            }
            else -> {
                Glide.with(requireActivity())
                    .load(resources.getDrawable(R.drawable.svg_status_event_change_player))
                    .into(image)
            }
        }
    }

}
