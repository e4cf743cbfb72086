/*
 * Runs an AI chat screen for one match, where the user types text, picks emoji faces or taps
 * quick-question chips. Each question is appended to arrMsg with an empty reply placeholder,
 * stored through insertMsgIntoDB and sent by fetchItem to ChatBoxViewModel. The reply arrives on
 * chatLiveData as text pieces that are appended to that last placeholder until "onClosed" or
 * "onFailure" ends the turn; meanwhile onChatResulting makes the chips, face button and match-card
 * actions return early. Match-card callbacks from the message adapter ask the view model for
 * predictions, team data, history or bookmarks, and the collectors started once in initViewModel
 * turn those results into new chat turns, toasts or overlay fragments. exportToCache separately
 * draws a team line-up with event icons onto a pitch bitmap and saves it as a PNG in the cache
 * directory.
 */
package com.brinofen.sportreview.ui.matchdetail

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.MatchApplication
import com.brinofen.sportreview.R
import com.brinofen.sportreview.adapter.FaceAdapter
import com.brinofen.sportreview.adapter.MatchListingAdapter
import com.brinofen.sportreview.adapter.MatchResultListingAdapter
import com.brinofen.sportreview.adapter.MsgListingAdapter
import com.brinofen.sportreview.databinding.FragmentAiChatBinding
import com.brinofen.sportreview.entity.FaceEntity
import com.brinofen.sportreview.model.PositionPlayer
import com.brinofen.sportreview.response.MatchResult
import com.brinofen.sportreview.response.MatchSearch
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.ui.LoginActivity
import com.brinofen.sportreview.ui.home.FaceData
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.ErrUtils
import com.brinofen.sportreview.util.ProgressDialog
import com.brinofen.sportreview.util.StringUtils
import com.brinofen.sportreview.util.ToastUtils
import com.brinofen.sportreview.viewmodel.ChatBoxViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.launch

/**
 * Implements the match list, match result list and face grid listener interfaces, so taps inside
 * chat message cards and in the emoji panel come back to this fragment; the instance is passed as
 * two of MsgListingAdapter's constructor arguments.
 */
