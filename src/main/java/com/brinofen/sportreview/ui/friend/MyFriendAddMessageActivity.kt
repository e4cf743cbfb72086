package com.brinofen.sportreview.ui.friend

import android.os.Bundle
import com.brinofen.sportreview.R
import com.brinofen.sportreview.databinding.ActivityFriendBinding
import com.brinofen.sportreview.ui.BaseActivity

/** The friend request to a chat member (extra "friend_id"): shows whom it goes to. */
class MyFriendAddMessageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFriendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.txtToolBarTitle.setText(R.string.s_group_chat_online_add_friend)
        binding.toolbar.imgBack.setOnClickListener { finish() }
        binding.txtFriend.text = intent.getStringExtra("friend_id")
    }
}
