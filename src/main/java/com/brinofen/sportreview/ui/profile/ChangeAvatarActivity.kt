/*
 * Lets the user pick one of ten bundled avatar drawables from a four-column grid and upload it as
 * their profile picture. Taps on grid cells go through onAvatarClick, which flips selected flags
 * in avatarList and records the current index in previousPosition. The toolbar save action writes
 * the drawable at that index to a PNG in the cache directory and passes it to
 * ChangeAvatarViewModel.getAvatar. The activity collects the view model's getAvatar flow: it shows
 * a progress dialog while loading, stores the returned id and closes on success, or shows the
 * error as a toast.
 */
package com.brinofen.sportreview.ui.profile

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.brinofen.sportreview.R
import com.brinofen.sportreview.adapter.AvatarListingAdapter
import com.brinofen.sportreview.databinding.ActivityChangeAvatarBinding
import com.brinofen.sportreview.model.UserAvatar
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import com.brinofen.sportreview.ui.NoNetworkActivity
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.ProgressDialog
import com.brinofen.sportreview.util.SharedPreferencesUtil
import com.brinofen.sportreview.viewmodel.ChangeAvatarViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.launch

class ChangeAvatarActivity : BaseActivity(), AvatarListingAdapter.OnItemClick {

    private val binding by lazy { ActivityChangeAvatarBinding.inflate(layoutInflater) }

    private lateinit var avatarListingAdapter: AvatarListingAdapter
    /**
     * Index of the avatar currently marked selected; it starts at 0 to match the first entry of
     * avatarList, the only one created with selected set to true.
     */
    private var previousPosition = 0
    private val changeAvatarViewModel = ChangeAvatarViewModel()
    private lateinit var progressDialog: Dialog
    private val avatarList = arrayListOf(
        UserAvatar(R.drawable.avatar_1, true),
        UserAvatar(R.drawable.avatar_2),
        UserAvatar(R.drawable.avatar_3),
        UserAvatar(R.drawable.avatar_4),
        UserAvatar(R.drawable.avatar_5),
        UserAvatar(R.drawable.avatar_6),
        UserAvatar(R.drawable.avatar_7),
        UserAvatar(R.drawable.avatar_8),
        UserAvatar(R.drawable.avatar_9),
        UserAvatar(R.drawable.avatar_10)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.apply {

            toolbar.imgBack.setOnClickListener { finish() }
            toolbar.txtMenu.setOnClickListener {
                // Uses the index tracked by onAvatarClick; the drawable is re-encoded on every tap
                // of the save text and written over the same cache file each time.
                val file = convertDrawableToPngFile(
                    ResourcesCompat.getDrawable(
                        resources,
                        avatarList[previousPosition].avatar,
                        null
                    )
                )
                // convertDrawableToPngFile deletes the file when writing fails, so a missing file
                // means nothing is sent to the view model.
                if (!file.exists()) return@setOnClickListener
                val map = HashMap<String, Any>()
                map["photoFile"] = file
                changeAvatarViewModel.getAvatar(map)
            }

            // Created before initViewModel starts collecting, because a loading event calls show()
            // or dismiss() on this dialog.
            progressDialog = ProgressDialog.progressDialog(this@ChangeAvatarActivity)
            toolbar.txtToolBarTitle.text = getString(R.string.title_change_avatar)
            toolbar.txtMenu.visibility = View.VISIBLE
            toolbar.txtMenu.text = getString(R.string.s_change_avatar_save)
            toolbar.txtMenu.setTextColor(resources.getColor(R.color.colorGreenMain, this@ChangeAvatarActivity.theme))
            avatarListingAdapter = AvatarListingAdapter(avatarList, this@ChangeAvatarActivity)
            recyclerView.adapter = avatarListingAdapter
            recyclerView.layoutManager = GridLayoutManager(this@ChangeAvatarActivity, 4)
        }

        initViewModel()
    }

    /**
     * Only the loss of connectivity is handled; regaining it does nothing here.
     */
    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (!isConnected) {
            startActivity(Intent(this@ChangeAvatarActivity, NoNetworkActivity::class.java))
        }
    }

    /**
     * Turns the tapped entry on and the previously selected one off, so exactly one entry stays
     * selected, given the single initial selection. For example, with previousPosition at 0,
     * tapping 3 sets avatar 3 to true, avatar 0 to false and previousPosition to 3. Tapping the
     * already selected cell changes nothing, so the selection cannot be cleared.
     */
    override fun onAvatarClick(position: Int) {
        if (previousPosition != position) {
            avatarList[position].selected = !avatarList[position].selected
            avatarListingAdapter.notifyItemChanged(position)
            if (previousPosition != -1) {
                avatarList[previousPosition].selected = !avatarList[previousPosition].selected
                avatarListingAdapter.notifyItemChanged(previousPosition)
            }
            previousPosition = position
        }

    }

    private fun initViewModel() {
        lifecycleScope.launch {
            // The collector runs while the activity is at least CREATED and is cancelled when the
            // activity is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                changeAvatarViewModel.getAvatar.collect {
                    when (it) {
                        is Event.LoadingEvent -> {
                            if (it.bool) {
                                progressDialog.show()
                            } else {
                                progressDialog.dismiss()
                            }
                        }
                        is Event.SuccessEvent -> {
                            val string = it.result
                            // Strips all double quotes from the result, so a quoted body such as
                            // "42" becomes 42; the value is kept in memory and also saved under
                            // avatar_id.
                            Constant.AVATAR_ID = string.replace("\"", "")
                            SharedPreferencesUtil.getInstance(this@ChangeAvatarActivity)
                                .setIndex("avatar_id", Constant.AVATAR_ID)
                            finish()
                        }
                        is Event.ErrorEvent -> {
                            showCenteredToast(it.error)
                        }
                    }
                }
            }
        }
    }

    private fun convertDrawableToPngFile(drawable: Drawable?): File {
        // Expects a BitmapDrawable; a null drawable or any other drawable type makes this cast
        // throw.
        val bitmap = (drawable as BitmapDrawable).bitmap

        // Dosya yolu oluştur
        val file = File(cacheDir, "drawable_image.png")

        try {
            // Bitmap'i PNG formatında dosyaya yaz
            val fos = FileOutputStream(file)
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            // A write error is logged and the partial file is removed, so the returned File does not exist.
            e.printStackTrace()
            file.delete()
        }

        return file
    }
}
