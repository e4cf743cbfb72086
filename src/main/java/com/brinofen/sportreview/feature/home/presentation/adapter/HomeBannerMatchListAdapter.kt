/*
 * Shows each HomeBanner.Match as a banner row with team names, crests, score, match status, two
 * prediction panels and looping animations, and reports row taps to an OnBannerClickListener.
 * updateData diffs the held list against a new one, swaps the list, then lets DiffUtil issue the
 * change events that drive rebinding. Each ViewHolder resets every view it may have changed on an
 * earlier bind, because RecyclerView reuses holders across matches. Each holder also keeps the
 * pass-time animator from its last bind so it can cancel that animator before binding again.
 */
package com.brinofen.sportreview.feature.home.presentation.adapter

import android.animation.ObjectAnimator
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brinofen.sportreview.R
import com.brinofen.sportreview.core.util.AnimatorUtils
import com.brinofen.sportreview.feature.home.data.response.HomeBanner

/**
 * The suppression covers deprecated calls such as adapterPosition in the click handler.
 */
@Suppress("DEPRECATION")
class HomeBannerMatchListAdapter(
    private var homeBannerMatchList: ArrayList<HomeBanner.Match>,
    private val onBannerClickListener: OnBannerClickListener
) : RecyclerView.Adapter<HomeBannerMatchListAdapter.ViewHolder>() {

    /**
     * The diff is computed while the field still holds the old list, and the field is replaced
     * before dispatching, because dispatchUpdatesTo triggers binds that read homeBannerMatchList
     * and must find the new items there; newItems is kept by reference, not copied.
     */
    fun updateData(newItems: ArrayList<HomeBanner.Match>) {
        val diffResult = DiffUtil.calculateDiff(DiffUtilCallback(homeBannerMatchList, newItems))
        homeBannerMatchList = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Compares two snapshots by index for DiffUtil; both lists must stay unchanged while the diff
     * runs.
     */
    class DiffUtilCallback(
        private val oldItems: ArrayList<HomeBanner.Match>,
        private val newItems: ArrayList<HomeBanner.Match>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition] // just used type comparison
            val newItem = newItems[newItemPosition]
            // Identity is decided by runtime class only, so when both elements are of the same
            // class, any old position matches any new one and differences show up only through
            // areContentsTheSame.
            return oldItem::class.java == newItem::class.java
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            // Content counts as unchanged whenever the two hash codes are equal; in that case the
            // row is not rebound.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_home_banner, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return homeBannerMatchList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: HomeBanner.Match = homeBannerMatchList[position]
        holder.bindItems(item)
        // The listener is replaced on each bind, so a recycled holder never reports the match it
        // showed before.
        holder.itemView.setOnClickListener {
            // The position is read at tap time because the bind-time position can be stale after
            // updateData; NO_POSITION means the holder is being removed or its position is not yet
            // known, and the tap is ignored.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onBannerClickListener.onBannerClick(homeBannerMatchList[currentPosition], currentPosition)
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Kept across binds so the next bindItems can cancel an animation still running on
         * tvPassTime.
         */
        private var passTimeAnimator: ObjectAnimator? = null
        private var aiWaveAnimation: AnimationDrawable? = null

        /**
         * Looks up every view on each call and sets or resets each field that state-dependent
         * branches may change, so no value from the match this holder last showed stays on screen.
         */
        fun bindItems(banner: HomeBanner.Match) {
            // Find views
            val tvMatchDate = itemView.findViewById<TextView>(R.id.tvMatchDate)
            val tvLeagueName = itemView.findViewById<TextView>(R.id.tvLeagueName)
            val tvZdName = itemView.findViewById<TextView>(R.id.tvZdName)
            val tvKdName = itemView.findViewById<TextView>(R.id.tvKdName)
            val tvPassTime = itemView.findViewById<TextView>(R.id.tvTime)
            val tvStatus = itemView.findViewById<TextView>(R.id.tvStatus)
            val tvZdScore = itemView.findViewById<TextView>(R.id.tvZdScore)
            val tvKdScore = itemView.findViewById<TextView>(R.id.tvKdScore)
            val iv_zd_avatar = itemView.findViewById<ImageView>(R.id.ivZdAvatar)
            val iv_kd_avatar = itemView.findViewById<ImageView>(R.id.ivKdAvatar)
            val homePredictionStatus = itemView.findViewById<LinearLayout>(R.id.homePredictionStatus)
            val guestPredictionStatus = itemView.findViewById<LinearLayout>(R.id.awayPredictionStatus)

            // Both prediction panels include the same layout, so the same ids are resolved inside
            // each container to reach the home-side and away-side copies.
            val homeTeamSide = homePredictionStatus.findViewById<TextView>(R.id.tvTeamSide)
            val guestTeamSide = guestPredictionStatus.findViewById<TextView>(R.id.tvTeamSide)

            val homeWinRate = homePredictionStatus.findViewById<TextView>(R.id.tvWinRate)
            val guestWinRate = guestPredictionStatus.findViewById<TextView>(R.id.tvWinRate)

            val homeWinRateProgress = homePredictionStatus.findViewById<ProgressBar>(R.id.pbWinRate)
            val guestWinRateProgress = guestPredictionStatus.findViewById<ProgressBar>(R.id.pbWinRate)

            val homeYellowCard = homePredictionStatus.findViewById<TextView>(R.id.tvYellowCardCount)
            val guestYellowCard = guestPredictionStatus.findViewById<TextView>(R.id.tvYellowCardCount)

            val homeYellowCardRateProgress: ProgressBar = homePredictionStatus.findViewById(R.id.pbYellowCardRate)
            val guestYellowCardRateProgress: ProgressBar = guestPredictionStatus.findViewById(R.id.pbYellowCardRate)

            val homeYellowCardRate: TextView = homePredictionStatus.findViewById(R.id.tvYellowCardRate)
            val guestYellowCardRate: TextView = guestPredictionStatus.findViewById(R.id.tvYellowCardRate)
            val homeRedCard = homePredictionStatus.findViewById<TextView>(R.id.tvRedCardCount)
            val guestRedCard = guestPredictionStatus.findViewById<TextView>(R.id.tvRedCardCount)

            // Despite their names, these and the pair below hold the red-card rate bar and text.
            val homeYellowCardRateProgress1: ProgressBar = homePredictionStatus.findViewById(R.id.pbRedCardRate)
            val guestYellowCardRateProgress1: ProgressBar = guestPredictionStatus.findViewById(R.id.pbRedCardRate)

            val homeYellowCardRate1: TextView = homePredictionStatus.findViewById(R.id.tvRedCardRate)
            val guestYellowCardRate1: TextView = guestPredictionStatus.findViewById(R.id.tvRedCardRate)

            val aiWaveView = itemView.findViewById<ImageView>(R.id.ivAiWave)

            val arrowAnimationLeft = itemView.findViewById<LottieAnimationView>(R.id.arrow_left_animation)
            val arrowAnimationRight = itemView.findViewById<LottieAnimationView>(R.id.arrow_right_animation)

            homeTeamSide.text = itemView.resources.getString(R.string.s_home_banner_home_win)
            guestTeamSide.text = itemView.resources.getString(R.string.s_home_banner_away_win)

            tvMatchDate.text = banner.matchDate

            // Set league name
            tvLeagueName.text = banner.leagueName

            // Set team names
            tvZdName.text = banner.homeName
            tvKdName.text = banner.awayName

            // Set pass time (shown again after a half-time bind hid it)
            tvPassTime.text = banner.passTime
            // Made visible again on each bind because the half-time branch below sets it to GONE.
            tvPassTime.visibility = View.VISIBLE

            // override(60) makes Glide size the image to 60 by 60 pixels, and default_avatar is
            // shown if the load fails.
            Glide.with(itemView.context)
                .load(banner.flag1)
                .apply(RequestOptions().override(60))
                .error(R.drawable.default_avatar)
                .into(iv_zd_avatar)

            Glide.with(itemView.context)
                .load(banner.flag2)
                .apply(RequestOptions().override(60))
                .error(R.drawable.default_avatar)
                .into(iv_kd_avatar)

            // Set scores
            if (banner.state == 0) {
                tvZdScore.text = "-"
                tvZdScore.setTextColor(itemView.context.getColor(R.color.white))
                tvKdScore.text = "-"
                tvKdScore.setTextColor(itemView.context.getColor(R.color.white))
            } else {
                // The penalty branch is chosen by homePenaltyScore alone; for example homeScore
                // "2", homePenaltyScore "4", awayScore "2" and awayPenaltyScore "3" show "2(4)"
                // and "2(3)", while a null homePenaltyScore shows only "2" and "2".
                banner.homePenaltyScore?.toInt()?.let {
                    tvZdScore.text = banner.homeScore + "(" + banner.homePenaltyScore + ")"
                    tvKdScore.text = banner.awayScore + "(" + banner.awayPenaltyScore + ")"
                } ?: run {
                    tvZdScore.text = banner.homeScore
                    tvKdScore.text = banner.awayScore
                }

                // Both branches set the colour, so a holder reused from a started match turns
                // white again for a not-started one.
                tvZdScore.setTextColor(itemView.context.getColor(R.color.colorGreen))
                tvKdScore.setTextColor(itemView.context.getColor(R.color.colorGreen))
            }

            // With no prediction statements, the rate, card and arrow views are hidden so that
            // nothing this holder last displayed stays visible.
            if (banner.prediction.predictionStatements.isNotEmpty()) {
                homePredictionStatus.visibility = View.VISIBLE
                guestPredictionStatus.visibility = View.VISIBLE
                arrowAnimationLeft.visibility = View.VISIBLE
                arrowAnimationRight.visibility = View.VISIBLE
                // Set win rates and progress
                val predictionPercent = banner.prediction

                predictionPercent.apply {
                    // The first run of digits is taken and anything else is dropped, so "62.5%"
                    // gives 62 and a string with no digits gives 0; the text and the progress bar
                    // parse the same string separately.
                    homeWinRate.text = "${"\\d+".toRegex().find(homeWinPercentage)?.value?.toIntOrNull() ?: 0}%"
                    homeWinRateProgress.progress = "\\d+".toRegex().find(homeWinPercentage)?.value?.toIntOrNull() ?: 0
                    guestWinRate.text = "${"\\d+".toRegex().find(awayWinPercentage)?.value?.toIntOrNull() ?: 0}%"
                    guestWinRateProgress.progress = "\\d+".toRegex().find(awayWinPercentage)?.value?.toIntOrNull() ?: 0

                    // homeWin decides which side's arrow is green; setAnimation loads the named
                    // Lottie file from the app's assets.
                    if (homeWin) {
                        arrowAnimationLeft.setAnimation("arrow_left_green.json")
                        arrowAnimationRight.setAnimation("arrow_right_grey.json")
                    } else {
                        arrowAnimationLeft.setAnimation("arrow_left_grey.json")
                        arrowAnimationRight.setAnimation("arrow_right_green.json")
                    }

                    homeYellowCard.text = homeYellowPrediction.toString()
                    // The card-rate text appends "%" to the raw string while the bar uses only its
                    // first digit run, so "35" shows "35%" and a progress of 35.
                    homeYellowCardRate.text = "$homeYellowPredictionPercentage%"
                    homeYellowCardRateProgress.progress = "\\d+".toRegex().find(homeYellowPredictionPercentage)?.value?.toIntOrNull() ?: 0

                    homeRedCard.text = homeRedPrediction.toString()
                    homeYellowCardRate1.text = "$homeRedPredictionPercentage%"
                    homeYellowCardRateProgress1.progress = "\\d+".toRegex().find(homeRedPredictionPercentage)?.value?.toIntOrNull() ?: 0

                    guestYellowCard.text = awayYellowPrediction.toString()
                    guestYellowCardRate.text = "$awayYellowPredictionPercentage%"
                    guestYellowCardRateProgress.progress = "\\d+".toRegex().find(awayYellowPredictionPercentage)?.value?.toIntOrNull() ?: 0

                    guestRedCard.text = awayRedPrediction.toString()
                    guestYellowCardRate1.text = "$awayRedPredictionPercentage%"
                    guestYellowCardRateProgress1.progress = "\\d+".toRegex().find(awayRedPredictionPercentage)?.value?.toIntOrNull() ?: 0
                }
            } else {
                // INVISIBLE rather than GONE keeps the panels' space, so the row keeps its layout
                // when a match has no predictions.
                homePredictionStatus.visibility = View.INVISIBLE
                guestPredictionStatus.visibility = View.INVISIBLE
                arrowAnimationLeft.visibility = View.INVISIBLE
                arrowAnimationRight.visibility = View.INVISIBLE
            }

            // Maps state codes to status text; a state outside 0 to 5 leaves tvStatus with the
            // text it had before.
            when (banner.state) {
                0 -> {
                    tvStatus.text =
                        itemView.resources.getString(R.string.s_match_status_not_started)
                    // Before kickoff the time slot shows matchTime instead of the passTime set
                    // above.
                    tvPassTime.text = banner.matchTime
                }

                1 -> {
                    tvStatus.text =
                        itemView.resources.getString(R.string.s_match_status_first_half)
                }

                2 -> {
                    tvStatus.text = itemView.resources.getString(R.string.s_match_status_half_time)
                    // At half time the elapsed-time slot is removed; the next bind shows it again.
                    tvPassTime.visibility = View.GONE
                }

                3 -> {
                    tvStatus.text =
                        itemView.resources.getString(R.string.s_match_status_second_half)
                }

                4 -> {
                    tvStatus.text =
                        itemView.resources.getString(R.string.s_match_status_extra_time)
                }

                5 -> {
                    tvStatus.text = itemView.resources.getString(R.string.s_match_detail_penalty)
                }
            }

            // set up ai wave animation
            aiWaveAnimation = aiWaveView.background as AnimationDrawable
            // The cast throws if the ivAiWave background is not an AnimationDrawable, and start()
            // does nothing when that animation is already running.
            aiWaveAnimation?.start()

            // stop previous pass time animation
            if (passTimeAnimator != null && (passTimeAnimator!!.isRunning || passTimeAnimator!!.isStarted)) {
                // Cancelled before the state check so that an animation from the previous match
                // stops even when the new match gets none.
                passTimeAnimator!!.cancel()
            }

            // States 1, 3 and 4 are the running periods (first half, second half, extra time);
            // passTime "67" becomes "67'", and the returned animator is stored so the next bind
            // can cancel it.
            if (banner.state == 1 || banner.state == 3 || banner.state == 4) {
                tvPassTime.setTextColor(itemView.context.getColor(R.color.colorGreen))
                passTimeAnimator = AnimatorUtils.fadeAnimationLastCharacter(
                    "${banner.passTime}'",
                    tvPassTime
                )
            } else {
                // Other states get white text; any earlier animator was already cancelled above.
                tvPassTime.setTextColor(itemView.context.getColor(R.color.white))
            }
        }
    }

    /**
     * Receives the tapped match together with its adapter position at the time of the tap.
     */
    interface OnBannerClickListener {
        fun onBannerClick(match: HomeBanner.Match, position: Int)
    }
}
