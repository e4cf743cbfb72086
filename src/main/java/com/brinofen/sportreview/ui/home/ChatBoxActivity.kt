/*
 * Runs a chat screen for one league: the user types questions or picks quick match queries, and
 * each question or answer becomes a row in arrMsg, drawn by MsgListingAdapter and written to the
 * local database. A typed question appends the question and an empty type-2 row, keeps that row's
 * index in replyIndex, and chatLiveData then pours text chunks into it until onClosed or onFailure
 * re-enables the input. Quick queries and the buttons inside match rows call ChatBoxViewModel, and
 * the result flows collected in initViewModel each append one structured row. The inputting flag,
 * set on send and cleared when the stream ends, turns prediction, team, history and detail clicks
 * into no-ops while a reply is pending. The screen also hosts a face picker that writes face names
 * into the input, and exportToCache, which paints a lineup onto a field image and saves it as a
 * PNG.
 */
package com.brinofen.sportreview.ui.home

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.brinofen.sportreview.R
import com.brinofen.sportreview.adapter.FaceAdapter
import com.brinofen.sportreview.adapter.MatchListingAdapter
import com.brinofen.sportreview.adapter.MatchResultListingAdapter
import com.brinofen.sportreview.adapter.MsgListingAdapter
import com.brinofen.sportreview.component.BottomSheetMatchResult
import com.brinofen.sportreview.component.BottomSheetMatchSearch
import com.brinofen.sportreview.databinding.ActivityChatBoxBinding
import com.brinofen.sportreview.entity.BookmarkMatchEntity
import com.brinofen.sportreview.entity.ChatEntity
import com.brinofen.sportreview.entity.FaceEntity
import com.brinofen.sportreview.model.PositionPlayer
import com.brinofen.sportreview.response.HistoryAiSearch
import com.brinofen.sportreview.response.MatchResult
import com.brinofen.sportreview.response.MatchSearch
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.response.PredictAi
import com.brinofen.sportreview.response.PredictAiSearch
import com.brinofen.sportreview.ui.BaseActivity
import com.brinofen.sportreview.ui.LoginActivity
import com.brinofen.sportreview.ui.NoNetworkActivity
import com.brinofen.sportreview.ui.matchdetail.MatchDetailsActivity
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.ProgressDialog
import com.brinofen.sportreview.util.StringUtils
import com.brinofen.sportreview.util.ToastUtils
import com.brinofen.sportreview.viewmodel.ChatBoxViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.launch

/**
 * Passes itself as the listener to both quick-question bottom sheets, the two match-row adapters,
 * the message adapter and the face grid, so clicks from all of them arrive at the overrides below.
 */
class ChatBoxActivity : BaseActivity(), BottomSheetMatchSearch.OnItemMatchSearchClick, BottomSheetMatchResult.OnItemMatchResultClick, MatchListingAdapter.OnMatchListener, MatchResultListingAdapter.OnMatchResultListener, MsgListingAdapter.OnMsgListener, FaceAdapter.OnItemClick  {
    /**
     * Inflated lazily on first access; onCreate first touches it through setContentView, so every
     * later lookup uses that same inflated view tree.
     */
    internal val binding by lazy {
        ActivityChatBoxBinding.inflate(layoutInflater)
    }

    /**
     * Built in onCreate over arrMsg itself, so each change to arrMsg has to be followed by a
     * notify call on this adapter or the list and the screen fall out of step.
     */
    internal lateinit var msgListingAdapter: MsgListingAdapter
    /**
     * Taken from the leagueId intent extra, empty when missing; it goes with every typed question
     * and quick query and is stored with each chat row.
     */
    internal lateinit var leagueId:String
    private lateinit var bottomSheetMatchSearch: BottomSheetMatchSearch
    private lateinit var bottomSheetMatchResult: BottomSheetMatchResult
    private lateinit var popupWindow: PopupWindow


    /**
     * Created in onCreate before initViewModel, because the showProgress collector shows and
     * cancels this dialog and would otherwise touch an uninitialized lateinit.
     */
    internal lateinit var progressDialog: Dialog

    /**
     * Backing list of the message RecyclerView. In this class rows are appended, the reply row at
     * replyIndex is edited in place, and the last row is dropped on a removal event.
     */
    internal val arrMsg = ArrayList<Message.Payload>()
    /**
     * Created with its constructor, so it lives only as long as this activity instance; onDestroy
     * cancels its chat stream.
     */
    internal val chatBoxViewModel = ChatBoxViewModel()
    internal var str = ""
    /**
     * Collects the streamed reply text chunk by chunk; it is stored once, as a sender-0 row, when
     * the stream reports onClosed, and cleared on onFailure.
     */
    private var msgIntoRoom = ""
    /**
     * Index in arrMsg of the row that receives the streamed reply; it stays -1 until the first
     * typed question, so stream events are expected only after a send has set it.
     */
    private var replyIndex = -1

    /**
     * True while the face panel is open and the face button shows the keyboard icon; the face
     * button flips it, and touching the input or dragging the list sets it back to false.
     */
    private var isShowSoft:Boolean = false
    /**
     * Bookmark state of the match last clicked; the bookmark collector reads this and
     * bookmarkMatchId when the reply arrives to choose between deleting and inserting the local
     * row.
     */
    internal var existedBookmark:Boolean = false
    internal var bookmarkMatchId:Int = 0

    /**
     * Set when a typed question is sent and cleared when the stream closes or fails; while true
     * the prediction, team, history and match-detail clicks return at once. Bookmark clicks are
     * not gated by it.
     */
    private var inputting = false

    /**
     * Filled once in onCreate from FaceData.FACE_STATIC_MAP in that map's iteration order;
     * FaceAdapter reports positions into this list through onFaceClick.
     */
    private val faceList = ArrayList<FaceEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val context = this
        leagueId = intent.getStringExtra("leagueId") ?: ""

