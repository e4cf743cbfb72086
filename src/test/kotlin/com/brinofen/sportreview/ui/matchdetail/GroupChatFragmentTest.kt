/*
 * Tests GroupChatFragment, the group chat tab of MatchDetailsActivity for match 5001, against
 * TestBackend's HTTP and WebSocket endpoints. setUp starts the server, sets the test clock to wall
 * time for the heartbeat comparison and signs a user in through Constant and shared preferences.
 * It also empties Constant.webSocketHost, and openChat waits for it to be filled before selecting
 * tab 1. Rows are read by binding each adapter position, and messages are sent through the input
 * field's send action. A second OkHttp WebSocket client joins the same room to exchange messages;
 * other tests cover signing in from the tab, the member dialog and reconnecting after the server
 * restarts.
 */
package com.brinofen.sportreview.ui.matchdetail

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.R
import com.brinofen.sportreview.TestBackend
import com.brinofen.sportreview.dialog.AddFriendConfirmationDialog
import com.brinofen.sportreview.idle
import com.brinofen.sportreview.launch
import com.brinofen.sportreview.texts
import com.brinofen.sportreview.ui.friend.FriendChatActivity
import com.brinofen.sportreview.ui.friend.MyFriendAddMessageActivity
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.SharedPreferencesUtil
import com.brinofen.sportreview.waitFor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class GroupChatFragmentTest {

    /**
     * Kept so that tearDown and the recreation test can reach the one screen a test opens.
     */
    private var controller: ActivityController<MatchDetailsActivity>? = null

    @Before
    fun setUp() {
        TestBackend.start()
        // The fragment compares System.currentTimeMillis() with the server's heartbeat time, so
        // the test clock starts at the wall clock.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli())
        // the session that the sign-in stand-in (LoginActivity) stores for "alex"
        Constant.isLoggedIn = true
        Constant.token = "token-alex"
        // Emptied so that openChat can wait until the screen fetches and stores a host.
        Constant.webSocketHost = ""
        // The user id in shared preferences goes with the token; the sign-in test empties both.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).setIndex("userId", "alex")
    }

    @After
    fun tearDown() {
        // The null checks skip teardown when a test failed before opening a screen.
        controller?.pause()?.stop()?.destroy()
        stopKoin()
    }

    /** Opens match 5001 as the home list does and selects its group chat tab. */
    private fun openChat(): GroupChatFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), MatchDetailsActivity::class.java)
            .putExtra("match_id", "5001").putExtra("teamNames", "Riverside FC,Harbor United")
        controller = Robolectric.buildActivity(MatchDetailsActivity::class.java, intent).setup()
        val activity = controller!!.get()
        // The tabs appear after the match loads, and the socket host must be known before the chat
        // tab connects.
        waitFor { activity._binding.tabLayout.tabCount > 1 && Constant.webSocketHost.isNotEmpty() }
        activity._binding.tabLayout.getTabAt(1)!!.select()
        // The pager's fragment at position 1 is found by its tag, f1.
        waitFor { activity.supportFragmentManager.findFragmentByTag("f1")?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("f1") as GroupChatFragment
    }

    /** Every row of the chat list as it shows, each row's texts joined. */
    private fun rows(fragment: GroupChatFragment): List<String> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter!!
        // Each row's texts are joined with spaces, so another member's message reads as the
        // sender's name followed by the content.
        return (0 until adapter.itemCount).map { row(list, it) }.map { texts(it.itemView).joinToString(" ") }
    }

    private fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        val adapter = list.adapter!!
        return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
    }

    /** The input field (below the list, whose own rows have a txtMsg too). */
    private fun input(fragment: GroupChatFragment) =
        (fragment.requireView() as ViewGroup).getChildAt(1).findViewById<EditText>(R.id.txtMsg)

    private fun send(fragment: GroupChatFragment, text: String) {
        val input = input(fragment)
        input.setText(text)
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
    }

    @Test
    fun chatShowsHistoryOwnMessagesAndThoseOfOthersInTheRoom() {
        val chat = openChat()
        // The connection notice shows once the socket is open; the history rows are then checked
        // alongside it.
        waitFor { rows(chat).contains("Connected to the chat") }
        assertTrue(rows(chat).containsAll(listOf("Bella Come on Riverside!", "Alan Harbor look tired already")))

        // OkHttp calls the listener on its own threads, so a synchronized list and an atomic flag
        // carry the results to the test thread.
        val received = java.util.Collections.synchronizedList(ArrayList<String>())
        val joined = java.util.concurrent.atomic.AtomicBoolean()
        // A second client joins the same room through the roomId query, so it sees what the
        // fragment sends.
        val other = OkHttpClient().newWebSocket(Request.Builder().url(Constant.webSocketHost + "?roomId=room-5001").build(),
            object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
                    joined.set(true)
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    received.add(text)
                }
            })
        waitFor { joined.get() }
        send(chat, "Hi from Alex")
        // The user's own message shows as its text alone, without a sender name.
        waitFor { rows(chat).last() == "Hi from Alex" }
        // Sending clears the input.
        assertEquals("", input(chat).text.toString())
        waitFor { received.any { it.contains("Hi from Alex") } }

        // A frame in the room's message format from another user id shows with that member's name
        // in front.
        other.send("""{"type":"6","userId":"u1002","content":"Hello from Bella","roomId":"room-5001"}""")
        waitFor { rows(chat).last() == "Bella Hello from Bella" }
        other.close(1000, null)
    }

    @Test
    fun signingInFromTheTabMakesTheNextMessagesOwn() {
        // Starts signed out by clearing the session that setUp stored.
        Constant.isLoggedIn = false
        Constant.token = ""
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).setIndex("userId", "")
        val chat = openChat()
        waitFor { rows(chat).contains("Connected to the chat") }

        val input = input(chat)
        // While signed out, a tap on the input, sent as down and then up events, starts the
        // sign-in screen.
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val request = shadowOf(chat.requireActivity()).nextStartedActivity
        // The sign-in activity is launched from the captured intent, and receiveResult then hands
        // its result back to the match screen.
        val login = launch(request)
        login.findViewById<EditText>(R.id.edtUserName).setText("alex")
        login.findViewById<View>(R.id.btnLogin).performClick()
        shadowOf(chat.requireActivity()).receiveResult(request, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        // A second connection notice shows that the chat connected again under the new session.
        waitFor { rows(chat).count { it == "Connected to the chat" } == 2 }

        send(chat, "Signed in now")
        waitFor { rows(chat).last() == "Signed in now" }
    }

    @Test
    fun tappingAMemberOffersPrivateChatToAFriendAndAFriendRequestOtherwise() {
        val chat = openChat()
        // Waits until the history rows are present before tapping members.
        waitFor { rows(chat).size >= 4 }
        val list = chat.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter!!
        fun tap(text: String): AddFriendConfirmationDialog {
            // Finds a row by its joined text; first throws if no row matches.
            val position = (0 until adapter.itemCount).first { texts(row(list, it).itemView).joinToString(" ") == text }
            row(list, position).itemView.performClick()
            var dialog: AddFriendConfirmationDialog? = null
            // The dialog lives in the fragment's child manager; waiting for its view means it has
            // been created and laid out.
            waitFor {
                dialog = chat.childFragmentManager.fragments.filterIsInstance<AddFriendConfirmationDialog>().firstOrNull()
                dialog?.view != null
            }
            return dialog!!
        }

        val bella = tap("Bella Come on Riverside!")
        // A member who is already a friend gets a Private chat button.
        assertEquals(listOf("Bella", "Cancel", "Private chat"), texts(bella.requireView()))
        bella.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        val privateChat = shadowOf(chat.requireActivity()).nextStartedActivity
        assertEquals(FriendChatActivity::class.java.name, privateChat.component?.className)
        // The private chat intent carries that member's id and display name.
        assertEquals("u1002", privateChat.getStringExtra("friendId"))
        assertEquals("Bella", privateChat.getStringExtra("friendName"))
        idle()

        val alan = tap("Alan Harbor look tired already")
        // A member who is not a friend gets Add friend, which opens the friend request screen with
        // only the member's id.
        assertEquals("Add friend", alan.requireView().findViewById<TextView>(R.id.btnConfirm).text.toString())
        alan.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        val request = shadowOf(chat.requireActivity()).nextStartedActivity
        assertEquals(MyFriendAddMessageActivity::class.java.name, request.component?.className)
        assertEquals("u1003", request.getStringExtra("friend_id"))
        idle()

        // turned (or restored) with the dialog up, the screen comes back without it
        tap("Alan Harbor look tired already")
        // Recreating the screen while the dialog is up must not bring the dialog back with the
        // restored fragment.
        controller!!.recreate()
        idle()
        val restored = controller!!.get().supportFragmentManager.findFragmentByTag("f1")!!
        assertTrue(restored.childFragmentManager.fragments.none { it is AddFriendConfirmationDialog })
    }

    @Test
    fun aLostConnectionIsReportedAndTheChatReconnectsWhenTheServerIsBack() {
        val chat = openChat()
        waitFor { rows(chat).contains("Connected to the chat") }
        idle(1500) // the first heartbeat and its answer
        // The port is kept so that the server can come back at the same address the fragment
        // reconnects to.
        val port = TestBackend.base.substringAfterLast(":").toInt()

        TestBackend.stop()
        // While the server is down, the last row is the reconnecting notice.
        waitFor { rows(chat).last() == "Connecting to the chat…" }
        TestBackend.start(port)
        // The fragment checks the connection every 5 s: let the clock run a second per round.
        waitFor(20) { idle(1000); rows(chat).count { it == "Connected to the chat" } == 2 }

        // A message sent after the reconnect must show, which proves the new connection carries
        // traffic.
        send(chat, "Back again")
        waitFor { rows(chat).last() == "Back again" }
    }
}
