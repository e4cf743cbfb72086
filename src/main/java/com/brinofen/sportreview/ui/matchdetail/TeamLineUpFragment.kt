package com.brinofen.sportreview.ui.matchdetail

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.brinofen.sportreview.R
import com.brinofen.sportreview.adapter.TeamBackupListingAdapter
import com.brinofen.sportreview.databinding.FragmentTeamLineUpBinding
import com.brinofen.sportreview.response.LineUp
import com.brinofen.sportreview.response.TeamBackup
import com.brinofen.sportreview.viewmodel.MatchDetailsViewModel

class TeamLineUpFragment : Fragment() {
    private val matchDetailsViewModel: MatchDetailsViewModel by activityViewModels()
    private var matchId = ""
    lateinit var teamBackupListingAdapter: TeamBackupListingAdapter
    var zdLineUp: ArrayList<LineUp.ZdLineUps>? = null
    var kdLineUp: ArrayList<LineUp.KdLineUps>? = null
    var zdBitmap: Bitmap? = null
    var kdBitmap: Bitmap? = null
    val homeBackupList: ArrayList<TeamBackup.TeamBackUps> = ArrayList()
    val awayBackupList: ArrayList<TeamBackup.TeamBackUps> = ArrayList()
    val teamBackupList: ArrayList<TeamBackup.TeamBackUps> = ArrayList()
    var lineUpZd = ""
    var lineUpKd = ""
    var imgLogoZd = ""
    private var imgLogoKd = ""
    var nameZd = ""
    private var nameKd = ""
    private val viewList: MutableList<ConstraintLayout> = ArrayList()
    private val viewList2: MutableList<LinearLayout> = ArrayList()

    lateinit var _binding: FragmentTeamLineUpBinding
    var refresh = false
    var selectIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument makes getString return null, and toString() turns that into the
            // text "null", not an empty string.
            matchId = it.getString("match_id").toString()
            imgLogoZd = it.getString("img_zd").toString()
            imgLogoKd = it.getString("img_kd").toString()
            nameZd = it.getString("name_zd").toString()
            nameKd = it.getString("name_kd").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTeamLineUpBinding.inflate(inflater, container, false)

        // The first screen shows the home team, so both logo views start with the home logo.
        Glide.with(requireContext()).load(imgLogoZd).error(R.drawable.default_avatar)
            .into(_binding.imgTeam)
        Glide.with(requireContext()).load(imgLogoZd).error(R.drawable.default_avatar)
            .into(_binding.imgTeamList)

        _binding.txtHost.setOnClickListener {
            // selectIndex is 0 for the home tab and 1 for the away tab. It starts at 0, so tapping
            // the home tab first does nothing until the away tab has been chosen.
            if (selectIndex == 0) {
                return@setOnClickListener
            }
            selectIndex = 0
            _binding.txtHost.setBackgroundResource(R.drawable.shape_white4_radius4)

            _binding.txtHost.backgroundTintList =
                ContextCompat.getColorStateList(requireActivity(), R.color.colorGreenMain)
            _binding.txtHost.backgroundTintMode = PorterDuff.Mode.SCREEN

            // Resource 0 removes the other tab's highlighted background, leaving only the selected
            // tab marked.
            _binding.txtAway.setBackgroundResource(0)
            _binding.txtZd.text = nameZd
            _binding.txtZd.setTextColor(resources.getColor(R.color.colorGreenMain))
            _binding.divider.setBackgroundColor(resources.getColor(R.color.colorGreenMain))
            _binding.txtLineUp.text = lineUpZd

            // The player layout is only rebuilt when a lineup exists. Any exception while building
            // it switches to the empty-state view instead of showing a partial pitch.
            if (zdLineUp.isNullOrEmpty().not()) {
                try {
                    createZdPlayerLayout2(zdLineUp!!)
                } catch (e: Exception) {
                    _binding.noTeamData.visibility = View.VISIBLE
                    _binding.hasTeamData.visibility = View.GONE
                }
            }

            Glide.with(requireContext()).load(imgLogoZd).error(R.drawable.default_avatar)
                .into(_binding.imgTeam)

            Glide.with(requireContext()).load(imgLogoZd).error(R.drawable.default_avatar)
                .into(_binding.imgTeamList)

            // The old size is read before clear() so the removal covers every old row. For
            // example, 5 old and 3 new rows means removing positions 0 to 4, then inserting 0 to
            // 2.
            teamBackupListingAdapter.notifyItemRangeRemoved(0, teamBackupList.size)
            teamBackupList.clear()
            teamBackupList.addAll(homeBackupList)
            teamBackupListingAdapter.notifyItemRangeInserted(0, teamBackupList.size)
        }

        _binding.txtAway.setOnClickListener {

            if (selectIndex == 1) {
                return@setOnClickListener
            }
            selectIndex = 1

            _binding.txtAway.setBackgroundResource(R.drawable.shape_white4_radius4)

            _binding.txtAway.backgroundTintList =
                ContextCompat.getColorStateList(requireActivity(), R.color.colorOrangeMain)
            _binding.txtAway.backgroundTintMode = PorterDuff.Mode.SCREEN

            _binding.txtHost.setBackgroundResource(0)
            _binding.txtZd.text = nameKd
            _binding.txtZd.setTextColor(resources.getColor(R.color.colorOrangeMain))
            _binding.divider.setBackgroundColor(resources.getColor(R.color.colorOrangeMain))
            _binding.txtLineUp.text = lineUpKd

            if (kdLineUp.isNullOrEmpty().not()) {
                try {
                    createKdPlayerLayout2(kdLineUp!!)
                } catch (e: Exception) {
                    _binding.noTeamData.visibility = View.VISIBLE
                    _binding.hasTeamData.visibility = View.GONE
                }
            }

            Glide.with(requireContext()).load(imgLogoKd).error(R.drawable.default_avatar)
                .into(_binding.imgTeam)

            Glide.with(requireContext()).load(imgLogoKd).error(R.drawable.default_avatar)
                .into(_binding.imgTeamList)

            teamBackupListingAdapter.notifyItemRangeRemoved(0, teamBackupList.size)
            teamBackupList.clear()
            teamBackupList.addAll(awayBackupList)
            teamBackupListingAdapter.notifyItemRangeInserted(0, teamBackupList.size)
        }

        // The click listeners above use this adapter. They can only fire after onCreateView
        // returns, so the lateinit is always set by then.
        teamBackupListingAdapter = TeamBackupListingAdapter(teamBackupList)
        _binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        _binding.recyclerView.adapter = teamBackupListingAdapter

        _binding.txtZd.text = nameZd
        initViewModel()
        var params = HashMap<String, String>()
        params["matchId"] = matchId
        matchDetailsViewModel.teamLineUp(params)

        _binding.refreshLayout.setOnRefreshListener {
            // The spinner is stopped at once rather than when the response arrives. The request is
            // sent again with a new map holding the same matchId.
            _binding.refreshLayout.isRefreshing = false
            refresh = true
            params = HashMap<String, String>()
            params["matchId"] = matchId
            matchDetailsViewModel.teamLineUp(params)
        }
        return _binding.root
    }
}
