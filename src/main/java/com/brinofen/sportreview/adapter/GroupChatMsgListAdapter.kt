/*
 * Shows group chat messages in three layouts, chosen by type and sender. Each view type maps to
 * one binding class, and onBindViewHolder dispatches on that class. Own and members' messages pass
 * through StringUtils.getFaceContent, while status lines are shown as plain text.
 */
package com.brinofen.sportreview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.brinofen.sportreview.databinding.ItemFriendMsgSendBinding
import com.brinofen.sportreview.databinding.ItemGroupChatCmdTextBinding
import com.brinofen.sportreview.databinding.ItemGroupChatReceiveTextBinding
import com.brinofen.sportreview.response.WsMessage
import com.brinofen.sportreview.util.StringUtils

/**
 * The group chat's rows: type 0 is a status line (connecting, connected), sender 0 the user's own
 * message, others a member's message under the member's name; tapping that row reports the member.
 */
class GroupChatMsgListAdapter(
    private val list: ArrayList<WsMessage.Received1>,
    private val listener: OnGroupChatUserClick
) : RecyclerView.Adapter<GroupChatMsgListAdapter.ViewHolder>() {

    interface OnGroupChatUserClick {
        fun onUserClick(user: WsMessage.Received1)
    }

    /**
     * Type is checked first, so a status line is a status line even when its sender is 0.
     */
    override fun getItemViewType(position: Int) = when {
        list[position].type == 0 -> 0
        list[position].sender == 0 -> 1
        else -> 2
    }

    /**
     * View type 0, 1 or other picks the status, own-message or member-message binding, and the
     * holder keeps it as a plain ViewBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            when (viewType) {
                0 -> ItemGroupChatCmdTextBinding.inflate(inflater, parent, false)
                1 -> ItemFriendMsgSendBinding.inflate(inflater, parent, false)
                else -> ItemGroupChatReceiveTextBinding.inflate(inflater, parent, false)
            }
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = list[position]
        // Matches the binding class that onCreateViewHolder created for this row's view type.
        when (val binding = holder.binding) {
            is ItemGroupChatCmdTextBinding -> binding.tvMsg.text = row.data.content
            is ItemFriendMsgSendBinding ->
                binding.txtMsg.text = StringUtils.getFaceContent(binding.root.context, binding.txtMsg, row.data.content)
            is ItemGroupChatReceiveTextBinding -> {
                binding.tvUserName1.text = row.data.foName
                binding.tvMsg.text = StringUtils.getFaceContent(binding.root.context, binding.tvMsg, row.data.content)
                // Only members' rows get a click listener. Because each layout is recycled only
                // within its own view type, status and own rows never get one.
                binding.root.setOnClickListener { listener.onUserClick(row) }
            }
        }
    }

    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
