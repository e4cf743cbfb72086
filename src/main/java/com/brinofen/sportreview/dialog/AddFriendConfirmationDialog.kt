package com.brinofen.sportreview.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.brinofen.sportreview.R
import com.brinofen.sportreview.databinding.DialogAddFriendConfirmationBinding
import com.brinofen.sportreview.listener.ConfirmationClickListener

/**
 * A chat member's avatar and name, with cancel and a confirm button labelled [text]. The system
 * rebuilds a shown dialog (rotation, restore) with the no-argument constructor, without its
 * listener: that copy closes at once.
 */
class AddFriendConfirmationDialog(
    private val listener: ConfirmationClickListener? = null,
    private val avatorId: String = "",
    private val username: String = "",
    private val text: String = ""
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogAddFriendConfirmationBinding.inflate(inflater, container, false)
        Glide.with(this).load(avatorId).error(R.drawable.default_avatar).into(binding.imgAvatar)
        binding.txtUserName.text = username
        binding.btnConfirm.text = text
        binding.btnCancel.setOnClickListener { listener?.onCancelClick(0) }
        binding.btnConfirm.setOnClickListener { listener?.onConfirmClick(0) }
        return binding.root
    }
}
