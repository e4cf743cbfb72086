package com.brinofen.sportreview.feature.home.presentation.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brinofen.sportreview.R
import com.brinofen.sportreview.core.util.AnimatorUtils
import com.brinofen.sportreview.feature.home.data.response.HomeBanner
import com.brinofen.sportreview.ui.matchdetail.MatchDetailsActivity
import com.brinofen.sportreview.weight.BannerProgressBar

/**
 * Shows one banner card per match; tapping a card opens that match's details.
 */
class BannerListingAdapterOld(private val bannerList: ArrayList<HomeBanner.Match>) :
    RecyclerView.Adapter<BannerListingAdapterOld.ViewHolder>() {
    /**
     * One AnimatorSet and one ValueAnimator are shared by every holder, so cancelAnimation stops
     * them all together.
     */
    private val set = AnimatorSet()
    private val repeatAnimator: ValueAnimator = ValueAnimator.ofInt(0, 100)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerListingAdapterOld.ViewHolder {
        val view1 = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_home_banner_old, parent, false)
        return ViewHolder(view1)
    }

    override fun getItemCount() = bannerList.size

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: BannerListingAdapterOld.ViewHolder, position: Int) {
        // The shared animators are passed in so a holder never creates its own prediction flip
        // set.
        holder.bindItems(bannerList[position], set, repeatAnimator)
        holder.itemView.setOnClickListener {
            val intent = Intent(holder.itemView.context, MatchDetailsActivity::class.java)
            intent.putExtra("match_id", bannerList[position].matchId)
            intent.putExtra(
                "teamNames",
                bannerList[position].homeName.plus(",")
                    .plus(bannerList[position].awayName)
            )
            holder.itemView.context.startActivity(intent);
        }
    }

    /**
     * Call this when the banner leaves the screen so the looping prediction animation stops
     * restarting itself.
     */
    fun cancelAnimation() {
        repeatAnimator.cancel()
        set.cancel()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvPre: TextView = itemView.findViewById(R.id.tvPre);
        private var passTimeAnimator: ObjectAnimator? = null
        /**
         * Per holder, so each recycled card continues from its own position in its statements.
         */
        private var currentIndex = 0 // 当前预测语句的索引

        @SuppressLint("SetTextI18n")
        fun bindItems(
            banner: HomeBanner.Match,
            set: AnimatorSet,
            repeatAnimator: ValueAnimator
        ) {
            val tvDate: TextView = itemView.findViewById(R.id.tvDate)
            val tvMatchName: TextView = itemView.findViewById(R.id.tvMatchName)
            val tvZdName: TextView = itemView.findViewById(R.id.tvZdName)
            val tvKdName: TextView = itemView.findViewById(R.id.tvKdName)
            val tvStartTime: TextView = itemView.findViewById(R.id.tvStartTime)
            val tvMatchStatus: TextView = itemView.findViewById(R.id.tvMatchStatus)
            val tvZdScore: TextView = itemView.findViewById(R.id.tvZdScore)
            val tvKdScore: TextView = itemView.findViewById(R.id.tvKdScore)
            val ivZdAvatar: ImageView = itemView.findViewById(R.id.ivZdAvatar)
            val ivKdAvatar: ImageView = itemView.findViewById(R.id.ivKdAvatar)
            val ivLeftArrow: ImageView = itemView.findViewById(R.id.ivLeftArrow)
            val ivRightArrow: ImageView = itemView.findViewById(R.id.ivRightArrow)
            val linScore: LinearLayout = itemView.findViewById(R.id.LinScore)
            val linPrediction: LinearLayout = itemView.findViewById(R.id.linPrediction)
            val progress: BannerProgressBar = itemView.findViewById(R.id.progress)
            tvDate.text = banner.matchDate
            tvMatchName.text = banner.leagueName
            tvZdName.text = banner.homeName
            tvKdName.text = banner.awayName
            tvStartTime.text = banner.passTime
            tvStartTime.visibility = View.VISIBLE

            // Load image using Glide
            Glide.with(itemView.context)
                .load(banner.flag1)
                .apply(
                    RequestOptions()
                        .override(60) // 设置目标图片的宽度和高度
                )
                .error(R.drawable.default_avatar)
                .into(ivZdAvatar)

            Glide.with(itemView.context)
                .load(banner.flag2)
                .apply(
                    RequestOptions()
                        .override(60) // 设置目标图片的宽度和高度
                )
                .error(R.drawable.default_avatar)
                .into(ivKdAvatar)

            // With prediction statements, the score row is hidden but keeps its layout space and
            // its texts are cleared, so no old score remains.
            if (!banner.prediction.predictionStatements.isEmpty()) {
                linScore.visibility = View.INVISIBLE
                tvZdScore.text = ""
                tvKdScore.text = ""
                linPrediction.visibility = View.VISIBLE
                val prediction = banner.prediction
                startTextAnimation(prediction.predictionStatements, set, repeatAnimator)
                if (prediction.homeWin) {
                    ivLeftArrow.visibility = View.VISIBLE
                    ivRightArrow.visibility = View.INVISIBLE
                    // The third argument is true only when the home side is predicted to win,
                    // matching the left arrow.
                    progress.setProgress(prediction.winPercentage, 100, true)
                } else {
                    ivRightArrow.visibility = View.VISIBLE
                    ivLeftArrow.visibility = View.INVISIBLE
                    progress.setProgress(prediction.winPercentage, 100, false)
                }
            } else {
                linScore.visibility = View.VISIBLE
                linPrediction.visibility = View.GONE
                tvZdScore.text = banner.homeScore
                tvKdScore.text = banner.awayScore
            }
            // State 0 shows matchTime in place of passTime. States outside 0 to 5 leave the status
            // text as it was.
            when (banner.state) {
                0 -> {
                    tvMatchStatus.text =
                        itemView.resources.getString(R.string.s_match_status_not_started)
                    tvStartTime.text = banner.matchTime
                }

                1 -> tvMatchStatus.text =
                    itemView.resources.getString(R.string.s_match_status_first_half)

                2 -> {
                    tvMatchStatus.text =
                        itemView.resources.getString(R.string.s_match_status_half_time)
                    tvStartTime.visibility = View.GONE
                }

                3 -> tvMatchStatus.text =
                    itemView.resources.getString(R.string.s_match_status_second_half)

                4 -> tvMatchStatus.text =
                    itemView.resources.getString(R.string.s_match_status_extra_time)

                5 -> tvMatchStatus.text =
                    itemView.resources.getString(R.string.s_match_detail_penalty)

            }

            // Holders are recycled, so the clock fade from a previous bind must stop before this
            // match's time is drawn.
            if (passTimeAnimator != null && (passTimeAnimator!!.isRunning || passTimeAnimator!!.isStarted)) {
                passTimeAnimator?.cancel()
            }

            // Only first half, second half and extra time get the running clock: orange text with
            // a fading last character, e.g. "45'".
            if (banner.state == 1 || banner.state == 3 || banner.state == 4) {
                tvStartTime.setTextColor(itemView.context.getColor(R.color.colorOrangeMain))
                passTimeAnimator = AnimatorUtils.fadeAnimationLastCharacter(
                    banner.passTime + "'", tvStartTime
                )
            } else {
                tvStartTime.setTextColor(itemView.context.getColor(R.color.white));
            }
        }


        /**
         * Callers must pass a non-empty list; the empty case is handled by the score branch above.
         */
        private fun startTextAnimation(
            predictions: List<String>,
            set: AnimatorSet,
            repeatAnimator: ValueAnimator
        ) {
            if (currentIndex >= predictions.size) currentIndex = 0
            tvPre?.text = predictions[currentIndex]

            // Animation for rotating the text from 0 to 90 degrees
            val animator1 = ObjectAnimator.ofFloat(tvPre, "rotationX", 0f, 90f)
            animator1.duration = 2000

            // Animation for rotating the text back to 0 degrees
            val animator2 = ObjectAnimator.ofFloat(tvPre, "rotationX", -90f, 0f)
            animator2.duration = 2000


            // Play animations sequentially
            set.playSequentially(animator1, animator2)

            set.removeAllListeners()
            set.addListener(object : AnimatorListenerAdapter() {
                private var cancelled = false

                override fun onAnimationStart(animation: Animator) {
                    cancelled = false
                }

                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }

                // When the set ends, the index moves on, the next statement is shown, and the set
                // restarts, so the loop runs until cancelled.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (cancelled) return
                    // Continue with the next animation loop
                    currentIndex = if (currentIndex + 1 >= predictions.size) {
                        0 // Reset index if it reaches the end of the list
                    } else {
                        currentIndex + 1
                    }
                    tvPre?.text = predictions[currentIndex]
                    set.start()
                }
            })
            set.start()
        }

    }
}
