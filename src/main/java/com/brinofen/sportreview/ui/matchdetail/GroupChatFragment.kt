/*
 * Shows the live group chat for one match: it loads the chat room through the shared
 * MatchDetailsViewModel, opens a WebSocket to that room, and renders frames in a RecyclerView. It
 * also sends typed text and offers an emoji panel. The flow starts in onViewCreated, which
 * requests room info. The chatRoomInfo collector stores roomInfoDetail and connects the client.
 * onConnected then starts the heartbeat and appends a success line plus the stored history. Later
 * frames arrive through the wsMessage LiveData and are appended by type. Three main-thread Handler
 * timers share state (heartbeat, liveness check, retry). The client must exist before room info
 * arrives, because only the collector calls connect.
 */
package com.brinofen.sportreview.ui.matchdetail

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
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
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.R
import com.brinofen.sportreview.adapter.FaceAdapter
import com.brinofen.sportreview.adapter.GroupChatMsgListAdapter
import com.brinofen.sportreview.databinding.FragmentGroupChatBinding
import com.brinofen.sportreview.dialog.AddFriendConfirmationDialog
import com.brinofen.sportreview.entity.FaceEntity
import com.brinofen.sportreview.listener.ConfirmationClickListener
import com.brinofen.sportreview.response.FriendQueryByName
import com.brinofen.sportreview.response.GroupChat
import com.brinofen.sportreview.response.WsMessage
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.LoginActivity
import com.brinofen.sportreview.ui.friend.FriendChatActivity
import com.brinofen.sportreview.ui.friend.MyFriendAddMessageActivity
import com.brinofen.sportreview.ui.home.FaceData
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.SharedPreferencesUtil
import com.brinofen.sportreview.util.SnackBarUtils
import com.brinofen.sportreview.util.StringUtils
import com.brinofen.sportreview.util.ToastUtils
import com.brinofen.sportreview.util.WebSocket
import com.brinofen.sportreview.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Implements the socket status, message-row click, dialog button and face-grid callbacks, so every
 * outside event is routed back into this one fragment's state.
 */
