package com.brinofen.sportreview.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brinofen.sportreview.R
import com.brinofen.sportreview.response.LineUp
import com.brinofen.sportreview.response.MatchSearch
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.ui.matchdetail.MatchDetailsActivity
import com.brinofen.sportreview.util.DensityUtils

import java.util.ArrayList

/**
 * Adapter for the message list. It builds rows for match lists and for match event statistics, and
 * it holds lineup layout helpers that draw players onto a pitch background.
 */
class MsgListingAdapter(private val context: Context, private val onMatchListener: MatchListingAdapter.OnMatchListener, private var onUserMessageListener: MsgListingAdapter.OnMsgListener, private val imageUrl: String, private val leagueId: String, private val type: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type ids. They must differ from each other and stay stable for RecyclerView to reuse
     * holders correctly.
     */
    private var TYPE_MESSAGE_MATCH: Int = 2
    private var TYPE_MATCH_EVENT_STATISTICS: Int = 3
    private val viewList2: MutableList<LinearLayout> = ArrayList()
    private val viewList: MutableList<LinearLayout> = ArrayList()

    /**
     * Shows one statistics event: home and away flags and names, a nested list of detail rows, and
     * a link to the match details screen.
     */
    inner class ViewHolderMatchEventStatistics(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(message: Message.Payload) {
            val imgAvatar = itemView.findViewById<ImageView>(R.id.imgAvatar)
            val imgFrom = itemView.findViewById<ImageView>(R.id.imgFrom)
            val imgTo = itemView.findViewById<ImageView>(R.id.imgTo)
            val txtFrom = itemView.findViewById<TextView>(R.id.txtFrom)
            val txtTo = itemView.findViewById<TextView>(R.id.txtTo)
            val txtDetail = itemView.findViewById<TextView>(R.id.txtDetail)
            val rv = itemView.findViewById<RecyclerView>(R.id.recyclerView)
            var rv1 = ArrayList<ArrayList<String>>()
            // The avatar always shows the same local drawable, whatever the payload holds.
            val drawable = AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button)
            imgAvatar.setImageDrawable(drawable)
            Glide.with(itemView.context).load(message.statisticsEvent.homeFlag).into(imgFrom)
            Glide.with(itemView.context).load(message.statisticsEvent.awayFlag).into(imgTo)
            txtFrom.text = message.statisticsEvent.homeName
            txtTo.text = message.statisticsEvent.awayName
            // Copies the detail rows into a fresh list so the inner adapter does not hold
            // detailList itself.
            for (e in message.statisticsEvent.detailList) {
                rv1.add(e)
            }
            rv.layoutManager = LinearLayoutManager(itemView.context)
            rv.adapter = MatchEventStatisticListingAdapter(rv1)

            txtDetail.setOnClickListener {
                // With no league id the click does nothing, so the details screen never opens
                // without one.
                if (leagueId.isEmpty()) {
                    return@setOnClickListener
                }
                itemView.context.startActivity(Intent(itemView.context, MatchDetailsActivity::class.java).apply {
                    putExtra("match_id", message.statisticsEvent.matchId)
                    putExtra("leagueId", leagueId)
                    putExtra("teamNames", leagueId)
                })
            }
        }

    }

    /**
     * Rebuilds the pitch rows for one side's lineup. Players are grouped by position, each group
     * becomes one horizontal row, and each player becomes an equal-width cell. Only 4 or 5 rows
     * get vertical constraints.
     */
    private fun createZdPlayerLayout2(lineUps: ArrayList<LineUp.ZdLineUps>, conParent: ConstraintLayout, ivLinUpBg: ImageView) {
        // viewList2 is shared with createKdPlayerLayout2, so it must be cleared before the new
        // rows are collected.
        viewList2.clear()
        // Keeps the first child and drops every row added by an earlier bind. Without this, a
        // recycled holder would stack new rows over the old ones.
        if (conParent.childCount > 1) {
            conParent.removeViews(1, conParent.childCount - 1)
        }
        // groupBy keeps the order in which each position is first seen in lineUps. Row order, and
        // so which row sits at the bottom, follows that order.
        val groupedByPosition = lineUps.groupBy { it.position }

        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Zero width with weight 1 splits the row evenly. For example, 4 players in a row each get
        // a quarter of its width.
        val layoutParams1 = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f
        )

        for ((key, value) in groupedByPosition) {
            val linearLayout = LinearLayout(conParent.context)
            linearLayout.gravity = Gravity.CENTER_VERTICAL
            linearLayout.layoutParams = layoutParams
            linearLayout.orientation = LinearLayout.HORIZONTAL
            linearLayout.id = View.generateViewId()
            viewList2.add(linearLayout)
            for (d in value) {
                val constraintLayout = ConstraintLayout(conParent.context)
                constraintLayout.id = View.generateViewId()
                createNumberText(0, d.number, constraintLayout)
                if (d.events?.isNotEmpty() == true) {
                    createEventLayout(d.events, constraintLayout)
                }
                linearLayout.addView(constraintLayout, layoutParams1)
            }
            conParent.addView(linearLayout)
        }

        val constraintSet = ConstraintSet()
        constraintSet.clone(conParent)
        // Row 0 is pinned 24dp above the background's bottom and the last row 24dp below its top.
        // The middle rows chain between their neighbours, so rows are laid out bottom-up. Any
        // other row count leaves rows without vertical constraints from this set.
        when (viewList2.size) {
            4 -> {
                constraintSet.connect(viewList2[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                // second line
                constraintSet.connect(viewList2[1].id, ConstraintSet.TOP, viewList2[2].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList2[1].id, ConstraintSet.BOTTOM, viewList2[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList2[2].id, ConstraintSet.TOP, viewList2[3].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList2[2].id, ConstraintSet.BOTTOM, viewList2[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList2[3].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
            }
            5 -> {
                // first line
                constraintSet.connect(viewList2[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                // second line
                constraintSet.connect(viewList2[1].id, ConstraintSet.TOP, viewList2[2].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList2[1].id, ConstraintSet.BOTTOM, viewList2[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList2[2].id, ConstraintSet.TOP, viewList2[3].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList2[2].id, ConstraintSet.BOTTOM, viewList2[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList2[3].id, ConstraintSet.TOP, viewList2[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList2[3].id, ConstraintSet.BOTTOM, viewList2[2].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList2[4].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
            }
        }
        constraintSet.applyTo(conParent)
    }

    /**
     * Same layout as createZdPlayerLayout2, but number badges use the away style (type 1).
     */
    private fun createKdPlayerLayout2(lineUps: ArrayList<LineUp.KdLineUps>, conParent: ConstraintLayout, ivLinUpBg: ImageView) {
        viewList2.clear()
        if (conParent.childCount > 1) {
            conParent.removeViews(1, conParent.childCount - 1)
        }
        val groupedByPosition = lineUps.groupBy { it.position }

        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val layoutParams1 = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f
        )

        for ((key, value) in groupedByPosition) {
            val linearLayout = LinearLayout(conParent.context)
            linearLayout.gravity = Gravity.CENTER_VERTICAL
            linearLayout.layoutParams = layoutParams
            linearLayout.orientation = LinearLayout.HORIZONTAL
            linearLayout.id = View.generateViewId()
            viewList2.add(linearLayout)
            for (d in value) {
                val constraintLayout = ConstraintLayout(conParent.context)
                constraintLayout.id = View.generateViewId()
                createNumberText(1, d.number, constraintLayout)
                if (d.events?.isNotEmpty() == true) {
                    createEventLayout(d.events, constraintLayout)
                }
                linearLayout.addView(constraintLayout, layoutParams1)
            }
            conParent.addView(linearLayout)
        }

        val constraintSet = ConstraintSet()
        constraintSet.clone(conParent)
        when (viewList2.size) {
            4 -> {
                constraintSet.connect(viewList2[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                // second line
                constraintSet.connect(viewList2[1].id, ConstraintSet.TOP, viewList2[2].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList2[1].id, ConstraintSet.BOTTOM, viewList2[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList2[2].id, ConstraintSet.TOP, viewList2[3].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList2[2].id, ConstraintSet.BOTTOM, viewList2[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList2[3].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
            }
            5 -> {
                // first line
                constraintSet.connect(viewList2[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                // second line
                constraintSet.connect(viewList2[1].id, ConstraintSet.TOP, viewList2[2].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList2[1].id, ConstraintSet.BOTTOM, viewList2[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList2[2].id, ConstraintSet.TOP, viewList2[3].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList2[2].id, ConstraintSet.BOTTOM, viewList2[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList2[3].id, ConstraintSet.TOP, viewList2[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList2[3].id, ConstraintSet.BOTTOM, viewList2[2].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList2[4].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
            }
        }
        constraintSet.applyTo(conParent)
    }

    /**
     * Adds a 24dp square number badge centred in the cell. type 0 selects the home background and
     * any other value the away one. Long numbers are cut to one line with an ellipsis.
     */
    private fun createNumberText(type: Int, number: String, constraintLayout: ConstraintLayout) {
        val textView = TextView(constraintLayout.context)
        val size = DensityUtils.dpToPxInt(constraintLayout.context, 24f)
        val size1 = DensityUtils.dpToPxInt(constraintLayout.context, 24f)
        val layoutParams = ConstraintLayout.LayoutParams(size, size1)
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        textView.layoutParams = layoutParams
        textView.id = View.generateViewId()
        if (type == 0) {
            textView.setBackgroundResource(R.drawable.shape_line_up_home_number)
        } else {
            textView.setBackgroundResource(R.drawable.shape_line_up_away_number)
        }
        textView.text = number
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.maxLines = 1
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(constraintLayout.context, R.color.white))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        textView.setTypeface(null, Typeface.BOLD)
        constraintLayout.addView(textView)
    }

    /**
     * Adds at most one icon per event type to a player cell. For events of types 1, 1 and 3, only
     * two icons are added, one for the first type-1 event and one for the type-3 event. Later
     * events of a repeated type are skipped, including their times.
     */
    private fun createEventLayout(events: ArrayList<LineUp.Events>, constraintLayout: ConstraintLayout) {
        val imageViewIds = mutableSetOf<Int>()
        var i = 0
        for (e in events) {
            // one icon per event type
            if (imageViewIds.contains(e.type)) {
                continue
            }
            // i counts icons actually added, so only the first icon is aligned to the top of its
            // anchor and later ones go below.
            i++
            val imageView = ImageFilterView(constraintLayout.context)
            val size = DensityUtils.dpToPxInt(constraintLayout.context, 10f)
            val size1 = DensityUtils.dpToPxInt(constraintLayout.context, 10f)
            val layoutParams = ConstraintLayout.LayoutParams(size, size1)
            imageView.roundPercent = 1f
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.id = View.generateViewId()
            val conSet = ConstraintSet()
            conSet.clone(constraintLayout)
            // Anchors are taken from the ids the cloned set knows at this moment, which includes
            // icons added in earlier iterations.
            val conIds = conSet.knownIds
            layoutParams.endToEnd = conIds.first()
            layoutParams.startToEnd = conIds.first()
            if (i == 1) {
                layoutParams.topToTop = conIds.first()
            } else {
                layoutParams.topToBottom = conIds.last()
            }
            imageView.layoutParams = layoutParams
            displayIcon(e.type, imageView)
            constraintLayout.addView(imageView)
            imageViewIds.add(e.type)

            val textView = TextView(constraintLayout.context)
            textView.id = View.generateViewId()
            val layoutParams1 = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            textView.layoutParams = layoutParams1
            textView.text = e.time.toString()
            textView.gravity = Gravity.CENTER
            layoutParams1.leftMargin = DensityUtils.dpToPxInt(constraintLayout.context, 2f)
            layoutParams1.topToTop = imageView.id
            layoutParams1.startToEnd = imageView.id
            layoutParams1.bottomToBottom = imageView.id
            textView.setTextColor(ContextCompat.getColor(constraintLayout.context, R.color.white))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9F)
        }
    }

    /**
     * Event type 1 shows a goal, 2 a red card and 3 a yellow card. Every other type, including
     * unknown ones, falls back to the change-player icon.
     */
    private fun displayIcon(type: Int, textView: ImageFilterView) {
        when (type) {
            1 -> Glide.with(textView.context).load(textView.context.resources.getDrawable(R.drawable.svg_status_event_goal)).into(textView)
            2 -> Glide.with(textView.context).load(textView.context.resources.getDrawable(R.drawable.svg_status_event_red_card)).into(textView)
            3 -> Glide.with(textView.context).load(textView.context.resources.getDrawable(R.drawable.svg_status_event_yellow_card)).into(textView)
            else -> Glide.with(textView.context).load(textView.context.resources.getDrawable(R.drawable.svg_status_event_change_player)).into(textView)
        }
    }

    /**
     * Shows a message whose payload is a list of games, rendered by a nested MatchListingAdapter.
     */
    inner class ViewHolderMatch(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(message: Message.Payload) {
            val imgAvatar = itemView.findViewById<ImageFilterView>(R.id.imgAvatar)
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
            // Marks the sixth game as expanded. The flag is written on the payload's own model, so
            // it stays set on later binds. Lists of five or fewer are left untouched.
            if (message.gameModel.size > 5) {
                (message.gameModel[5] as MatchSearch.GameModel).expand = true // default expand
            }
            val drawable = AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button)
            imgAvatar.setImageDrawable(drawable)
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            // A new inner adapter is created on each bind, and the outer onMatchListener is passed
            // through to it.
            recyclerView.adapter = MatchListingAdapter(message.gameModel, onMatchListener)
        }
    }

    /**
     * Callback used when the user asks to copy a message's text.
     */
    interface OnMsgListener {
        fun onTextCopy(v: View, text: String)
    }

    companion object
}