class AIChatFragment  : Fragment(), MatchListingAdapter.OnMatchListener,
    MatchResultListingAdapter.OnMatchResultListener,
    FaceAdapter.OnItemClick {

    /**
     * Reassigned on every onCreateView and never cleared, so each listener below works on
     * whichever binding was created last.
     */
    internal lateinit var _binding: FragmentAiChatBinding
    /**
     * Match id of the last bookmark request; both bookmark callbacks write it.
     */
    var bookmarkMatchId: Int = 0
    /**
     * Prior bookmark state of the tapped match, read later by the bookmark success collector to
     * choose between the un-bookmark and the bookmark toast.
     */
    var existedBookmark: Boolean = false
    /**
     * True while the emoji panel is open. Touching the input, dragging the message list or tapping
     * imgFace again closes the panel and resets it to false.
     */
    private var isShowSoft: Boolean = false
    internal lateinit var msgListingAdapter: MsgListingAdapter
    /**
     * True from fetchItem until chatLiveData reports "onClosed" or "onFailure". While it is set,
     * the face button, quick chips, automatic bookmark follow-up and match-card request callbacks
     * return without doing anything.
     */
    private var onChatResulting : Boolean = false
    /**
     * Guards initViewModel so its collectors are launched only once per fragment lifecycle, even
     * when onViewCreated runs again for a new view; onDestroy resets it.
     */
    private var viewModelCollecting: Boolean = false
    lateinit var progressDialog: Dialog
    /**
     * Match stage from the arguments. For -1, -10 and -12 four quick chips get neither the VISIBLE
     * call nor click handlers, and the value is forwarded unchanged to the line-up and player
     * fragments.
     */
    private var stage: Int = 0
    /**
     * Sent with every chat request and stored message, and passed on to the overlay fragments.
     */
    var leagueId: String = ""
    var matchId: String = ""

    /**
     * Backing list of the chat, handed to msgListingAdapter and mutated in place, with a matching
     * notify call after each change. A turn always adds two entries, the question with user 1 and
     * an empty reply with user 2, and the streaming handlers only ever edit the last entry.
     */
    internal val arrMsg: ArrayList<Message.Payload> by lazy {
        ArrayList<Message.Payload>()
    }

    /**
     * Built on first use with its plain constructor, so this fragment instance owns it directly
     * rather than through a ViewModelProvider store.
     */
    internal val chatBoxViewModel by lazy { ChatBoxViewModel() }

    /**
     * Collects the streamed reply text of the current turn so the whole answer can be stored once
     * with sender 0 on "onClosed"; it is emptied after storing and on failure.
     */
    private var msgIntoRoom : String = ""

    /**
     * Reads the three values newInstance puts into the arguments. For a missing key getString
     * returns null, and toString then turns it into the text "null".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            leagueId = it.getString("leagueId").toString()
            matchId = it.getString("matchId").toString()
            stage = it.getInt("stage")
        }
    }

    override fun onDestroy() {
        // The collectors end with this lifecycle, so a re-added fragment starts them again.
        viewModelCollecting = false
        if (activity?.isFinishing == true) chatBoxViewModel.cancelChat()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates a fresh binding each time; everything below wires this binding, so listeners on
        // an earlier view are not carried over.
        _binding = FragmentAiChatBinding.inflate(inflater, container, false)
        _binding.imgSend.isEnabled = false
        // With no item animator, the frequent notifyItemChanged calls made while a reply streams
        // in are applied without change animations.
        _binding.recyclerView.itemAnimator = null
        msgListingAdapter = MsgListingAdapter(arrMsg, this, this, null, "")
        _binding.recyclerView.adapter = msgListingAdapter

        // The send and delete buttons start disabled; the TextWatcher below enables them once the
        // input holds non-blank text.
        _binding.imgSend.isEnabled = false
        _binding.ivDeleteFace.isEnabled = false
        // Long-press is turned off on the input, which also suppresses the long-press text
        // selection menu.
        _binding.txtMsg.isLongClickable = false
        _binding.txtMsg.setHorizontallyScrolling(false)
        // The input wraps instead of scrolling sideways and shows at most three lines; the layout
        // listener below reacts once more than two lines are in use.
        _binding.txtMsg.maxLines = 3

        // Runs after each edit. Non-blank text turns the send icon on, enables sending and tints
        // the delete button black. Blank or whitespace-only text reverts all of that and also
        // hides imgSend, which only onFaceClick makes visible again.
        _binding.txtMsg.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotBlank()) {
                    _binding.imgSend.setImageResource(R.mipmap.ic_chat_send_on)
                    _binding.imgSend.isEnabled = true
                    _binding.ivDeleteFace.setColorFilter(
                        ContextCompat.getColor(
                            requireActivity(),
                            com.brinofen.sportreview.R.color.black
                        ), android.graphics.PorterDuff.Mode.SRC_IN
                    )
                    _binding.ivDeleteFace.isEnabled = true
                } else {
                    _binding.imgSend.setImageResource(R.mipmap.ic_chat_send_normal)
                    _binding.imgSend.isEnabled = false
                    _binding.imgSend.visibility = View.GONE
                    _binding.ivDeleteFace.isEnabled = false
                    _binding.ivDeleteFace.colorFilter = null
                }
            }
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The keyboard's send action is a full send path. Blank text returns false so the editor
        // applies its default handling. Otherwise it appends the question and placeholder, stores
        // the question, clears and disables input, hides the keyboard and starts the request, then
        // returns true to consume the action.
        _binding.txtMsg.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_ACTION_SEND) {
                if (_binding.txtMsg.text.toString().isNotBlank()) {
                    val msgInput: String = _binding.txtMsg.text.toString().trim()
                    arrMsg.add(
                        Message.Payload(
                            user = 1,
                            msg = msgInput,
                            events = ArrayList(),
                            zdLineUps = ArrayList(),
                            kdLineUps = ArrayList()
                        )
                    )
                    arrMsg.add(
                        Message.Payload(
                            user = 2,
                            msg = "",
                            events = ArrayList(),
                            zdLineUps = ArrayList(),
                            kdLineUps = ArrayList()
                        )
                    )
                    insertMsgIntoDB(1, msgInput)
                    // The range is computed from itemCount after both additions, so it covers the
                    // last two positions.
                    msgListingAdapter.notifyItemRangeInserted(msgListingAdapter.itemCount - 2, 2)
                    // The scroll waits 500 ms and reads itemCount again when it runs, so it
                    // targets whatever row is last at that moment.
                    _binding.recyclerView.postDelayed({
                        _binding.recyclerView.smoothScrollToPosition(msgListingAdapter.itemCount - 1)
                    }, 500)
                    _binding.txtMsg.setText("")
                    _binding.txtMsg.isEnabled = false
                    _binding.imgFace.isEnabled = false
                    onChatResulting = true
                    if (activity is MatchDetailsActivity) {
                        (activity as MatchDetailsActivity).hideKeyboard(_binding.txtMsg)
                    }
                    fetchItem(msgInput)
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }

        // Runs on every layout pass of the view tree. The character counter appears only while the
        // input's layout holds more than two lines, and it is hidden again when the text shrinks
        // back to two or fewer.
        _binding.txtMsg.viewTreeObserver.addOnGlobalLayoutListener {
            if (_binding.txtMsg.layout.lineCount > 2) {
                _binding.tvInputCnt.visibility = View.VISIBLE
            } else {
                _binding.tvInputCnt.visibility = View.GONE
            }
        }

        // On finger-up inside the input the emoji panel closes and the face icon is restored.
        // Returning false leaves the touch to the EditText, so focus and cursor placement still
        // happen.
        _binding.txtMsg.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                _binding.constraintFace.visibility = View.GONE
                isShowSoft = false
                _binding.imgFace.setImageResource(R.mipmap.ic_chat_face)
            }
            false
        }

        // Send button path. Unlike the keyboard action it neither checks for blank text nor hides
        // the keyboard; the button is enabled only while the TextWatcher last saw non-blank text,
        // and fetchItem sets onChatResulting.
        _binding.imgSend.setOnClickListener {
            val msgInput: String = _binding.txtMsg.text.toString().trim()
            // Only user and msg are passed here, so the other Payload fields take their
            // constructor defaults.
            arrMsg.add(Message.Payload(user = 1, msg = msgInput))
            arrMsg.add(Message.Payload(user = 2, msg = ""))
            insertMsgIntoDB(1, msgInput)
            msgListingAdapter.notifyItemRangeInserted(msgListingAdapter.itemCount - 2, 2)
            _binding.recyclerView.postDelayed({
                _binding.recyclerView.smoothScrollToPosition(msgListingAdapter.itemCount - 1)
            }, 500)
            _binding.txtMsg.text?.clear()
            _binding.txtMsg.isEnabled = false
            _binding.imgFace.isEnabled = false
            fetchItem(msgInput)
        }

        // Toggles between the emoji panel and the soft keyboard, and is ignored while a reply is
        // streaming.
        _binding.imgFace.setOnClickListener {
            if(onChatResulting) return@setOnClickListener
            // The panel is open here: close it, hide imgSend, restore the face icon and return
            // focus and the keyboard to the input.
            if (isShowSoft) {
                _binding.constraintFace.visibility = View.GONE
                _binding.imgSend.visibility = View.GONE
                _binding.imgFace.setImageResource(R.mipmap.ic_chat_face)
                _binding.txtMsg.requestFocus()
                if (activity is MatchDetailsActivity) {
                    (activity as MatchDetailsActivity).showKeyboard(_binding.txtMsg)
                }
            } else {
                // The panel is closed here: request the keyboard to hide, show the panel 100 ms
                // later, and switch the icon to a keyboard so the next tap reverses this.
                if (activity is MatchDetailsActivity) {
                    (activity as MatchDetailsActivity).hideKeyboard(_binding.txtMsg)
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    _binding.constraintFace.visibility = View.VISIBLE
                }, 100)
                _binding.imgFace.setImageResource(R.mipmap.ic_chat_keyboard)
            }
            // Flipped after either branch, so it ends up true exactly when this tap opened the
            // panel.
            isShowSoft = !isShowSoft
        }

        _binding.recyclerView.addOnScrollListener(rvScrollListener)

        // faceList is a fragment field that outlives the view, so it is cleared before being
        // refilled from FACE_STATIC_MAP; otherwise a recreated view would list every face twice.
        faceList.clear()
        for (faceTextEntity in FaceData.FACE_STATIC_MAP) {
            faceList.add(FaceEntity(faceTextEntity.key, faceTextEntity.value))
        }
        _binding.rvFace.itemAnimator = null
        _binding.rvFace.layoutManager =
            GridLayoutManager(requireActivity(), 7)
        _binding.rvFace.adapter = FaceAdapter(faceList, this)

        // Sends a single DEL key-down to the input, which removes the character before the cursor
        // just as the keyboard's backspace does.
        _binding.ivDeleteFace.setOnClickListener {
            _binding.txtMsg.dispatchKeyEvent(
                KeyEvent(
                    KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DEL
                )
            )
        }

        // Four quick chips are made VISIBLE and given handlers only when stage is not -1, -10 or
        // -12. For those three stages they keep the visibility set in the layout and have no click
        // handler.
        if (!(stage == -1 || stage == -10 || stage == -12)) {
            _binding.tvPre.visibility = View.VISIBLE
            _binding.tvHomeWeek.visibility = View.VISIBLE
            _binding.tvAwayWeekResult.visibility = View.VISIBLE
            _binding.tvHomeWeekResult.visibility = View.VISIBLE


            // Each quick chip runs the same turn: skip while a reply streams, take its fixed
            // question from a string resource, append the question and an empty reply, store the
            // question, notify, scroll after 500 ms and send. The typed text in the input is left
            // untouched.
            _binding.tvPre.setOnClickListener {
                if(onChatResulting) return@setOnClickListener
                val msgInput: String = getString(R.string.s_ai_quick_pre)
                arrMsg.add(Message.Payload(user = 1, msg = msgInput))
                arrMsg.add(Message.Payload(user = 2, msg = ""))
                insertMsgIntoDB(1, msgInput)
                msgListingAdapter.notifyItemRangeInserted(msgListingAdapter.itemCount - 2, 2)
                _binding.recyclerView.postDelayed({
                    _binding.recyclerView.smoothScrollToPosition(msgListingAdapter.itemCount - 1)
                }, 500)
                fetchItem(msgInput)
            }

            _binding.tvHomeWeek.setOnClickListener {
                if(onChatResulting) return@setOnClickListener
                val msgInput: String = getString(R.string.s_ai_quick_home_week)
                arrMsg.add(Message.Payload(user = 1, msg = msgInput))
                arrMsg.add(Message.Payload(user = 2, msg = ""))
                insertMsgIntoDB(1, msgInput)
                msgListingAdapter.notifyItemRangeInserted(msgListingAdapter.itemCount - 2, 2)
                _binding.recyclerView.postDelayed({
                    _binding.recyclerView.smoothScrollToPosition(msgListingAdapter.itemCount - 1)
                }, 500)
                fetchItem(msgInput)
            }

            _binding.tvAwayWeekResult.setOnClickListener {
                if(onChatResulting) return@setOnClickListener
                val msgInput: String = getString(R.string.s_ai_quick_away_week_result)
                arrMsg.add(Message.Payload(user = 1, msg = msgInput))
                arrMsg.add(Message.Payload(user = 2, msg = ""))
                insertMsgIntoDB(1, msgInput)
                msgListingAdapter.notifyItemRangeInserted(msgListingAdapter.itemCount - 2, 2)
                _binding.recyclerView.postDelayed({
                    _binding.recyclerView.smoothScrollToPosition(msgListingAdapter.itemCount - 1)
                }, 500)
                fetchItem(msgInput)
            }

            _binding.tvHomeWeekResult.setOnClickListener {
                if(onChatResulting) return@setOnClickListener
                val msgInput: String = getString(R.string.s_ai_quick_home_week_result)
                arrMsg.add(Message.Payload(user = 1, msg = msgInput))
                arrMsg.add(Message.Payload(user = 2, msg = ""))
                insertMsgIntoDB(1, msgInput)
                msgListingAdapter.notifyItemRangeInserted(msgListingAdapter.itemCount - 2, 2)
                _binding.recyclerView.postDelayed({
                    _binding.recyclerView.smoothScrollToPosition(msgListingAdapter.itemCount - 1)
                }, 500)
                fetchItem(msgInput)
            }
        }

        // This chip and the two below are wired for every stage.
        _binding.tvAwayWeek.setOnClickListener {
            if(onChatResulting) return@setOnClickListener
            val msgInput: String = getString(R.string.s_ai_quick_away_week)
            arrMsg.add(Message.Payload(user = 1, msg = msgInput))
            arrMsg.add(Message.Payload(user = 2, msg = ""))
            insertMsgIntoDB(1, msgInput)
            msgListingAdapter.notifyItemRangeInserted(msgListingAdapter.itemCount - 2, 2)
            _binding.recyclerView.postDelayed({
                _binding.recyclerView.smoothScrollToPosition(msgListingAdapter.itemCount - 1)
            }, 500)
            fetchItem(msgInput)
        }

        _binding.tvPlayerStatus.setOnClickListener {
            if(onChatResulting) return@setOnClickListener
            val msgInput: String = getString(R.string.s_ai_quick_player)
            arrMsg.add(Message.Payload(user = 1, msg = msgInput))
            arrMsg.add(Message.Payload(user = 2, msg = ""))
            insertMsgIntoDB(1, msgInput)
            msgListingAdapter.notifyItemRangeInserted(msgListingAdapter.itemCount - 2, 2)
            _binding.recyclerView.postDelayed({
                _binding.recyclerView.smoothScrollToPosition(msgListingAdapter.itemCount - 1)
            }, 500)
            fetchItem(msgInput)
        }

        _binding.tvHistory.setOnClickListener {
            if(onChatResulting) return@setOnClickListener
            val msgInput: String = getString(R.string.s_ai_quick_history)
            arrMsg.add(Message.Payload(user = 1, msg = msgInput))
            arrMsg.add(Message.Payload(user = 2, msg = ""))
            insertMsgIntoDB(1, msgInput)
            msgListingAdapter.notifyItemRangeInserted(msgListingAdapter.itemCount - 2, 2)
            _binding.recyclerView.postDelayed({
                _binding.recyclerView.smoothScrollToPosition(msgListingAdapter.itemCount - 1)
            }, 500)
            fetchItem(msgInput)
        }
        return _binding.root
    }

    /**
     * Builds the request from the match id and the question text and hands it to the view model;
     * the reply then arrives through chatLiveData. It disables input and sets onChatResulting, so
     * every caller's turn blocks further questions until "onClosed" or "onFailure".
     */
    private fun fetchItem(msgInput : String){
        val map: HashMap<String, String> = HashMap()
        map["matchId"] = matchId
        map["content"] = msgInput
        chatBoxViewModel.fetchItems(map)
        _binding.txtMsg.isEnabled = false
        onChatResulting = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A progress dialog is built for each new view from ProgressDialog.progressDialog.
        progressDialog = ProgressDialog.progressDialog(requireActivity())
        // Called on every onViewCreated, but the guard inside keeps the collectors from being
        // launched twice.
        initViewModel()
        // Started in the fragment's lifecycleScope, separately from the observers registered
        // below.
        lifecycleScope.launch { loadChatHistory() }
        // Observed with viewLifecycleOwner, so this observer stops with the view and is added
        // again on the next onViewCreated. An emission is either a control word or a text piece:
        // "onFailure" turns the placeholder into an error message and ends the turn, "onClosed"
        // stores the collected reply and ends the turn, "[done]" is ignored, and anything else is
        // appended to the last message.
        chatBoxViewModel.chatLiveData.observe(viewLifecycleOwner) {
            if(it == "onFailure"){
                // arrMsg.last() is the user 2 placeholder added with the question; switching it to
                // user 0 makes it an answer row that carries the error text.
                arrMsg.last().user = 0
                arrMsg.last().msg = resources.getString(R.string.s_chat_error_msg)
                // Any partial reply is discarded, so nothing is stored for a failed turn.
                msgIntoRoom = ""
                msgListingAdapter.notifyItemChanged(arrMsg.size - 1)
                _binding.recyclerView.postDelayed({
                    _binding.recyclerView.smoothScrollToPosition(msgListingAdapter.itemCount - 1)
                }, 500)
                _binding.txtMsg.isEnabled = true
                _binding.imgFace.isEnabled = true
                onChatResulting = false
            }
            else if(it == "onClosed"){
                // Only a non-empty reply is stored, with sender 0; a turn that streamed no text
                // stores nothing.
                if(msgIntoRoom != "") {
                    insertMsgIntoDB(0, msgIntoRoom)
                    msgIntoRoom = ""
                }
                // Input and the face button come back only here or on failure, since every send
                // path disabled them.
                _binding.txtMsg.isEnabled = true
                _binding.imgFace.isEnabled = true
                onChatResulting = false
            }
            else if(it != "[done]"){
                // The first piece turns the placeholder from user 2 into user 0, and later pieces
                // find it already at 0. Example: pieces "Hel" then "lo" make the last message
                // "Hello" and msgIntoRoom "Hello" until "onClosed" stores it.
                if(arrMsg.last().user != 0){
                    arrMsg.last().user = 0
                }
                msgIntoRoom = msgIntoRoom + it
                arrMsg.last().msg += it
                // "refreshMsg" is passed as the change payload, so the adapter gets it in its
                // payload-taking bind for that row.
                msgListingAdapter.notifyItemChanged(arrMsg.size - 1, "refreshMsg")
                _binding.recyclerView.postDelayed({
                    _binding.recyclerView.smoothScrollToPosition(msgListingAdapter.itemCount - 1)
                }, 500)
            }
        }

        // Each emission drops the last entry of arrMsg. notifyItemRemoved receives itemCount read
        // after the removal, which equals the removed entry's former index when the adapter's
        // count follows the size of arrMsg.
        chatBoxViewModel.removeLiveData.observe(viewLifecycleOwner){
            arrMsg.removeAt(arrMsg.size - 1)
            msgListingAdapter.notifyItemRemoved(msgListingAdapter.itemCount)
        }
    }

    /**
     * Starts one coroutine per view-model stream in the fragment's lifecycleScope. Because the
     * fragment lifecycle only drops below CREATED when destroyed, each repeatOnLifecycle block
     * runs once and is cancelled in onDestroy. The collectors therefore outlive view recreation,
     * which is why the viewModelCollecting guard is needed.
     */
    private fun initViewModel() {
        if (viewModelCollecting) return
        viewModelCollecting = true
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The toast text depends on existedBookmark, which the bookmark callback set
                // together with the request.
                chatBoxViewModel.bookmarkLiveData.collect {
                    if (it.success) {
                        if (existedBookmark) {
                            ToastUtils.showCenteredToast(
                                getString(R.string.s_un_bookmark_success),
                                requireActivity()
                            )
                        } else {
                            ToastUtils.showCenteredToast(
                                getString(R.string.s_bookmark_success),
                                requireActivity()
                            )
                        }
                        // After a successful bookmark the home-week-result question is asked
                        // automatically, unless a reply is already streaming.
                        if (onChatResulting) return@collect
                        val msgInput: String =
                            getString(R.string.s_ai_quick_home_week_result)
                        arrMsg.add(Message.Payload(user = 1, msg = msgInput))
                        arrMsg.add(Message.Payload(user = 2, msg = ""))
                        insertMsgIntoDB(1, msgInput)
                        msgListingAdapter.notifyItemRangeInserted(msgListingAdapter.itemCount - 2, 2)
                        _binding.recyclerView.postDelayed({
                            _binding.recyclerView.smoothScrollToPosition(msgListingAdapter.itemCount - 1)
                        }, 500)
                        fetchItem(msgInput)
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Error emissions are pairs. When first carries an errCode, it is shown as an HTTP
                // error with that code converted to Int, the user message (empty when null) and
                // the response body; otherwise second is shown as a generic error.
                chatBoxViewModel.bookmarkErrorLiveData.collect {
                    if (!it.first.errCode.isNullOrEmpty()) {
                        val code = it.first.errCode
                        val msg = it.first.msgToUser
                        ErrUtils.showHttpErrorToast(
                            requireActivity(),
                            code?.toInt(),
                            msg.orEmpty(),
                            it.first.responseBody.toString()
                        )
                    } else {
                        ErrUtils.showOtherErrorToast(requireActivity(), it.second.toString())
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Same handling as the bookmark error collector, for un-bookmark failures.
                chatBoxViewModel.unBookmarkErrorLiveData.collect {
                    if (!it.first.errCode.isNullOrEmpty()) {
                        val code = it.first.errCode
                        val msg = it.first.msgToUser
                        ErrUtils.showHttpErrorToast(
                            requireActivity(),
                            code?.toInt(),
                            msg.orEmpty(),
                            it.first.responseBody.toString()
                        )
                    } else {
                        ErrUtils.showOtherErrorToast(requireActivity(), it.second.toString())
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // A prediction result is not shown directly; it starts the quick prediction
                // question as a chat turn. This collector, like the team and history ones, does
                // not check onChatResulting; the click callbacks check it before sending the
                // request.
                chatBoxViewModel.predictLiveData.collect {
                    val msgInput: String = getString(R.string.s_ai_quick_pre)
                    arrMsg.add(Message.Payload(user = 1, msg = msgInput))
                    arrMsg.add(Message.Payload(user = 2, msg = ""))
                    insertMsgIntoDB(1, msgInput)
                    msgListingAdapter.notifyItemRangeInserted(msgListingAdapter.itemCount - 2, 2)
                    _binding.recyclerView.postDelayed({
                        _binding.recyclerView.smoothScrollToPosition(msgListingAdapter.itemCount - 1)
                    }, 500)
                    fetchItem(msgInput)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Same two-way error display as the bookmark errors, for prediction requests.
                chatBoxViewModel.predictErrorLiveData.collect {
                    if (!it.first.errCode.isNullOrEmpty()) {
                        val code = it.first.errCode
                        val msg = it.first.msgToUser
                        ErrUtils.showHttpErrorToast(
                            requireActivity(),
                            code?.toInt(),
                            msg.orEmpty(),
                            it.first.responseBody.toString()
                        )
                    } else {
                        ErrUtils.showOtherErrorToast(requireActivity(), it.second.toString())
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // A team result starts the home-week quick question as a chat turn.
                chatBoxViewModel.teamLiveData.collect {
                    val msgInput: String = getString(R.string.s_ai_quick_home_week)
                    arrMsg.add(Message.Payload(user = 1, msg = msgInput))
                    arrMsg.add(Message.Payload(user = 2, msg = ""))
                    insertMsgIntoDB(1, msgInput)
                    msgListingAdapter.notifyItemRangeInserted(msgListingAdapter.itemCount - 2, 2)
                    _binding.recyclerView.postDelayed({
                        _binding.recyclerView.smoothScrollToPosition(msgListingAdapter.itemCount - 1)
                    }, 500)
                    fetchItem(msgInput)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Same two-way error display, for team requests.
                chatBoxViewModel.teamErrorLiveData.collect {
                    if (!it.first.errCode.isNullOrEmpty()) {
                        val code = it.first.errCode
                        val msg = it.first.msgToUser
                        ErrUtils.showHttpErrorToast(
                            requireActivity(),
                            code?.toInt(),
                            msg.orEmpty(),
                            it.first.responseBody.toString()
                        )
                    } else {
                        ErrUtils.showOtherErrorToast(requireActivity(), it.second.toString())
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // A history result starts the history quick question as a chat turn.
                chatBoxViewModel.historyLiveData.collect {
                    val msgInput: String = getString(R.string.s_ai_quick_history)
                    arrMsg.add(Message.Payload(user = 1, msg = msgInput))
                    arrMsg.add(Message.Payload(user = 2, msg = ""))
                    insertMsgIntoDB(1, msgInput)
                    msgListingAdapter.notifyItemRangeInserted(msgListingAdapter.itemCount - 2, 2)
                    _binding.recyclerView.postDelayed({
                        _binding.recyclerView.smoothScrollToPosition(msgListingAdapter.itemCount - 1)
                    }, 500)
                    fetchItem(msgInput)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Same two-way error display, for history requests.
                chatBoxViewModel.historyErrorLiveData.collect {
                    if (!it.first.errCode.isNullOrEmpty()) {
                        val code = it.first.errCode
                        val msg = it.first.msgToUser
                        ErrUtils.showHttpErrorToast(
                            requireActivity(),
                            code?.toInt(),
                            msg.orEmpty(),
                            it.first.responseBody.toString()
                        )
                    } else {
                        ErrUtils.showOtherErrorToast(requireActivity(), it.second.toString())
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Each emission is a pair: first equal to "1" opens the line-up screen, and any
                // other value shows a coming-soon toast. The bundle takes its matchId from second,
                // while newInstance gets this fragment's matchId; assigning arguments afterwards
                // means the new fragment holds the bundle built here.
                chatBoxViewModel.leagueFBIdFBMatchIdLiveData.collect {
                    val bundle = Bundle()
                    bundle.putString("leagueId", leagueId.toString())
                    bundle.putString("matchId", it.second)
                    bundle.putInt("stage", stage)
                    if (it.first == "1") {
                        val lineupsFragment: LineupsFragment =
                            LineupsFragment.newInstance(leagueId, matchId, stage)

                        lineupsFragment.arguments = bundle

                        // Added on top of the whole activity content instead of replacing this
                        // fragment, and put on the back stack so Back removes it.
                        requireActivity().supportFragmentManager
                            .beginTransaction()
                            .add(android.R.id.content, lineupsFragment, null)
                            .addToBackStack(lineupsFragment.javaClass.simpleName)
                            .commit()
                    } else {
                        ToastUtils.showCenteredToast(
                            resources.getString(R.string.s_match_be_coming_soon),
                            requireActivity()
                        )
                    }
                }
            }
        }

        // playerAndStatsFragment
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Same pattern as the line-up collector, opening PlayerAndStatsFragment when first
                // is "1".
                chatBoxViewModel.leagueFBIdFBMatchIdLiveData2.collect {
                    val bundle = Bundle()
                    bundle.putString("leagueId", leagueId.toString())
                    bundle.putString("matchId", it.second)
                    bundle.putInt("stage", stage)
                    if (it.first == "1") {
                        val playerAndStatsFragment: PlayerAndStatsFragment =
                            PlayerAndStatsFragment.newInstance(leagueId, matchId, stage)

                        playerAndStatsFragment.arguments = bundle

                        requireActivity().supportFragmentManager
                            .beginTransaction()
                            .add(android.R.id.content, playerAndStatsFragment, null)
                            .addToBackStack(playerAndStatsFragment.javaClass.simpleName)
                            .commit()
                    } else {
                        ToastUtils.showCenteredToast(
                            resources.getString(R.string.s_match_be_coming_soon),
                            requireActivity()
                        )
                    }
                }
            }
        }

        // playerAndStatsErrFragment
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Shows the server message, or nothing when it is null, followed by a retry-later
                // line on the next line.
                chatBoxViewModel.leagueFBIdFBMatchIdErrorLiveData2.collect {
                    val msg = it.first.msgToUser
                    ToastUtils.showCenteredToast(
                        msg.orEmpty() + "\n" + resources.getString(R.string.s_ai_retry_later),
                        requireActivity()
                    )
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Same toast as above, for failed line-up lookups.
                chatBoxViewModel.leagueFBIdFBMatchIdErrorLiveData.collect {
                    val msg = it.first.msgToUser
                    ToastUtils.showCenteredToast(
                        msg.orEmpty() + "\n" + resources.getString(R.string.s_ai_retry_later),
                        requireActivity()
                    )
                }
            }
        }
    }

    /**
     * Draws one team's line-up onto a 300x380 pitch image and writes it as a PNG to the cache
     * directory. It returns only the file name, or an empty string when writing fails. teamId 0
     * selects zd with markers filled from colorGreenMain, and any other value selects kd with
     * markers filled from colorOrangeMain; each entry of the selected list is one row of players.
     */
    fun exportToCache(teamPlayerData: PositionPlayer.Team, teamId: Int): String {
        // This paint uses R.color.white and is drawn one pixel larger behind each marker, so every
        // marker gets a white ring.
        val fillGreenPaint = Paint().apply {
            color = resources.getColor(R.color.white, requireActivity().theme)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        val fillWhite = Paint().apply {
            color = resources.getColor(R.color.colorGreenMain, requireActivity().theme)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        val fillPink = Paint().apply {
            color = resources.getColor(R.color.colorOrangeMain, requireActivity().theme)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        // Player numbers and names are drawn in white 12 px text centred on the given x.
        val textPaint = Paint().apply {
            color = Color.WHITE
            textSize = 12f
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }

        // 球場底圖縮放為 300x380
        val bitmapSize: Bitmap =
            ResourcesCompat.getDrawable(resources, R.drawable.svg_field, requireActivity().theme)!!
                .toBitmap()
                .let { Bitmap.createScaledBitmap(it, 300, 380, false) }

        // The canvas draws straight into the scaled pitch bitmap, which is also the bitmap saved
        // below.
        val canvas = Canvas(bitmapSize)
        val bmPaintII = Paint()
        bmPaintII.isAntiAlias = true
        canvas.drawBitmap(bitmapSize, 0f, 0f, bmPaintII)
        // Row height is 380 divided by the number of rows. Example: 4 rows give 95, so markers
        // have radius 95 / 6 ≈ 15.8, the first row sits at 95 - 50 = 45 and the later rows at 115,
        // 185 and 255, each 70 lower.
        var viewHeight: Float = 380f / (if (teamId == 0) teamPlayerData.zd.size else teamPlayerData.kd.size)
        val pointRadius = viewHeight / 6
        if (teamId == 0) {
            teamPlayerData.zd.forEachIndexed { index, zdLineUp ->
                var viewWidth: Float = 300f / zdLineUp.zdLineUpsCount
                val baseWidth: Float = viewWidth / 2
                if (index == 0) {
                    viewHeight -= 50f
                }
                for (i in 0 until zdLineUp.zdLineUpsCount) {
                    val number = zdLineUp.zdLineUps[i].number
                    // Only the first space-separated word of the name is drawn.
                    val playerName = zdLineUp.zdLineUps[i].playerName.split(" ")
                    if (i == 0) {
                        canvas.drawCircle(baseWidth, viewHeight, pointRadius + 1, fillGreenPaint)
                        canvas.drawCircle(baseWidth, viewHeight, pointRadius, fillWhite)
                        // The number's baseline sits half a text size (6 px) below the marker
                        // centre and the name's three text sizes (36 px) below it.
                        canvas.drawText(number, baseWidth, viewHeight + textPaint.textSize / 2, textPaint)
                        canvas.drawText(playerName[0], baseWidth, viewHeight + textPaint.textSize * 3 , textPaint)

                        // draw status
                        val events = zdLineUp.zdLineUps[i].events
                        if(events != null) {
                            // Keeps the first event of each type, so a player with two goals and a
                            // yellow card gets two icons.
                            val uniqueEvents = events.groupBy { it.type }.map { it.value.first() }
                            // Icons start 25 px above and 10 px right of the centre and step 18 px
                            // down. After the third icon the column moves to 30 px right and
                            // restarts 20 px above, so the offsets above the centre run 25, 7,
                            // -11, then 20, 2.
                            var baseHeight = 25
                            var baseEventWidth = 10
                            uniqueEvents.forEachIndexed { eventIndex, element ->
                                canvas.drawBitmap(
                                    statusEventBitmap(element.type),
                                    baseWidth + baseEventWidth,
                                    viewHeight - baseHeight,
                                    Paint()
                                )
                                baseHeight -= 18
                                if(eventIndex == 2){
                                    baseHeight = 20
                                    baseEventWidth = 30
                                }
                            }
                        }

                        viewWidth += baseWidth
                    } else {
                        canvas.drawCircle(viewWidth, viewHeight, pointRadius + 1, fillGreenPaint)
                        canvas.drawCircle(viewWidth, viewHeight, pointRadius, fillWhite)
                        canvas.drawText(number, viewWidth, viewHeight + textPaint.textSize / 2, textPaint)
                        canvas.drawText(playerName[0], viewWidth, viewHeight + textPaint.textSize * 3 , textPaint)

                        // draw status
                        val events2 = zdLineUp.zdLineUps[i].events
                        if(events2 != null) {
                            val uniqueEvents = events2.groupBy { it.type }.map { it.value.first() }
                            var baseHeight = 25
                            var baseEventWidth = 10
                            uniqueEvents.forEachIndexed { eventIndex, element ->
                                canvas.drawBitmap(
                                    statusEventBitmap(element.type),
                                    viewWidth + baseEventWidth,
                                    viewHeight - baseHeight,
                                    Paint()
                                )
                                baseHeight -= 18
                                // For players after the first in a row, the second icon column
                                // sits 25 px right of the centre instead of 30.
                                if(eventIndex == 2){
                                    baseHeight = 20
                                    baseEventWidth = 25
                                }
                            }
                        }

                        viewWidth += baseWidth * 2
                    }
                }
                // The next row is 70 px lower whatever the row height was.
                viewHeight += 70f
            }
        } else {
            // The same layout as the branch above, applied to kd with the orange marker fill.
            teamPlayerData.kd.forEachIndexed { index, kdLineUp ->
                var viewWidth: Float = 300f / kdLineUp.kdLineUpsCount
                val baseWidth: Float = viewWidth / 2
                if (index == 0) {
                    viewHeight -= 50f
                }
                for (i in 0 until kdLineUp.kdLineUpsCount) {
                    val number = kdLineUp.kdLineUps[i].number
                    val playerName = kdLineUp.kdLineUps[i].playerName.split(" ")
                    if (i == 0) {
                        canvas.drawCircle(baseWidth, viewHeight, pointRadius + 1, fillGreenPaint)
                        canvas.drawCircle(baseWidth, viewHeight, pointRadius, fillPink)
                        canvas.drawText(number, baseWidth, viewHeight + textPaint.textSize / 2, textPaint)
                        canvas.drawText(playerName[0], baseWidth, viewHeight + textPaint.textSize * 3 , textPaint)

                        // draw status
                        val events = kdLineUp.kdLineUps[i].events
                        if(events != null) {
                            val uniqueEvents = events.groupBy { it.type }.map { it.value.first() }
                            var baseHeight = 25
                            var baseEventWidth = 10
                            uniqueEvents.forEachIndexed { eventIndex, element ->
                                canvas.drawBitmap(
                                    statusEventBitmap(element.type),
                                    baseWidth + baseEventWidth,
                                    viewHeight - baseHeight,
                                    Paint()
                                )
                                baseHeight -= 18
                                if(eventIndex == 2){
                                    baseHeight = 20
                                    baseEventWidth = 30
                                }
                            }
                        }

                        viewWidth += baseWidth
                    } else {
                        canvas.drawCircle(viewWidth, viewHeight, pointRadius + 1, fillGreenPaint)
                        canvas.drawCircle(viewWidth, viewHeight, pointRadius, fillPink)
                        canvas.drawText(number, viewWidth, viewHeight + textPaint.textSize / 2, textPaint)
                        canvas.drawText(playerName[0], viewWidth, viewHeight + textPaint.textSize * 3 , textPaint)

                        // draw status
                        val events2 = kdLineUp.kdLineUps[i].events
                        if(events2 != null) {
                            val uniqueEvents = events2.groupBy { it.type }.map { it.value.first() }
                            var baseHeight = 25
                            var baseEventWidth = 10
                            uniqueEvents.forEachIndexed { eventIndex, element ->
                                canvas.drawBitmap(
                                    statusEventBitmap(element.type),
                                    viewWidth + baseEventWidth,
                                    viewHeight - baseHeight,
                                    Paint()
                                )
                                baseHeight -= 18
                                if(eventIndex == 2){
                                    baseHeight = 20
                                    baseEventWidth = 25
                                }
                            }
                        }

                        viewWidth += baseWidth * 2
                    }
                }
                viewHeight += 70f
            }
        }

        // 以目前時間毫秒數為檔名，在 cache 目錄底下產生 png 檔
        val cacheDir: File = requireActivity().cacheDir
        // The file name is the current time in milliseconds, so two exports in the same
        // millisecond write to the same file.
        val filename = System.currentTimeMillis()
        val imageFile = File(cacheDir, "$filename.png")
        //把檔案寫入到png裏
        try {
            val fos = FileOutputStream(imageFile)
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmapSize.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.close()
            // Only the name is returned; callers must join it with cacheDir to reach the file.
            return "$filename.png"
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Maps an event type to a 16x16 icon: 1 goal, 2 red card, 3 yellow card, 9 red-and-yellow
     * card, and every other type the player-change icon. All five drawables are decoded and scaled
     * on every call, and exportToCache calls it once per drawn icon.
     */
    private fun statusEventBitmap(type: Int): Bitmap {
        val goalDrawable =
            ResourcesCompat.getDrawable(resources, R.drawable.svg_status_goal, requireActivity().theme)

        val goalBitmap: Bitmap =
            goalDrawable!!.toBitmap().let { Bitmap.createScaledBitmap(it, 16, 16, false) }

        val changePlayerDrawable =
            ResourcesCompat.getDrawable(resources, R.drawable.svg_status_change_player, requireActivity().theme)

        val changePlayerBitmap: Bitmap =
            changePlayerDrawable!!.toBitmap().let { Bitmap.createScaledBitmap(it, 16, 16, false) }

        val redCardDrawable =
            ResourcesCompat.getDrawable(resources, R.drawable.svg_status_red_card, requireActivity().theme)

        val redCardBitmap: Bitmap =
            redCardDrawable!!.toBitmap().let { Bitmap.createScaledBitmap(it, 16, 16, false) }

        val yellowCardDrawable =
            ResourcesCompat.getDrawable(resources, R.drawable.svg_status_yellow_card, requireActivity().theme)

        val yellowCardBitmap: Bitmap =
            yellowCardDrawable!!.toBitmap().let { Bitmap.createScaledBitmap(it, 16, 16, false) }

        val redAndYellowCardDrawable =
            ResourcesCompat.getDrawable(resources, R.drawable.svg_status_red_yellow_card, requireActivity().theme)

        val redAndYellowCardBitmap: Bitmap =
            redAndYellowCardDrawable!!.toBitmap().let { Bitmap.createScaledBitmap(it, 16, 16, false) }
        return when(type){
            1 -> {
                goalBitmap
            }
            2->{
                redCardBitmap
            }
            3->{
                yellowCardBitmap
            }
            9->{
                redAndYellowCardBitmap
            }
            else-> {
                changePlayerBitmap
            }
        }
    }

    override fun onMatchItemClick(match: MatchSearch.GameModel) {
    }

    /**
     * A logged-out user is sent to LoginActivity in a new task that clears the current one, which
     * leaves this screen. Otherwise the bookmark request is sent, and the match id and its prior
     * bookmark state are kept for the success toast.
     */
    override fun onBookmarkClick(match: MatchSearch.GameModel, existedBookmark: Boolean) {
        if(!(Constant.isLoggedIn())){
            val intent = Intent(requireActivity(), LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        } else {
            val map: HashMap<String, String> = HashMap()
            map["matchId"] = match.matchId.toString()
            chatBoxViewModel.bookmark(map)
            bookmarkMatchId = match.matchId
            this.existedBookmark = existedBookmark
        }
    }

    /**
     * Predict, team and history requests are refused while a reply is streaming; their results
     * come back through the collectors in initViewModel, which turn them into chat turns.
     */
    override fun onPredictClick(match: MatchSearch.GameModel) {
        if(onChatResulting) return
        chatBoxViewModel.predict(match.matchId.toString())
    }

    override fun onTeamClick(match: MatchSearch.GameModel) {
        if(onChatResulting) return
        chatBoxViewModel.team(match.matchId.toString())
    }

    /**
     * History is always requested with both flagHA and flagLeague set to "0".
     */
    override fun onHistoryClick(match: MatchSearch.GameModel) {
        if(onChatResulting) return
        val map: HashMap<String, String> = HashMap()
        map["matchId"] = match.matchId.toString()
        map["flagHA"] = "0"
        map["flagLeague"] = "0"
        chatBoxViewModel.history(map)
    }

    /**
     * Same handling as onBookmarkClick, for cards from the match result list.
     */
    override fun onMatchResultBookmarkClick(match: MatchResult.GameModel, existedBookmark: Boolean) {
        if(!(Constant.isLoggedIn())){
            val intent = Intent(requireActivity(), LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        } else {
            val map: HashMap<String, String> = HashMap()
            map["matchId"] = match.matchId.toString()
            chatBoxViewModel.bookmark(map)
            bookmarkMatchId = match.matchId
            this.existedBookmark = existedBookmark
        }
    }

    /**
     * Mirrors onPredictClick for match result cards.
     */
    override fun onMatchResultPredictClick(match: MatchResult.GameModel) {
        if(onChatResulting) return
        chatBoxViewModel.predict(match.matchId.toString())
    }

    override fun onMatchResultTeamClick(match: MatchResult.GameModel) {
        if(onChatResulting) return
        chatBoxViewModel.team(match.matchId.toString())
    }

    /**
     * Mirrors onHistoryClick, including the fixed "0" flags.
     */
    override fun onMatchResultHistory(match: MatchResult.GameModel) {
        if(onChatResulting) return
        val map: HashMap<String, String> = HashMap()
        map["matchId"] = match.matchId.toString()
        map["flagHA"] = "0"
        map["flagLeague"] = "0"
        chatBoxViewModel.history(map)
    }

    /**
     * Initialized when the fragment is constructed, before any view exists; onCreateView refills
     * it and face grid positions index into it.
     */
    private val faceList = ArrayList<FaceEntity>()

    /**
     * Inserts the tapped face's name at the cursor. Example: text "ab" with the cursor at 1 and a
     * 4-character face name becomes "a" + name + "b", and the cursor moves to 5. The whole text is
     * rebuilt with StringUtils.getFaceContent and set again, so the cursor has to be restored
     * explicitly.
     */
    override fun onFaceClick(position: Int) {
        val faceEntity = faceList[position]
            // Read before setText replaces the content, because setText moves the selection.
            val currentPosition = _binding.txtMsg.selectionStart
            // No face is inserted when its name would take the text past 300 characters.
            if (_binding.txtMsg.length() + faceEntity.faceName.length > 300) {
                ToastUtils.showCenteredToast(getString(R.string.s_group_input_tip), requireContext())
                return
            }
            val inputText = _binding.txtMsg.text.toString()
            val emojiString = StringBuilder(inputText)
            emojiString.insert(currentPosition, faceEntity.faceName)
            val span = StringUtils.getFaceContent(
                requireContext(),
                _binding.txtMsg,
                emojiString.toString()
            )
            _binding.txtMsg.setText(span)
            _binding.txtMsg.setSelection(
                currentPosition + faceEntity.faceName.length
            )

        // Shows the send button, which the TextWatcher has just enabled because setText left
        // non-blank text.
        _binding.imgSend.visibility = View.VISIBLE
    }

    /**
     * When the user starts dragging the message list, the keyboard is hidden and the emoji panel
     * closed, and isShowSoft is reset so the next face tap opens the panel again.
     */
    private val rvScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (activity is MatchDetailsActivity) {
                        (activity as MatchDetailsActivity).hideKeyboard(_binding.txtMsg)
                    }
                    _binding.constraintFace.visibility = View.GONE
                    _binding.imgFace.setImageResource(R.mipmap.ic_chat_face)
                    isShowSoft = false
                }
            }
        }

    /**
     * Stores one message under this match and league, tagged with the app's uid: sender 1 for the
     * user's question, 0 for the finished reply. The write runs in a coroutine, so it has not
     * finished when this returns, and it is cancelled if the fragment is destroyed first.
     */
    private fun insertMsgIntoDB(sender : Int, msg : String){
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                chatBoxViewModel.insertMsgIntoDB(
                    matchId = matchId,
                    leagueId = leagueId,
                    message = Message(
                        uid = MatchApplication.instance.getUid(),
                        payload = arrayListOf(
                            Message.Payload(
                                user = sender,
                                msg = msg,
                                events = ArrayList(),
                                zdLineUps = ArrayList(),
                                kdLineUps = ArrayList()
                            )
                        )),
                )
            }
        }
    }
    companion object {
        @JvmStatic
        fun newInstance(leagueId: String, matchId: String, stage: Int): AIChatFragment {
            // Stores leagueId, matchId and stage under the same keys that onCreate reads back.
            return AIChatFragment().apply {
                val bundle = Bundle()
                bundle.putString("leagueId", leagueId)
                bundle.putString("matchId", matchId)
                bundle.putInt("stage", stage)
                arguments = bundle
            }
        }
    }
}