class GroupChatFragment : Fragment(), WebSocket.WebSocketStatusListener, GroupChatMsgListAdapter.OnGroupChatUserClick,
    ConfirmationClickListener, FaceAdapter.OnItemClick {
    /**
     * Assigned only in onCreateView. Any access before that throws, because the property is
     * lateinit.
     */
    private lateinit var _binding: FragmentGroupChatBinding
    private val binding get() = _binding

    val matchDetailsViewModel by activityViewModels<MatchDetailsViewModel>()
    /**
     * Read from the "matchId" argument in onCreate and sent as matchId.toString() in every
     * room-info request.
     */
    private var matchId: String? = ""
    /**
     * Compared with each incoming message's foId to decide whether the row is drawn as our own
     * (sender 0) or someone else's (sender 1).
     */
    private var userId: String? = null
    /**
     * Backing list handed to the adapter by reference. Each add here must be followed by a notify
     * call with the matching position.
     */
    private val arrMsg = ArrayList<WsMessage.Received1>()
    /**
     * Limit the status lines. onConnected appends a success line only while firstSuccessFlag <= 1,
     * and onConnectedFail appends a failure line only while firstFailFlag <= 1. Each of
     * loadSuccessMsg and loadFailMsg resets the other counter.
     */
    private var firstSuccessFlag = 0; private var firstFailFlag = 0

    /**
     * True while the emoji panel is shown in place of the keyboard. The face button flips it, and
     * dragging the list or touching the input resets it to false.
     */
    private var isShowSoft = false
    /**
     * Set after an in-chat login, so the refetched room info does not store its history again for
     * a second append.
     */
    var isPrevious = false
    private lateinit var groupChatAdapter: GroupChatMsgListAdapter
    /**
     * Created in onCreateView and set to null in onDestroy. Every use goes through ?. or a null
     * check.
     */
    var client: WebSocket? = null
    lateinit var addFriendConfirmationDialog: AddFriendConfirmationDialog
    private val faceList = ArrayList<FaceEntity>()


    /**
     * Starts as a default instance until room info arrives. Its id is the room used for
     * connecting, chat messages and heartbeats, and onResume reconnects only once that id is
     * non-empty.
     */
    var roomInfoDetail: GroupChat.RoomInfoDetail = GroupChat.RoomInfoDetail()
    /**
     * Held until the first successful connection. loadSuccessMsg then appends it and clears it.
     */
    var roomHistoryMsg = ArrayList<GroupChat.RoomMsg?>()

    /**
     * All three timers post on the main looper, so their bodies may touch views and fields without
     * extra locking.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var heartRunnable: Runnable? = null
    private var checkHeartRunnable: Runnable? = null
    /**
     * Taken from the timeLong of the latest type-5 frame. The check task compares it with
     * System.currentTimeMillis(), so it stays 0 until a heartbeat reply arrives, and the gap then
     * always reads as at least 5 seconds.
     */
    private var lastHeartTimestamp: Long = 0

    private var retryRunnable: Runnable? = null
    /**
     * Counts scheduled reconnects after a type-0 failure. It is capped at 20 in startRetryTask and
     * reset to 0 in onConnected.
     */
    private var retryCount = 0


    /**
     * When the user starts dragging the message list, the keyboard and the emoji panel both close
     * and the face icon goes back to its default.
     */
    private val rvScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                (activity as? MatchDetailsActivity)?.hideKeyboard(binding.txtMsg)
                binding.constraintFace.visibility = View.GONE
                binding.imgFace.setImageResource(R.mipmap.ic_chat_face)
                isShowSoft = false
            }
        }
    }

    /**
     * Registered as a field initializer, so it exists before the fragment reaches STARTED. After a
     * successful login it refreshes the login state and userId, then closes the socket and
     * refetches room info. The chatRoomInfo collector then reconnects under the new user.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            data?.getBooleanExtra("isLogin", false)?.let {
                if (it) {
                    Constant.isLoggedIn = true
                    userId = SharedPreferencesUtil.getInstance(requireActivity()).getIndex("userId")
                    isPrevious = true

                    // Broadcasts the login with the "isLogin" extra to receivers outside this
                    // fragment.
                    requireActivity().sendBroadcast(Intent("com.app.login").apply {
                        putExtra("isLogin", it)
                    })
                    // Closing first means the collector's connect call, triggered by the refetch
                    // below, opens a fresh connection rather than reusing the old one.
                    client?.closeWebSocket()
                    val hashMap = HashMap<String, String>()
                    hashMap["matchId"] = matchId.toString()
                    hashMap["type"] = "1"
                    matchDetailsViewModel.getChatRoomInfo(hashMap)
                }
            }
        }

    }

    /**
     * Builds the fragment with the match id in its arguments. onCreate reads it back from there.
     */
    companion object {
        @JvmStatic
        fun newInstance(matchId: String) =
            GroupChatFragment().apply {
                arguments = Bundle().apply {
                    putString("matchId", matchId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there are no arguments, matchId keeps its initial empty string.
        arguments?.let {
            matchId = it.getString("matchId")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentGroupChatBinding.inflate(inflater, container, false)

        // Read on every view creation so that sender detection matches the stored login.
        userId = SharedPreferencesUtil.getInstance(requireActivity()).getIndex("userId")

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // With no item animator, inserted rows appear at once without animating.
        binding.recyclerView.itemAnimator = null

        groupChatAdapter = GroupChatMsgListAdapter(arrMsg, this)
        binding.recyclerView.adapter = groupChatAdapter

        // Each frame is parsed once to read its numeric type, then parsed again into the class for
        // that type. Types other than 1 and 5 change no state here.
        matchDetailsViewModel.wsMessage.observe(viewLifecycleOwner) {
            when (Gson().fromJson(it, WsMessage.Received::class.java).type) {
                1 -> {
                    // 新消息
                    val received = Gson().fromJson(it, WsMessage.Received1::class.java)
                    // Our own messages get sender 0 and everyone else's get sender 1.
                    if (received.data.foId == userId) {
                        received.sender = 0
                    } else {
                        received.sender = 1
                    }
                    arrMsg.add(received)
                    // After the add, itemCount - 1 is the new last index. For example, 10 rows
                    // plus one gives position 10.
                    groupChatAdapter.notifyItemInserted(groupChatAdapter.itemCount - 1)
                    binding.recyclerView.scrollToPosition(groupChatAdapter.itemCount - 1)

                    // A second smooth scroll runs 200 ms later, after the new row has been laid
                    // out.
                    binding.recyclerView.postDelayed({
                        binding.recyclerView.smoothScrollToPosition(groupChatAdapter.itemCount - 1)
                    }, 200)
                }

                5 -> {
                    // 心跳
                    val heart = Gson().fromJson(it, WsMessage.Received5::class.java)
                    // This timestamp is the only input the check task uses to decide whether the
                    // link is quiet.
                    lastHeartTimestamp = heart.data.timeLong
                }

                17 -> {
                    Gson().fromJson(it, WsMessage.Received17::class.java)
                }
            }
        }

        // Send and delete start disabled. afterTextChanged enables them once the text is not
        // blank.
        binding.imgSend.setEnabled(false)
        binding.ivDeleteFace.setEnabled(false)
        binding.txtMsg.setLongClickable(false)
        binding.txtMsg.setHorizontallyScrolling(false)
        binding.txtMsg.setMaxLines(3) // 最大行数

        // 输入框变化
        binding.txtMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //Do nothing
            }

            // Toggles the send and delete controls on blank versus non-blank text and updates the
            // remaining-character counter. Whitespace-only text counts as empty.
            override fun afterTextChanged(s: Editable?) {
                val hasText = s.toString().isNotBlank()

                if (hasText) {
                    binding.imgSend.setImageResource(R.mipmap.ic_chat_send_on)
                    binding.imgSend.setEnabled(true)
                    binding.ivDeleteFace.setColorFilter(
                        ContextCompat.getColor(requireActivity(), R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )
                    binding.ivDeleteFace.setEnabled(true)
                } else {
                    binding.imgSend.setImageResource(R.mipmap.ic_chat_send_normal)
                    binding.imgSend.setEnabled(false)
                    // On empty text the send button is hidden as well as disabled.
                    binding.imgSend.setVisibility(View.GONE)
                    binding.ivDeleteFace.setEnabled(false)
                    binding.ivDeleteFace.setColorFilter(null)
                }

                // The counter shows how many characters remain of 300. For example, 280 typed
                // characters show 20, and at 300 or more the tip toast appears. This watcher does
                // not truncate the text.
                val remainingChars = 300 - (s?.length ?: 0)
                binding.tvInputCnt.setText(remainingChars.toString())

                if (remainingChars <= 0) {
                    ToastUtils.showCenteredToast(
                        getString(R.string.s_group_input_tip),
                        requireContext()
                    )
                }
            }
        })

        // On finger-up, a logged-out user is sent to login. Otherwise the emoji panel closes so
        // the keyboard can take its place.
        binding.txtMsg.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (!Constant.isLoggedIn) {
                    resultLauncher.launch(Intent(requireActivity(), LoginActivity::class.java))
                } else {
                    binding.constraintFace.visibility = View.GONE
                    isShowSoft = false
                    binding.imgFace.setImageResource(R.mipmap.ic_chat_face)
                }
            }
            // Returning false lets the EditText still handle the touch, for focus and cursor
            // placement.
            false
        }

        // The keyboard's send action mirrors the send button, but it has no login check and no
        // toast. It returns true only when the action is SEND with non-blank text.
        binding.txtMsg.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND && !binding.txtMsg.text.toString().isBlank()) {
                if (client != null && client!!.isConnect) {
                    val msg = binding.txtMsg.text.toString().trim()
                    val userId =
                        SharedPreferencesUtil.getInstance(requireActivity()).getIndex("userId")

                    // Chat messages use type "6" and a fresh UUID. startHeartTask builds the same
                    // shape with type "5" and empty content.
                    val send = WsMessage.Send(
                        userId,
                        msg,
                        "6",
                        UUID.randomUUID().toString(),
                        roomInfoDetail.id,
                        "1"
                    )

                    client?.sendMessage(send)

                    binding.txtMsg.text?.clear()
                    (activity as? MatchDetailsActivity)?.hideKeyboard(binding.txtMsg)
                } else {
                    // When not connected, the text is kept and a reconnect to the current room is
                    // requested instead.
                    client?.connectToWebSocket(roomInfoDetail.id)
                }
                true
            } else {
                false
            }
        }

        // The character counter is shown only once the input wraps past two lines. The text itself
        // is capped at three visible lines above.
        binding.txtMsg.viewTreeObserver.addOnGlobalLayoutListener {
            if (binding.txtMsg.getLayout().getLineCount() > 2) {
                binding.tvInputCnt.visibility = View.VISIBLE
            } else {
                binding.tvInputCnt.visibility = View.GONE
            }
        }


        // onCreateView runs again whenever the view is recreated while the fragment instance
        // survives, so any earlier client is closed before a new one replaces it.
        client?.closeWebSocket()
        client = WebSocket(matchDetailsViewModel)
        // The status listener must be set before any connect call, so that onConnected and
        // onConnectedFail reach this fragment.
        client?.SetWebSocketStatusListener(this)

        // There are three outcomes. If logged in and connected, the trimmed text is sent and the
        // field is cleared. If logged in but not connected, a toast shows and a reconnect is
        // requested, keeping the text. If logged out, the login screen opens.
        binding.imgSend.setOnClickListener {
            if (Constant.isLoggedIn) {
                if (client != null && client!!.isConnect) {
                    val msg = binding.txtMsg.text.toString().trim()
                    val userId =
                        SharedPreferencesUtil.getInstance(requireActivity()).getIndex("userId")

                    val send = WsMessage.Send(
                        userId,
                        msg,
                        "6",
                        UUID.randomUUID().toString(),
                        roomInfoDetail.id,
                        "1"
                    )

                    client?.sendMessage(send)

                    binding.txtMsg.text?.clear()
                    (activity as? MatchDetailsActivity)?.hideKeyboard(binding.txtMsg)
                } else {
                    ToastUtils.showCenteredToast(
                        getString(R.string.str_chat_connecting),
                        requireContext()
                    )
                    client?.connectToWebSocket(roomInfoDetail.id)
                }
            } else {
                resultLauncher.launch(Intent(requireActivity(), LoginActivity::class.java))
            }
        }

        // Switches between the keyboard and the emoji panel. It opens login when logged out.
        binding.imgFace.setOnClickListener {
            if (Constant.isLoggedIn) {
                if (isShowSoft) {
                    binding.constraintFace.visibility = View.GONE
                    binding.imgSend.visibility = View.GONE
                    binding.imgFace.setImageResource(R.mipmap.ic_chat_face)

                    binding.txtMsg.requestFocus()
                    (activity as? MatchDetailsActivity)?.showKeyboard(binding.txtMsg)
                } else {
                    (activity as? MatchDetailsActivity)?.hideKeyboard(binding.txtMsg)

                    // The panel becomes visible 100 ms after the keyboard hide is requested, not
                    // in the same frame.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.constraintFace.visibility = View.VISIBLE
                    }, 100)

                    binding.imgFace.setImageResource(R.mipmap.ic_chat_keyboard)
                }
                isShowSoft = !isShowSoft
            } else {
                resultLauncher.launch(Intent(requireActivity(), LoginActivity::class.java))
            }
        }

        binding.recyclerView.addOnScrollListener(rvScrollListener)

        return binding.root
    }

    /**
     * Starts collectors before the room-info request, so its result is observed. It also shows a
     * "connecting" placeholder row and builds the emoji grid.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initVideModel()

        val msg = GroupChat.RoomMsg(
            content = getString(R.string.str_chat_connecting)
        )

        // Status lines are Received1 rows built with 0 as the second argument, the same form
        // loadSuccessMsg and loadFailMsg use.
        arrMsg.add(WsMessage.Received1(msg, 0))
        groupChatAdapter.notifyItemInserted(groupChatAdapter.itemCount - 1)

        val hashMap = HashMap<String, String>()
        hashMap["matchId"] = matchId.toString()
        hashMap["type"] = "1"
        // The result comes back through the chatRoomInfo collector started in initVideModel, which
        // stores the room and connects.
        matchDetailsViewModel.getChatRoomInfo(hashMap)


        faceList.clear()
        // One grid cell per entry of the static face map, shown in 7 columns.
        for ((key, value) in FaceData.FACE_STATIC_MAP) {
            faceList.add(FaceEntity(key, value))
        }

        binding.rvFace.itemAnimator = null
        binding.rvFace.layoutManager = GridLayoutManager(requireActivity(), 7)
        binding.rvFace.adapter = FaceAdapter(faceList, this)
        binding.ivDeleteFace.setOnClickListener {
            // Sends a DEL key-down to the EditText, which removes text at the cursor the same way
            // the keyboard's backspace does.
            binding.txtMsg.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        }
    }

    /**
     * Starts two view-scoped collectors. One turns room-info events into a stored room plus a
     * connect call. The other turns friend-query results into the add-friend or private-chat
     * dialog.
     */
    private fun initVideModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view lifecycle at CREATED. It keeps running while the
            // view is stopped and is cancelled when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                matchDetailsViewModel.chatRoomInfo.collect {
                    when (it) {
                        is Event.LoadingEvent -> {
                        }

                        is Event.SuccessEvent -> {
                            val result = Gson().fromJson(it.result, GroupChat.RoomInfo::class.java)
                            // Connecting happens only when the response contains roomInfo. Without
                            // it, roomInfoDetail stays as it was.
                            result?.roomInfo?.let {
                                roomInfoDetail = it
                                client?.connectToWebSocket(it.id)
                            }
                            // History is kept only on the first load. After a login refetch
                            // (isPrevious true), the rows already on screen are not duplicated.
                            if (!isPrevious) {
                                result?.let {
                                    it.roomMsg?.let {
                                        roomHistoryMsg = it
                                    }
                                }
                            }
                        }

                        is Event.ErrorEvent -> {
                            SnackBarUtils.getInstance().showSnackBar(requireActivity(), it.error)
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                matchDetailsViewModel.friendQuery.collect {
                    when (it) {
                        is Event.LoadingEvent -> {}

                        is Event.SuccessEvent -> {
                            // A TypeToken is needed so that Gson builds a typed ArrayList of
                            // results rather than generic maps.
                            val type = object : TypeToken<ArrayList<FriendQueryByName.Result>>(){}.type
                            val result = Gson().fromJson<ArrayList<FriendQueryByName.Result>>(it.result, type)

                            var s = requireContext().resources.getString(R.string.s_group_chat_online_add_friend)
                            // The friend flag is stored in the view model. onConfirmClick reads it
                            // back to choose between private chat and the add-friend screen, and
                            // here it also picks the dialog's button label.
                            matchDetailsViewModel.setIsFriend(result[0].isFriend() )

                            if (result[0].isFriend()) {
                                s = requireContext().resources.getString(R.string.s_group_chat_online_private_chat)
                            }

                            addFriendConfirmationDialog = AddFriendConfirmationDialog(
                                this@GroupChatFragment,
                                result[0].avatorId,
                                result[0].username, s
                            )
                            addFriendConfirmationDialog.show(childFragmentManager, null)
                        }

                        is Event.ErrorEvent -> {
                            SnackBarUtils.getInstance().showSnackBar(requireActivity(), it.error)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reconnects if a client exists but is disconnected and the room id is known. In every other
     * case, including a null client, it restarts the heartbeat.
     */
    override fun onResume() {
        super.onResume()

        if (client != null && !client!!.isConnect) {
            if (roomInfoDetail.id.isNotEmpty()) {
                client?.connectToWebSocket(roomInfoDetail.id)
            }
        } else {
            startHeartTask()
        }
    }

    override fun onPause() {
        super.onPause()

        // Only removes pending heartbeat posts and keeps the runnable, so startHeartTask reuses it
        // on resume. The check and retry timers keep running.
        heartRunnable?.let { handler.removeCallbacks(it) }
    }


    /**
     * Timers are cancelled before the socket closes, so no queued runnable calls a closed client.
     * The client is then set to null.
     */
    override fun onDestroy() {
        super.onDestroy()

        cancelHeartTask()
        cancelCheckHeartTask()
        cancelRetryTask()

        client?.closeWebSocket()
        client = null
    }


    /**
     * A successful connection ends the retry cycle and starts the heartbeat.
     */
    override fun onConnected() {
        retryCount = 0
        cancelRetryTask()

        startHeartTask()

        // Example: the first connect sees flag 0 and appends, leaving 1. A second connect with no
        // failure in between appends again and leaves 2. A third is skipped until loadFailMsg or
        // the check task resets the flag to 0.
        if (isAdded && firstSuccessFlag <= 1)
            handler.post { loadSuccessMsg() }
    }

    override fun onDisconnected() {
        cancelHeartTask()
    }

    /**
     * Every failure stops the heartbeat. Only type 0 also asks the activity for the chat URL,
     * schedules a retry and shows the no-host toast.
     */
    override fun onConnectedFail(type: Int) {
        firstFailFlag++
        cancelHeartTask()

        if (type == 0) {
            (activity as? MatchDetailsActivity)?.getChatUrl()
            startRetryTask()

            ToastUtils.showCenteredToast(
                getString(R.string.s_group_chat_no_host),
                requireActivity()
            )
        }

        // Example: the first failure raises the flag to 1 and appends a "connecting" line. Later
        // failures raise it further and append nothing, until loadSuccessMsg resets it to 0.
        if (isAdded && firstFailFlag <= 1)
            handler.post { loadFailMsg() }
    }

    /**
     * Stores the tapped message's data as the current friend and queries by its foName. The
     * friendQuery collector then shows the dialog.
     */
    override fun onUserClick(user: WsMessage.Received1) {
        matchDetailsViewModel.setFriend(user.data)
        val hashMap = HashMap<String, String>()
        hashMap["appId"] = user.data.foName
        hashMap["isNew"] = "true"
        matchDetailsViewModel.friendQuery(hashMap)
    }

    override fun onCancelClick(position: Int) {
        addFriendConfirmationDialog.dismiss()
    }

    /**
     * Opens private chat (extras friendId and friendName) when the stored flag is true. Otherwise
     * it opens the add-friend screen (extra friend_id). Both read the friend stored by
     * onUserClick.
     */
    override fun onConfirmClick(position: Int) {
        addFriendConfirmationDialog.dismiss()
        if (true == matchDetailsViewModel.isFriend.value){
            requireContext().startActivity(
                Intent(
                    requireContext(),
                    FriendChatActivity::class.java
                ).putExtra("friendId", (matchDetailsViewModel.friend.value as GroupChat.RoomMsg?)?.foId).putExtra("friendName", (matchDetailsViewModel.friend.value as GroupChat.RoomMsg?)?.foName)
            )
        }else{
            requireContext().startActivity(
                Intent(
                    requireContext(),
                    MyFriendAddMessageActivity::class.java
                ).putExtra("friend_id", (matchDetailsViewModel.friend.value as GroupChat.RoomMsg?)?.foId)
            )
        }
    }

    /**
     * The first beat fires after 1 s and then every 5 s. The liveness check is cancelled and
     * restarted, so only one check chain runs. An existing runnable is reused rather than rebuilt.
     */
    private fun startHeartTask() {
        cancelCheckHeartTask()

        heartRunnable = heartRunnable ?: Runnable {
            val send = WsMessage.Send(
                userId,
                "",
                "5",
                UUID.randomUUID().toString(),
                roomInfoDetail.id,
                "1"
            )

            client?.sendMessage(send)
            // The loop reschedules itself through the field. Once cancelHeartTask sets the field
            // to null, the let is skipped and the loop ends.
            heartRunnable?.let { handler.postDelayed(it, 5_000) }
        }


        heartRunnable?.let { handler.postDelayed(it, 1_000) }
        startCheckHeartTask()
    }

    /**
     * Appends the success line, then any stored history, and notifies the whole history block as
     * one range.
     */
    private fun loadSuccessMsg() {
        firstSuccessFlag++
        firstFailFlag = 0

        // Add a connection success message, then the room history
        val msg = GroupChat.RoomMsg(
            content = this@GroupChatFragment.requireContext().getString(R.string.str_chat_connect_success)
        )

        var index = 0

        arrMsg.add(WsMessage.Received1(msg, 0))
        groupChatAdapter.notifyItemInserted(arrMsg.size - 1)

        if (roomHistoryMsg.isNotEmpty()) {
            roomHistoryMsg.forEach {
                val type = it!!.type
                arrMsg.add(WsMessage.Received1(it, type, 1))
            }

            // Example: with 4 rows after the success line and 3 history messages, the size is 7,
            // so the range starts at 7 - 3 = 4 with count 3.
            groupChatAdapter.notifyItemRangeInserted(arrMsg.size - roomHistoryMsg.size, roomHistoryMsg.size)
            binding.recyclerView.scrollToPosition(groupChatAdapter.itemCount - 1)

            // Cleared so that a later reconnect's success line is not followed by the same history
            // again.
            roomHistoryMsg.clear()
        }
    }

    /**
     * Resets firstSuccessFlag so that the next onConnected appends a success line again.
     */
    private fun loadFailMsg() {
        firstSuccessFlag = 0
        val msg = GroupChat.RoomMsg(
            content = this@GroupChatFragment.requireContext()
                .getString(R.string.str_chat_connecting)
        )
        arrMsg.add(WsMessage.Received1(msg, 0))
        groupChatAdapter.notifyItemInserted(groupChatAdapter.itemCount - 1)
        binding.recyclerView.scrollToPosition(groupChatAdapter.itemCount - 1)
    }

    /**
     * Setting the field to null makes the next startHeartTask build a new runnable and stops any
     * running loop from rescheduling.
     */
    private fun cancelHeartTask() {
        heartRunnable?.let {
            handler.removeCallbacks(it)
            heartRunnable = null
        }
    }

    /**
     * Every 5 s it reconnects when the last heartbeat reply is at least 5 s old and the client
     * reports no connection. Example: with the last reply at t and the check at t + 6 s while
     * disconnected, a reconnect is requested.
     */
    private fun startCheckHeartTask() {
        checkHeartRunnable = Runnable {
            // 超过 5 秒未收到心跳时检查连接，断开则重连
            if (System.currentTimeMillis() - lastHeartTimestamp >= 5_000) {
                if (client != null && !client!!.isConnect) {
                    firstSuccessFlag = 0
                    println("WebSocket checkHeart: 连接断开，重连中。。")
                    client?.connectToWebSocket(roomInfoDetail.id)
                }
            }

            // Reschedules itself through the field, so cancelCheckHeartTask removes the chain by
            // clearing that field's callbacks.
            handler.postDelayed(checkHeartRunnable!!, 5_000)
        }

        checkHeartRunnable?.let { handler.postDelayed(it, 5_000) }
    }


    private fun cancelCheckHeartTask() {
        checkHeartRunnable?.let {
            handler.removeCallbacks(it)
            checkHeartRunnable = null
        }
    }

    /**
     * At most one retry is pending at a time. The runnable clears its own field when it fires, so
     * the next type-0 failure can schedule another. After 20 attempts without a success, scheduled
     * retries stop.
     */
    private fun startRetryTask() {
        if (retryRunnable == null) {
            retryRunnable = Runnable {
                retryRunnable = null
                if (retryCount < 20) {
                    retryCount++
                    client?.connectToWebSocket(roomInfoDetail.id)
                }
            }

            retryRunnable?.let { handler.postDelayed(it, 5_000) }
        }
    }

    private fun cancelRetryTask() {
        retryRunnable?.let {
            handler.removeCallbacks(it)
            retryRunnable = null
        }
    }

    /**
     * Inserts the tapped face's name at the cursor, then re-renders the whole text through
     * StringUtils.getFaceContent. Logged-out users are sent to login instead.
     */
    override fun onFaceClick(position: Int) {
        if (!Constant.isLoggedIn) {
            resultLauncher.launch(Intent(requireActivity(), LoginActivity::class.java))
        } else {
            val item = faceList[position]
            val index = binding.txtMsg.selectionStart


            // Insertion is blocked when the face name would take the text past 300 characters. A
            // face name adds several characters at once.
            if (binding.txtMsg.length() + item.faceName.length > 300) {
                ToastUtils.showCenteredToast(
                    getString(R.string.s_group_input_tip),
                    requireContext()
                )
            } else {
                val sb = StringBuilder(binding.txtMsg.text.toString())
                sb.insert(index, item.faceName)
                binding.txtMsg.setText(
                    StringUtils.getFaceContent(
                        requireContext(), binding.txtMsg, sb.toString()
                    )
                )
                // Places the cursor right after the inserted name. For example, a cursor at 10
                // with a 4-character name moves to 14.
                binding.txtMsg.setSelection(index + item.faceName.length)

                // Inserting a face makes the send button visible.
                binding.imgSend.visibility = View.VISIBLE
            }
        }
    }

}
