package com.brinofen.sportreview.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brinofen.sportreview.R
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.ui.matchdetail.MatchDetailsActivity
import com.brinofen.sportreview.weight.ProgressRectanglesView

/**
 * This adapter binds chat payloads into match history and lineup cards. Both holders share one
 * leagueId.
 */
class MsgListingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private val leagueId: String

    private val undefinedColorTxt = "#F6F8FE"

    /**
     * This holder shows the head-to-head summary, the win, draw and lose counts with the number
     * emphasised, and a list capped at 6 that can be expanded.
     */
    inner class ViewHolderMatchHistory(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("Recycle", "ResourceType", "SetTextI18n")
        fun bindItems(message: Message.Payload) {
            val imgAvatar = itemView.findViewById<ImageFilterView>(R.id.imgAvatar)
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)

            val ivZdAvatar = itemView.findViewById<ImageFilterView>(R.id.ivZdAvatar)
            val ivKdAvatar = itemView.findViewById<ImageFilterView>(R.id.ivKdAvatar)
            val tvKdName = itemView.findViewById<TextView>(R.id.tvKdName)
            val tvZdName = itemView.findViewById<TextView>(R.id.tvZdName)
            val tvWinRate = itemView.findViewById<TextView>(R.id.tvWinRate)
            val tvMatchCnt = itemView.findViewById<TextView>(R.id.tvMatchCnt)
            val tvVs = itemView.findViewById<TextView>(R.id.tvVs)
            val linKd = itemView.findViewById<LinearLayout>(R.id.linKd)
            val tvWin = itemView.findViewById<TextView>(R.id.tvWin)
            val tvDraw = itemView.findViewById<TextView>(R.id.tvDraw)
            val tvLose = itemView.findViewById<TextView>(R.id.tvLose)
            val progressCnt = itemView.findViewById<ProgressRectanglesView>(R.id.progressCnt)
            val conHistoryDetail = itemView.findViewById<ConstraintLayout>(R.id.conHistoryDetail)
            val linMore = itemView.findViewById<LinearLayout>(R.id.linMore)
            val ivMoreArrow = itemView.findViewById<AppCompatImageView>(R.id.ivMoreArrow)
            val tvMore = itemView.findViewById<TextView>(R.id.tvMore)

            val teamsData = message.matchHistory.teamsData
            tvZdName.text = teamsData.homeName
            tvKdName.text = teamsData.awayName

            tvMatchCnt.text =
                itemView.context.getString(R.string.s_chat_history_match, teamsData.totalMatches)

            val winString = itemView.context.getString(R.string.s_chat_history_win, teamsData.win)
            val spannableWinString = SpannableString(winString)
            val winNum = teamsData.win.toString()
            val winNumLength = winNum.length
            val winStyle = StyleSpan(Typeface.BOLD) // 加粗数字
            // The span covers characters 0 to winNumLength, so it only styles the number if the
            // format string places it first. For example, win = 12 bolds characters 0 to 2.
            spannableWinString.setSpan(
                winStyle,
                0,
                winNumLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableWinString.setSpan(
                AbsoluteSizeSpan(16, true),
                0,
                winNumLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvWin.text = spannableWinString

            val drawString =
                itemView.context.getString(R.string.s_chat_history_draw, teamsData.draw)
            val spannableDrawString = SpannableString(drawString)
            val drawNum = teamsData.draw.toString()
            val drawNumLength = drawNum.length
            val drawStyle = StyleSpan(Typeface.BOLD) // 加粗数字
            spannableDrawString.setSpan(
                drawStyle,
                0,
                drawNumLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableDrawString.setSpan(
                AbsoluteSizeSpan(16, true),
                0,
                drawNumLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvDraw.text = spannableDrawString

            // Losses are not sent, so they are derived. For example, 10 matches, 4 wins and 3
            // draws give 3 losses. If win plus draw exceeds totalMatches, the result is negative.
            val loseCount = teamsData.totalMatches - teamsData.win - teamsData.draw
            val loseString = itemView.context.getString(R.string.s_chat_history_lose, loseCount)
            val spannableLoseString = SpannableString(loseString)
            val loseNum = loseCount.toString()
            val loseNumLength = loseNum.length
            val loseStyle = StyleSpan(Typeface.BOLD) // 加粗数字
            spannableLoseString.setSpan(
                loseStyle,
                0,
                loseNumLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableLoseString.setSpan(
                AbsoluteSizeSpan(16, true),
                0,
                loseNumLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvLose.text = spannableLoseString

            //设置文本部分颜色
            val winRateString =
                itemView.context.getString(R.string.s_chat_history_winrate, teamsData.winRate)
            val spannableStringWinRate: SpannableString = SpannableString(winRateString)
            // 设置指定文本的颜色
            val textToColor: String = teamsData.winRate
            // This assumes the formatted string ends with winRate, so only that tail is coloured.
            // For example, a string of length 12 ending in a 3-character winRate gives a span from
            // 9 to 12.
            val startIndex: Int = winRateString.length - textToColor.length
            val colorSpan: ForegroundColorSpan =
                ForegroundColorSpan(Color.parseColor("#E98326"))
            spannableStringWinRate.setSpan(
                colorSpan,
                startIndex,
                winRateString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvWinRate.text = spannableStringWinRate

            progressCnt.setMatchParams(teamsData.win, teamsData.draw, teamsData.totalMatches)
            Glide.with(itemView.context).load(teamsData.homeFlag).into(ivZdAvatar)
            Glide.with(itemView.context).load(teamsData.awayFlag).into(ivKdAvatar)

            // The avatar is always the same drawable, whatever the message holds.
            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.floating_button
                )
            )


            // With more than 6 entries only the first 6 are shown until the user expands. The size
            // check guarantees subList(0, 6) stays in range.
            if(message.matchHistory.teamsData.list.size > 6){
                recyclerView.adapter = MatchHistoryListingAdapter(
                    message.matchHistory.teamsData.homeName, leagueId, message.matchHistory.teamsData.list.subList(0,6))
                linMore.visibility = View.VISIBLE
                val tvExpand = itemView.context.getString(R.string.adapter_collapse)
                val tvCollapse = itemView.context.getString(R.string.adapter_expand)
                //设置可展开的按钮，点击是否高亮
                linMore.setOnClickListener {
                    // The expanded or collapsed state is not stored anywhere else. It is read from
                    // the label currently shown in tvMore.
                    if(tvMore.text == tvCollapse){
                        tvMore.text = tvExpand
                        ivMoreArrow.rotation = 180f
                        (recyclerView.adapter as MatchHistoryListingAdapter).updateData(message.matchHistory.teamsData.list)
                        if(message.matchHistory.list.size%2 != 0){
                            //如果是奇数，设置不被线遮住
                            linMore.setBackgroundColor(Color.TRANSPARENT)
                        }
                    }else{
                        tvMore.text = tvCollapse
                        ivMoreArrow.rotation = 0f
                        (recyclerView.adapter as MatchHistoryListingAdapter).updateData(message.matchHistory.teamsData.list.subList(0,6))
                        // Collapsing always restores this background, which undoes the transparent
                        // one set for odd counts.
                        linMore.setBackgroundColor(Color.parseColor("#08FFFFFF"))
                    }
                }
            }else{
                recyclerView.adapter = MatchHistoryListingAdapter(message.matchHistory.teamsData.homeName, leagueId, message.matchHistory.teamsData.list)
                // Six or fewer entries fit without a toggle, so the whole list is passed and the
                // button is hidden.
                linMore.visibility = View.GONE
            }
        }
    }

    /**
     * This holder shows one team's lineup at a time. It switches between home and away on tab taps
     * and opens the details screen with data from positionPlayer.
     */
    inner class ViewHolderMatchLineUp(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("UseCompatLoadingForDrawables")
        fun bindItems(message: Message.Payload) {
            val txtHost = itemView.findViewById<TextView>(R.id.txtHost)
            val txtAway = itemView.findViewById<TextView>(R.id.txtAway)
            val txtLineUp = itemView.findViewById<TextView>(R.id.txtLineUp)
            val txtWeather = itemView.findViewById<TextView>(R.id.txtWeather)
            val txtDetail = itemView.findViewById<TextView>(R.id.txtDetail)
            val imgAvatar = itemView.findViewById<ImageFilterView>(R.id.imgAvatar)
            val imgTeam = itemView.findViewById<ImageView>(R.id.imgTeam)
            val ivLinUpBg = itemView.findViewById<ImageView>(R.id.ivLinUpBg)
            val conParent = itemView.findViewById<ConstraintLayout>(R.id.conParent)




            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.floating_button
                )
            )

            txtLineUp.text = message.lineup.homeFormation
            Glide.with(itemView.context).load(message.lineup.zdImgName).into(imgTeam)

            // On bind the home lineup is drawn by default, matching txtLineUp and imgTeam above.
            createZdPlayerLayout2(message.lineup.zdLineUps, conParent, ivLinUpBg)

            txtHost.setOnClickListener {
                // Only the tapped tab gets the rounded background and tint. Passing 0 on the other
                // tab removes its background.
                txtHost.setBackgroundResource(R.drawable.shape_white4_radius4)
                txtHost.backgroundTintList = ContextCompat.getColorStateList(itemView.context, R.color.colorGreenMain)
                txtHost.backgroundTintMode = PorterDuff.Mode.SCREEN
                txtAway.setBackgroundResource(0)
                // The player layout is rebuilt on every tap, using the home lineup here.
                createZdPlayerLayout2(message.lineup.zdLineUps, conParent, ivLinUpBg)
                txtLineUp.text = message.lineup.homeFormation
                Glide.with(itemView.context).load(message.lineup.zdImgName).into(imgTeam)


            }

            txtAway.setOnClickListener {
                txtAway.setBackgroundResource(R.drawable.shape_white4_radius4)
                txtAway.backgroundTintList = ContextCompat.getColorStateList(itemView.context, R.color.colorOrangeMain)
                txtAway.backgroundTintMode = PorterDuff.Mode.SCREEN
                txtHost.setBackgroundResource(0)

                txtLineUp.text = message.lineup.awayFormation
                Glide.with(itemView.context).load(message.lineup.kdImgName).into(imgTeam)
                // The away tab draws from kdLineUps and awayFormation, mirroring the host tab's
                // home data.
                createKdPlayerLayout2(message.lineup.kdLineUps, conParent, ivLinUpBg)

            }

            txtDetail.setOnClickListener {
                val context = itemView.context
                val intent = Intent(itemView.context, MatchDetailsActivity::class.java).apply {
                    // positionPlayer must hold at least 9 entries, each a String. A shorter list
                    // throws IndexOutOfBoundsException and any other type throws
                    // ClassCastException. Index order is 0 and 1 team images, 2 and 3 lineups, 4
                    // and 5 images, 6 and 7 names, 8 match id.
                    putExtra("image_zd_team", message.positionPlayer[0] as String)
                    putExtra("image_zd_team", message.positionPlayer[0] as String)
                    putExtra("image_kd_team", message.positionPlayer[1] as String)
                    putExtra("line_up_zd", message.positionPlayer[2] as String)
                    putExtra("line_up_kd", message.positionPlayer[3] as String)
                    putExtra("img_zd", message.positionPlayer[4] as String)
                    putExtra("img_kd", message.positionPlayer[5] as String)
                    putExtra("name_zd", message.positionPlayer[6] as String)
                    putExtra("name_kd", message.positionPlayer[7] as String)
                    putExtra("match_id", message.positionPlayer[8] as String)
                    // leagueId is the same value the adapter passes to every
                    // MatchHistoryListingAdapter.
                    putExtra("leagueId", leagueId)
                    // teamNames joins index 6 and index 7 with a comma, as in "home,away".
                    putExtra("teamNames", message.positionPlayer[6] as String +","+message.positionPlayer[7] as String)
                }
                context.startActivity(intent)


            }
        }
    }
}
