/*
 * Shows a match's live text commentary in a RecyclerView. The match id comes in through the
 * fragment arguments set by newInstance and is read in onCreate. When the view is created, the id
 * is sent to the activity-scoped MatchDetailsViewModel. Replies arrive on that view model's
 * streamText flow. A successful reply is a JSON string that Gson turns into StreamText.Result
 * rows, which are appended to a list the adapter holds; an error is shown as a centered toast
 * through BaseActivity.
 */
package com.brinofen.sportreview.ui.matchdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.adapter.LiveTextListingAdapter
import com.brinofen.sportreview.databinding.FragmentStreamTextBinding
import com.brinofen.sportreview.response.StreamText
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import com.brinofen.sportreview.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.launch

private const val ARG_PARAM1 = "match_id"

class StreamTextFragment : Fragment() {

    private var _binding: FragmentStreamTextBinding? = null
    /**
     * Non-null accessor for the binding; it throws if read before onCreateView assigns the field.
     */
    private val binding get() = _binding!!
    lateinit var liveTextListingAdapter: LiveTextListingAdapter
    private val matchDetailsViewModel by activityViewModels<MatchDetailsViewModel>()

    /**
     * The same list instance is handed to the adapter, and this code only appends to it, so rows
     * from each success event pile up behind earlier ones.
     */
    val arrStreamText = arrayListOf<StreamText.Result>()

    private var matchId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Because of the string template, a missing argument gives the literal text "null"
            // rather than an empty id.
            matchId = "${it.getString(ARG_PARAM1)}"
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentStreamTextBinding.inflate(inflater, container, false)

        liveTextListingAdapter = LiveTextListingAdapter(arrStreamText)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = liveTextListingAdapter

        initViewModel()
        val hashMap = HashMap<String, String>()
        // The request carries the id under the key "matchId".
        hashMap["matchId"] = matchId
        matchDetailsViewModel.streamText(hashMap)
        return binding.root
    }

    private fun initViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the fragment's view is at least CREATED and restarts if it drops
            // below and returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                matchDetailsViewModel.streamText.collect {
                    when (it) {
                        is Event.LoadingEvent -> {
                        }
                        is Event.SuccessEvent -> {
                            // The TypeToken keeps the ArrayList<StreamText.Result> element type,
                            // which erasure would otherwise lose, so Gson builds typed rows from
                            // the JSON array in the payload.
                            val listType = object : TypeToken<ArrayList<StreamText.Result>>() {}.type
                            val streamsText = Gson().fromJson<ArrayList<StreamText.Result>>(
                                (it.result as String?),
                                listType
                            )
                            // For example, if the list already holds 3 rows and 2 arrive, the
                            // insert notice covers positions 3 and 4.
                            val start = arrStreamText.size
                            if (streamsText.isEmpty()) {
                                // Placeholder row shown when there is no commentary yet
                                arrStreamText.add(StreamText.Result(viewType = 2))
                            } else {
                                // The rows are added in reverse of the received order, so an
                                // incoming a, b, c is shown as c, b, a.
                                arrStreamText.addAll(streamsText.reversed())
                            }
                            // The range starts at the previous end of the list and covers only
                            // the rows just added.
                            liveTextListingAdapter.notifyItemRangeInserted(
                                start,
                                arrStreamText.size - start
                            )
                        }
                        is Event.ErrorEvent -> {
                            (activity as? BaseActivity)?.showCenteredToast(
                                it.error,
                                requireContext()
                            )
                        }
                        is Event.OneTimeEvent -> {
                        }
                    }
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String) =
            StreamTextFragment().apply {
                // The id is stored under the same key that onCreate reads back.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }
}