        // Send starts disabled; afterTextChanged enables it only while the input holds non-blank
        // text.
        binding.imgSend.isEnabled = false
        msgListingAdapter = MsgListingAdapter(arrMsg,this,this,this,leagueId)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = msgListingAdapter
        }

        binding.toolbar.txtToolBarTitle.text = getString(R.string.title_ai_expert)
        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }

        binding.imgSend.isEnabled = false

        // The delete button follows the send button's enabled state, both set in afterTextChanged.
        binding.ivDeleteFace.isEnabled = false
        // Long clicks on the input are disabled, and it wraps instead of scrolling sideways,
        // growing to at most three lines.
        binding.txtMsg.isLongClickable = false
        binding.txtMsg.setHorizontallyScrolling(false)
        binding.txtMsg.maxLines = 3

        binding.txtMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, including the setText calls made on send and in onFaceClick,
            // so the send and delete buttons and the character counter follow the current text.
            override fun afterTextChanged(txt: Editable?) {
                if(txt.toString().isNotBlank()){
                    binding.imgSend.setImageResource(R.mipmap.ic_chat_send_on)
                    binding.imgSend.isEnabled = true
                    binding.ivDeleteFace.setColorFilter(ContextCompat.getColor(this@ChatBoxActivity,R.color.black), PorterDuff.Mode.SRC_IN)
                    binding.ivDeleteFace.isEnabled = true
                } else {
                    binding.imgSend.setImageResource(R.mipmap.ic_chat_send_normal)
                    binding.imgSend.isEnabled = false
                    // On blank text the send button is also hidden; onFaceClick makes it visible
                    // again.
                    binding.imgSend.visibility = View.GONE
                    binding.ivDeleteFace.isEnabled = false
                    binding.ivDeleteFace.colorFilter = null
                }
                val txtCnt = txt?.length ?: 0
                // Remaining characters out of 300: 280 typed characters show 20, and at 300 or
                // more the count is zero or negative and the tip toast appears on each further
                // edit.
                val cnt = 300 - txtCnt
                binding.tvInputCnt.text = cnt.toString()
                if(cnt <= 0){
                    ToastUtils.showCenteredToast(getString(R.string.s_group_input_tip),this@ChatBoxActivity)
                }
            }
        })

        // On finger lift the face panel closes and the face icon returns; returning false lets the
        // EditText still handle the touch itself, placing the cursor and raising the keyboard.
        binding.txtMsg.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                binding.constraintFace.visibility = View.GONE
                isShowSoft = false
                binding.imgFace.setImageResource(R.mipmap.ic_chat_face)
            }
            false
        }

        // Acts only on IME_ACTION_SEND with non-blank text and sends the trimmed text; any other
        // action returns false so the keyboard keeps its default handling.
        binding.txtMsg.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND && binding.txtMsg.text.toString().isNotBlank()) {
                val text = binding.txtMsg.text.toString().trim()
                arrMsg.add(Message.Payload(1,text, arrayListOf(), arrayListOf(), arrayListOf()))
                // Called after the question row is appended and before the placeholder, because
                // insertMsgIntoDB stores whatever row is last in arrMsg at call time.
                insertMsgIntoDB(1,text)
                // Empty type-2 row that the chat stream fills. With 4 existing rows the question
                // lands at 4, this row at 5, and replyIndex becomes 5.
                arrMsg.add(Message.Payload(2,"", arrayListOf(), arrayListOf(), arrayListOf()))
                replyIndex = arrMsg.size - 1

                // Announces both new rows at once, counting back two from the adapter's count;
                // with 6 rows that is positions 4 and 5.
                msgListingAdapter.notifyItemRangeInserted(msgListingAdapter.itemCount - 2, 2)
                binding.recyclerView.scrollToPosition(msgListingAdapter.itemCount - 1)
                // Clearing the box runs afterTextChanged, which disables send and delete again.
                binding.txtMsg.setText("")

                // Input and face button stay disabled until the stream reports onClosed or
                // onFailure, so a second typed question cannot start while a reply streams.
                binding.txtMsg.isEnabled = false
                binding.imgFace.isEnabled = false
                inputting = true
                hideKeyboard(binding.txtMsg)
                // Request body for the streamed answer: the league id and the question text.
                val params = HashMap<String, String>()
                params["leagueId"] = leagueId
                params["content"] = text
                chatBoxViewModel.fetchItems(params)
                true
            } else {
                false
            }
        }
        // Runs on every layout pass of the input's tree; the character counter is visible only
        // once the text wraps past two lines.
        binding.txtMsg.viewTreeObserver.addOnGlobalLayoutListener {
            if (binding.txtMsg.layout.lineCount > 2) {
                binding.tvInputCnt.visibility = View.VISIBLE
            } else {
                binding.tvInputCnt.visibility = View.GONE
            }
        }

        // Same steps as the keyboard send action, except that str is cleared first and the text
        // goes out untrimmed.
        binding.imgSend.setOnClickListener {
            str = ""
            val textInput = binding.txtMsg.text.toString()
            arrMsg.add(Message.Payload(1,textInput, arrayListOf(), arrayListOf(), arrayListOf()))
            insertMsgIntoDB(1,textInput)
            arrMsg.add(Message.Payload(2,"", arrayListOf(), arrayListOf(), arrayListOf()))
            replyIndex = arrMsg.size - 1

            msgListingAdapter.notifyItemRangeInserted(msgListingAdapter.itemCount - 2, 2)
            binding.recyclerView.scrollToPosition(msgListingAdapter.itemCount - 1)
            binding.txtMsg.setText("")

            binding.txtMsg.isEnabled = false
            binding.imgFace.isEnabled = false
            inputting = true
            hideKeyboard(binding.txtMsg)
            val params = HashMap<String, String>()
            params["leagueId"] = leagueId
            params["content"] = textInput
            chatBoxViewModel.fetchItems(params)
        }

        // Toggles between the face panel and the soft keyboard; while the button is disabled, as
        // during a pending reply, a tap does nothing.
        binding.imgFace.setOnClickListener {
            if(!it.isEnabled){
                return@setOnClickListener
            }
            // Panel open: close it, hide the send button, focus the input and raise the keyboard.
            if(isShowSoft){
                binding.constraintFace.visibility = View.GONE
                binding.imgSend.visibility = View.GONE
                binding.imgFace.setImageResource(R.mipmap.ic_chat_face)
                binding.txtMsg.requestFocus()
                showKeyboard(binding.txtMsg)
            } else {
                // Panel closed: hide the keyboard now, make the panel visible 100 ms later on the
                // main thread, and switch the icon to the keyboard one.
                hideKeyboard(binding.txtMsg)
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.constraintFace.visibility = View.VISIBLE
                },100)
                binding.imgFace.setImageResource(R.mipmap.ic_chat_keyboard)
            }
            isShowSoft = !isShowSoft
        }

        // The quick questions: fixtures and results of a day, week or month.
        binding.txtMatchSearch.setOnClickListener {
            // A new sheet is built on every tap and stored in the field, so onMatchSearchClick
            // dismisses the one currently shown.
            bottomSheetMatchSearch = BottomSheetMatchSearch(this)
            bottomSheetMatchSearch.show(supportFragmentManager, BottomSheetMatchSearch.TAG)
        }
        binding.txtMatchResult.setOnClickListener {
            bottomSheetMatchResult = BottomSheetMatchResult(this)
            bottomSheetMatchResult.show(supportFragmentManager, BottomSheetMatchResult.TAG)
        }

        binding.recyclerView.addOnScrollListener(rvScrollListener)

        progressDialog = ProgressDialog.progressDialog(context)
        // initViewModel starts the flow collectors; the stream and removal events below are
        // LiveData observed with this activity as lifecycle owner.
        initViewModel()
        lifecycleScope.launch { loadChatHistory() }
        // Stream events arrive as strings: onFailure and onClosed end the stream, [done] is
        // skipped, and any other value is a chunk of reply text. Every branch works on the row at
        // replyIndex.
        chatBoxViewModel.chatLiveData.observe(this) {
            if(it.toString() == "onFailure"){
                // On failure the placeholder is overwritten with the error text as a sender-0 row,
                // and any partial text is dropped, so nothing is stored for this reply.
                arrMsg[replyIndex].user = 0
                arrMsg[replyIndex].msg = resources.getString(R.string.s_chat_error_msg)
                msgIntoRoom = ""

                msgListingAdapter.notifyItemChanged(replyIndex)

                binding.txtMsg.isEnabled = true
                binding.imgFace.isEnabled = true
                inputting = false
            } else if(it.toString() == "onClosed"){
                // The whole reply is stored once, as a single sender-0 row, and only if some text
                // arrived; insertMsgIntoDB attaches arrMsg.last(), which is the reply row when
                // nothing else was appended during the stream.
                if(msgIntoRoom != "") {
                    insertMsgIntoDB(0,msgIntoRoom)
                    msgIntoRoom = ""
                }
                binding.txtMsg.isEnabled = true
                binding.imgFace.isEnabled = true
                inputting = false
            } else if(it.toString() == "[done]"){
                // ignore
            } else {

                // The first chunk turns the type-2 placeholder into a reply row. Every chunk is
                // appended to the placeholder row recorded when the question was sent.
                if(arrMsg[replyIndex].user != 0) {
                    arrMsg[replyIndex].user = 0
                }

                // Chunks are concatenated in arrival order on the row and in msgIntoRoom; chunks
                // Hel and lo give Hello in both.
                arrMsg[replyIndex].msg = arrMsg[replyIndex].msg + it
                msgIntoRoom += it

                // Passes refreshMsg as the change payload, so the adapter can rebind just the text
                // of that row.
                msgListingAdapter.notifyItemChanged(replyIndex,"refreshMsg")
                binding.recyclerView.scrollToPosition(msgListingAdapter.itemCount - 1)
            }
        }

        // Each removal event drops the last row of arrMsg.
        chatBoxViewModel.removeLiveData.observe(this) {

            arrMsg.removeAt(arrMsg.size - 1)
            // The count is read after removal; when the adapter counts arrMsg, it equals the
            // removed row's old index, so 6 rows become 5 and position 5 is removed.
            msgListingAdapter.notifyItemRemoved(msgListingAdapter.itemCount)
        }

        FaceData.FACE_STATIC_MAP.forEach {
            faceList.add(FaceEntity(it.key,it.value))
        }

        // No item animator, so face cells change without animation; the grid shows seven faces per
        // row.
        binding.rvFace.setItemAnimator(null);
        binding.rvFace.setLayoutManager(GridLayoutManager(context, 7))
        binding.rvFace.setAdapter(
            FaceAdapter(faceList, this)
        )

        binding.ivDeleteFace.setOnClickListener {
            // Sends a key-down DEL event to the input, which deletes at the cursor like the
            // keyboard's backspace.
            binding.txtMsg.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        }
    }

    override fun onDestroy() {
        // Cancels the view model's chat stream before the activity is torn down.
        chatBoxViewModel.cancelChat()
        super.onDestroy()
    }

    /**
     * Starting a drag on the message list hides the keyboard and closes the face panel, resetting
     * isShowSoft so the next face tap opens the panel.
     */
    private val rvScrollListener = object : RecyclerView.OnScrollListener() {
        override  fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                hideKeyboard(binding.txtMsg)
                binding.constraintFace.visibility = View.GONE
                binding.imgFace.setImageResource(R.mipmap.ic_chat_face)
                isShowSoft = false
            }
        }
    }

    /**
     * Only a lost connection acts: NoNetworkActivity is started on top of this screen; a regained
     * connection does nothing here.
     */
    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (!isConnected) {
            startActivity(Intent(this, NoNetworkActivity::class.java))
        }
    }

    /**
     * The chosen option becomes a stored user row with its text, then the view model gets the
     * position as a string: 2 gives the yesterday text and "2". Any value other than 1 or 2 maps
     * to the month text.
     */
    override fun onMatchResultClick(position: Int) {
        bottomSheetMatchResult.dismiss()

        val msg:String = when (position) {
            1 -> {
                resources.getString(R.string.s_chat_today_match_result)
            }
            2 -> {
                resources.getString(R.string.s_chat_yesterday_match_result)
            }
            else -> {
                resources.getString(R.string.s_chat_month_match_result)
            }
        }
        // Built with the short constructor and without a placeholder row, because the answer comes
        // back through matchResultLiveData as a row of its own.
        arrMsg.add(Message.Payload(1,msg))

        insertMsgIntoDB(1,msg)

        msgListingAdapter.notifyItemInserted(msgListingAdapter.itemCount - 1)
        binding.recyclerView.scrollToPosition(msgListingAdapter.itemCount - 1)
        chatBoxViewModel.matchResult(position.toString(),leagueId)
    }

    /**
     * Same flow as onMatchResultClick, for fixtures: 1 is today, 2 this week and anything else
     * this month; the answer arrives through matchLiveData.
     */
    override fun onMatchSearchClick(position: Int) {
        bottomSheetMatchSearch.dismiss()
        val msg:String = when (position) {
            1 -> {
                resources.getString(R.string.s_chat_today_match)
            }
            2 -> {
                resources.getString(R.string.s_chat_week_match)
            }
            else -> {
                resources.getString(R.string.s_chat_month_match)
            }
        }
        arrMsg.add(Message.Payload(1,msg))
        insertMsgIntoDB(1,msg)

        msgListingAdapter.notifyItemInserted(msgListingAdapter.itemCount - 1)
        binding.recyclerView.scrollToPosition(msgListingAdapter.itemCount - 1)

        chatBoxViewModel.match(position.toString(),leagueId)
    }

    /**
     * Logged-out users go to LoginActivity with NEW_TASK and CLEAR_TASK, which clears the task
     * this activity is in, and nothing is sent; otherwise the toggle request goes out with the
     * match id.
     */
    override fun onBookmarkClick(match: MatchSearch.GameModel, existedBookmark: Boolean) {

        if(!Constant.isLoggedIn()){
            val intent = Intent(this,LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            return
        }
        val params = HashMap<String, String>()
        params["matchId"] = match.matchId.toString()
        chatBoxViewModel.bookmark(params)

        // Kept for the bookmarkLiveData collector, which reads these two fields to know which id
        // to delete or insert.
        bookmarkMatchId = match.matchId
        this.existedBookmark = existedBookmark
    }

    /**
     * Ignored while a typed question waits for its streamed reply; the prediction arrives through
     * predictLiveData.
     */
    override fun onPredictClick(match: MatchSearch.GameModel) {
        if(inputting){
            return
        }
        chatBoxViewModel.predict(match.matchId.toString())
    }

    /**
     * Same gate as onPredictClick; the answer comes back through teamLiveData.
     */
    override fun onTeamClick(match: MatchSearch.GameModel) {
        if(inputting){
            return
        }
        chatBoxViewModel.team(match.matchId.toString())
    }

    /**
     * History request for the match with both flags set to 0; the historyLiveData collector
     * handles the answer.
     */
    override fun onHistoryClick(match: MatchSearch.GameModel) {
        if(inputting){
            return
        }
        val params = HashMap<String, String>()
        params["matchId"] = match.matchId.toString()
        params["flagHA"] = "0"
        params["flagLeague"] = "0"
        chatBoxViewModel.history(params)
    }

    override fun onMatchItemClick(match: MatchSearch.GameModel) {
        if(inputting) {
            return
        }
        // Opens MatchDetailsActivity with the match id as a string and the two team names joined
        // by a comma, so names A and B give "A,B".
        val intent = Intent(this, MatchDetailsActivity::class.java)
        intent.putExtra("match_id", match.matchId.toString())
        intent.putExtra("teamNames", match.zdName + "," + match.kdName)
        startActivity(intent)
    }

    /**
     * Counterpart of onBookmarkClick for result rows, with the same login check and the same
     * shared fields.
     */
    override fun onMatchResultBookmarkClick(match: MatchResult.GameModel, existedBookmark: Boolean) {
        if(!Constant.isLoggedIn()){
            val intent = Intent(this,LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            return
        }
        val params = HashMap<String, String>()
        params["matchId"] = match.matchId.toString()
        chatBoxViewModel.bookmark(params)
        bookmarkMatchId = match.matchId
        this.existedBookmark = existedBookmark
    }

    /**
     * The result-row handlers mirror the search-row ones: gated by inputting and routed to the
     * same view model calls.
     */
    override fun onMatchResultPredictClick(match: MatchResult.GameModel) {
        if(inputting){
            return
        }
        chatBoxViewModel.predict(match.matchId.toString())
    }

    override fun onMatchResultTeamClick(match: MatchResult.GameModel) {
        if(inputting){
            return
        }
        chatBoxViewModel.team(match.matchId.toString())
    }

    override fun onMatchResultHistory(match: MatchResult.GameModel) {
        if(inputting){
            return
        }
        val params = HashMap<String, String>()
        params["matchId"] = match.matchId.toString()
        params["flagHA"] = "0"
        params["flagLeague"] = "0"
        chatBoxViewModel.history(params)
    }


    /**
     * Shows a one-item copy menu over the long-pressed message; a popup that is already showing is
     * dismissed first, so no more than one is open.
     */
    override fun onTextCopy(v: View, text:String) {
        // isInitialized guards the first call, when no popup has been built yet.
        if (this::popupWindow.isInitialized) {
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_menu_item, null)

        val tvCopy = view.findViewById<TextView>(R.id.txtCopy)

        // The local popup is also stored in the field, so the next call and the copy click can
        // dismiss it.
        val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.popupWindow = popupWindow
        popupWindow.elevation = 10f
        val location = IntArray(2)
        v.getLocationInWindow(location)
        // Window coordinates of the touched view; the popup's top-left goes at that x and 140 px
        // above that y, adjusted by popupWindow.height, which is the WRAP_CONTENT value passed to
        // the constructor and not a measured size.
        val popupX = location[0]
        val popupY = location[1]
        // With a background set, outside-touchable and focusable, a tap outside the popup or the
        // back key closes it.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        // Shown above the touched message
        popupWindow.showAtLocation(
            v,
            Gravity.TOP or Gravity.START,
            popupX,
            (popupY - popupWindow.height - 140)
        )

        // Copy dismisses the popup, puts the message text on the clipboard and shows a toast.
        tvCopy.setOnClickListener {
            this.popupWindow.dismiss()
            copyToClipboard(text)
        }
    }

    /**
     * Starts one coroutine per view model flow, each collecting while the activity is at least
     * CREATED, so collection runs until onDestroy. Each result collector appends one row, notifies
     * the adapter and scrolls to the end.
     */
    private fun initViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                chatBoxViewModel.showProgress.collect { event ->
                    when (event) {
                        true -> {
                            // Show and cancel check isShowing, so repeated true or false events
                            // have no further effect.
                            if (!progressDialog.isShowing) {
                                progressDialog.show()
                            }
                        }
                        false -> if (progressDialog.isShowing) {
                            progressDialog.cancel()
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Empty messages are skipped; any other text is shown as a centered toast.
                chatBoxViewModel.errorMessage.collect { msg ->
                    if (msg.isNotEmpty())
                        showCenteredToast(msg)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // A null response or success false goes to the error branch. On success gameArray
                // is checked first, then hisObject, so a response with both becomes a
                // match-history row only.
                chatBoxViewModel.historyLiveData.collect { response ->
                    if (response?.success == true) {
                        if (!response.data!!.gameArray.isNullOrEmpty()) { //match history
                            val matchHistory = Message.Payload(2,history = response.data)
                            arrMsg.add(matchHistory)
                            insertMsgIntoDB(2,"")

                            msgListingAdapter.notifyItemInserted(msgListingAdapter.itemCount - 1)
                            binding.recyclerView.scrollToPosition(arrMsg.size - 1)
                        } else if (!response.data!!.hisObject.isNullOrEmpty()){ //team history
                            val teamHistory = Message.Payload(2,historyAi = response.data)
                            arrMsg.add(teamHistory)
                            insertMsgIntoDB(2,"")

                            msgListingAdapter.notifyItemInserted(msgListingAdapter.itemCount - 1)
                            binding.recyclerView.scrollToPosition(arrMsg.size - 1)
                        } else {
                            // Neither list present: a type-3 row whose history entry is a GameData
                            // serialized by Gson, carrying only the no-data text in comments.
                            val map = HashMap<String,String>()
                            val msg = HistoryAiSearch.GameData().apply {
                                comments = resources.getString(R.string.s_chat_data_null)
                            }
                            map["history"] = Gson().toJson(msg)
                            val errorMessage = Message.Payload(3,map = map)
                            arrMsg.add(errorMessage)
                            insertMsgIntoDB(3,"")

                            msgListingAdapter.notifyItemInserted(msgListingAdapter.itemCount - 1)
                            binding.recyclerView.scrollToPosition(arrMsg.size - 1)
                        }
                    } else {
                        // Failure builds the same type-3 shape with the error-result text instead.
                        val map = HashMap<String,String>()
                        val msg = HistoryAiSearch.GameData().apply {
                            comments = resources.getString(R.string.s_chat_error_result)
                        }
                        map["history"] = Gson().toJson(msg)
                        arrMsg.add(Message.Payload(3,map = map))

                        insertMsgIntoDB(3,"")

                        msgListingAdapter.notifyItemInserted(msgListingAdapter.itemCount - 1)
                        binding.recyclerView.scrollToPosition(arrMsg.size - 1)
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                chatBoxViewModel.predictLiveData.collect { response ->
                    if (response?.success == true) {
                        // A success response may still carry errorMsg; a non-empty one takes
                        // precedence and becomes a type-5 row holding that text.
                        if (!response.errorMsg.isNullOrEmpty()) {
                            val map = HashMap<String,String>()
                            map["errorMsg"] = response.errorMsg.toString()
                            val msgpayload = Message.Payload(5,map = map)

                            arrMsg.add(msgpayload)
                            insertMsgIntoDB(5,"")

                            msgListingAdapter.notifyItemInserted(msgListingAdapter.itemCount - 1)
                            binding.recyclerView.scrollToPosition(arrMsg.size - 1)
                        } else {
                            // The prediction row needs analysisZd, asserted non-null with !!;
                            // analysisKd is copied only when non-empty, otherwise the field keeps
                            // PredictAiSearch's default.
                            var pred = PredictAiSearch(zdBetsAnalysis = response.data!!.analysis.analysisZd!!)
                            if(!response.data.analysis.analysisKd.isNullOrEmpty()){
                                pred.kdBetsAnalysis = response.data.analysis.analysisKd
                            }
                            val msgpayload = Message.Payload(4,payloadPredict = PredictAi(prediction =  response.data.prediction, analysis = pred ))

                            arrMsg.add(msgpayload)
                            insertMsgIntoDB(4,"")

                            msgListingAdapter.notifyItemInserted(msgListingAdapter.itemCount - 1)
                            binding.recyclerView.scrollToPosition(arrMsg.size - 1)

                        }
                    } else {
                        val map = HashMap<String,String>()
                        // errorMsg.toString() yields the text "null" when the response or its
                        // errorMsg is null, and that text is what the row then holds.
                        map["errorMsg"] = response?.errorMsg.toString()
                        val msgpayload = Message.Payload(5,map = map)
                        arrMsg.add(msgpayload)
                        insertMsgIntoDB(5,"")

                        msgListingAdapter.notifyItemInserted(msgListingAdapter.itemCount - 1)
                        binding.recyclerView.scrollToPosition(arrMsg.size - 1)
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                chatBoxViewModel.teamLiveData.collect { response ->
                    if (response?.success == true) {

                        // Success stores the data's teamObject as a type-6 row; failure adds the
                        // same type-5 error row as the prediction collector.
                        val msgpayload = Message.Payload(6,payloadZdKd = response.data!!.teamObject)
                        arrMsg.add(msgpayload)
                        insertMsgIntoDB(6,"")

                        msgListingAdapter.notifyItemInserted(msgListingAdapter.itemCount - 1)
                        binding.recyclerView.scrollToPosition(arrMsg.size - 1)

                    } else {
                        val map = HashMap<String,String>()
                        map["errorMsg"] = response?.errorMsg.toString()
                        val msgpayload = Message.Payload(5,map = map)
                        arrMsg.add(msgpayload)
                        insertMsgIntoDB(5,"")

                        msgListingAdapter.notifyItemInserted(msgListingAdapter.itemCount - 1)
                        binding.recyclerView.scrollToPosition(arrMsg.size - 1)
                    }

                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // On success the local bookmark table is brought in line with the toggle: the
                // stored existedBookmark decides whether bookmarkMatchId is deleted or inserted,
                // and a type-3 notice row is added either way.
                chatBoxViewModel.bookmarkLiveData.collect { response ->
                    if (response.success) {
                        val map = HashMap<String,String>()
                        if(existedBookmark){
                            mDb.bookmarkMatchDao().delete(bookmarkMatchId)
                            map["payload"] = resources.getString(R.string.s_chat_unbookmark_match)
                            val msgpayload = Message.Payload(3,map = map)
                            arrMsg.add(msgpayload)
                            insertMsgIntoDB(3,"")

                            msgListingAdapter.notifyItemInserted(msgListingAdapter.itemCount - 1)
                            binding.recyclerView.scrollToPosition(arrMsg.size - 1)
                        } else {
                            mDb.bookmarkMatchDao().insert(BookmarkMatchEntity(bookmarkMatchId))
                            map["payload"] = resources.getString(R.string.s_chat_bookmark_match)
                            val msgpayload = Message.Payload(3,map = map)
                            arrMsg.add(msgpayload)
                            insertMsgIntoDB(3,"")

                            msgListingAdapter.notifyItemInserted(msgListingAdapter.itemCount - 1)
                            binding.recyclerView.scrollToPosition(arrMsg.size - 1)
                        }

                    } else {
                        // On failure the local table is left unchanged and an error notice row is
                        // added.
                        val map = HashMap<String,String>()
                        map["payload"] = resources.getString(R.string.s_chat_error_result)
                        val msgpayload = Message.Payload(3,map = map)
                        arrMsg.add(msgpayload)
                        insertMsgIntoDB(3,"")

                        msgListingAdapter.notifyItemInserted(msgListingAdapter.itemCount - 1)
                        binding.recyclerView.scrollToPosition(arrMsg.size - 1)
                    }

                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Empty gameArray and failures add type-3 notice rows that are shown but not
                // passed to insertMsgIntoDB; a non-empty list is stored as a type-1 row carrying
                // the MatchResult data.
                chatBoxViewModel.matchResultLiveData.collect { response ->
                    if (response?.success == true) {
                        if (response.data!!.gameArray.isNullOrEmpty()){
                            arrMsg.add(
                                Message.Payload(
                                3,
                                map = hashMapOf(Pair("payload", resources.getString(R.string.s_chat_data_null)))
                            ))

                            msgListingAdapter.notifyItemInserted(msgListingAdapter.itemCount - 1)
                            binding.recyclerView.scrollToPosition(arrMsg.size - 1)
                        } else {

                            val msgpayload = Message.Payload(1,payloadMatchResult = response.data)
                            arrMsg.add(msgpayload)
                            insertMsgIntoDB(1,"")

                            msgListingAdapter.notifyItemInserted(msgListingAdapter.itemCount - 1)
                            binding.recyclerView.scrollToPosition(arrMsg.size - 1)
                        }

                    } else {
                        // determined failure
                        arrMsg.add(
                            Message.Payload(
                            3,
                            map = hashMapOf(Pair("payload", resources.getString(R.string.s_chat_error_result)))
                        ))

                        msgListingAdapter.notifyItemInserted(msgListingAdapter.itemCount - 1)
                        binding.recyclerView.scrollToPosition(arrMsg.size - 1)
                    }

                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Handled like the result list, but keyed on data.game and stored as a type-2 row
                // carrying the MatchSearch data.
                chatBoxViewModel.matchLiveData.collect { response ->
                    if (response?.success == true) {
                        if (response.data!!.game.isNullOrEmpty()){
                            arrMsg.add(
                                Message.Payload(
                                3,
                                map = hashMapOf(Pair("payload", resources.getString(R.string.s_chat_data_null)))
                            ))

                            msgListingAdapter.notifyItemInserted(msgListingAdapter.itemCount - 1)
                            binding.recyclerView.scrollToPosition(arrMsg.size - 1)
                        } else {

                            val msgpayload = Message.Payload(2,payloadMatchSearch = response.data)
                            arrMsg.add(msgpayload)
                            insertMsgIntoDB(2,"")

                            msgListingAdapter.notifyItemInserted(msgListingAdapter.itemCount - 1)
                            binding.recyclerView.scrollToPosition(arrMsg.size - 1)
                        }

                    } else {
                        // determined failure
                        arrMsg.add(
                            Message.Payload(
                                3,
                                map = hashMapOf(Pair("payload", resources.getString(R.string.s_chat_error_result)))
                            ))

                        msgListingAdapter.notifyItemInserted(msgListingAdapter.itemCount - 1)
                        binding.recyclerView.scrollToPosition(arrMsg.size - 1)
                    }

                }
            }
        }
    }


    /**
     * Each row is written in its own coroutine in this activity's scope. Structured rows come
     * with empty text, so the content of the row just shown (the last one) is stored with them.
     */
    private fun insertMsgIntoDB(sender:Int,msg: String){
        // Read now, on the caller's thread, so the stored row is the last one at call time and not
        // whatever is last when the coroutine runs.
        val row = arrMsg.last()
        lifecycleScope.launch {
            // CREATED holds until destroy, so the insert runs once, and it is cancelled if the
            // activity is destroyed before it completes.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mDb.chat().insert(
                    ChatEntity(
                    sender,
                    msg, leagueId, row
                ))
            }
        }

    }

    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Plain-text clip with a fixed label; it replaces the current primary clip.
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
        showCenteredToast("Text copied to clipboard")
    }

    /**
     * Insertion is refused when the face name would take the text past 300 characters. Otherwise
     * the face name goes in at the cursor, the whole text is run through getFaceContent, and the
     * cursor moves past the name. For example, text "ab" with the cursor at 1 and a 4-character
     * name ends with the cursor at 5.
     */
    override fun onFaceClick(position: Int) {
        val face = faceList[position]
        // Cursor position where the face name goes; the limit check below uses the text length
        // before the insert.
        val insertPos: Int = binding.txtMsg.getSelectionStart()
        // 296 characters plus a 5-character name gives 301, so the tip toast shows and the text is
        // unchanged; 295 plus 5 is allowed.
        if (binding.txtMsg.length() + face.faceName.length > 300) {
            ToastUtils.showCenteredToast(getString(R.string.s_group_input_tip), this)
            return
        }
        val sb = StringBuilder(binding.txtMsg.getText().toString())
        sb.insert(insertPos, face.faceName)
        val spanText: SpannableString = StringUtils.getFaceContent(this, binding.txtMsg, sb.toString())
        binding.txtMsg.setText(spanText)
        binding.txtMsg.setSelection(insertPos + face.faceName.length)
        // setText already ran afterTextChanged with non-blank text, enabling send; this makes the
        // button visible too, which the blank branch had hidden.
        binding.imgSend.visibility = View.VISIBLE

    }

    // Draws the lineup of the home (position 0) or away team on the field image and saves it as a PNG in the cache dir
    internal fun exportToCache(team: PositionPlayer.Team, position: Int): String{
        // Chips are a white disc one pixel wider under a colored disc, green for position 0 and
        // orange otherwise; labels are white, 12 px and centered on the chip's x.
        val chipPaint = Paint().apply {
            color = resources.getColor(R.color.white,theme)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        val halfPaint = Paint().apply {
            color = resources.getColor(R.color.colorGreenMain,theme)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        val halfPaintGuest = Paint().apply {
            color = resources.getColor(R.color.colorOrangeMain,theme)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        val textPainter = Paint().apply {
            color = Color.WHITE
            textSize = 12f
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }

        // The field drawable is rasterized at its intrinsic size, then scaled to 300 by 380
        // without filtering; every coordinate below is in that space.
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.svg_field, theme)
        val bitmap = drawable!!.toBitmap()
        val field = Bitmap.createScaledBitmap(bitmap, 300, 380, false)
        val canvas = Canvas(field)
        val paint = Paint()
        paint.isAntiAlias = true
        canvas.drawBitmap(
            field,
            0f,
            0f,
            paint
        )
        // Row height is 380 divided by the number of rows of the chosen side, and the chip radius
        // is a sixth of it, fixed for all rows. With 4 rows: height 95, radius about 15.8.
        var nowHeight = 380f / (if(position == 0) team.zd else team.kd).size
        val chipRadius = nowHeight / 6f
        when (position) {
            0 -> {

                team.zd.forEachIndexed { index, row ->
                    //zd
                    val playerCount = row.zdLineUpsCount
                    // Each row splits the 300 px width into one equal column per player, with
                    // chips at column centers. With 4 players: column 75, half 37.5, centers 37.5,
                    // 112.5, 187.5 and 262.5.
                    var nowWidth = 300f / playerCount
                    val halfWidth = nowWidth / 2f
                    // Only the first row is lifted by 50 px, and each row ends 70 px lower, so
                    // with 4 rows the centers are at y 45, 115, 185 and 255.
                    if(index == 0){
                        nowHeight -= 50f
                    }

                    // Loops to the count field, not the list size, so the lineup list has to hold
                    // at least that many players.
                    for (i in 0 until playerCount) {
                        val jersey = row.zdLineUps[i].number
                        // Only the text before the first space of the player name is drawn under
                        // the chip.
                        val name = row.zdLineUps[i].playerName.split(" ")
                        if (i == 0) {

                            // The jersey number's baseline is 6 px below the chip center and the
                            // name's 36 px below it.
                            canvas.drawCircle(halfWidth, nowHeight, chipRadius + 1, chipPaint)
                            canvas.drawCircle(halfWidth, nowHeight, chipRadius, halfPaint)
                            canvas.drawText(
                                jersey,
                                halfWidth,
                                nowHeight + (textPainter.textSize / 2),
                                textPainter
                            )
                            canvas.drawText(
                                name[0],
                                halfWidth,
                                nowHeight + (textPainter.textSize * 3),
                                textPainter
                            )

                            val events = row.zdLineUps[i].events
                            if(events != null){
                                // One icon per event type: groupBy keeps types in first-seen order
                                // and first() takes each type's first event, so two events of one
                                // type draw a single icon.
                                val list = events.groupBy{it.type}.values.map{it.first()}
                                var eventWidth = 10
                                var eventHeight = 25
                                // Icons start 10 px right of the chip center and 25 px above it,
                                // stepping 18 px down: offsets -25, -7, +11. After the third, a
                                // second column starts at -20 with x offset 30 here and 25 for
                                // later chips, so a fifth icon sits at -2.
                                list.forEachIndexed{idx, eventItem ->
                                    val icon = statusEventBitmap(eventItem.type)
                                    canvas.drawBitmap(
                                        icon,
                                        eventWidth + halfWidth,
                                        nowHeight - eventHeight,
                                        Paint()
                                    )
                                    eventHeight -= 18
                                    if(idx == 2){
                                        eventHeight = 20
                                        eventWidth = 30
                                    }
                                }
                            }


                            // For the first chip nowWidth moves from one column to one and a half,
                            // the second chip's center; later chips add a full column each.
                            nowWidth += halfWidth
                        } else {

                            canvas.drawCircle(nowWidth, nowHeight, chipRadius + 1, chipPaint)
                            canvas.drawCircle(nowWidth, nowHeight, chipRadius, halfPaint)
                            canvas.drawText(
                                jersey,
                                nowWidth,
                                nowHeight + (textPainter.textSize / 2),
                                textPainter
                            )
                            canvas.drawText(
                                name[0],
                                nowWidth,
                                nowHeight + (textPainter.textSize * 3),
                                textPainter
                            )

                            val events = row.zdLineUps[i].events
                            if(events != null){
                                val list = events.groupBy{it.type}.values.map{it.first()}
                                var eventWidth = 10
                                var eventHeight = 25
                                list.forEachIndexed{idx, eventItem ->
                                    val icon = statusEventBitmap(eventItem.type)
                                    canvas.drawBitmap(
                                        icon,
                                        eventWidth + nowWidth,
                                        nowHeight - eventHeight,
                                        Paint()
                                    )
                                    eventHeight -= 18
                                    if(idx == 2){
                                        eventHeight = 20
                                        eventWidth = 25
                                    }
                                }
                            }

                            nowWidth += halfWidth * 2
                        }
                    }

                    nowHeight += 70f
                }

            }
            else -> {

                // Same layout for the other side, reading the kd lists and filling chips with the
                // orange paint.
                team.kd.forEachIndexed { index, row ->
                    //kd
                    val playerCount = row.kdLineUpsCount
                    var nowWidth = 300f / playerCount
                    val halfWidth = nowWidth / 2f
                    if(index == 0){
                        nowHeight -= 50f
                    }

                    for (i in 0 until playerCount) {
                        val jersey = row.kdLineUps[i].number
                        val name = row.kdLineUps[i].playerName.split(" ")
                        if(i == 0){

                            canvas.drawCircle(halfWidth, nowHeight, chipRadius+1, chipPaint)
                            canvas.drawCircle(halfWidth, nowHeight, chipRadius, halfPaintGuest)
                            canvas.drawText(jersey, halfWidth, nowHeight + (textPainter.textSize / 2), textPainter)
                            canvas.drawText(name[0], halfWidth, nowHeight + (textPainter.textSize * 3), textPainter)

                            val events = row.kdLineUps[i].events
                            if(events != null){
                                val list = events.groupBy{it.type}.values.map{it.first()}
                                var eventWidth = 10
                                var eventHeight = 25
                                list.forEachIndexed{idx, eventItem ->
                                    val icon = statusEventBitmap(eventItem.type)
                                    canvas.drawBitmap(
                                        icon,
                                        eventWidth + halfWidth,
                                        nowHeight - eventHeight,
                                        Paint()
                                    )
                                    eventHeight -= 18
                                    if(idx == 2){
                                        eventHeight = 20
                                        eventWidth = 30
                                    }
                                }
                            }

                            nowWidth += halfWidth
                        } else {

                            canvas.drawCircle(nowWidth, nowHeight, chipRadius+1, chipPaint)
                            canvas.drawCircle(nowWidth, nowHeight, chipRadius, halfPaintGuest)
                            canvas.drawText(jersey, nowWidth, nowHeight + (textPainter.textSize / 2), textPainter)
                            canvas.drawText(name[0], nowWidth, nowHeight + (textPainter.textSize * 3), textPainter)

                            val events = row.kdLineUps[i].events
                            if(events != null){
                                val list = events.groupBy{it.type}.values.map{it.first()}
                                var eventWidth = 10
                                var eventHeight = 25
                                list.forEachIndexed{idx, eventItem ->
                                    val icon = statusEventBitmap(eventItem.type)
                                    canvas.drawBitmap(
                                        icon,
                                        eventWidth + nowWidth,
                                        nowHeight - eventHeight,
                                        Paint()
                                    )
                                    eventHeight -= 18
                                    if(idx == 2) {
                                        eventHeight = 20
                                        eventWidth = 25
                                    }
                                }
                            }

                            nowWidth += halfWidth * 2
                        }
                    }
                    nowHeight += 70f
                }
            }
        }

        // Saved as the current time in milliseconds plus .png in cacheDir; only the file name is
        // returned, so callers resolve it against cacheDir, and an IOException is printed and
        // yields an empty string.
        val mime = "png"
        val name = System.currentTimeMillis()
        val cacheFile = File(cacheDir, "$name.$mime")
        return try {
            val outputStream = FileOutputStream(cacheFile)
            field.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.close()
            "$name.$mime"
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Maps an event type to a 16 by 16 icon: 1 goal, 2 red card, 3 yellow card, 9 the red-yellow
     * icon, and any other value the player-change icon. All five drawables are loaded and scaled
     * on every call, and only the chosen one is returned.
     */
    private fun statusEventBitmap(type:Int):Bitmap{

        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.svg_status_goal, theme)
        var bitmap = drawable!!.toBitmap()
        val resizedIcon = Bitmap.createScaledBitmap(bitmap, 16, 16, false)

        val drawableChange = ResourcesCompat.getDrawable(resources, R.drawable.svg_status_change_player, theme)
        val bitmapChange = drawableChange!!.toBitmap()
        val resizedIconChange = Bitmap.createScaledBitmap(bitmapChange, 16, 16, false)

        val drawableRed = ResourcesCompat.getDrawable(resources, R.drawable.svg_status_red_card, theme)
        val bitmapRed = drawableRed!!.toBitmap()
        val resizedIconRed = Bitmap.createScaledBitmap(bitmapRed, 16, 16, false)

        val drawableYellow = ResourcesCompat.getDrawable(resources, R.drawable.svg_status_yellow_card, theme)
        val bitmapYellow = drawableYellow!!.toBitmap()
        val resizedIconYellow = Bitmap.createScaledBitmap(bitmapYellow, 16, 16, false)

        val drawableRedYellow = ResourcesCompat.getDrawable(resources, R.drawable.svg_status_red_yellow_card, theme)
        val bitmapRedYellow = drawableRedYellow!!.toBitmap()
        val resizedIconRedYellow = Bitmap.createScaledBitmap(bitmapRedYellow, 16, 16, false)


        when (type) {
            1 -> { //goal
                bitmap = resizedIcon
            }
            2 -> {
                bitmap = resizedIconRed
            }
            3 -> {
                bitmap = resizedIconYellow
            }
            9  ->{ // red and yellow
                bitmap = resizedIconRedYellow
            }
            else -> {
                bitmap = resizedIconChange
            }
        }

        return bitmap
    }

}
