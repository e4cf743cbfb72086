package com.brinofen.sportreview.ui.friend

import android.os.Bundle
import com.brinofen.sportreview.databinding.ActivityFriendBinding
import com.brinofen.sportreview.ui.BaseActivity

/** The private chat with a friend (extras "friendId", "friendName"): shows who it is with. */
class FriendChatActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFriendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.txtToolBarTitle.text = intent.getStringExtra("friendName")
        binding.toolbar.imgBack.setOnClickListener { finish() }
        binding.txtFriend.text = intent.getStringExtra("friendId")
    }
}
