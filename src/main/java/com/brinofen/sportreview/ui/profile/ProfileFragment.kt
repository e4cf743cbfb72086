/*
 * Drives the Profile tab from the in-memory session in Constant. refresh() toggles the sign-in row
 * against the user name and loads the avatar. It runs when the view is created, on every resume,
 * when the fragment is unhidden and when the login screen returns RESULT_OK, so changes made on
 * other screens show here. The menu rows open their screens through MenuAdapter's click callback.
 */
package com.brinofen.sportreview.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.R
import com.brinofen.sportreview.databinding.FragmentProfileBinding
import com.brinofen.sportreview.databinding.ItemProfileMenuBinding
import com.brinofen.sportreview.ui.LoginActivity
import com.brinofen.sportreview.util.Constant
import com.bumptech.glide.Glide

/**
 * The Profile tab: the avatar (Constant.AVATAR_ID: a drawable id, or the address the avatar upload
 * answered), the user name or, logged out, the sign-in row, and the menu to the avatar and
 * language screens. It reads the session again whenever it is shown.
 */
class ProfileFragment : Fragment() {

    private lateinit var binding: FragmentProfileBinding

    /**
     * Registered as a property initializer, before the fragment is created, as the Activity Result
     * API requires. Only a successful login refreshes; a cancelled one leaves the view unchanged.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            refresh()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.conLogin.setOnClickListener {
            loginLauncher.launch(Intent(requireContext(), LoginActivity::class.java))
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Tapping a row starts the Activity class that row holds. Adding an entry only needs
        // another Menu with an icon, a title and a screen.
        binding.recyclerView.adapter = MenuAdapter(
            listOf(
                Menu(R.drawable.ic_profile_avatar, R.string.title_change_avatar, ChangeAvatarActivity::class.java),
                Menu(R.drawable.ic_profile_language, R.string.title_language, ChangeLanguageActivity::class.java)
            )
        ) { startActivity(Intent(requireContext(), it.screen)) }
        refresh()
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    /**
     * When tabs are switched by hide/show, onResume does not fire as the tab reappears, so the
     * unhidden case refreshes here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refresh()
        }
    }

    /**
     * Uses binding, so it must only run after onCreateView. The sign-in row and the user name are
     * never visible together.
     */
    private fun refresh() {
        binding.conLogin.isVisible = !Constant.isLoggedIn
        binding.txtUsername.isVisible = Constant.isLoggedIn
        binding.txtUsername.text = Constant.userName
        // A numeric AVATAR_ID loads as a drawable resource id; anything else loads as an address.
        // For example, "12" becomes the Int 12, while an uploaded image's URL stays a String. A
        // failed load shows the default avatar.
        Glide.with(this).load(Constant.AVATAR_ID.toIntOrNull() ?: Constant.AVATAR_ID)
            .error(R.drawable.svg_default_avatar2).into(binding.imgAvatar)
    }

    /** A row of the profile menu: its icon, title and the screen it opens. */
    class Menu(val icon: Int, val title: Int, val screen: Class<out Activity>)

    /**
     * The menu list is fixed at construction, so the adapter never notifies changes.
     */
    class MenuAdapter(private val menus: List<Menu>, private val onClick: (Menu) -> Unit) :
        RecyclerView.Adapter<MenuAdapter.ViewHolder>() {

        class ViewHolder(val binding: ItemProfileMenuBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ItemProfileMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = menus.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val menu = menus[position]
            holder.binding.imgIcon.setImageResource(menu.icon)
            holder.binding.txtTitle.setText(menu.title)
            // The listener captures the menu for this position, and a recycled holder gets a new
            // one on each bind.
            holder.binding.root.setOnClickListener { onClick(menu) }
        }
    }
}
