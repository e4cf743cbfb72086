package com.brinofen.sportreview.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brinofen.sportreview.R
import com.brinofen.sportreview.response.MatchResult
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.response.MessageStream
import com.brinofen.sportreview.response.RankResult
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.DateTimeUtils
import com.brinofen.sportreview.util.StringUtils

/**
 * Lists chat payloads by view holder type; arrPayout is also read by index to compare each
 * message's timestamp with the one before it.
 */
class MsgListingAdapter(
    private val arrPayout: ArrayList<Message.Payload>,
    private val onMatchResultListener: MatchResultListingAdapter.OnMatchResultListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    inner class ViewHolderMatchResult(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(message: Message.Payload) {
            val imgAvatar: ImageView = itemView.findViewById(R.id.imgAvatar)
            val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
            // The sixth entry (index 5) gets expand = true only when the list holds more than five
            // entries. The cast throws if that entry is not a GameModel.
            if (message.gameResultModel.size > 5) {
                (message.gameResultModel[5] as MatchResult.GameModel).expand = true
            }
            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button)
            )
            // Every bind sets a new layout manager and a new nested adapter, so the inner list
            // always reflects the payload bound last.
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            // The outer listener is handed down, so clicks in nested match result rows reach
            // whoever created this adapter.
            recyclerView.adapter =
                MatchResultListingAdapter(message.gameResultModel, onMatchResultListener)
        }
    }

    inner class ViewHolderMatchStatistics(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(message: Message.Payload) {
            val imgAvatar: ImageView = itemView.findViewById(R.id.imgAvatar)
            val txtGoal: TextView = itemView.findViewById(R.id.txtGoal)
            val txtAssist: TextView = itemView.findViewById(R.id.txtAssist)
            val txtAverageAtk: TextView = itemView.findViewById(R.id.txtAverageAtk)
            val txtAverageAtkOnTarget: TextView = itemView.findViewById(R.id.txtAverageAtkOnTarget)
            val txtPassRate: TextView = itemView.findViewById(R.id.txtPassRate)
            val txtSuccessPassRate: TextView = itemView.findViewById(R.id.txtSuccessPassRate)
            val txtKeyPassRate: TextView = itemView.findViewById(R.id.txtKeyPassRate)
            val txtMistake: TextView = itemView.findViewById(R.id.txtMistake)
            val txtTackle: TextView = itemView.findViewById(R.id.txtTackle)
            val txtBlock: TextView = itemView.findViewById(R.id.txtBlock)
            val txtResolve: TextView = itemView.findViewById(R.id.txtResolve)
            val txtFoul: TextView = itemView.findViewById(R.id.txtFoul)
            val txtYellow: TextView = itemView.findViewById(R.id.txtYellow)
            val txtRed: TextView = itemView.findViewById(R.id.txtRed)

            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button)
            )

            txtGoal.text = message.statistics.goals.toString()
            txtAssist.text = message.statistics.penaltyGoals.toString()
            // shots, shotsTarget and passSucRate are assigned directly, while the other statistics
            // go through toString().
            txtAverageAtk.text = message.statistics.shots
            txtAverageAtkOnTarget.text = message.statistics.shotsTarget
            txtPassRate.text = message.statistics.passSuc.toString()
            txtSuccessPassRate.text = message.statistics.passSucRate
            txtKeyPassRate.text = message.statistics.keyPass.toString()
            txtMistake.text = message.statistics.turnOver.toString()
            txtTackle.text = message.statistics.tackle.toString()
            txtBlock.text = message.statistics.interception.toString()
            txtResolve.text = message.statistics.clearance.toString()
            txtFoul.text = message.statistics.fouls.toString()
            txtYellow.text = message.statistics.yellow.toString()
            txtRed.text = message.statistics.red.toString()
        }
    }

    inner class ViewHolderMatchRank(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(message: Message.Payload) {
            val imgAvatar: ImageView = itemView.findViewById(R.id.imgAvatar)
            val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
            // Same rule as the match results: index 5 is marked expand = true only when there are
            // more than five entries, and the cast assumes a RankResult.Result.
            if (message.rank.size > 5) {
                (message.rank[5] as RankResult.Result).expand = true
            }
            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button)
            )
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            recyclerView.adapter = MatchRankListingAdapter(message.rank)
        }
    }

    inner class ViewHolderMatchPlayerStat(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(message: Message.Payload) {
            val imgAvatar: ImageView = itemView.findViewById(R.id.imgAvatar)
            val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
            // Index 5 is marked expand = true only when more than five entries exist, and the cast
            // assumes a PlayerStat.
            if (message.playerStat.size > 5) {
                (message.playerStat[5] as MessageStream.PlayerStat).expand = true
            }
            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button)
            )
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            recyclerView.adapter = MatchPlayerStatListingAdapter(message.playerStat)
        }
    }

    inner class ViewHolderTextLive(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(message: Message.Payload) {
            val imgAvatar: ImageView = itemView.findViewById(R.id.imgAvatar)
            val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
            // Every bind appends one more TextLive with expand = true to the payload's own list
            // before the nested adapter is built on it.
            message.textLive.add(
                MessageStream.TextLive(
                    expand = true
                )
            )
            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button)
            )
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            recyclerView.adapter = MatchTextLiveListingAdapter(message.textLive)
        }
    }

    inner class ViewHolderSend(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtMsg: TextView = itemView.findViewById(R.id.txtMsg)
        private val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        fun bindItems(result: Message.Payload) {
            val imgAvatar: ImageFilterView = itemView.findViewById(R.id.imgAvatar)
            // If loading Constant.AVATAR_ID fails, Glide shows svg_default_avatar2 instead.
            Glide.with(itemView.context).load(Constant.AVATAR_ID)
                .error(R.drawable.svg_default_avatar2).into(imgAvatar)
            txtMsg.text = StringUtils.getFaceContent(itemView.context, txtMsg, result.msg)
            //时间显示逻辑
            if (position == 0) {
                //第一条数据的时间要显示
                tvTime.text = DateTimeUtils.extractDateTime(result.timestamp)
                tvTime.visibility = View.VISIBLE
            } else if (result.timestamp - arrPayout[position - 1].timestamp > 5 * 60 * 1000) {
                tvTime.text = DateTimeUtils.extractDateTime(result.timestamp)
                tvTime.visibility = View.VISIBLE
            }

        }
    }

    inner class ViewHolderReceive(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtMsg: AppCompatTextView = itemView.findViewById(R.id.txtMsg)
        private val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        fun bindItems(result: Message.Payload) {
            val imgAvatar: ImageFilterView = itemView.findViewById(R.id.imgAvatar)
            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button)
            )
            txtMsg.setText(result.msg)
            //时间显示逻辑
            if (position == 0 || result.timestamp - arrPayout[position - 1].timestamp > 5 * 60 * 1000) {
                tvTime.text = DateTimeUtils.extractDateTime(result.timestamp)
                tvTime.visibility = View.VISIBLE
            } else {
                // The else branch hides a time label that a recycled holder may still show from an
                // earlier bind.
                tvTime.visibility = View.GONE
            }
        }

        /**
         * Replaces only the message text and leaves the time label as the last bind set it.
         */
        fun updateTextContent(msg: String) {
            txtMsg.text = msg
        }

    }

    inner class ViewHolderPending(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(result: Message.Payload) {
            val imgAvatar: ImageView = itemView.findViewById(R.id.imgAvatar)
            val tvTime: TextView = itemView.findViewById(R.id.tvTime)
            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button)
            )
            // Same rule as the other message holders: show the time for the first row, or after a
            // gap of more than 300,000 since the previous payload.
            if (position == 0 || result.timestamp - arrPayout[position - 1].timestamp > 5 * 60 * 1000) {
                tvTime.text = DateTimeUtils.extractDateTime(result.timestamp)
                tvTime.visibility = View.VISIBLE
            }
        }
    }
}
